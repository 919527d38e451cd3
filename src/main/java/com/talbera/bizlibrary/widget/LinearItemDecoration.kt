/*
 * Reserves each gap in getItemOffsets and paints it in onDraw, beneath the items.
 */
package com.talbera.bizlibrary.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of dividerSize pixels painted in dividerColor between the items of a linear list,
 * laid out along orientation (RecyclerView.HORIZONTAL or VERTICAL); none after the last item.
 */
class LinearItemDecoration(
    private val orientation: Int,
    private val dividerSize: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no gap, and neither
        // does the last item.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) {
            return
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            // Only one side grows, the right for a row and the bottom for a column, so nothing is
            // placed before the first item.
            outRect.right = dividerSize
        } else {
            outRect.bottom = dividerSize
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Paints after each attached child except the last one attached. For example, vertical
        // with dividerSize 2: a child ending at y=100 gets a rect from 100 to 102 across its
        // width.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(),
                    (child.right + dividerSize).toFloat(), child.bottom.toFloat(), paint)
            } else {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(),
                    child.right.toFloat(), (child.bottom + dividerSize).toFloat(), paint)
            }
        }
    }
}
