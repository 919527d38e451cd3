package com.talbera.network.result

/**
 * The raw answer of a reactive call: the response body as it came.
 */
class ApiResult<T>(val body: T)
