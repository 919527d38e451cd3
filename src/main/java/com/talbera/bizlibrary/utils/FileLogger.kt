/*
 * Appends timestamped log text to a file in the app's private files folder, and falls back to
 * standard output before init or when writing fails; every write goes through one synchronized
 * method.
 */
package com.talbera.bizlibrary.utils

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志写入文件：每条一行（异常带堆栈），追加到应用 files 目录下的 log/app_log.txt。
 * 文件位置来自 init 传入的 Context；init 之前只打印到标准输出。
 */
object FileLogger {

    private const val DIR_NAME = "log"
    private const val FILE_NAME = "app_log.txt"

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Only the application context is kept, so the logger holds on to no activity.
        appContext = context.applicationContext
    }

    @JvmStatic
    fun log2File(msg: String) {
        write(msg)
    }

    @JvmStatic
    fun log2File(msg: String, throwable: Throwable) {
        val trace = StringWriter()
        // The full stack trace goes on the lines after the message.
        throwable.printStackTrace(PrintWriter(trace))
        write("$msg\n$trace")
    }

    @Synchronized
    private fun write(text: String) {
        // A formatter is made on each call; each line is the time to the millisecond, a space,
        // then the text.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Date())
        val line = "$time $text"
        val context = appContext
        if (context == null) {
            println(line)
            return
        }
        try {
            val dir = File(context.filesDir, DIR_NAME)
            dir.mkdirs()
            File(dir, FILE_NAME).appendText(line + "\n")
        } catch (e: Exception) {
            println(line)
        }
    }
}
