/*
 * Hosts a web page in a WebView and answers its file inputs with a gallery image, a new camera
 * photo or any file. The WebChromeClient passes each request's callback to
 * openFileChooserCallBack, which takes a single Uri, or to openFileChooserCallBackAndroid5, which
 * takes a Uri array. Either one stores the callback in a field and shows a source dialog. Picking
 * a source launches a picker or the camera at once, or first asks for permissions, in which case
 * onRequestPermissionsResult repeats the launch. onActivityResult hands the picked Uri to
 * whichever stored callback is set and clears it, and the cancel, denial and error paths pass null
 * through resetUploadCallbacks.
 */
package com.talbera.libcs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.talbera.libcs.databinding.ActivityCustomerServiceWebViewBinding
import com.talbera.libcs.utils.ImageCacheUtils
import com.talbera.libcs.utils.FileChooserUtils
import com.talbera.libcs.utils.PermissionUtils2
import java.io.File

class CustomerServiceWebViewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the WebView is used, and read again by onBackPressed.
     */
    private lateinit var viewBinding: ActivityCustomerServiceWebViewBinding

    /**
     * Callback from the single-Uri chooser path; it stays set until a result or a reset gives it
     * exactly one value and nulls it.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null
    /**
     * Callback from onShowFileChooser, which takes an array; onActivityResult checks this one
     * before mUploadMsg, so it wins if both are set.
     */
    private var mUploadMsgForAndroid5: ValueCallback<Array<Uri>>? = null
    /**
     * Output location handed to the camera, which writes the photo there; the camera branch of
     * onActivityResult reads it back because the camera's result intent need not carry a Uri.
     */
    private var captureImageUri: Uri? = null
    /**
     * Kept after the launch so getImageUriFromResult can read the result together with the intent
     * that produced it.
     */
    private var chooserIntent: Intent? = null
    /**
     * The permission to read pictures: READ_MEDIA_IMAGES exists from Android 13 on; before it, the
     * storage permission stands for it.
     */
    private val readImagesPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Page loaded once in onCreate; links then stay inside the WebView.
     */
    private var url =
        "https://tb.53kf.com/code/app/YOUR_APP_ID/"

    companion object {
        /**
         * Request codes for permission requests; each one picks the branch of
         * onRequestPermissionsResult that repeats the launch its open method would have made.
         */
        private const val REQUEST_PERMISSIONS_ALBUM = 257
        private const val REQUEST_PERMISSIONS_CAMERA = 258
        private const val REQUEST_PERMISSIONS_FILE = 259
    }

    private fun openFilePicker() {
        // From Android 13 on the picker needs no permission, and the storage one is never granted
        // there. Before it, without the permission, the request result handler for
        // REQUEST_PERMISSIONS_FILE opens the picker instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            PermissionUtils2.hasPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "*/*"
                i.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(i, 3)
            } catch (e: Exception) {
                // If nothing can handle the intent, startActivityForResult throws; the message is
                // shown and null is delivered so the page's input can be used again.
                e.printStackTrace()
                Log.e("simon", e.localizedMessage)
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                resetUploadCallbacks()
            }
        } else {
            PermissionUtils2.requestPermissions(
                this,
                REQUEST_PERMISSIONS_FILE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun openImagePicker() {
        // From Jelly Bean on, the read-images permission is checked before the launch; on older
        // versions the check is skipped and the picker starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (PermissionUtils2.hasPermission(this, readImagesPermission)) {
                try {
                    // Stored in chooserIntent before the launch so the result handler for request
                    // code 1 can use it.
                    chooserIntent = FileChooserUtils.createImageIntent()
                    startActivityForResult(chooserIntent!!, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("simon", e.localizedMessage)
                    Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    resetUploadCallbacks()
                }
            } else {
                // The launch then happens in the REQUEST_PERMISSIONS_ALBUM branch of
                // onRequestPermissionsResult once the permission is granted.
                PermissionUtils2.requestPermissions(
                    this,
                    REQUEST_PERMISSIONS_ALBUM,
                    readImagesPermission
                )
            }
        } else {
            //4.1低版本
            try {
                chooserIntent = FileChooserUtils.createImageIntent()
                startActivityForResult(chooserIntent!!, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("simon", e.localizedMessage)
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                resetUploadCallbacks()
            }
        }
    }

    /**
     * Needs both the read-images and CAMERA permissions; if either is missing, both are requested
     * under REQUEST_PERMISSIONS_CAMERA.
     */
    private fun openCamera() {
        if (PermissionUtils2.hasPermissions(
                this,
                readImagesPermission,
                android.Manifest.permission.CAMERA
            )
        ) {
            try {
                val imageCache = ImageCacheUtils.getImageCachePath(this)
                val imageCacheFile = File(imageCache)
                // The cache directory is created on first use; if mkdirs fails, the request ends
                // with null instead of launching the camera.
                if (!imageCacheFile.exists()) {
                    val mkdirs = imageCacheFile.mkdirs()
                    if (!mkdirs) {
                        Toast.makeText(this, "拍照失败，无法创建根目录", Toast.LENGTH_SHORT).show()
                        resetUploadCallbacks()
                        return
                    }
                }
                // The name comes from the current time in milliseconds, so a time of 12345 gives
                // 12345.jpg, which keeps separate shots from overwriting each other.
                val captureImageFile = File(imageCache, System.currentTimeMillis().toString() + ".jpg")
                Log.d("simon", "captureImageFile path: " + captureImageFile.absolutePath)
                val captureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this,
                        "com.talbera.app.fileprovider",
                        captureImageFile
                    )
                } else {
                    Uri.fromFile(captureImageFile)
                }
                // Saved before the launch because the camera result may come back without any Uri.
                captureImageUri = captureUri
                FileChooserUtils.startCamera(this, captureUri, 2)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("simon", e.localizedMessage)
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                resetUploadCallbacks()
            }
        } else {
            PermissionUtils2.requestPermissions(
                this,
                REQUEST_PERMISSIONS_CAMERA,
                readImagesPermission,
                android.Manifest.permission.CAMERA
            )
        }
    }

    /**
     * A null value tells WebView the request ended without a file. Clearing both fields stops a
     * later result from reaching a callback that has already answered.
     */
    private fun resetUploadCallbacks() {
        mUploadMsg?.onReceiveValue(null)
        mUploadMsg = null
        mUploadMsgForAndroid5?.onReceiveValue(null)
        mUploadMsgForAndroid5 = null
    }

    /**
     * Three sources for multi-select requests: index 0 opens the gallery, 1 the camera, and any
     * other index the file picker.
     */
    private fun showChooserDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setOnCancelListener(CancelListener())
        builder.setTitle("请选择操作")
        val items = arrayOf("相册", "拍照", "文件")
        builder.setItems(items) { dialog, which ->
            when (which) {
                0 -> {
                    openImagePicker()
                }
                1 -> {
                    openCamera()
                }
                else -> {
                    openFilePicker()
                }
            }
        }.show()
    }

    inner class CancelListener : DialogInterface.OnCancelListener {
        /**
         * Dismissing the dialog with back or an outside tap cancels it without a choice, so the
         * waiting request ends with null.
         */
        override fun onCancel(dialogInterface: DialogInterface) {
            resetUploadCallbacks()
        }
    }

    /**
     * Two sources for single-select requests: index 0 opens the gallery, any other index the
     * camera.
     */
    private fun showImageSourceDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setOnCancelListener(CancelListener())
        builder.setTitle("请选择操作")
        val items = arrayOf("相册", "拍照")
        builder.setItems(items) { dialog, which ->
            if (which == 0) {
                openImagePicker()
            } else {
                openCamera()
            }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the WebView in it is configured.
        viewBinding = ActivityCustomerServiceWebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.webView.settings.javaScriptEnabled = true
        // Pages open inside the WebView, so back can step through its history.
        viewBinding.webView.webViewClient = WebViewClient()
        // Both chooser hooks only forward to the activity's methods, so all chooser state lives in
        // the activity's fields.
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // Hidden from the public SDK: called by WebView before Android 5 for a file input.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) =
                openFileChooserCallBack(uploadMsg, acceptType)

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean = openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams)
        }
        // Loaded after the clients are set, so the first page already uses them.
        viewBinding.webView.loadUrl(url)
    }

    /** Show a toast from the web page  */
    fun onJsAlert(locationHref: String?) {
        Toast.makeText(this, locationHref, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d("simon", "onRequestPermissionsResult: $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each branch returns after handling its code, so a code not listed here does nothing
        // beyond the super call.
        when (requestCode) {
            REQUEST_PERMISSIONS_ALBUM -> {
                Log.d("simon", "requestPermissions REQUEST_PERMISSIONS_ALBUM")
                // all on an empty array is true, so an empty grantResults counts as granted;
                // [GRANTED, DENIED] gives false and leads to the toast and a null result.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    // With neither callback set, no request is waiting, so nothing is launched.
                    if (mUploadMsgForAndroid5 == null && mUploadMsg == null) {
                        Log.d("simon", "requestPermissions null")
                        return
                    }
                    //读取相册图片权限申请成功，调用选择相册逻辑
                    try {
                        chooserIntent = FileChooserUtils.createImageIntent()
                        startActivityForResult(chooserIntent!!, 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("simon", e.localizedMessage)
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        resetUploadCallbacks()
                    }
                } else {
                    Toast.makeText(
                        this,
                        "请去\"设置\"中开启本应用的媒体文件读取权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    resetUploadCallbacks()
                }
                return
            }
            REQUEST_PERMISSIONS_CAMERA -> {
                Log.d("simon", "requestPermissions REQUEST_PERMISSIONS_CAMERA")
                // none { it != GRANTED } means the same as all granted, but it stops at the first
                // refusal, so [0, -1, 0] logs only 0 and -1.
                val result = grantResults.none {
                    Log.d("simon", "requestPermissions grantResults: $it")
                    it != PackageManager.PERMISSION_GRANTED
                }
                if (result) {
                    if (mUploadMsgForAndroid5 == null && mUploadMsg == null) {
                        Log.d("simon", "requestPermissions null")
                        return
                    }
                    //相机权限申请成功，调用拍照逻辑
                    try {
                        // Repeats openCamera's steps: prepare the directory, build the Uri for
                        // this Android version, store it, and launch with request code 2.
                        val imageCache = ImageCacheUtils.getImageCachePath(this)
                        val imageCacheFile = File(imageCache)
                        if (!imageCacheFile.exists()) {
                            val mkdirs = imageCacheFile.mkdirs()
                            if (!mkdirs) {
                                Toast.makeText(this, "拍照失败，无法创建根目录", Toast.LENGTH_SHORT).show()
                                resetUploadCallbacks()
                                return
                            }
                        }
                        val captureImageFile = File(imageCache, System.currentTimeMillis().toString() + ".jpg")
                        Log.d("simon", "captureImageFile path: " + captureImageFile.absolutePath)
                        val captureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                this,
                                "com.talbera.app.fileprovider",
                                captureImageFile
                            )
                        } else {
                            Uri.fromFile(captureImageFile)
                        }
                        captureImageUri = captureUri
                        FileChooserUtils.startCamera(this, captureUri, 2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("simon", e.localizedMessage)
                        Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
                        resetUploadCallbacks()
                    }
                } else {
                    Toast.makeText(
                        this,
                        "请去\"设置\"中开启本应用的媒体文件读写权限和相机权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    resetUploadCallbacks()
                }
                return
            }
            REQUEST_PERMISSIONS_FILE -> {
                Log.d("simon", "requestPermissions REQUEST_PERMISSIONS_FILE")
                // Same all-granted test as the camera branch, written with none.
                val result = grantResults.none {
                    Log.d("simon", "requestPermissions grantResults: $it")
                    it != PackageManager.PERMISSION_GRANTED
                }
                if (result) {
                    if (mUploadMsgForAndroid5 == null && mUploadMsg == null) {
                        Log.d("simon", "requestPermissions null")
                        return
                    }
                    //读取文件权限申请成功，调用选择文件逻辑
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.type = "*/*"
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(i, 3)
                } else {
                    Toast.makeText(
                        this,
                        "请去\"设置\"中开启本应用的媒体文件读取权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    resetUploadCallbacks()
                }
                return
            }
        }
    }

    /**
     * 保存单选回调，并让用户选择图片来源
     */
    fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
        Log.d("simon", "openFileChooserCallBack")
        // Whatever the page accepts, the dialog offers only gallery and camera.
        mUploadMsg = uploadMsg
        showImageSourceDialog()
    }


    /**
     * 保存回调，按选择模式显示单选或多选的来源对话框
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun openFileChooserCallBackAndroid5(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        Log.d("simon", "openFileChooserCallBackAndroid5")
        // Stored before the dialog opens, since the answer comes later in onActivityResult or
        // through a reset.
        mUploadMsgForAndroid5 = filePathCallback
        if (fileChooserParams != null) {
            // MODE_OPEN gets the two-source dialog and MODE_OPEN_MULTIPLE the three-source one;
            // either way onActivityResult delivers a one-element array.
            if (fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN) {
                showImageSourceDialog()
            } else if (fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                showChooserDialog()
            }
        }
        // true tells WebView the app has taken the request and will answer through the stored
        // callback.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("simon", "onActivityResult: " + requestCode + "x" + resultCode)
        // Any result other than RESULT_OK, such as the user backing out of a picker, ends the
        // request with null before the request code is looked at.
        if (resultCode != RESULT_OK) {
            resetUploadCallbacks()
            return
        }
        when (requestCode) {
            1 -> {
                // Request code 1 is the gallery picker; the Uri comes from the result data read
                // together with chooserIntent.
                val imageUri = FileChooserUtils.getImageUriFromResult(data, chooserIntent)
                if (imageUri != null) {
                    if (mUploadMsgForAndroid5 != null) {
                        Log.d("simon", "mUploadMsgForAndroid5.onReceiveValue")
                        mUploadMsgForAndroid5?.onReceiveValue(arrayOf(imageUri))
                        mUploadMsgForAndroid5 = null
                    } else if (mUploadMsg != null) {
                        Log.d("simon", "mUploadMsg.onReceiveValue")
                        mUploadMsg?.onReceiveValue(imageUri)
                        mUploadMsg = null
                    }
                } else {
                    Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show()
                    resetUploadCallbacks()
                }
            }
            2 -> {
                // The array callback gets only the Uri chosen before launch, because the photo was
                // written there.
                if (mUploadMsgForAndroid5 != null) {
                    val captureUri = captureImageUri
                    if (captureUri != null) {
                        val results = arrayOf(captureUri)
                        Log.d("simon", "mUploadMsgForAndroid5.onReceiveValue")
                        mUploadMsgForAndroid5?.onReceiveValue(results)
                        mUploadMsgForAndroid5 = null
                    }
                } else if (mUploadMsg != null) {
                    Log.d("simon", "mUploadMsg.onReceiveValue")
                    // When the camera returns no intent, or one without a URI, the URI chosen before
                    // launch stands for the photo.
                    val resultUri = data?.data ?: captureImageUri
                    mUploadMsg?.onReceiveValue(resultUri)
                    mUploadMsg = null
                }
            }
            // Request code 3 is the file picker; a missing intent or a missing Uri both count as
            // failure and end the request with null.
            3 -> if (data != null) {
                val uri = data.data
                if (uri != null) {
                    Log.d("simon", "Uri path: ${uri.path}")
                    if (mUploadMsgForAndroid5 != null) {
                        Log.d("simon", "mUploadMsgForAndroid5.onReceiveValue")
                        mUploadMsgForAndroid5?.onReceiveValue(arrayOf(uri))
                        mUploadMsgForAndroid5 = null
                    } else if (mUploadMsg != null) {
                        Log.d("simon", "mUploadMsg.onReceiveValue")
                        mUploadMsg?.onReceiveValue(uri)
                        mUploadMsg = null
                    }
                } else {
                    Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show()
                    resetUploadCallbacks()
                }
            } else {
                Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show()
                resetUploadCallbacks()
            }
        }
    }


    override fun onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is no earlier page.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
