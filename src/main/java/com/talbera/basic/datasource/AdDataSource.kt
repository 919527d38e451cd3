/*
 * Forwards advert, qualification and web link requests to the API object from
 * BasicApiManager.getApi() and hands back its ApiBaseResult unchanged. It keeps no state, and each
 * call fetches the API object again.
 */
package com.talbera.basic.datasource

import com.talbera.basic.api.BasicApiManager
import com.talbera.basic.bean.AdvertBean
import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.QualificationBean
import com.talbera.basic.bean.WebLinkBean

class AdDataSource {

    suspend fun getAdvertList(type: String): ApiBaseResult<List<AdvertBean>> {
        return BasicApiManager.getApi().getAdvertList(type)
    }

    suspend fun getQualification(): ApiBaseResult<QualificationBean> {
        return BasicApiManager.getApi().getQualification()
    }

    suspend fun getWebLink(type: String): ApiBaseResult<WebLinkBean> {
        return BasicApiManager.getApi().getWebLink(type)
    }
}
