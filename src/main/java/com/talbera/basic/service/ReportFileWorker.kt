/*
 * Runs as a WorkManager job: it gathers the log text, sends it with the instance id and error
 * code, and turns the outcome into a work result.
 */
package com.talbera.basic.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talbera.basic.api.BasicApiManager
import com.talbera.libutil.commonutil.Clog
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Sends the SDK's log after a play error: input file_path (the log), instance_id, error_code and,
 * when given, upload_log, a text sent in place of the file. Fails for a retry later when the call
 * does not go through.
 */
class ReportFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val instanceId = inputData.getLong("instance_id", 0L)
        val errorCode = inputData.getInt("error_code", 0)
        // upload_log is used before the file. With neither, an empty log is sent.
        val log = inputData.getString("upload_log") ?: readLog(inputData.getString("file_path"))
        return try {
            // doWork already runs off the main thread, so blocking on the suspend call here does
            // not hold up the UI.
            val result = runBlocking { BasicApiManager.getApi().reportPlayLog(instanceId, errorCode, log) }
            // A reply with a non-zero code ends the work without a retry. Only a thrown exception
            // asks for one.
            if (result.code == 0) Result.success() else Result.failure()
        } catch (e: Exception) {
            Clog.w("ReportFileWorker", "report failed: ${e.message}")
            Result.retry()
        }
    }

    private fun readLog(path: String?): String {
        val file = path?.let { File(it) } ?: return ""
        return if (file.exists()) file.readText() else ""
    }
}
