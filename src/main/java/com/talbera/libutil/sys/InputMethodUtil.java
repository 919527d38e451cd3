/*
 * Hides the soft keyboard for an activity through InputMethodManager, using a window token taken
 * from the activity's views.
 */
package com.talbera.libutil.sys;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class InputMethodUtil {

    /** Hides the keyboard from the activity's focused view, or its window when none has focus. */
    public static void hideActivitySoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view carries the activity window's token, so hiding works even when no
            // view has focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 means no special hide flags are passed.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
