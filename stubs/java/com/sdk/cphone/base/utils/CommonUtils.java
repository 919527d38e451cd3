/*
 * Stand-in for the cloud-phone SDK's CommonUtils (the SDK is not served by any reachable
 * registry): only the application field the SDK reads.
 */
package com.sdk.cphone.base.utils;

import android.app.Application;

public class CommonUtils {
    /** The application the SDK works in; SdkView sets it when it is missing. */
    public static Application sApplication;
}
