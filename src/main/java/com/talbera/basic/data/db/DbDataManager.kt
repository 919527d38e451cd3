/*
 * Gives the app one singleton entry point to the local database of ClientDatabase, covering users,
 * the upload queue, upload instances, clipboard entries and local files. Every method fetches the
 * database with ClientDatabase.getInstance(context) on each call, picks the matching DAO, and
 * forwards either its arguments or fields copied out of an entity. Nothing is cached here, so all
 * state lives in the database. Except for insertNewUserIntoDataBase, every DAO call is wrapped in
 * try/catch and routed to handleException. Callers therefore get an empty list, null or a silent
 * no-op on failure instead of an exception.
 */
package com.talbera.basic.data.db

import android.content.Context
import com.talbera.basic.data.db.room.database.ClientDatabase
import com.talbera.basic.data.db.room.entity.ClipboardEntity
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.data.db.room.entity.UploadInstanceEntity
import com.talbera.basic.data.db.room.entity.UploadingEntity
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.bizlibrary.utils.FileLogger

/**
 * 数据库操作管理
 *
 * 用户数据：
 * [**查询全部的用户数据**](#queryUserInfoFromDatabase)
 * [**新增数据到数据库的用户表**](#insertNewUserIntoDataBase)
 * [**更新用户登录信息**](#updateLoginUserData)
 * [**刷新token信息**](#updateRefreshUserData)
 * [**根据userId更新用户昵称**](#updateUserNickName)
 * [**根据userId更新用户头像**](#updateUserIconUrl)
 * [**根据userId更新用户名字**](#updateUserName)
 * [**根据userId删除用户数据**](#deleteUserInfoFromDatabase)
 */

object DbDataManager {

    /**
     * Shared failure handler for every wrapped call: it always prints the message to standard
     * output and writes to the file log only when log2File is true. Only queryUserInfoFromDatabase
     * passes true, so failures in every other method are printed and nothing more.
     */
    private fun handleException(e: Exception, tag: String, log2File: Boolean = false) {
        // When the exception has no message, e.message is null and Kotlin's println prints the
        // text "null".
        println(e.message)
        if (log2File) FileLogger.log2File(tag, e)
    }

    /**
     * [**获取到全部的本地用户数据**](#queryUserInfoFromDatabase)
     */
    fun queryUserInfoFromDatabase(context: Context): List<UserEntity> {
        try {
            // Unlike the other list queries, the DAO result is returned as is, without a !! check.
            return ClientDatabase.getInstance(context).userDao()
                .getUserInfoFromDatabase()
        } catch (e: Exception) {
            handleException(e, "queryUserInfoFromDatabase", true)
        }
        // Reached only after an exception, so callers cannot tell a failed query from an empty
        // user table.
        return arrayListOf()
    }


    /**
     * [**新增数据到数据库的用户表**](#insertNewUserIntoDataBase)
     */
    fun insertNewUserIntoDataBase(context: Context, userEntity: UserEntity) {
        // This call has no try/catch, so any database exception here propagates to the caller
        // rather than being swallowed.
        ClientDatabase.getInstance(context).userDao()
            .insertNewUserIntoDataBase(userEntity)
    }


    /**
     * [**更新用户登录信息**](#updateLoginUserData) 只更新账号、密码、token、登录方式和登录时间
     */
    fun updateLoginUserData(context: Context, userEntity: UserEntity) {
        try {
            // The userId and loginTime fields are converted with toLong() inside the try block, so
            // a failure in either conversion is caught below together with DAO errors.
            ClientDatabase.getInstance(context).userDao().updateUserData(
                userEntity.userId.toLong(),
                userEntity.username,
                userEntity.password,
                userEntity.token,
                userEntity.refreshToken,
                userEntity.loginType,
                userEntity.loginTime.toLong()
            )
        } catch (e: Exception) {
            handleException(e, "updateLoginUserData")
        }
    }

    /**
     * [**刷新token信息**](#updateRefreshUserData)
     */
    fun updateRefreshUserData(context: Context, userEntity: UserEntity) {
        try {
            // Calls a four-argument overload of updateUserData. Only the token, refresh token and
            // login time are forwarded, keyed by userId, so username, password and loginType from
            // the entity are not passed.
            ClientDatabase.getInstance(context).userDao().updateUserData(
                userEntity.userId.toLong(),
                userEntity.token,
                userEntity.refreshToken,
                userEntity.loginTime.toLong()
            )
        } catch (e: Exception) {
            handleException(e, "updateRefreshUserData")
        }
    }

