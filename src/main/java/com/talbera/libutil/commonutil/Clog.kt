/*
 * Forwards debug, warning and error messages to android.util.Log unchanged. @JvmStatic lets Java
 * call them as Clog.d(...) without INSTANCE.
 */
package com.talbera.libutil.commonutil

import android.util.Log

/**
 * 日志输出，转到 android.util.Log
 */
object Clog {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /**
     * Log.e writes the throwable's stack trace after msg.
     */
    @JvmStatic
    fun e(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }
}
