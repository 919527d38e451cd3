/*
 * Binds a fixed list of BulkOperationBean to icon-and-label cells; the click listener is read at
 * click time, so it may be set after binding.
 */
package com.talbera.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.talbera.device.R
import com.talbera.device.bean.BulkOperationBean

/**
 * The cells of the batch-operation dialog: icon above label. A click hands the cell's view, its
 * bean and its position to the listener.
 */
class BatchOperationAdapter(
    private val context: Context?,
    private val list: List<BulkOperationBean>
) : RecyclerView.Adapter<BatchOperationAdapter.ViewHolder>() {

    private var onItemClick: ((View, BulkOperationBean, Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at once if the layout lacks the id, rather than failing later on
         * a null.
         */
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.iv_batch_icon)
        val name: TextView = ViewCompat.requireViewById(view, R.id.tv_batch_name)
    }

    fun setOnItemClickListener(listener: (View, BulkOperationBean, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A null context falls back to the parent's.
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.device_item_batch_operation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.icon.setImageResource(bean.icon)
        holder.name.text = bean.name
        // The bean is fixed at bind, but the position is read at click time and can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed; with no listener set, the
        // click does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, bean, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