    /**
     * [**根据userId更新用户昵称**](#updateUserNickName)
     */
    fun updateUserNickName(context: Context, userId: Long, nickName: String) {
        try {
            // The row is chosen by the userId argument alone, so the caller must pass the id of an
            // existing user.
            ClientDatabase.getInstance(context).userDao()
                .updateUserNickName(userId, nickName)
        } catch (e: Exception) {
            handleException(e, "updateUserNickName")
        }
    }

    /**
     * [**根据userId更新用户头像**](#updateUserIconUrl)
     */

    fun updateUserIconUrl(context: Context, userId: Long, url: String) {
        try {
            ClientDatabase.getInstance(context).userDao()
                .updateUserIconUrl(userId, url)
        } catch (e: Exception) {
            handleException(e, "updateUserIconUrl")
        }
    }

    /**
     * [**根据userId更新用户名字**](#updateUserName)
     */
    fun updateUserName(context: Context, userId: Long, username: String) {
        try {
            ClientDatabase.getInstance(context).userDao()
                .updateUserName(userId, username)
        } catch (e: Exception) {
            handleException(e, "updateUserName")
        }
    }

    /**
     * [**根据userId删除用户数据**](#deleteUserInfoFromDatabase)
     */
    fun deleteUserInfoFromDatabase(context: Context, userId: Long) {
        try {
            ClientDatabase.getInstance(context).userDao()
                .deleteUserInfoFromDatabase(userId)
        } catch (e: Exception) {
            handleException(e, "deleteUserInfoFromDatabase")

        }
    }

    /**
     * [**更新上传队列**](#updateUploadingTask)
     */
    fun updateUploadingTask(context: Context, upFile: UploadingEntity) {
        try {
            // A queued file is identified by the triple userId, instanceId and filePath. Only the
            // state and the finished size are forwarded, so this is the progress update;
            // updateUploadId and deleteUploadingFile use the same triple.
            ClientDatabase.getInstance(context).uploadingDao()
                .updateFile(
                    upFile.userId, upFile.instanceId, upFile.filePath, upFile.upLoadState,
                    upFile.finishSize
                )
        } catch (e: Exception) {
            handleException(e, "updateUploadingTask")
        }
    }

    /**
     * [**更新上传队列**](#updateUploadId)
     */
    fun updateUploadId(context: Context, upFile: UploadingEntity) {
        try {
            // Stores upFile.uploadId against the same userId, instanceId and filePath triple used
            // by updateUploadingTask. Other fields of upFile are not forwarded.
            ClientDatabase.getInstance(context).uploadingDao()
                .updateUploadId(upFile.userId, upFile.instanceId, upFile.filePath, upFile.uploadId)
        } catch (e: Exception) {
            handleException(e, "updateUploadId")
        }
    }

    /**
     * [**删除上传队列**](#deleteUploadingFile)
     */
    fun deleteUploadingFile(
        context: Context,
        userId: Long,
        instanceId: Long,
        filePath: String
    ) {
        try {
            // Takes the triple as separate arguments rather than an entity, so the values must
            // match those used when the row was inserted.
            ClientDatabase.getInstance(context).uploadingDao()
                .deleteTask(userId, instanceId, filePath)
        } catch (e: Exception) {
            handleException(e, "deleteUploadingFile")
        }
    }

    /**
     * [**获取上传队列**](#getUploadingList)
     */
    fun getUploadingList(context: Context, userId: Long): List<UploadingEntity> {
        try {
            // The !! turns a null DAO result into a NullPointerException, which the catch below
            // handles. A null result and a database error therefore both end as an empty list.
            return ClientDatabase.getInstance(context).uploadingDao()
                .getUplodingList(userId)!!
        } catch (e: Exception) {
            handleException(e, "getUploadingList")
        }
        return arrayListOf()
    }

    /**
     * [**新建上传队列**](#insertUploadingList)
     */
    fun insertUploadingList(context: Context, uploadingList: List<UploadingEntity?>) {
        try {
            // The list type allows null elements, and they are passed through to the DAO unchanged
            // without filtering.
            ClientDatabase.getInstance(context).uploadingDao()
                .insertUploadingList(uploadingList)
        } catch (e: Exception) {
            handleException(e, "insertUploadingList")
        }
    }


