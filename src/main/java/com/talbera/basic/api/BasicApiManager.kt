/*
 * Declares the backend endpoints as Retrofit suspend functions. Every answer is wrapped in
 * ApiBaseResult. BasicApiManager.getApi asks HttpManager.create for an implementation each time it
 * is called.
 */
package com.talbera.basic.api

import com.talbera.basic.bean.AdvertBean
import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.HasBindMobileBean
import com.talbera.basic.bean.HasExpDevBean
import com.talbera.basic.bean.InsCountBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.bean.LoginBean
import com.talbera.basic.bean.PlayerBean
import com.talbera.basic.bean.QualificationBean
import com.talbera.basic.bean.ScreenshotBean
import com.talbera.basic.bean.WebLinkBean
import com.talbera.basic.data.network.HttpManager
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend calls of the basic module, on the coroutine stack.
 */
interface BasicApi {
    /**
     * These checks take no parameters and return only the flag beans.
     */
    @GET("/cpCgw/sub/user/bind_mobile")
    suspend fun checkBindMobile(): ApiBaseResult<HasBindMobileBean>

    @GET("/cpCgw/sub/user/exp_status")
    suspend fun checkExpStatus(): ApiBaseResult<HasExpDevBean>

    /**
     * Form-encoded: the refresh token goes in the body field refreshToken, and the answer is a
     * LoginBean.
     */
    @FormUrlEncoded
    @POST("/cpCgw/sub/token/refresh")
    suspend fun refreshToken(@Field("refreshToken") refreshToken: String): ApiBaseResult<LoginBean>

    /**
     * The parameter named email is sent as the form field key, alongside type, password,
     * verifyCode and referrerCode.
     */
    @FormUrlEncoded
    @POST("/cpCgw/sub/user/register")
    suspend fun register(
        @Field("type") type: String,
        @Field("key") email: String,
        @Field("password") password: String,
        @Field("verifyCode") verifyCode: String,
        @Field("referrerCode") referrerCode: String
    ): ApiBaseResult<LoginBean>

    /**
     * type is an Int here but a String in register and signIn; form encoding sends both as text.
     * The payload is typed Any, so callers get no typed data.
     */
    @FormUrlEncoded
    @POST("/cpCgw/sub/captcha/send")
    suspend fun sendCaptcha(
        @Field("type") type: Int,
        @Field("key") key: String,
        @Field("scene") scene: String,
        @Field("captchaCode") captchaCode: String
    ): ApiBaseResult<Any>

    /**
     * Returns the same LoginBean shape as register and refreshToken.
     */
    @FormUrlEncoded
    @POST("/cpCgw/sub/user/sign_in")
    suspend fun signIn(
        @Field("type") type: String,
        @Field("key") key: String,
        @Field("password") password: String,
        @Field("captchaCode") captchaCode: String
    ): ApiBaseResult<LoginBean>

    /**
     * The Kotlin parameter type is sent as the query showPosition; SplashActivity passes "splash".
     */
    @GET("/cpCgw/ad/list")
    suspend fun getAdvertList(@Query("showPosition") type: String): ApiBaseResult<List<AdvertBean>>

    @GET("/cpCgw/ad/qualification")
    suspend fun getQualification(): ApiBaseResult<QualificationBean>

    @GET("/cpCgw/ad/web_link")
    suspend fun getWebLink(@Query("type") type: String): ApiBaseResult<WebLinkBean>

    @GET("/cpCgw/instance/group/list")
    suspend fun getGroupList(
        @Query("online") online: Int?,
        @Query("offline") offline: Int?,
        @Query("maintain") maintain: Int?,
        @Query("fault") fault: Int?,
        @Query("disable") disable: Int?,
        @Query("expiringSoon") expiringSoon: Int?,
        @Query("productCodes") productCodes: String?,
        @Query("beGrantShow") beGrantShow: Int?,
        @Query("beGrantControl") beGrantControl: Int?,
        @Query("leftTimeGet") leftTimeGet: Int?,
        @Query("freeMark") freeMark: Int?,
        @Query("transfer") transfer: Int?,
        @Query("upgrades") upgrades: Int?,
        @Query("version") version: Int
    ): ApiBaseResult<List<GroupBean>>

    /**
     * All three parameters are required and non-null.
     */
    @GET("/cpCgw/instance/count")
    suspend fun getInstanceCount(
        @Query("groupId") groupId: Long,
        @Query("version") version: Int,
        @Query("productCode") productCode: String
    ): ApiBaseResult<InsCountBean>

    @GET("/cpCgw/instance/info")
    suspend fun getInstanceInfo(@Query("instanceId") instanceId: Long): ApiBaseResult<InstanceBean>

    /**
     * Several ids travel in one string parameter, and the answer is a list of PlayerBean.
     */
    @GET("/cpCgw/instance/play/auth")
    suspend fun getPlayAuthInfo(@Query("instanceIds") instanceIds: String): ApiBaseResult<List<PlayerBean>>

    /**
     * The answer's payload is typed Any, so only code and msg reach callers in a usable form.
     */
    @FormUrlEncoded
    @POST("/cpCgw/instance/play/log_report")
    suspend fun reportPlayLog(
        @Field("instanceId") instanceId: Long,
        @Field("errorCode") errorCode: Int,
        @Field("log") log: String
    ): ApiBaseResult<Any>

    /**
     * pageNum and pageSize page the list, and groupId, productCode and version are required. The
     * filters, sortType, sortWay and keyword are optional and dropped when null.
     */
    @GET("/cpCgw/instance/list")
    suspend fun getInstanceList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("groupId") groupId: Long,
        @Query("productCode") productCode: String,
        @Query("online") online: Int?,
        @Query("offline") offline: Int?,
        @Query("maintain") maintain: Int?,
        @Query("fault") fault: Int?,
        @Query("disable") disable: Int?,
        @Query("expiringSoon") expiringSoon: Int?,
        @Query("productCodes") productCodes: String?,
        @Query("beGrantShow") beGrantShow: Int?,
        @Query("beGrantControl") beGrantControl: Int?,
        @Query("leftTimeGet") leftTimeGet: Int?,
        @Query("freeMark") freeMark: Int?,
        @Query("transfer") transfer: Int?,
        @Query("sortType") sortType: Int?,
        @Query("sortWay") sortWay: Int?,
        @Query("upgrades") upgrades: Int?,
        @Query("version") version: Int,
        @Query("keyword") keyword: String?
    ): ApiBaseResult<List<InstanceBean>>

    /**
     * The Kotlin name instanceId is sent as the query instanceIds; the answer is a list of
     * ScreenshotBean.
     */
    @GET("/cpCgw/instance/screenshot")
    suspend fun getScreenshot(
        @Query("instanceIds") instanceId: String,
        @Query("type") type: Int,
        @Query("width") width: Int,
        @Query("height") height: Int
    ): ApiBaseResult<List<ScreenshotBean>>
}

object BasicApiManager {
    fun getApi(): BasicApi = HttpManager.create(BasicApi::class.java)
}
