/*
 * Checks the storage permissions at start and asks the system only for those still missing. The
 * answer reaches the activity's onRequestPermissionsResult with REQUEST_CODE_START_PERMISSIONS.
 */
package com.talbera.basic.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app asks for at start: reading and writing shared storage, which
 * file upload needs.
 */
public class AppPermissionMgr {
    /**
     * 0x100 (256) fits in the lower 16 bits that FragmentActivity allows for a request code.
     */
    public static final int REQUEST_CODE_START_PERMISSIONS = 0x100;

    private static final String[] START_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Requests those of the start permissions that are not granted yet. */
    public static void doCheckPermissionTask(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : START_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When both permissions are already granted, no dialog appears and no result callback
        // comes, so the caller must not wait for one.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                    REQUEST_CODE_START_PERMISSIONS);
        }
    }
}
