/*
 * Splits the adapter flow. onCreateViewHolder wraps the subclass's binding in a
 * ViewBindingViewHolder. onBindViewHolder looks up the item at the position and passes it, with
 * the holder, to bindData2View. getItemCount is still left to the subclass.
 */
package com.talbera.basic.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings: a subclass makes a row's binding, tells which item
 * stands at a position and binds an item to its row.
 */
abstract class BaseViewBindingAdapter<T> : RecyclerView.Adapter<ViewBindingViewHolder>() {

    abstract fun getLayoutViewBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun bindData2View(holder: ViewBindingViewHolder, data: T)

    abstract fun getItemByPosition(position: Int): T

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder {
        return ViewBindingViewHolder(getLayoutViewBinding(parent, viewType))
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder, position: Int) {
        bindData2View(holder, getItemByPosition(position))
    }
}
