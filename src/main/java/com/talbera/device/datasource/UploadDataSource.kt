/*
 * Fetches upload addresses for cloud phones. UploadDataSource gets an UploadApi from
 * HttpManager.create and calls its suspending GET. The caller's comma-joined ids go out as the
 * instanceIds query parameter, and the wrapped list of instances comes back unchanged.
 */
package com.talbera.device.datasource

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.data.network.HttpManager
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The upload calls of the device module, on the coroutine stack.
 */
interface UploadApi {
    /** The cloud phones asked for, each with the address its files are uploaded to (url). */
    @GET("/cpCgw/upload/url")
    suspend fun getUploadUrl(@Query("instanceIds") instanceIds: String): ApiBaseResult<List<InstanceBean>>
}

class UploadDataSource {

    /** insIds: instance ids joined by commas. */
    suspend fun getUploadUrl(insIds: String): ApiBaseResult<List<InstanceBean>> {
        return HttpManager.create(UploadApi::class.java).getUploadUrl(insIds)
    }
}
