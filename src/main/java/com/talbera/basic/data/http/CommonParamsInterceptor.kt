/*
 * OkHttp interceptor whose three maps are filled by NetworkInitor and HttpManager and read on
 * every request, so a value set later applies to the next request of clients already built.
 * intercept rewrites the URL first, then the headers, then a form POST body, and only then hands
 * the request on.
 */
package com.talbera.basic.data.http

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Adds the common values to every request: headers, query parameters, and fields appended to
 * form-encoded POST bodies. Setting a key again replaces its value.
 */
class CommonParamsInterceptor : Interceptor {
    /** The HTTP client both stacks use, adding these values to each request. */
    fun client(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(this)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Concurrent maps let setters run on any thread while intercept iterates them, without
     * ConcurrentModificationException.
     */
    val headers = ConcurrentHashMap<String, String>()
    val queryParams = ConcurrentHashMap<String, String>()
    val postParams = ConcurrentHashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().apply {
            // setQueryParameter replaces a parameter of the same name, so the common value wins:
            // ?lang=en with lang=zh set becomes ?lang=zh.
            queryParams.forEach { (key, value) -> setQueryParameter(key, value) }
        }.build()
        val builder = request.newBuilder().url(url)
        // header() also replaces, so a common header overrides one the call set itself.
        headers.forEach { (key, value) -> builder.header(key, value) }
        val body = request.body
        // Multipart, JSON and other bodies pass through untouched, as do forms sent with other
        // methods.
        if (request.method == "POST" && body is FormBody) {
            val form = FormBody.Builder()
            val names = HashSet<String>()
            for (i in 0 until body.size) {
                // Fields are copied still encoded, so they aren't encoded a second time; names are
                // collected decoded so they compare with the map keys.
                form.addEncoded(body.encodedName(i), body.encodedValue(i))
                names.add(body.name(i))
            }
            // Here the request's own field wins: a body with pushId=a keeps it even when pushId=b
            // is set in the map.
            postParams.forEach { (key, value) -> if (key !in names) form.add(key, value) }
            builder.post(form.build())
        }
        return chain.proceed(builder.build())
    }
}
