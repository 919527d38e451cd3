/*
 * Keeps its own copy of the rows. onCreateViewHolder pairs each new view with an item from
 * onCreateItem, and onBindViewHolder passes that item the row at its position.
 */
package com.talbera.bizlibrary.uibase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are AdapterItems: onCreateItem makes the item for a view type, which
 * inflates its layout once and is handed each row's data as it is bound.
 */
abstract class BaseRvAdapter<T>(data: List<T>?) : RecyclerView.Adapter<BaseRvAdapter.ItemHolder<T>>() {
    /**
     * A copy, so changes to the caller's list show only after setData.
     */
    private val items = ArrayList<T>()

    init {
        data?.let { items.addAll(it) }
    }

    class ItemHolder<T>(view: View, val item: AdapterItem<T>) : RecyclerView.ViewHolder(view)

    abstract fun onCreateItem(viewType: Int): AdapterItem<T>

    /** Shows data in place of the current rows; null shows none. */
    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        /**
         * Redraws every row, as the adapter tracks no finer changes.
         */
        notifyDataSetChanged()
    }

    fun itemsClear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder<T> {
        // Without a getItemViewType override, every viewType is 0.
        val item = onCreateItem(viewType)
        val view = LayoutInflater.from(parent.context).inflate(item.getLayoutResId(), parent, false)
        // bindViews runs once per holder, so items look their views up once rather than on every
        // bind.
        item.bindViews(view)
        return ItemHolder(view, item)
    }

    override fun onBindViewHolder(holder: ItemHolder<T>, position: Int) {
        holder.item.handleData(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
