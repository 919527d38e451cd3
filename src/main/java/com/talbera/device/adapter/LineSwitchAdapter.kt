/*
 * The adapter shows a list fixed at construction. Selection lives on the beans themselves
 * (isSelect), while delays live in a map filled by updateDelay as measurements arrive. A click
 * rewrites isSelect on every bean, redraws all rows, then calls onSelect.
 */
package com.talbera.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.bean.LineSwitchBean
import com.talbera.device.R

/**
 * The lines of the line-switch popup: title, line name and the delay measured for it ("--" until
 * measured or when unreachable); the line in use is marked. A tap selects the line and hands it on.
 */
class LineSwitchAdapter(
    private val list: List<LineSwitchBean>,
    private val onSelect: (LineSwitchBean) -> Unit
) : RecyclerView.Adapter<LineSwitchAdapter.Holder>() {

    /**
     * Keyed by title, not position: lines that share a title share a delay, and updateDelay
     * redraws only the first of them.
     */
    private val delays = HashMap<String, Int>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_line_title)
        val tvDelay: TextView = view.findViewById(R.id.tv_line_delay)
    }

    /** Shows the delay (ms) of the line with that title. */
    fun updateDelay(title: String, delay: Int) {
        delays[title] = delay
        val index = list.indexOfFirst { it.title == title }
        // A title that isn't in the list is still stored, but no row is redrawn.
        if (index >= 0) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.device_item_line_switch, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.tvTitle.text = if (bean.line.isEmpty()) bean.title else "${bean.title} ${bean.line}"
        holder.tvTitle.isSelected = bean.isSelect
        val delay = delays[bean.title]
        // A negative delay, such as -1 for an unreachable line, shows "--" just like a missing
        // one; 35 shows "35ms".
        holder.tvDelay.text = if (delay == null || delay < 0) "--" else "${delay}ms"
        holder.itemView.setOnClickListener {
            // Identity, not equality, decides the selection, so only the clicked bean ends up
            // selected even if another is equal to it.
            list.forEach { it.isSelect = it === bean }
            notifyDataSetChanged()
            onSelect(bean)
        }
    }

    override fun getItemCount() = list.size
}
