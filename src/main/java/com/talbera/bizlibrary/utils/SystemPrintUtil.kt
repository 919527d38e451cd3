/*
 * Prints a message to standard output; a null message prints "null".
 */
package com.talbera.bizlibrary.utils

object SystemPrintUtil {
    @JvmStatic
    fun out(msg: String?) {
        println(msg)
    }
}
