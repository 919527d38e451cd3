/*
 * Each view holder gets its own item: getLayoutResId and bindViews run once when the holder is
 * created, and handleData runs at every bind.
 */
package com.talbera.bizlibrary.uibase.adapter

import android.view.View

/**
 * One kind of row of a BaseRvAdapter: its layout, the lookup of its views once inflated, and the
 * filling of those views with the row's data.
 */
interface AdapterItem<T> {
    fun getLayoutResId(): Int

    fun bindViews(root: View)

    fun handleData(t: T, position: Int)
}
