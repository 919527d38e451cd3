/*
 * Lazily builds one Retrofit with a Gson converter on the current base URL, falling back to
 * AppBuildConfig.COMMON_HOST, and caches one service per interface. It owns an interceptor
 * separate from NetworkInitor's, so each common value must be set on both objects. The setters
 * write into its concurrent maps and take effect on the next request without a rebuild.
 */
package com.talbera.basic.data.network

import com.talbera.basic.AppBuildConfig
import com.talbera.basic.data.http.CommonParamsInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The coroutine HTTP stack: Retrofit services with suspend calls answering ApiBaseResult. Its
 * common headers and parameters must be kept in step with NetworkInitor's.
 */
object HttpManager {
    private val commonParams = CommonParamsInterceptor()
    private var baseUrl: String? = null
    private var retrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    fun setParamsInterceptor(key: String, value: String) {
        commonParams.queryParams[key] = value
    }

    fun setHeaderInterceptor(key: String, value: String) {
        commonParams.headers[key] = value
    }

    fun setPostParamsInterceptor(key: String, value: String) {
        commonParams.postParams[key] = value
    }

    /** Later services go to this host; those already made are made again. */
    @Synchronized
    fun setBaseUrl(url: String) {
        baseUrl = url
        retrofit = null
        services.clear()
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        return services.getOrPut(service) { retrofit().create(service) as Any } as T
    }

    /**
     * Only called from the synchronized create; also stores the new instance for later calls.
     */
    private fun retrofit(): Retrofit {
        return retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl ?: AppBuildConfig.COMMON_HOST)
            .client(commonParams.client())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
