/*
 * Binds one customized product row; from and the listener are fixed per item, while the product
 * comes with each handleData call.
 */
package com.talbera.transaction.adapter

import android.view.View
import android.widget.TextView
import com.talbera.basic.bean.ProductBean
import com.talbera.bizlibrary.uibase.adapter.AdapterItem
import com.talbera.transaction.R

/**
 * A customized product to choose under the CUSTOMIZED tab: its name; a tap hands it, with the
 * page the list is on (from), to the listener.
 */
class CustomizedItem(
    private val from: String,
    private val listener: OnCustomizedClickListener
) : AdapterItem<ProductBean?> {
    private lateinit var name: TextView

    fun interface OnCustomizedClickListener {
        fun onCustomizedClick(product: ProductBean, from: String)
    }

    override fun getLayoutResId(): Int = R.layout.transaction_item_customized

    override fun bindViews(root: View) {
        name = root.findViewById(R.id.tv_customized_name)
    }

    override fun handleData(t: ProductBean?, position: Int) {
        name.text = t?.productName
        // The listener is set again on every bind, so a reused row hands its current product; a
        // null product shows no name and ignores taps.
        name.setOnClickListener { t?.let { listener.onCustomizedClick(it, from) } }
    }
}
