package com.talbera.basic.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Runs the signed-in user's file uploads in the background; stopped on logout.
 */
class UploadingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
