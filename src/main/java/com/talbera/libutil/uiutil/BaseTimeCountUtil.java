/*
 * Runs a CountDownTimer that shows the time left on a text view and keeps a view disabled on every
 * tick. The text is a format string with one number argument. At the end, onFinish calls afFinish,
 * which subclasses supply.
 */
package com.talbera.libutil.uiutil;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * A countdown on a button: while it runs, the clickable view is disabled and the text view shows
 * the text (a format with the time left, e.g. "%1$d秒后重新获取") each tick; afFinish says what
 * happens when it ends.
 */
public abstract class BaseTimeCountUtil extends CountDownTimer {
    /** The time left is shown in whole seconds. */
    public static final int SECOND = 1;

    /**
     * Compared only with SECOND. Any other value shows the raw milliseconds.
     */
    private final int unit;
    private final String text;
    private final TextView textView;
    private final View clickView;

    public BaseTimeCountUtil(int unit, String text, TextView textView, View clickView,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.unit = unit;
        this.text = text;
        this.textView = textView;
        this.clickView = clickView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled again on every tick, so re-enabling the view elsewhere lasts only until the
        // next tick.
        clickView.setEnabled(false);
        // Rounds up: 4300 ms gives (4300 + 999) / 1000 = 5, 5000 gives 5 and 1 gives 1. The
        // display therefore never reads 0 before onFinish.
        long left = unit == SECOND ? (millisUntilFinished + 999) / 1000 : millisUntilFinished;
        textView.setText(String.format(text, left));
    }

    @Override
    public void onFinish() {
        // Nothing here re-enables clickView or resets the text; afFinish has to do both if they
        // are wanted.
        afFinish();
    }

    public abstract void afFinish();
}
