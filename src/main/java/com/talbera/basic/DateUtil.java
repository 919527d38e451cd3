/*
 * A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
 * Durations are built from the basic_days, hours, minute and second strings.
 */
package com.talbera.basic;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtil {
    /** The time (ms) in the given pattern, for example "yyyy.MM.dd". */
    public static String timeToFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * A duration (ms) as days, hours, minutes and seconds, leaving out the zero parts: 90061000
     * gives "1天1小时1分钟1秒", 3600000 gives "1小时", and 0 (or less) gives "".
     */
    public static String getIntervalTimes(Context context, long intervalMs) {
        // Leftover milliseconds are dropped, so 1999 counts as 1 s, and negative durations clamp
        // to 0.
        long seconds = Math.max(0, intervalMs / 1000);
        long[] parts = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        int[] units = {R.string.basic_days, R.string.basic_hours, R.string.basic_minute, R.string.basic_second};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Zero parts are skipped and the rest keep their order, so 86401000 gives days then
            // seconds with no hours or minutes.
            if (parts[i] > 0) {
                text.append(parts[i]).append(context.getString(units[i]));
            }
        }
        return text.toString();
    }
}
