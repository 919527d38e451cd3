/*
 * Stateless pass-through: instanceIds goes as one string, and the backend's result comes back
 * unchanged. Failures reach the caller as exceptions.
 */
package com.talbera.basic.datasource

import com.talbera.basic.api.BasicApiManager
import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.PlayerBean

class PlayerDataSourceIml {

    /** The play authorisation (device token, gateways, lines) of the given cloud phones. */
    suspend fun getPlayAuthInfo(instanceIds: String): ApiBaseResult<List<PlayerBean>> {
        return BasicApiManager.getApi().getPlayAuthInfo(instanceIds)
    }
}