    /**
     * [**更新窗口**](#updateInstance)
     */
    fun updateInstance(context: Context, userId: Long, id: Long, instanceName: String, instanceCode: String) {
        try {
            // The row is matched by userId together with id, and only the name and code are
            // changed.
            ClientDatabase.getInstance(context).uploadInstanceDao()
                .updateInstance(userId, id, instanceName, instanceCode)
        } catch (e: Exception) {
            handleException(e, "updateInstance")
        }
    }

    /**
     * [**删除一行instance**](#deleteUpInstance)
     */
    fun deleteUpInstance(
        context: Context,
        userId: Long,
        instanceId: Long
    ) {
        try {
            // Deletes by userId and instanceId. Upload queue rows carrying that instanceId are not
            // touched here.
            ClientDatabase.getInstance(context).uploadInstanceDao()
                .deleteUpInstance(userId, instanceId)
        } catch (e: Exception) {
            handleException(e, "deleteUpInstance")
        }
    }


    /**
     * [**删除instance表**](#deleteUpInstanceList)
     */
    fun deleteUpInstanceList(context: Context, userId: Long) {
        try {
            // Only userId is passed, so the deletion is scoped to that user's instances rather
            // than the whole table.
            ClientDatabase.getInstance(context).uploadInstanceDao()
                .deleteList(userId)
        } catch (e: Exception) {
            handleException(e, "deleteUpInstanceList")
        }
    }

    /**
     * [**获取上传窗口list**](#getUploadInstanceList)
     */
    fun getUploadInstanceList(context: Context, userId: Long): List<UploadInstanceEntity> {
        try {
            // Same !! pattern as getUploadingList: a null result or an exception both produce an
            // empty list.
            return ClientDatabase.getInstance(context).uploadInstanceDao()
                .getUploadInstanceList(userId)!!
        } catch (e: Exception) {
            handleException(e, "getUploadInstanceList")
        }
        return arrayListOf()
    }

    /**
     * [**增加上传窗口**](#insertUploadInstanceList)
     */
    fun insertUploadInstanceList(
        context: Context,
        instanceList: List<UploadInstanceEntity?>
    ) {
        try {
            ClientDatabase.getInstance(context).uploadInstanceDao()
                .insertList(instanceList)
        } catch (e: Exception) {
            handleException(e, "insertUploadInstanceList")
        }
    }

    /**
     * [**获取本地上传->投屏剪切板数据列表**](#queryClipboardAll)
     */
    fun queryClipboardAll(context: Context): MutableList<ClipboardEntity> {
        // try is used as an expression, so the catch branch's arrayListOf() becomes the return
        // value; it is a MutableList like the declared type.
        return try {
            ClientDatabase.getInstance(context).clipboardDao()
                .queryClipoardAll()!!
        } catch (e: Exception) {
            handleException(e, "queryClipboardAll")
            arrayListOf()
        }
    }

    /**
     * [**增加数据到本地投屏->上传剪切板数据列表**](#insertClipboard)
     */
    fun insertClipboard(context: Context, entity: ClipboardEntity) {
        try {
            // Inserts the caller's entity exactly as built, with all its fields.
            ClientDatabase.getInstance(context).clipboardDao()
                .insertClipoard(entity)
        } catch (e: Exception) {
            handleException(e, "insertClipboard")
        }
    }




    /**
     * [**增加数据到本地投屏->上传剪切板数据列表**](#insertClipboard)
     */
    fun insertClipboard(context: Context, content: String) {
        try {
            // Builds the entity from the content alone through the one-argument ClipboardEntity
            // constructor, so every other field takes the constructor's defaults.
            ClientDatabase.getInstance(context).clipboardDao()
                .insertClipoard(ClipboardEntity(content))
        } catch (e: Exception) {
            handleException(e, "insertClipboard")
        }
    }


    /**
     * [**删除内容数据**](#deleteClipboard)
     */
    fun deleteClipboard(context: Context, content: String) {
        try {
            // Rows are matched by their text, so every row holding exactly this content is the
            // target, whatever its id.
            ClientDatabase.getInstance(context).clipboardDao()
                .deleteClipboardFromDatabase(content)
        } catch (e: Exception) {
            handleException(e, "deleteClipboard")
        }
    }

    /**
     * [**删除内容数据**](#deleteClipboardById)
     */
    fun deleteClipboardById(context: Context, id: Int) {
        try {
            // Removes by numeric id, the counterpart of deleteClipboard for callers that hold the
            // row id instead of the text.
            ClientDatabase.getInstance(context).clipboardDao()
                .deleteClipboardById(id)
        } catch (e: Exception) {
            handleException(e, "deleteClipboardById")
        }
    }

