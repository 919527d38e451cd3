/*
 * Drives the upload path end to end against an in-process stub backend. Files are picked in the
 * upload browser, stored as uploading rows in the client database, and sent in chunks by the
 * uploading service or by UpLoadUtil directly. setUp starts the backend, signs in user 10001 and
 * writes a 10 MiB random file; tearDown stops the server and discards the shared database
 * instance. Progress is read back through the task rows, the list the page shows and the server's
 * request log, covering chunking, quick upload by MD5, pause and resume, failure cleanup and token
 * refresh.
 */
package com.talbera.device

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talbera.app.AppTestSupport
import com.talbera.basic.bean.FileManagePageBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.data.DataManager
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.constant.UploadManageConstant
import com.talbera.basic.data.db.room.database.ClientDatabase
import com.talbera.basic.data.db.room.entity.UploadingEntity
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.helper.UpLoadUtil
import com.talbera.basic.service.UploadingService
import com.talbera.basic.widget.UploadDataHolder
import com.talbera.device.activity.UploadFileActivity
import com.talbera.device.activity.UploadingActivity
import com.talbera.device.datasource.UploadDataSource
import com.talbera.device.viewmodel.DeviceViewModelFactory
import com.talbera.device.viewmodel.UploadFileViewModel
import com.talbera.libutil.commonutil.FileUtils
import com.talbera.libutil.commonutil.MMKVUtil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.BackendServer
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mib = 1024 * 1024
    private lateinit var server: BackendServer
    private lateinit var token: String
    private lateinit var big: File

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        token = AppTestSupport.signIn(server, 10001).token
        // The seeded Random(7) gives the same 10 MiB of content on every run, so byte comparisons
        // with the server copy are repeatable.
        big = File(Environment.getExternalStorageDirectory(), "Download/big.bin")
        big.parentFile!!.mkdirs()
        big.writeBytes(Random(7).nextBytes(10 * mib))
    }

    @After
    fun tearDown() {
        server.stop()
        // The database is closed and then its cached instance cleared, so the next test opens a
        // fresh one rather than a closed handle.
        ClientDatabase.getInstance(app).close()
        ClientDatabase.clearInstance()
    }

    /**
     * Uses the same user id that setUp signs in with, so only that user's rows are counted.
     */
    private fun tasks() = DbDataManager.getUploadingList(app, 10001)

    /**
     * Counts only chunk posts the server answered with 0 for instance 500001; refused or dropped
     * chunks are not counted.
     */
    private fun chunkCalls() = server.log().count { it == "POST /upload/500001/chunk -> 0" }

    /**
     * Each call builds and starts a new service instance; Robolectric only records services that
     * an activity starts, so tests call this to actually run the upload.
     */
    private fun startService() =
        Robolectric.buildService(UploadingService::class.java, Intent(app, UploadingService::class.java))
            .create().startCommand(0, 1)

    private fun clickRow(activity: UploadFileActivity, name: String) {
        // The provider returns the same view model the activity already holds, so its pageFileList
        // is the list the screen shows.
        val model = ViewModelProvider(activity, DeviceViewModelFactory(activity))[UploadFileViewModel::class.java]
        val list = activity.findViewById<RecyclerView>(R.id.rv_file_list)!!
        // The folder listing loads asynchronously, so the row must exist before its position is
        // looked up.
        AppTestSupport.waitUntil { model.pageFileList.any { it.fileName == name } }
        val position = model.pageFileList.indexOfFirst { it.fileName == name }
        list.scrollToPosition(position)
        // Measuring and laying out after the scroll makes the RecyclerView bind a holder at that
        // position; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs work the click posted to the main thread before the next row is clicked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The file browser as its callers open it, for the first cloud phone. */
    private fun openBrowser(host: Activity): UploadFileActivity {
        GlobalJumpUtil.launchUploadForResult(host, FileManagePageBean().apply {
            instanceList = listOf(InstanceBean().apply { instanceId = 500001 })
        }, 1)
        // Rebuilding from the intent the host recorded gives the activity exactly the extras its
        // callers pass.
        return Robolectric.buildActivity(UploadFileActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
    }

    /** The rows the list shows, laid out as on the screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun pickedFilesUploadInChunksWithRisingProgressThenAreRecentUntickedAndGoAgainAtOnce() {
        val small = File(big.parentFile, "small.txt").apply { writeText("你好，云手机") }
        // The checked list lives in a shared holder, so entries left by an earlier test are
        // removed first.
        UploadDataHolder.instance().checkFileList.clear()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picker = openBrowser(host)
        // Opens the Download folder, then ticks the large and the small file.
        clickRow(picker, "Download")
        clickRow(picker, "big.bin")
        clickRow(picker, "small.txt")
        picker.findViewById<View>(R.id.tv_upload)!!.performClick()
        var next: Intent? = null
        AppTestSupport.waitUntil { shadowOf(picker).nextStartedActivity?.also { next = it } != null }

        val uploading = Robolectric.buildActivity(UploadingActivity::class.java, next).setup().get()
        // The page has asked for the service by this point, and the two picked files are already
        // stored as task rows.
        AppTestSupport.waitUntil { shadowOf(uploading).nextStartedService != null }
        assertEquals(2, tasks().size)
        val list = uploading.findViewById<RecyclerView>(R.id.rv_uploading_list)!!
        // While tasks remain, the list shows a single summary row; its first reading is kept
        // before any chunk is sent.
        val seen = mutableListOf(text(rows(list).single(), R.id.tv_tasks))
        // each chunk takes half a second, so the list is read at every step
        lateinit var chunk: BackendServer.Handler
        // The handler is lateinit because the lambda is built before route returns it; each
        // request waits half a second and is then handed to that returned handler, so responses
        // stay the same but arrive slowly.
        chunk = server.route("POST /upload/500001/chunk") { Thread.sleep(500); chunk.handle(it) }
        startService()
        // Every reading is recorded until the summary text is empty, which happens once both tasks
        // have finished.
        AppTestSupport.waitUntil(30_000) { text(rows(list).single(), R.id.tv_tasks).also { seen.add(it) }.isEmpty() }
        // the open list follows the tasks: big.bin's share rises, and each finished task leaves it
        assertEquals("big.bin 0%\nsmall.txt 0%", seen.first())
        // Extracts each distinct big.bin percentage in the order seen; comparing with the sorted
        // copy proves the share never goes down.
        val shares = seen.mapNotNull { Regex("big.bin (\\d+)%").find(it)?.groupValues?.get(1)?.toInt() }.distinct()
        assertEquals(shares.sorted(), shares)
        // With 4 MiB chunks a 10 MiB file completes at 4, 8 and 10 MiB, that is at 40%, 80% and
        // 100%.
        assertTrue(shares.toString(), shares.containsAll(listOf(40, 80)))
        assertTrue(tasks().isEmpty())
        assertArrayEquals(big.readBytes(), server.uploads.file(500001, "big.bin"))
        assertArrayEquals(small.readBytes(), server.uploads.file(500001, "small.txt"))
        // Three chunks for big.bin (4 + 4 + 2 MiB) and one for small.txt.
        assertEquals(3 + 1, chunkCalls())

        // the same file again: the server holds its MD5, so no chunk goes out
        DbDataManager.insertUploadingList(app, listOf(UploadingEntity(10001, 500001,
            server.url() + "/upload/500001", 7, big.path, big.name, null, 0, false, null, "instance", "")))
        startService()
        AppTestSupport.waitUntil { tasks().isEmpty() }
        // The count stays at 4 and the last request is the speed call, so the file was accepted by
        // its MD5 alone.
        assertEquals(4, chunkCalls())
        assertEquals("POST /upload/500001/speed -> 0", server.log().last())

        // the files sent are recent files, and the browser opens again with nothing ticked; the
        // recent list replaces the folder's, however often it is asked for
        val again = openBrowser(host)
        // Clicking twice checks that the recent list replaces the shown list rather than adding to
        // it.
        repeat(2) { again.findViewById<View>(R.id.tv_recent)!!.performClick() }
        val files = again.findViewById<RecyclerView>(R.id.rv_file_list)!!
        AppTestSupport.waitUntil { rows(files).map { text(it, R.id.tv_file_name) } == listOf("big.bin", "small.txt") }
        // Ticks from the earlier session are not carried into the reopened browser.
        assertTrue(rows(files).none { it.findViewById<CheckBox>(R.id.cb_check).isChecked })
    }

    @Test
    fun browserListsFoldersAndFilesLettersFirstThenByPinyin() {
        val folder = File(big.parentFile, "sort").apply { mkdirs() }
        listOf("中文.txt", "b.txt", "阿里.txt", "A.txt").forEach { File(folder, it).writeText("x") }
        File(folder, "cc").mkdirs()
        // The view model is built directly, without an activity, on a fresh data source.
        val model = UploadFileViewModel(UploadDataSource())
        model.setFileManageData(folder.path)
        AppTestSupport.waitUntil { model.pageFileList.size == 5 }
        // Names starting with Latin letters come first, ignoring case, with the folder cc placed
        // among them by name; the Chinese names follow by pinyin, 阿里 (a) before 中文 (z).
        assertEquals(listOf("A.txt", "b.txt", "cc", "阿里.txt", "中文.txt"), model.pageFileList.map { it.fileName })
        assertEquals(UploadManageConstant.TYPE_FOLDER, model.pageFileList[2].fileType)
    }

    @Test
    fun pauseStopsBetweenChunksAndResumeGoesOn() {
        // One task for big.bin starting from zero bytes sent.
        DbDataManager.insertUploadingList(app, listOf(UploadingEntity(10001, 500001,
            server.url() + "/upload/500001", 7, big.path, big.name, null, 0, false, null, "instance", "")))
        val util = UpLoadUtil.getInstance(app)
        UpLoadUtil.setHandlerListener(object : UpLoadUtil.ResponseListener {
            override fun onSuccess(task: UploadingEntity) {}
            override fun onChunkFail(msg: String, task: UploadingEntity) {}
            override fun onFileFail(msg: String, task: UploadingEntity) {}
            // Every progress callback stops the task, so the upload halts after the first chunk
            // completes.
            override fun onProgress(task: UploadingEntity, progress: Long, total: Long) = util.setStop(task)
            // Writing each update back to the database is what lets tasks() see the state change.
            override fun onUpdate(task: UploadingEntity) = DbDataManager.updateUploadingTask(app, task)
            override fun onFirstUploadSuccess() {}
        })
        util.starUpLoadFile(tasks()[0])
        // Waits until the stored row's state reaches 8.
        AppTestSupport.waitUntil { tasks()[0].upLoadState == 8 }
        // Gives any further chunk time to reach the server, so the count below shows that none was
        // sent.
        Thread.sleep(300)
        assertEquals(1, chunkCalls())
        // One 4 MiB chunk is recorded as sent.
        assertEquals(4L * mib, tasks()[0].finishSize)

        startService()
        AppTestSupport.waitUntil(30_000) { tasks().isEmpty() }
        // Only the remaining two chunks go out, so resuming continues from 4 MiB instead of
        // starting over.
        assertEquals(3, chunkCalls())
        assertArrayEquals(big.readBytes(), server.uploads.file(500001, "big.bin"))
    }

    @Test
    fun aFailedChunkLeavesNoChunkFileBehind() {
        DbDataManager.insertUploadingList(app, listOf(UploadingEntity(10001, 500001,
            server.url() + "/upload/500001", 7, big.path, big.name, null, 0, false, null, "instance", "")))
        // Counts files in the app's files directory whose names begin with the instance id.
        val chunkFiles = { app.filesDir.listFiles { f -> f.name.startsWith("500001_") }!!.size }
        // the first start's chunk is refused, the next start's connection drops
        var dropped = false
        server.route("POST /upload/500001/chunk") { BackendServer.fail(500, "服务繁忙") }
        startService()
        // Waits for the refused chunk to be logged and for its chunk file to be deleted.
        AppTestSupport.waitUntil { server.log().contains("POST /upload/500001/chunk -> 500") && chunkFiles() == 0 }
        // The handler throws instead of answering, which ends the request without a response.
        server.route("POST /upload/500001/chunk") { dropped = true; throw IllegalStateException("dropped") }
        startService()
        AppTestSupport.waitUntil { dropped && chunkFiles() == 0 }
        // Neither failure moves the stored progress past zero.
        assertEquals(0L, tasks()[0].finishSize)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallReplayed() {
        // The current token is no longer accepted, so the first call fails.
        server.expireToken(token)
        // Calls the quick-upload request directly with the file's MD5 and size, and blocks until
        // the first response arrives.
        val body = DataManager.instance().speedUpload(server.url() + "/upload/500001", big.name,
            FileUtils.getFileMD5(big), 500001, 0, "instance", "", big.length().toString())
            .blockingFirst().body
        assertEquals(0, Gson().fromJson(body, JsonObject::class.java).get("code").asInt)
        // The log shows the rejected call, one token refresh, and the same call replayed
        // successfully.
        assertEquals(listOf("POST /upload/500001/speed -> ${BackendServer.UNLAWFUL_LOGIN}",
            "POST /cpCgw/sub/token/refresh -> 0", "POST /upload/500001/speed -> 0"), server.log())
        // The refreshed token has been written to MMKV and replaces the old one.
        assertNotEquals(token, MMKVUtil.decodeString(KvKeys.TOKEN_TAG, ""))
    }
}
