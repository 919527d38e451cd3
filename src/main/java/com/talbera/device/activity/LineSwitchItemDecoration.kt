/*
 * Reserves a thin bottom gap for each row and paints it in onDraw.
 */
package com.talbera.device.activity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talbera.libutil.commonutil.DpToPxUtil

/**
 * A thin divider under each line of the line-switch popup but the last.
 */
class LineSwitchItemDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    /**
     * Half a dp, but never under 1 px, so the line still shows where half a dp rounds to 0.
     */
    private val height = DpToPxUtil.dip2px(recyclerView.context, 0.5f).coerceAtLeast(1)
    /**
     * White at alpha 0x33, so the line is a faint light stroke.
     */
    private val paint = Paint().apply { color = Color.parseColor("#33FFFFFF") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // set clears every side, and the last row by adapter count gets 0, so no line trails the
        // list.
        outRect.set(0, 0, 0, if (position < last) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + height, paint)
        }
    }
}
