package com.talbera.user.remote

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.user.api.UserApiManager

/**
 * 设置密码的接口类
 */
class PasswordRemote {

    /**
     * 修改登录密码的接口
     * @param username 用户名
     * @param password 密码
     */
    suspend fun changePassword(
        username: String,
        password: String
    ): ApiBaseResult<Any> = UserApiManager.api.changePassword(
        userId = username, account = username, password = password
    )
}
