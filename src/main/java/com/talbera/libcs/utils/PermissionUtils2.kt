/*
 * Checks and requests runtime permissions through the AndroidX compat helpers. hasPermissions
 * applies hasPermission to each argument. requestPermissions only shows the system dialog; the
 * outcome arrives later through the activity.
 */
package com.talbera.libcs.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils2 {

    /**
     * Any state other than PERMISSION_GRANTED gives false. hasPermissions with no arguments
     * returns true, since all over an empty array is true.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** True only when every one of [permissions] is granted. */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { hasPermission(context, it) }

    /** The answer arrives in the activity's onRequestPermissionsResult with [requestCode]. */
    fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        // The vararg arrives as an Array<String> and is passed on as the String[] the compat call
        // takes.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
