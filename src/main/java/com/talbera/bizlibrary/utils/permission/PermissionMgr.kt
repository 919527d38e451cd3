/*
 * Each manager wraps one PermissionCallback. A request first checks whether the permission is
 * held; if not, it registers a one-off launcher on the activity's registry, shows the system
 * prompt, and unregisters the launcher when the answer arrives. Each request ends in exactly one
 * onGranted or onDenied call.
 */
package com.talbera.bizlibrary.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog

/**
 * Asks for one runtime permission and tells the callback whether it was granted. A permission
 * already held is granted at once; a refusal for good (the system no longer asks) also shows the
 * refuse-tip dialog, when one is set.
 */
class PermissionMgr private constructor(private val callback: PermissionCallback) {

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    private var refuseTipDialog: GeneralNotImgDialog? = null

    fun setRefuseTipDialog(dialog: GeneralNotImgDialog?): PermissionMgr {
        refuseTipDialog = dialog
        return this
    }

    fun checkAndGetRecordAudioPermission(activity: FragmentActivity) {
        request(activity, Manifest.permission.RECORD_AUDIO)
    }

    fun checkAndGetCameraPermission(activity: FragmentActivity) {
        request(activity, Manifest.permission.CAMERA)
    }

    fun checkAndGetActivityRecognitionPermission(activity: FragmentActivity) {
        // Below Android 10 (Q), activity recognition is not a runtime permission, so it counts as
        // granted without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            callback.onGranted()
            return
        }
        request(activity, Manifest.permission.ACTIVITY_RECOGNITION)
    }

    private fun request(activity: FragmentActivity, permission: String) {
        if (isGranted(activity, permission)) {
            callback.onGranted()
            return
        }
        // Declared before the call so the result lambda can reach the launcher it belongs to and
        // unregister it.
        var launcher: ActivityResultLauncher<String>? = null
        // Registering on the registry directly, not through registerForActivityResult, works at
        // any point in the lifecycle, but the launcher stays until it is unregistered. The counter
        // keeps each key distinct, e.g. permission_mgr_1, then permission_mgr_2.
        launcher = activity.activityResultRegistry.register(
            "permission_mgr_" + (++requestSeq),
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) {
                callback.onGranted()
            } else {
                // After a refusal, false here means the system will not show its prompt again
                // (e.g. "don't ask again"), so the tip dialog is shown only in that case, before
                // onDenied.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    refuseTipDialog?.show(activity.supportFragmentManager)
                }
                callback.onDenied()
            }
        }
        launcher.launch(permission)
    }

    companion object {
        private var requestSeq = 0

        /**
         * Each call makes a new manager; the managers share nothing but the key counter.
         */
        @JvmStatic
        fun getInstance(callback: PermissionCallback): PermissionMgr = PermissionMgr(callback)

        @JvmStatic
        fun checkRecordAudio(context: Context): Boolean = isGranted(context, Manifest.permission.RECORD_AUDIO)

        @JvmStatic
        fun checkCamera(context: Context): Boolean = isGranted(context, Manifest.permission.CAMERA)

        private fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
