/*
 * Declares the user module's HTTP endpoints as Retrofit suspend functions and exposes them through
 * UserApiManager. Each call returns an ApiBaseResult wrapper. Form posts use @FormUrlEncoded with
 * @Field parameters, the avatar upload is multipart, and reads use @Query. The api getter calls
 * HttpManager.create on every read; a caller that keeps the returned UserApi keeps whatever that
 * one call produced.
 */
package com.talbera.user.api

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.UserInfoBean
import com.talbera.basic.data.network.HttpManager
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The backend calls of the user module, on the coroutine stack.
 */
interface UserApi {
    /**
     * The paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL has.
     */
    @GET("/cpCgw/sub/user/check_account")
    suspend fun checkAccount(@Query("account") account: String): ApiBaseResult<Any>

    @FormUrlEncoded
    @POST("/cpCgw/sub/user/register_email")
    suspend fun registerByEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("verifyCode") verifyCode: String,
        @Field("inviteCode") inviteCode: String
    ): ApiBaseResult<Any>

    @FormUrlEncoded
    @POST("/cpCgw/sub/user/register_phone")
    suspend fun registerByPhone(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("verifyCode") verifyCode: String,
        @Field("inviteCode") inviteCode: String
    ): ApiBaseResult<Any>

    /**
     * Sends userId and account together with the new password in one form.
     */
    @FormUrlEncoded
    @POST("/cpCgw/sub/user/password")
    suspend fun changePassword(
        @Field("userId") userId: String,
        @Field("account") account: String,
        @Field("password") password: String
    ): ApiBaseResult<Any>

    @GET("/cpCgw/sub/user/info")
    suspend fun getUserInfo(): ApiBaseResult<UserInfoBean>

    /** How many messages the user got between the two times (ms). */
    @GET("/cpCgw/message/count")
    suspend fun getMessageCounts(
        @Query("userId") userId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): ApiBaseResult<Int>

    @Multipart
    @POST("/cpCgw/sub/user/avatar")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ApiBaseResult<Any>

    /** How many of the user's messages are still unread. */
    @GET("/cpCgw/message/session_count")
    suspend fun getMessageCountBySession(@Query("userId") userId: String): ApiBaseResult<Int>

    /**
     * All five fields are sent on every call, so callers pass unchanged values as they are.
     */
    @FormUrlEncoded
    @POST("/cpCgw/sub/user/profile")
    suspend fun updateUserProfile(
        @Field("userId") userId: String,
        @Field("userName") userName: String,
        @Field("nickname") nickname: String,
        @Field("gender") gender: String,
        @Field("signature") signature: String
    ): ApiBaseResult<Any>
}

/**
 * A getter rather than a stored value, so HttpManager.create runs on each access.
 */
object UserApiManager {
    /** Made anew after a server switch (HttpManager.setBaseUrl). */
    val api: UserApi
        get() = HttpManager.create(UserApi::class.java)
}
