/*
 * Stand-in for the cloud-phone SDK's log helper (not served by any reachable registry): where the
 * SDK writes its log, which the app uploads after a play error.
 */
package com.sdk.cphone.coresdk;

import android.content.Context;

import java.io.File;

public class SDKLogUtil {
    public static String getPath(Context context) {
        return new File(context.getFilesDir(), "sdk_log/cphone_sdk.log").getAbsolutePath();
    }
}
