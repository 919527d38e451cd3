/*
 * Sends one message to both the debug log and the file log. @JvmStatic lets Java code call
 * LogWrite.i without INSTANCE.
 */
package com.talbera.basic.helper

import com.talbera.bizlibrary.utils.FileLogger
import com.talbera.libutil.commonutil.Clog

/**
 * Logs a step of a flow worth keeping: to the log and, as one line, to the file log.
 */
object LogWrite {

    @JvmStatic
    fun i(tag: String, msg: String) {
        Clog.d(tag, msg)
        FileLogger.log2File("$tag: $msg")
    }
}