    /**
     * [**删除内容数据**](#deleteClipboardTable)
     */
    fun deleteClipboardTable(context: Context) {
        try {
            // No id or content is passed, so the call is not limited to particular clipboard rows.
            ClientDatabase.getInstance(context).clipboardDao()
                .deleteClipoardTable()
        } catch (e: Exception) {
            handleException(e, "deleteClipboardTable")
        }
    }


    /**
     * [**更新查看状态数据**](#updateClipboardLook)
     */
    fun updateClipboardLook(context: Context, id: Int, isLook: Int) {
        try {
            // The look status is an Int rather than a Boolean, and it is forwarded unchanged with
            // no range check.
            ClientDatabase.getInstance(context).clipboardDao()
                .updateClipboardLookStatus(id, isLook)
        } catch (e: Exception) {
            handleException(e, "updateClipboardLook")
        }
    }

    /**
     * [**更新为当前时间**](#updateClipboardTime)
     */
    fun updateClipboardTime(context: Context, content: String) {
        try {
            // The timestamp is taken at call time in epoch milliseconds and applied to rows
            // matched by content.
            ClientDatabase.getInstance(context).clipboardDao()
                .updateClipoardTime(content, System.currentTimeMillis())
        } catch (e: Exception) {
            handleException(e, "updateClipboardTime")
        }
    }

    /**
     * [**根据id更新内容**](#updateClipboardContent)
     */
    fun updateClipboardContent(context: Context, id: Int, content: String) {
        try {
            // Only the content is replaced for the given id; the time is not refreshed here,
            // unlike updateClipboardTime.
            ClientDatabase.getInstance(context).clipboardDao()
                .updateClipboardContent(id, content)
        } catch (e: Exception) {
            handleException(e, "updateClipboardContent")
        }
    }


    /**
     * [**根据内容获取数据**](#getClipboardByContent)
     */
    fun getClipboardByContent(context: Context, content: String): ClipboardEntity? {
        return try {
            // Returns null both when no row matches and when the query throws, so callers cannot
            // tell these two cases apart.
            ClientDatabase.getInstance(context).clipboardDao()
                .getClipboardByContent(content)
        } catch (e: Exception) {
            handleException(e, "getClipboardByContent")
            null
        }
    }

    /*************************本地文件管理数据库操作****************************/

    /**
     * [**获取本地文件数据列表**](#getLocalFileList)
     */
    fun getLocalFileList(context: Context): List<UploadFileEntity> {
        return try {
            // The !! converts a null result into an exception, which the catch turns into an empty
            // list.
            ClientDatabase.getInstance(context).uploadFileManageDao()
                .getLocalFileList()!!
        } catch (e: Exception) {
            handleException(e, "getLocalFileList")
            arrayListOf()
        }
    }

    /**
     * [**向本地文件库添加数据**](#insertLocalFile)
     */
    fun insertLocalFile(context: Context, uploadFileEntity: UploadFileEntity) {
        try {
            // Inserts the whole entity. Conflict handling for an existing path is left entirely to
            // the DAO.
            ClientDatabase.getInstance(context).uploadFileManageDao()
                .insertLocalFile(uploadFileEntity)
        } catch (e: Exception) {
            handleException(e, "insertLocalFile")
        }
    }

    /**
     * [**向本地文件库更新数据**](#updateLocalFile)
     */
    fun updateLocalFile(context: Context, fileBean: UploadFileEntity) {
        try {
            // Only filePath, fileName and fileSize are forwarded, so any other field set on
            // fileBean has no effect here.
            ClientDatabase.getInstance(context).uploadFileManageDao()
                .updateLocalFileTask(fileBean.filePath, fileBean.fileName, fileBean.fileSize)
        } catch (e: Exception) {
            handleException(e, "updateLocalFile")
        }
    }
    /**
     * [**清除本地文件库数据**](#clearLocalFileTable)
     */
    fun clearLocalFileTable(context: Context) {
        try {
            // No user id is passed, unlike the upload instance deletes, so the call is not
            // restricted to one user.
            ClientDatabase.getInstance(context).uploadFileManageDao()
                .deleteTable()
        } catch (e: Exception) {
            handleException(e, "clearLocalFileTable")
        }
    }
}
