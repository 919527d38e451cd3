package com.talbera.basic.helper;

import com.talbera.bizlibrary.utils.FileLogger;
import com.talbera.libutil.commonutil.Clog;

/**
 * Logs a line both to the console log and to the app's log file.
 */
public class LogWrite {
    public static void i(String tag, String msg) {
        Clog.d(tag, msg);
        FileLogger.log2File(tag + ": " + msg);
    }
}
