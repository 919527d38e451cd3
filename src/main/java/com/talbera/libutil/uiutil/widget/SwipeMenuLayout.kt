/*
 * A two-child row that reveals a menu by scrolling its own content sideways. onMeasure and
 * onLayout put the content across the full width and the menu just past the right edge. Touch
 * handling turns a drag past touch slop into scrollX changes clamped to the menu width. On
 * release, smoothScrollTo starts the scroller, and computeScroll moves scrollX frame by frame
 * until it settles.
 */
package com.talbera.libutil.uiutil.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A row whose first child fills it and whose second child (the menu) waits past its right edge: a
 * sideways drag, when swiping is enabled, slides the row left to reveal the menu, and on release it
 * settles open or shut, whichever is nearer. Taps without a drag stay clicks of the row.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Drives the settle animation; it only computes positions, and computeScroll applies them.
     */
    private val scroller = OverScroller(context)
    /**
     * The distance in pixels a finger must move before a drag begins.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeEnable = true
    /**
     * True from the move that passes the slop until up or cancel. onInterceptTouchEvent returns
     * it, so once dragging the row takes the gesture away from its children.
     */
    private var dragging = false
    /**
     * Where the finger went down; only used for the slop check.
     */
    private var downX = 0f
    /**
     * The x last turned into scrolling; each move scrolls by the change since this.
     */
    private var lastX = 0f

    /**
     * 0 with no menu child, so scrolling is clamped to 0 and the row never moves.
     */
    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
    }

    /** Slides the menu shut. */
    fun smoothCloseMenu() {
        smoothScrollTo(0)
    }

    /**
     * At least one child is required. The content takes the parent's specs, the row takes the
     * content's size, and the menu gets the row's exact height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val width = View.resolveSize(content.measuredWidth, widthMeasureSpec)
        val height = View.resolveSize(content.measuredHeight, heightMeasureSpec)
        if (childCount > 1) {
            val menu = getChildAt(1)
            // With an AT_MOST bound of the row width, MATCH_PARENT gives exactly the row width,
            // WRAP_CONTENT gives at most it, and a fixed size is used as given.
            val menuSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.layoutParams.width)
            menu.measure(menuSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        // The content spans the row, so at scrollX 0 it alone is visible.
        getChildAt(0).layout(0, 0, width, b - t)
        if (childCount > 1) {
            // Example: row 1080 px and menu 300 px puts the menu at 1080 to 1380; scrollX 300
            // brings all of it into view.
            getChildAt(1).layout(width, 0, width + menuWidth, b - t)
        }
    }

    /**
     * Sees every event bound for a child first. Returning true once dragging starts makes the
     * children get a cancel and sends the rest of the gesture to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            // Compared with downX and not lastX, so the slop counts from the start of the gesture
            // in either direction.
            MotionEvent.ACTION_MOVE -> if (swipeEnable && abs(ev.x - downX) > touchSlop) {
                startDrag(ev)
            }
        }
        return dragging
    }

    /**
     * Reached when no child took the down event, or after interception. It repeats the down and
     * slop handling for that first case.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && swipeEnable && abs(ev.x - downX) > touchSlop) {
                    startDrag(ev)
                    // The synthetic cancel clears the press and pending click that super began on
                    // down. Without it, a drag could leave the row pressed.
                    val cancel = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                }
                if (dragging) {
                    // Moving the finger left raises scrollX. Example: scrollX 100, lastX 500, x
                    // 460 gives 140, then clamped to 0..menuWidth.
                    scrollTo((scrollX + lastX - ev.x).toInt().coerceIn(0, menuWidth), 0)
                    lastX = ev.x
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // Settles to whichever end is nearer. With a 300 px menu, scrollX 160 opens to 300
                // and 150 shuts to 0.
                smoothScrollTo(if (scrollX > menuWidth / 2) menuWidth else 0)
                return true
            }
        }
        // Taps go to the default handling for press state and clicks. Returning true keeps the row
        // receiving the rest of a gesture that began here.
        super.onTouchEvent(ev)
        return true
    }

    /**
     * The framework calls this while drawing. Each call moves scrollX one step, and posting
     * another frame keeps it going until the scroller finishes.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    /**
     * Stops ancestors such as a scrolling list from taking the gesture mid-swipe. ViewGroup clears
     * this request at the next down.
     */
    private fun startDrag(ev: MotionEvent) {
        dragging = true
        lastX = ev.x
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun smoothScrollTo(x: Int) {
        // Aborting first makes a new settle start from the current scrollX, even if one is still
        // running.
        scroller.abortAnimation()
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }
}
