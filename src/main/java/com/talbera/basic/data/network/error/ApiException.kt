/*
 * Wraps a failure as a RuntimeException whose message is msg; from turns any Throwable into one.
 */
package com.talbera.basic.data.network.error

import com.google.gson.JsonParseException
import com.talbera.basic.SingletonHolder
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * A failed call: the server's code and message, or a local error with its API_ERROR code.
 */
class ApiException(val code: Int, val msg: String, val data: Any?) : RuntimeException(msg) {

    companion object {
        /** Maps any failure of a call to an ApiException with a code and a message to show. */
        fun from(e: Throwable): ApiException {
            // An ApiException passes through unchanged, keeping the server's code and message.
            if (e is ApiException) return e
            // SocketTimeoutException is an IOException, so it must be tested first, or timeouts
            // would read as network errors.
            val error = when (e) {
                is SocketTimeoutException -> API_ERROR.TIMEOUT_ERROR
                is IOException -> API_ERROR.NETWORK_ERROR
                is JsonParseException -> API_ERROR.PARSE_ERROR
                else -> API_ERROR.UNKNOWN
            }
            val text = SingletonHolder.APPLICATION.resources.getString(error.errMsg)
            // The code is appended to the resource text, so a timeout gives text(-1004).
            return ApiException(error.code, "$text(${error.code})", null)
        }
    }
}
