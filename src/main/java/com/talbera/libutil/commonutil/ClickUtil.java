/*
 * Drops repeated taps with a single timestamp shared across the whole app. Callers ask
 * isFastDoubleClick before acting and skip the action when it returns true.
 */
package com.talbera.libutil.commonutil;

import android.os.SystemClock;

/**
 * One app-wide guard against repeated taps: a tap within the interval of the last tap let through
 * counts as a fast double click.
 */
public class ClickUtil {
    private static final long DEFAULT_INTERVAL = 1000L;
    /**
     * 0 means no tap has been let through yet. The value is shared by every caller, so a tap on
     * one button also blocks a tap on another within the interval.
     */
    private static long lastClickTime = 0L;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * True when the last tap let through is less than interval ms ago; else this tap is let
     * through. A tap read before the last one (the clock started again) is let through.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        // Example with interval 1000: let through at 5000, a tap at 5600 gives gap 600 and returns
        // true without moving the mark. A tap at 6000 then gives gap 1000, is let through, and
        // becomes the new mark.
        if (lastClickTime != 0L && gap >= 0 && gap < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
