/*
 * Wraps user API calls that fetch profile info and message counts, either over a start and end
 * time or per session, and that upload an avatar file. Each method suspends on one request and
 * returns the API's result without further processing.
 */
package com.talbera.user.remote

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.UserInfoBean
import com.talbera.basic.data.http.ext.HttpUrlExt
import com.talbera.user.api.UserApiManager
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserInfoRemote {
    suspend fun getUserInfo(): ApiBaseResult<UserInfoBean> {
        return UserApiManager.api.getUserInfo()
    }

    suspend fun getMessageCounts(userId: String, startTime: String, endTime: String) =
        UserApiManager.api.getMessageCounts(
            userId = userId, startTime = startTime, endTime = endTime
        )

    /**
     * 图片文件上传
     * @param avatarFile 图片文件
     */
    suspend fun uploadAvatar(avatarFile: File): ApiBaseResult<Any> {
        // The file is sent as a multipart/form-data body in a form part named "file", and the
        // local file name is used as the uploaded file name.
        val requestFile = RequestBody.create(HttpUrlExt.parseMedia("multipart/form-data"), avatarFile)
        val avatarBody = MultipartBody.Part.createFormData("file", avatarFile.name, requestFile)
        return UserApiManager.api.uploadFile(file = avatarBody)
    }

    suspend fun getMessageCountBySession(userId: String) =
        UserApiManager.api.getMessageCountBySession(userId = userId)
}
