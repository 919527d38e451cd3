/*
 * Shows short toasts from any thread. init stores the application context once, and show either
 * displays the toast directly or posts it to the main thread.
 */
package com.talbera.libutil.uiutil.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows short toasts from any thread, with the application context given at start.
 */
@SuppressLint("StaticFieldLeak")
object ToastHelper {
    /**
     * Holds only the application context, which lives as long as the process.
     */
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Shows msg; from a background thread (the upload workers) it is posted to the main one. */
    @JvmStatic
    fun show(msg: String?) {
        // Before init there is no context, so show does nothing.
        val ctx = context ?: return
        // A null or empty message shows nothing.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
        } else {
            // Toast.makeText needs a thread with a Looper, and the main thread always has one, so
            // the toast is built and shown there.
            Handler(Looper.getMainLooper()).post { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
        }
    }
}
