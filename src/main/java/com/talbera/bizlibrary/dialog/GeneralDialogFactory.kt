/*
 * Builds preset dialogs from GeneralNotImgDialog's setters.
 */
package com.talbera.bizlibrary.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.talbera.bizlibrary.R

/**
 * Ready-made GeneralNotImgDialogs.
 */
object GeneralDialogFactory {
    /**
     * The dialog after a permission was refused for good: it tells why the permission is needed
     * (tip) and opens the app's system settings for a result with requestCode.
     */
    @JvmStatic
    fun getRefuseTipDialog(tip: String, activity: Activity, requestCode: Int): GeneralNotImgDialog {
        return GeneralNotImgDialog().apply {
            setTitle(activity.getString(R.string.base_note))
            setDescription(tip)
            setCancelText(activity.getString(R.string.base_cancel))
            setConfirmText(activity.getString(R.string.basic_go_setting))
            // Only confirm gets a listener, so cancel just closes the dialog. This listener closes
            // the dialog itself before leaving for settings.
            setDialogConfirmListener {
                dismissAllowingStateLoss()
                // The package URI points the settings screen at this app. The result comes back to
                // the activity's onActivityResult with requestCode, where the permission can be
                // checked again.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
