/*
 * Hides an activity's soft keyboard by handing the activity to
 * InputMethodUtil.hideActivitySoftInput.
 */
package com.talbera.bizlibrary.utils;

import android.app.Activity;

import com.talbera.libutil.sys.InputMethodUtil;

/**
 * The soft keyboard, for pages.
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        InputMethodUtil.hideActivitySoftInput(activity);
    }
}
