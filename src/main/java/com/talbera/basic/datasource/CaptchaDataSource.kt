/*
 * Stateless pass-through to BasicApiManager's API with no retry or error mapping. The caller reads
 * the result's code and handles whatever the suspend call throws, for example through requestApi.
 */
package com.talbera.basic.datasource

import com.talbera.basic.api.BasicApiManager
import com.talbera.basic.bean.ApiBaseResult

/**
 * Codes sent to the user to prove an account: by SMS or e-mail.
 */
class CaptchaDataSource {

    /**
     * Asks the backend to send a code to key (type 1: by SMS to a phone number, 2: by e-mail) for a
     * scene such as REGISTER_ACCTNO; captchaCode is the image captcha, "" until the backend asks
     * for one.
     */
    suspend fun sendCaptcha(
        type: Int,
        key: String,
        scene: String,
        captchaCode: String
    ): ApiBaseResult<Any> {
        return BasicApiManager.getApi().sendCaptcha(type, key, scene, captchaCode)
    }
}
