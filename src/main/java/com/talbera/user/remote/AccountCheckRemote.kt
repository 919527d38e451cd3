/*
 * Suspending wrapper that sends an account string to the user API's checkAccount call and returns
 * its untyped result unchanged.
 */
package com.talbera.user.remote

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.user.api.UserApiManager

/**
 *     @desc   : 账号查重数据层
 */
class AccountCheckRemote {

    suspend fun checkAccount(account: String): ApiBaseResult<Any> {
        return UserApiManager.api.checkAccount(account = account)
    }
}
