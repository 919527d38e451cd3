/*
 * Tests the customer-service web page's file chooser. A helper plays WebView's part by calling
 * onShowFileChooser with hand-built params, and the page answers with a source dialog. Choosing an
 * item from that dialog leads either to a permission request or to a started activity. Results are
 * fed back through receiveResult or onRequestPermissionsResult, and each test checks what reached
 * the callback recorded in answers. Request codes 1, 2 and 3 mark album, camera and file picks.
 * Permissions granted on the shared application persist between the steps of one test, so the
 * order of steps matters.
 */
package com.talbera.libcs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceWebViewActivityTest {

    /**
     * A fixed content URI that the album and legacy tests hand back as the picked image.
     */
    private val picked = Uri.parse("content://media/external/images/media/7")

    /** What the page's callback received; one entry per answer, null for a cancelled pick. */
    private val answers = mutableListOf<Array<Uri>?>()

    private fun open(): CustomerServiceWebViewActivity =
        Robolectric.buildActivity(CustomerServiceWebViewActivity::class.java).setup().get()

    private fun webViewOf(activity: Activity): WebView = activity.findViewById(R.id.webView)!!

    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** The page asks for files the way WebView does, and the source dialog it brings up. */
    private fun askFromPage(activity: Activity, mode: Int): AlertDialog {
        val webView = webViewOf(activity)
        // Only getMode varies between calls, so the dialog the page builds depends on the mode
        // alone.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = mode
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // The callback appends whatever array, or null, the page passes, so answers grows by
        // exactly one entry for each answer.
        val handled = webView.webChromeClient!!
            .onShowFileChooser(webView, ValueCallback { answers += it }, params)
        // Returning true means the page has taken charge of the callback; with false, WebView
        // would answer the request itself.
        assertTrue(handled)
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun choose(dialog: AlertDialog, item: Int) {
        shadowOf(dialog).clickOnItem(item)
        // Idling the main looper runs the work the item click posted, such as starting the picker
        // or asking for permission.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageOpensWithItsUrlLoaded() {
        val webView = webViewOf(open())
        // The WebView of the host here loads nothing: it records the address it was given.
        assertEquals("https://tb.53kf.com/code/app/YOUR_APP_ID/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun fileRequestShowsTheSourceDialogForItsMode() {
        val activity = open()
        // In multiple mode the dialog offers a third, file item; a single pick offers only album
        // and camera.
        val multiple = shadowOf(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE))
        assertEquals("请选择操作", multiple.title)
        assertEquals(listOf("相册", "拍照", "文件"), multiple.items.map { it.toString() })
        val single = shadowOf(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN))
        assertEquals(listOf("相册", "拍照"), single.items.map { it.toString() })
    }

    @Test
    fun albumPickReachesThePage() {
        // With READ_MEDIA_IMAGES granted beforehand, choosing the album starts the picker at once
        // without a permission prompt.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = open()
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN), 0)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        assertEquals("image/*", started.intent.type)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(picked), answers.single()!!.toList())
    }

    @Test
    fun cameraPhotoReachesThePageAfterPermissionIsGranted() {
        val activity = open()
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN), 1)
        // Nothing has been granted yet, so choosing the camera asks for both the media permission
        // and the camera permission before anything starts.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA),
            asked.requestedPermissions.toList())
        // Only the permission request has started, not the camera.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivityForResult.intent.action)

        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        @Suppress("DEPRECATION")
        val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The capture intent carries an output URI from the app's file provider that names a .jpg
        // file; the page later answers with that same URI.
        assertEquals("com.talbera.app.fileprovider", output.authority)
        assertTrue(output.lastPathSegment!!.endsWith(".jpg"))

        // The camera answers without data; the photo is at the URI given to it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(output), answers.single()!!.toList())
    }

    @Test
    fun filePickReachesThePage() {
        // From Android 13 on the storage permission is never granted, and the picker needs none.
        val activity = open()
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE), 2)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The file choice uses request code 3 and an openable GET_CONTENT intent, which is why it
        // works without a storage permission.
        assertEquals(3, started.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertTrue(started.intent.hasCategory(Intent.CATEGORY_OPENABLE))
        val file = Uri.parse("content://downloads/doc/1")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), answers.single()!!.toList())
    }

    @Test
    fun legacyChooserGetsTheSingleUri() {
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = open()
        // The legacy path reuses the same dialog and album request, but its callback takes a
        // single Uri instead of an array.
        val received = mutableListOf<Uri?>()
        // Android 4.x WebView calls this hidden method for a file input.
        webViewOf(activity).webChromeClient!!
            .openFileChooser(ValueCallback { received += it }, "image/*", "")
        choose(ShadowAlertDialog.getLatestAlertDialog(), 0)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf<Uri?>(picked), received)
    }

    @Test
    fun cancellingAnswersThePageWithNothing() {
        val activity = open()
        // The dialog closed without a choice.
        askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN).cancel()
        // Idling lets the dialog's cancel handling run, and the page answers null instead of
        // leaving the callback waiting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, answers.size)
        assertNull(answers[0])

        // The picker backed out of.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE), 2)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals(2, answers.size)
        assertNull(answers[1])
        // Nothing is waiting now: a late result answers no one a second time.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(2, answers.size)
    }

    @Test
    fun refusedPermissionAndEmptyResultsCancelThePick() {
        val activity = open()
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN), 0)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        // A denied result shows the settings toast and answers null instead of opening the album.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("请去\"设置\"中开启本应用的媒体文件读取权限", ShadowToast.getTextOfLatestToast())
        assertNull(answers.single())

        // The album returns no image.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN), 0)
        var started = shadowOf(activity).nextStartedActivityForResult
        // An OK result whose intent carries no data counts as a failure: the page toasts and
        // answers null.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast())
        assertEquals(2, answers.size)
        assertNull(answers[1])

        // The file picker returns no intent.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        choose(askFromPage(activity, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE), 2)
        started = shadowOf(activity).nextStartedActivityForResult
        // A null intent from the file picker is handled the same way, with its own toast and a
        // null answer.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals("获取文件失败", ShadowToast.getTextOfLatestToast())
        assertEquals(3, answers.size)
        assertNull(answers[2])
    }
}
