/*
 * Both public functions adapt their success callback and hand the rest to call, which holds the
 * single try/catch/finally that every request goes through.
 */
package com.talbera.basic.data.network.flow

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.data.network.error.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one backend call off the main thread. loading(true) comes first; then success with the
 * payload and the server's message when the code is 0, else error with the code and message
 * (server failures as the server says them, local ones as ApiException.from words them); then
 * loading(false) and finish.
 */
suspend fun <T> requestApi(
    error: (Int, String) -> Unit = { _, _ -> },
    success: (T?, String) -> Unit = { _, _ -> },
    finish: () -> Unit = {},
    loading: (Boolean) -> Unit = {},
    request: suspend () -> ApiBaseResult<T>
) {
    // A null server message becomes an empty string.
    call(error, { result -> success(result.data, result.msg ?: "") }, finish, loading, request)
}

/**
 * requestApi whose success also gets the server's time (ts) beside the payload; the pair is null
 * when the payload is.
 */
suspend fun <T> requestApiWithTs(
    error: (Int, String) -> Unit = { _, _ -> },
    success: (Pair<T, Long?>?, String) -> Unit = { _, _ -> },
    finish: () -> Unit = {},
    loading: (Boolean) -> Unit = {},
    request: suspend () -> ApiBaseResult<T>
) {
    // A null payload gives a null pair even when ts is set; ts itself may be null.
    call(error, { result -> success(result.data?.let { Pair(it, result.ts) }, result.msg ?: "") },
        finish, loading, request)
}

private suspend fun <T> call(
    error: (Int, String) -> Unit,
    success: (ApiBaseResult<T>) -> Unit,
    finish: () -> Unit,
    loading: (Boolean) -> Unit,
    request: suspend () -> ApiBaseResult<T>
) {
    loading(true)
    try {
        // Only the request runs on the I/O dispatcher; loading, success, error and finish run in
        // the caller's context.
        val result = withContext(Dispatchers.IO) { request() }
        if (result.code == 0) {
            success(result)
        } else {
            error(result.code, result.msg ?: "")
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancellation isn't reported through error; finally still calls
        // loading(false) and finish.
        throw e
    } catch (e: Exception) {
        // Also catches what success or error(code) throws, since both run inside the try: a
        // success callback throwing IllegalStateException ends in error(-1000, …).
        val failure = ApiException.from(e)
        error(failure.code, failure.msg)
    } finally {
        loading(false)
        finish()
    }
}
