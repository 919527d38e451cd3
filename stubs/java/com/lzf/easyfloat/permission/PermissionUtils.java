/*
 * Stand-in for EasyFloat's overlay-permission helper (EasyFloat is not served): checks the
 * "draw over other apps" permission and asks for it through the system settings page.
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        // True below M, where EasyFloat checks vendor ROMs.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the overlay settings of the app, then reports whether the permission is held. */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
        // Reports at once; EasyFloat waits until settings closes.
        result.permissionResult(checkPermission(activity));
    }
}
