/*
 * Wires the buttons once inflation finishes. Sound and orientation are local toggles, flipped
 * before the new value goes to the listener. showControls and the hideBar runnable keep the bar up
 * for 3 s after the last call. showTip and onConnected show and hide the error tip. The listener
 * may be null, so taps before setListener only flip the toggles.
 */
package com.talbera.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talbera.device.R

/**
 * The floating window's content: the picture (playview), a bar shown for 3 s after a touch with
 * back to the player, sound, orientation and close, and a tip with a reconnect button when the
 * connection fails. The buttons go to the FloatWindowListener.
 */
class FloatWindowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    interface FloatWindowListener {
        fun onDirect(isVertical: Boolean)
        fun onFloatSound(isPlay: Boolean)
        fun onRestartConnect()
        fun onFloatWinClose()
        fun onFloatWinBack()
    }

    private var listener: FloatWindowListener? = null
    private var isVertical = true
    private var isSoundOn = true
    /**
     * hideBar is posted on this view's message queue. showControls removes it and posts it again
     * each time.
     */
    private val hideBar = Runnable { findViewById<View>(R.id.ll_float_bar).visibility = View.GONE }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.tv_float_back).setOnClickListener { listener?.onFloatWinBack() }
        findViewById<View>(R.id.tv_float_sound).setOnClickListener {
            // isSoundOn starts true, so the first tap reports false and the second reports true;
            // orientation flips the same way.
            isSoundOn = !isSoundOn
            listener?.onFloatSound(isSoundOn)
        }
        findViewById<View>(R.id.tv_float_rotate).setOnClickListener {
            isVertical = !isVertical
            listener?.onDirect(isVertical)
        }
        findViewById<View>(R.id.tv_float_close).setOnClickListener { listener?.onFloatWinClose() }
        findViewById<View>(R.id.tv_float_reconnect).setOnClickListener {
            // The tip is hidden before the reconnect request, so a new failure must show it again
            // through showTip.
            findViewById<LinearLayout>(R.id.ll_float_tip).visibility = View.GONE
            listener?.onRestartConnect()
        }
    }

    fun setListener(listener: FloatWindowListener) {
        this.listener = listener
    }

    /** Shows the button bar, which hides again 3 s later. */
    fun showControls() {
        findViewById<View>(R.id.ll_float_bar).visibility = View.VISIBLE
        // Dropping the pending hide first restarts the 3 s: calls at 0 s and at 2 s keep the bar
        // until 5 s.
        removeCallbacks(hideBar)
        postDelayed(hideBar, 3000L)
    }

    /** Shows a connection error with its code, and the reconnect button. */
    fun showTip(code: Int, errCode: Int, message: String) {
        // A message M with code 7 shows "M(7)".
        findViewById<TextView>(R.id.tv_float_tip).text = "$message($code)"
        findViewById<LinearLayout>(R.id.ll_float_tip).visibility = View.VISIBLE
    }

    /** Takes away the error tip once the picture is back. */
    fun onConnected() {
        findViewById<LinearLayout>(R.id.ll_float_tip).visibility = View.GONE
    }
}
