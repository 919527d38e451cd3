package com.talbera.basic.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row held through its view binding. */
class ViewBindingViewHolder(val viewDataBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root)
