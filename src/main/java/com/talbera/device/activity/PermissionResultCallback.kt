/*
 * Bridges PermissionMgr to the player: either answer hides the permission cover view, then reports
 * a code together with uniqueID.
 */
package com.talbera.device.activity

import android.view.View
import com.talbera.bizlibrary.utils.permission.PermissionMgr
import com.talbera.device.R

/**
 * Answers the cloud phone's permission request identified by uniqueID: 0 when granted, -1 when
 * refused, and takes away the player's permission cover.
 */
class PermissionResultCallback(
    private val callback: (Int, String) -> Unit,
    private val uniqueID: String,
    private val activity: PlayerActivity
) : PermissionMgr.PermissionCallback {

    override fun onGranted() {
        hideCover()
        callback(0, uniqueID)
    }

    override fun onDenied() {
        hideCover()
        callback(-1, uniqueID)
    }

    private fun hideCover() {
        // Nothing happens when the activity's layout has no fl_permission view.
        activity.findViewById<View>(R.id.fl_permission)?.visibility = View.GONE
    }
}
