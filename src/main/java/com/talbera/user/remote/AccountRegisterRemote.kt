/*
 * Registers an account through one of two user API endpoints, chosen by a numeric type. The
 * account string is sent as the email when the type is 2 and as the phone for any other value,
 * such as 0 or 1. The password, verification code and invite code are passed through unchanged
 * either way.
 */
package com.talbera.user.remote

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.user.api.UserApiManager

/**
 *     @desc   : 账号注册数据层
 */
class AccountRegisterRemote {

    suspend fun registerByType(
        type: Int,
        account: String,
        password: String,
        verifyCode: String,
        inviteCode: String
    ): ApiBaseResult<Any> {
        // 类型为 2 时走邮箱注册接口，其余走手机注册接口
        return if (type == 2) {
            UserApiManager.api.registerByEmail(
                email = account,
                password = password,
                verifyCode = verifyCode,
                inviteCode = inviteCode
            )
        } else {
            UserApiManager.api.registerByPhone(
                phone = account,
                password = password,
                verifyCode = verifyCode,
                inviteCode = inviteCode
            )
        }
    }
}
