package com.talbera.basic.bean

/**
 * The envelope of every backend answer: code 0 is success, msg the server's message, ts its time
 * (ms) and data the payload.
 */
data class ApiBaseResult<T>(
    val code: Int,
    val msg: String?,
    val ts: Long?,
    val data: T?
)
