/*
 * Sends account requests through BasicApiManager.getApi() and passes each ApiBaseResult back
 * unchanged: bind and expiry checks, token refresh, registration and sign-in. It keeps no local
 * state.
 */
package com.talbera.basic.datasource

import com.talbera.basic.api.BasicApiManager
import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.HasBindMobileBean
import com.talbera.basic.bean.HasExpDevBean
import com.talbera.basic.bean.LoginBean
import com.talbera.libutil.commonutil.MMKVUtil

class LoginDataSource {

    suspend fun checkBindMobile(): ApiBaseResult<HasBindMobileBean> {
        return BasicApiManager.getApi().checkBindMobile()
    }

    suspend fun checkExpStatus(): ApiBaseResult<HasExpDevBean> {
        return BasicApiManager.getApi().checkExpStatus()
    }

    /**
     * The default is evaluated again on each call that leaves the argument out. It therefore reads
     * the value stored under "refreshToken" through MMKVUtil at that moment, not when the class
     * was created.
     */
    suspend fun refreshToken(
        refreshToken: String = MMKVUtil.decodeString("refreshToken", "")
    ): ApiBaseResult<LoginBean> {
        return BasicApiManager.getApi().refreshToken(refreshToken)
    }

    /**
     * 注册账号
     */
    suspend fun register(
        email: String,
        password: String,
        verifyCode: String,
        referrerCode: String
    ): ApiBaseResult<LoginBean> {
        // The first argument is always "MAIL_CODE", so every registration goes out with that type;
        // referrerCode is forwarded as given.
        return BasicApiManager.getApi().register(
            "MAIL_CODE",
            email,
            password,
            verifyCode,
            referrerCode,
        )
    }

    /**
     * 账号登录
     */
    suspend fun signIn(
        account: String,
        credential: String,
        captchaCode: String
    ): ApiBaseResult<LoginBean> {
        // type is always "ACCOUNT_PASSWORD"; the account goes as key and credential goes as
        // password.
        return BasicApiManager.getApi().signIn(
            type = "ACCOUNT_PASSWORD",
            key = account,
            password = credential,
            captchaCode = captchaCode,
        )
    }

}
