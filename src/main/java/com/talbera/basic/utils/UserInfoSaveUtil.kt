/*
 * Turns a login result into stored session values, and into the header and post-parameter values
 * set on both HTTP clients.
 */
package com.talbera.basic.utils

import com.talbera.basic.bean.LoginBean
import com.talbera.basic.data.http.NetworkInitor
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.basic.data.network.HttpManager
import com.talbera.libutil.commonutil.MMKVUtil

/**
 * Keeps a login result: saveUserInfo stores the session under the KvKeys names;
 * updateOtherProcessUserInfo hands its token and user id to both HTTP stacks, which must stay in
 * step.
 */
object UserInfoSaveUtil {
    fun saveUserInfo(loginBean: LoginBean) {
        MMKVUtil.encode(KvKeys.USER_ID_TAG, loginBean.userId)
        MMKVUtil.encode(KvKeys.TOKEN_TAG, loginBean.token)
        MMKVUtil.encode(KvKeys.REFRESH_TOKEN_TAG, loginBean.refreshToken)
        MMKVUtil.encode(KvKeys.TOKEN_EXPIRES_IN, loginBean.tokenExpiresIn)
        MMKVUtil.encode(KvKeys.REFRESH_TOKEN_EXPIRES_IN, loginBean.refreshTokenExpiresIn)
        MMKVUtil.encode(KvKeys.AUTO_LOGIN_TAG, true)
    }

    fun updateOtherProcessUserInfo(loginBean: LoginBean) {
        // A null token still yields "Bearer " with nothing after it. The same two values go to
        // both clients in the same order.
        val authorization = "Bearer " + (loginBean.token ?: "")
        // userId is sent as its decimal string, so 1024 becomes "1024".
        val userId = loginBean.userId.toString()
        NetworkInitor.setHeaderInterceptor("Authorization", authorization)
        NetworkInitor.setPostParamsInterceptor("userId", userId)
        HttpManager.setHeaderInterceptor("Authorization", authorization)
        HttpManager.setPostParamsInterceptor("userId", userId)
    }
}
