/*
 * Exercises DbDataManager against the Room ClientDatabase: user rows, uploading tasks and
 * instances, clipboard entries, local files, and opening a version-4 file. Every test works on the
 * application's database through the ClientDatabase singleton. tearDown closes it and clears the
 * cached instance, so the next getInstance opens the file anew. The migration tests write a
 * version-4 file with plain SQLite after dropping the singleton; the next DbDataManager call then
 * opens that file through Room, where it either migrates or fails.
 */
package com.talbera.basic.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.talbera.basic.data.db.room.constant.UploadManageConstant
import com.talbera.basic.data.db.room.database.ClientDatabase
import com.talbera.basic.data.db.room.entity.ClipboardEntity
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.data.db.room.entity.UploadInstanceEntity
import com.talbera.basic.data.db.room.entity.UploadingEntity
import com.talbera.basic.data.db.room.entity.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbDataManagerTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // Close first, then clear: the other order would let getInstance create a new instance and
        // close that one instead.
        ClientDatabase.getInstance(app).close()
        ClientDatabase.clearInstance()
    }

    @Test
    fun userIsInsertedUpdatedListedNewestFirstAndDeleted() {
        // Login times 100 and 200 set the order: the list is newest first, so user 2 comes before
        // user 1, and a nickname change leaves it as it is.
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(1L, "a@x.cn", "p1", "t1", "r1", "MAIL", 100L))
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(2L, "b@x.cn", "p2", "t2", "r2", "MAIL", 200L))
        DbDataManager.updateUserNickName(app, 1L, "甲")
        assertEquals(listOf(2L, 1L), DbDataManager.queryUserInfoFromDatabase(app).map { it.userId })

        // A new login moves the user first; a token refresh keeps the stored account fields.
        DbDataManager.updateLoginUserData(app, UserEntity(1L, "a2@x.cn", "p9", "t9", "r9", "SMS_CODE", 300L))
        // The four-argument entity carries only id, token, refresh token and time; user 2's time
        // becomes 250, still behind user 1's new login at 300.
        DbDataManager.updateRefreshUserData(app, UserEntity(2L, "t3", "r3", 250L))
        val users = DbDataManager.queryUserInfoFromDatabase(app)
        assertEquals(listOf(1L, 2L), users.map { it.userId })
        // The nickname set earlier survives the login update, which rewrites the account fields
        // but not the nickname.
        assertEquals(listOf("a2@x.cn", "p9", "t9", "r9", "SMS_CODE", "甲"),
            users[0].run { listOf(username, password, token, refreshToken, loginType, nickname) })
        assertEquals(listOf("b@x.cn", "p2", "t3", "r3", "MAIL", 250L),
            users[1].run { listOf(username, password, token, refreshToken, loginType, loginTime) })

        // Inserting an existing id replaces the whole row.
        DbDataManager.insertNewUserIntoDataBase(app, UserEntity(1L, "t0", "r0", 50L))
        DbDataManager.deleteUserInfoFromDatabase(app, 2L)
        // The replacing row came from the four-argument entity, so username and nickname now read
        // null.
        val left = DbDataManager.queryUserInfoFromDatabase(app).single()
        assertEquals(1L, left.userId)
        assertNull(left.username)
        assertNull(left.nickname)
    }

    @Test
    fun uploadingTasksAndInstancesRoundTripPerUser() {
        // A 10-byte file; the task's totalSize is not passed in, yet it reads back as 10.
        val file = app.filesDir.resolve("a.apk").apply { writeBytes(ByteArray(10)) }
        fun task(userId: Long, instanceId: Long) = UploadingEntity(
            userId, instanceId, "http://u", 7, file.path, file.name, null, 0L, true, "pkg", "instance", ""
        )
        // Two of the three tasks share instance 11 and the file path but belong to different
        // users.
        DbDataManager.insertUploadingList(app, listOf(task(1L, 11L), task(1L, 12L), task(2L, 11L)))
        val first = DbDataManager.getUploadingList(app, 1L).first { it.instanceId == 11L }
        assertEquals(10L, first.totalSize)
        assertEquals(0L, first.uploadId)

        first.upLoadState = 9
        first.finishSize = 4L
        first.uploadId = 77L
        // Both writes are made; together they store the state, finished size and upload id checked
        // below.
        DbDataManager.updateUploadingTask(app, first)
        DbDataManager.updateUploadId(app, first)
        // Removes user 1's task for instance 12 by path, which leaves user 1 a single task.
        DbDataManager.deleteUploadingFile(app, 1L, 12L, file.path)
        val stored = DbDataManager.getUploadingList(app, 1L).single()
        // The _id matches the one read before, so the updates changed the existing row.
        assertEquals(listOf<Any?>(first._id, 9, 4L, 77L),
            listOf(stored._id, stored.upLoadState, stored.finishSize, stored.uploadId))
        // The other user's task with the same instance and path is untouched.
        assertEquals(listOf<Any?>(0, 0L, 0L),
            DbDataManager.getUploadingList(app, 2L).single().run { listOf(upLoadState, finishSize, uploadId) })

        fun instance(userId: Long, instanceId: Long) = UploadInstanceEntity().apply {
            this.userId = userId; this.instanceId = instanceId; instanceName = "n$instanceId"; url = "http://u"
        }
        // The repeated instance below checks that the key is user plus instance: the same instance
        // id under another user is a separate row.
        DbDataManager.insertUploadInstanceList(app, listOf(instance(1L, 11L), instance(1L, 12L), instance(2L, 11L)))
        // Inserting a stored instance again replaces it rather than adding a row.
        DbDataManager.insertUploadInstanceList(app, listOf(instance(1L, 11L)))
        // Renames and recodes only user 1's instance 12.
        DbDataManager.updateInstance(app, 1L, 12L, "改名", "C12")
        val instances = DbDataManager.getUploadInstanceList(app, 1L).sortedBy { it.instanceId }
        assertEquals(listOf("n11", "改名"), instances.map { it.instanceName })
        assertEquals("C12", instances[1].instanceCode)

        DbDataManager.deleteUpInstance(app, 1L, 11L)
        assertEquals(listOf(12L), DbDataManager.getUploadInstanceList(app, 1L).map { it.instanceId })
        // Clears only user 1's instances; user 2's single row stays.
        DbDataManager.deleteUpInstanceList(app, 1L)
        assertTrue(DbDataManager.getUploadInstanceList(app, 1L).isEmpty())
        assertEquals(1, DbDataManager.getUploadInstanceList(app, 2L).size)
    }

    @Test
    fun clipboardEntriesRoundTripMostRecentFirst() {
        DbDataManager.insertClipboard(app, ClipboardEntity("one", time = 1L))
        DbDataManager.insertClipboard(app, ClipboardEntity("two", time = 2L))
        // Given only a string, the entry is stamped with a time later than 2, so it lists first;
        // the list is ordered by time, newest first.
        DbDataManager.insertClipboard(app, "three")
        assertEquals(listOf("three", "two", "one"), DbDataManager.queryClipboardAll(app).map { it.content })

        // Refreshing the time of "one" moves it to the front.
        DbDataManager.updateClipboardTime(app, "one")
        // Fetched for its id, which the updates and the deletion below use.
        val one = DbDataManager.getClipboardByContent(app, "one")!!
        assertEquals("one", DbDataManager.queryClipboardAll(app).first().content)

        DbDataManager.updateClipboardLook(app, one.id, 1)
        DbDataManager.updateClipboardContent(app, one.id, "一")
        // Lookup is by current content, so after the edit the old text finds nothing.
        assertNull(DbDataManager.getClipboardByContent(app, "one"))
        assertEquals(1, DbDataManager.getClipboardByContent(app, "一")!!.isLook)

        DbDataManager.deleteClipboard(app, "two")
        DbDataManager.deleteClipboardById(app, one.id)
        assertEquals(listOf("three"), DbDataManager.queryClipboardAll(app).map { it.content })
        DbDataManager.deleteClipboardTable(app)
        assertTrue(DbDataManager.queryClipboardAll(app).isEmpty())
    }

    @Test
    fun localFilesRoundTripByPath() {
        DbDataManager.insertLocalFile(app, UploadFileEntity("a.apk", "/sd/a.apk", 1L, UploadManageConstant.TYPE_FILE_RECENT, false))
        DbDataManager.insertLocalFile(app, UploadFileEntity("b.txt", "/sd/b.txt", 2L, UploadManageConstant.TYPE_FILE_RECENT, false))
        // The update is matched by filePath; only the name and size in the passed entity are
        // stored.
        DbDataManager.updateLocalFile(app, UploadFileEntity("a2.apk", "/sd/a.apk", 5L, UploadManageConstant.TYPE_FILE, true))
        val a = DbDataManager.getLocalFileList(app).single { it.filePath == "/sd/a.apk" }
        // Only name and size are written; the type and the tick stay as stored.
        assertEquals(listOf("a2.apk", 5L, UploadManageConstant.TYPE_FILE_RECENT, false),
            listOf(a.fileName, a.fileSize, a.fileType, a.isChecked))

        DbDataManager.clearLocalFileTable(app)
        assertTrue(DbDataManager.getLocalFileList(app).isEmpty())
    }

    @Test
    fun version4DatabaseMigratesAndKeepsItsUsers() {
        // Two rows with numeric text ids and create times 100 and 200; the second row has no icon
        // and no nickname.
        writeVersion4Database("('101','a@x.cn','p1','http://i/1.png','甲',100,'MAIL'),('202','b@x.cn','p2',null,null,200,'SMS_CODE')")

        val users = DbDataManager.queryUserInfoFromDatabase(app)
        assertEquals(listOf(202L, 101L), users.map { it.userId })
        // Old columns map onto the new fields (iconurl to iconUrl, create_time to loginTime);
        // token and refresh token start null because version 4 had no such columns.
        assertEquals(listOf("a@x.cn", "p1", "http://i/1.png", "甲", 100L, "MAIL", null, null),
            users[1].run { listOf(username, password, iconUrl, nickname, loginTime, loginType, token, refreshToken) })

        // The migrated database is the current one: the other tables work and tokens can be stored.
        DbDataManager.updateRefreshUserData(app, UserEntity(202L, "t", "r", 300L))
        assertEquals("t", DbDataManager.queryUserInfoFromDatabase(app)[0].token)
        DbDataManager.insertClipboard(app, "x")
        assertEquals(1, DbDataManager.queryClipboardAll(app).size)
        // The query counts the version-4-only tables left in sqlite_master; zero means the
        // migration dropped them all.
        val db = ClientDatabase.getInstance(app).openHelper.readableDatabase
        db.query("select name from sqlite_master where name in ('apk_detail','request_time','table_download_info')").use {
            assertEquals(0, it.count)
        }
    }

    @Test
    fun failedMigrationReadsAsNoUsersAndWritesStillThrow() {
        // Two non-numeric ids both cast to 0, so the copy into the new primary key fails.
        writeVersion4Database("('abc','a@x.cn','p1',null,null,100,'MAIL'),('xyz','b@x.cn','p2',null,null,200,'MAIL')")

        // After the failed migration, reads return an empty list instead of throwing.
        assertTrue(DbDataManager.queryUserInfoFromDatabase(app).isEmpty())
        // Writes still throw the constraint error from the failed copy; runCatching captures it so
        // its type can be checked.
        val thrown = runCatching {
            DbDataManager.insertNewUserIntoDataBase(app, UserEntity(1L, "t", "r", 1L))
        }.exceptionOrNull()
        assertTrue(thrown is android.database.sqlite.SQLiteConstraintException)
        // The failed step was rolled back: the file is still version 4 with its rows.
        SQLiteDatabase.openDatabase(app.getDatabasePath(DB_FILE).path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(4, it.version)
            assertEquals(2, it.rawQuery("select userid from user_info_room", null).use { c -> c.count })
        }
    }

    /**
     * The database file as version 4 left it: user_info_room with its old text id and column
     * names, the tables version 5 drops, and the other tables as they still are.
     */
    private fun writeVersion4Database(userRows: String) {
        // The app's start already opened the current database: close it and begin from the old file.
        ClientDatabase.getInstance(app).close()
        ClientDatabase.clearInstance()
        // deleteDatabase removes any earlier file, so the old schema is written from nothing.
        app.deleteDatabase(DB_FILE)
        val file = app.getDatabasePath(DB_FILE)
        // The databases directory may not exist yet, and openOrCreateDatabase needs it.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE `user_info_room` (`userid` TEXT NOT NULL, `username` TEXT, `password` TEXT, " +
                        "`iconurl` TEXT, `nickname` TEXT, `create_time` INTEGER NOT NULL, `login_type` TEXT, PRIMARY KEY(`userid`))",
                "CREATE TABLE `apk_detail` (`id` INTEGER PRIMARY KEY NOT NULL)",
                "CREATE TABLE `request_time` (`id` INTEGER PRIMARY KEY NOT NULL)",
                "CREATE TABLE `table_download_info` (`id` INTEGER PRIMARY KEY NOT NULL)",
                "CREATE TABLE `table_uploading` (`userId` INTEGER NOT NULL, `instanceId` INTEGER NOT NULL, `url` TEXT, " +
                        "`fileType` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `apkIcon` TEXT, " +
                        "`finishSize` INTEGER NOT NULL, `autoInstall` INTEGER NOT NULL, `packageName` TEXT, `fileUploadType` TEXT, " +
                        "`preinstallGroupId` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalSize` INTEGER NOT NULL, " +
                        "`upLoadState` INTEGER NOT NULL, `fileMd5` TEXT, `uploadId` INTEGER)",
                "CREATE TABLE `table_local_file` (`fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, " +
                        "`fileType` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `apkIcon` TEXT, `packageName` TEXT, PRIMARY KEY(`filePath`))",
                "CREATE TABLE `table_upload_instance` (`userId` INTEGER NOT NULL, `instanceId` INTEGER NOT NULL, `instanceName` TEXT, " +
                        "`instanceCode` TEXT, `url` TEXT, PRIMARY KEY(`userId`, `instanceId`))",
                "CREATE TABLE `table_clipboard` (`content` TEXT NOT NULL, `isLook` INTEGER NOT NULL, `time` INTEGER NOT NULL, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "INSERT INTO user_info_room VALUES $userRows"
            ).forEach(db::execSQL)
            // Sets SQLite's user_version, which Room reads to decide which migrations to run.
            db.version = 4
        }
    }

    private companion object {
        // ClientDatabase names its file after the uploading table.
        const val DB_FILE = "table_uploading"
    }
}
