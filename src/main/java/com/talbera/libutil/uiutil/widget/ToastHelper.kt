package com.talbera.libutil.uiutil.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * Shows short toasts from anywhere, with the application context given at start.
 */
@SuppressLint("StaticFieldLeak")
object ToastHelper {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun show(msg: String?) {
        val ctx = context ?: return
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }
}
