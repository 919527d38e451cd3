/*
 * Builds the button in code as a 40 dp icon followed by a hidden delay text, and handles touches
 * itself. A move of more than 10 px turns the gesture into a drag, which shifts the view by
 * margins inside its RelativeLayout parent. A release without a drag opens it: the delay text
 * shows, the time is noted, and the player's tv_more_top view is clicked. A dragged position is
 * saved as JSON margins.
 */
package com.talbera.device.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.talbera.device.R
import com.talbera.device.activity.PlayerActivity
import com.talbera.device.bean.HoverBtnInfo
import com.talbera.libutil.commonutil.DpToPxUtil
import com.talbera.libutil.commonutil.MMKVUtil

/**
 * The player's floating button over the picture, within an area of screenWidth x screenHeight.
 * It can be dragged; where it is left is stored per user and cloud phone (the player places it
 * there again). A tap unfolds it with the network delay and opens the control menu; close folds
 * it. The TimerCallBack hears when it unfolds (onStart) and folds (onTimerStop, with how long it
 * was open).
 */
@SuppressLint("ViewConstructor")
class PlayerFloatView(
    context: Context,
    private val screenWidth: Int,
    private val screenHeight: Int
) : LinearLayout(context) {

    interface TimerCallBack {
        fun onStart()
        fun onStop()
        fun onTimerStop(time: Long)
    }

    private val ivIcon = ImageView(context)
    private val tvSpeed = TextView(context)
    private var timerCallBack: TimerCallBack? = null
    private var alignWindow = 3
    private var openedAt = 0L
    private var downX = 0f
    private var downY = 0f
    private var dragged = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = DpToPxUtil.dip2px(context, 40f)
        addView(ivIcon, LayoutParams(size, size))
        tvSpeed.setTextColor(Color.WHITE)
        tvSpeed.visibility = View.GONE
        addView(tvSpeed, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTimerCallBack(callBack: TimerCallBack) {
        timerCallBack = callBack
    }

    /** The side it keeps to: 1 right, 2 bottom, 3 left/top. */
    fun setAlignWindow(align: Int) {
        alignWindow = align
    }

    fun setViewImage(resId: Int) {
        ivIcon.setImageResource(resId)
    }

    fun setNetworkSpeed(delayMs: Int) {
        tvSpeed.text = "${delayMs}ms"
    }

    fun setFloatViewOrientation(orientation: Float) {
        rotation = orientation
    }

    /** Folds the button. */
    fun close() {
        // Only an open button reports, so closing a folded one calls nothing. Opening at 1000 ms
        // and closing at 4500 ms reports 3500.
        if (tvSpeed.visibility == View.VISIBLE) {
            tvSpeed.visibility = View.GONE
            timerCallBack?.onTimerStop(System.currentTimeMillis() - openedAt)
        }
    }

    private fun open() {
        tvSpeed.visibility = View.VISIBLE
        openedAt = System.currentTimeMillis()
        timerCallBack?.onStart()
        (context as? PlayerActivity)?.findViewById<View>(R.id.tv_more_top)?.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Dragging needs RelativeLayout params, which carry the margins and rules. Under any other
        // parent, the default handling is used.
        val params = layoutParams as? RelativeLayout.LayoutParams ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Past the 10 px threshold the gesture stays a drag to its end, so small later
                // moves still move the button. A tap with 5 px of jitter stays a tap.
                if (dragged || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    dragged = true
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    // Margins are clamped to the area. With a width of 1080 px and a 120 px wide
                    // view, leftMargin stays within 0..960; a view wider than the area is held at
                    // 0.
                    params.leftMargin = (params.leftMargin + dx.toInt()).coerceIn(0, (screenWidth - width).coerceAtLeast(0))
                    params.topMargin = (params.topMargin + dy.toInt()).coerceIn(0, (screenHeight - height).coerceAtLeast(0))
                    layoutParams = params
                    // Resetting the reference point makes each move add only the distance since
                    // the last event, not since the press.
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragged) savePosition(params) else open()
            }
        }
        // Returning true for every event keeps the later MOVE and UP events coming to this view
        // after DOWN.
        return true
    }

    private fun savePosition(params: RelativeLayout.LayoutParams) {
        val activity = context as? PlayerActivity ?: return
        // The key joins the user id and the instance id. User "12" and instance 345 give
        // key_instance_hover_location12345, and the value holds the left and top margins.
        val userId = MMKVUtil.decodeString("userId", "")
        MMKVUtil.encode(
            "key_instance_hover_location$userId${activity.getInstanceBean()?.instanceId}",
            Gson().toJson(HoverBtnInfo(params.leftMargin, params.topMargin))
        )
    }
}
