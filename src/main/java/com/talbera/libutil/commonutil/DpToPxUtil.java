/*
 * Converts dp to pixels as dp times density, rounded by adding 0.5 before truncating. Example: 10
 * dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.talbera.libutil.commonutil;

import android.content.Context;

/**
 * dp to px.
 */
public class DpToPxUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
