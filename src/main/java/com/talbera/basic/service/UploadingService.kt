/*
 * Keeps the upload table and the running uploads in step: onStartCommand starts what is pending,
 * the listener writes results back, and onDestroy stops what is still running.
 */
package com.talbera.basic.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.entity.UploadingEntity
import com.talbera.basic.helper.UpLoadUtil
import com.talbera.bizlibrary.utils.Event
import com.talbera.libutil.CThreadPool
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the signed-in user's file uploads in the background; stopped on logout.
 * Each start runs every task of the user's upload table that is not running yet (a paused one
 * goes on from its finished size), one UpLoadUtil each. The listener keeps the rows in step: a
 * state change is written, a task that is done (or whose file is gone) leaves the table, and a
 * failed or paused task is let go, to run again at the next start.
 */
class UploadingService : Service() {
    /**
     * Keyed by row _id and shared by the pool thread in runTasks and the listener callbacks. An
     * entry lives from start until success, failure or state 8, and while it lives the row is not
     * started again.
     */
    private val running = ConcurrentHashMap<Int, Pair<UpLoadUtil, UploadingEntity>>()

    private val listener = object : UpLoadUtil.ResponseListener {
        override fun onSuccess(task: UploadingEntity) {
            // The row is deleted before the map entry goes, so a runTasks scan in between cannot
            // find the row and start it again.
            DbDataManager.deleteUploadingFile(this@UploadingService, task.userId, task.instanceId,
                task.filePath)
            running.remove(task._id)
            changed.postValue(Event(Unit))
        }

        override fun onChunkFail(msg: String, task: UploadingEntity) {
            Clog.e(TAG, "chunk failed: $msg")
            running.remove(task._id)
        }

        override fun onFileFail(msg: String, task: UploadingEntity) {
            Clog.e(TAG, "upload failed: $msg")
            running.remove(task._id)
        }

        override fun onProgress(task: UploadingEntity, progress: Long, total: Long) {
            Clog.d(TAG, task.fileName + " " + progress + "/" + total)
            // written here too, as UpLoadUtil writes it only after this call
            DbDataManager.updateUploadingTask(this@UploadingService, task)
            changed.postValue(Event(Unit))
        }

        override fun onUpdate(task: UploadingEntity) {
            DbDataManager.updateUploadingTask(this@UploadingService, task)
            // State 8 frees the slot the way a failure does. The row, already updated above, stays
            // for the next start.
            if (task.upLoadState == 8) {
                running.remove(task._id)
            }
        }

        override fun onFirstUploadSuccess() {
        }
    }

    override fun onCreate() {
        super.onCreate()
        UpLoadUtil.setHandlerListener(listener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The database read and the upload starts happen off the main thread. Each start command
        // scans the table again, so a later start is what picks up new rows.
        CThreadPool.runInPool { runTasks() }
        // The system does not restart the service after the process dies; uploads resume only on
        // the next explicit start.
        return START_NOT_STICKY
    }

    private fun runTasks() {
        val userId = MMKVUtil.decodeLong("userId", 0L)
        for (task in DbDataManager.getUploadingList(this, userId)) {
            if (running.containsKey(task._id)) {
                continue
            }
            val util = UpLoadUtil.getInstance(this)
            // The entry goes in before the upload starts, so a callback that removes it cannot run
            // first and leave a stale entry.
            running[task._id] = Pair(util, task)
            util.starUpLoadFile(task)
        }
    }

    /** The running tasks stop before their next chunk. */
    override fun onDestroy() {
        // Iterates a copy of the values, since callbacks may remove entries meanwhile.
        for ((util, task) in running.values.toList()) {
            util.setStop(task)
        }
        running.clear()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "uploadLogic"

        /** Told when a task has moved on or left the table, for the open task list. */
        val changed = MutableLiveData<Event<Unit>>()
    }
}
