/*
 * Lists the ladder tiers as given; selection is read from each tier's isSelect and never changed
 * here, so whoever receives onClick must update the flags and refresh the list for the mark to
 * move.
 */
package com.talbera.transaction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.helper.report.AmountUtils
import com.talbera.transaction.R
import com.talbera.transaction.bean.LadderPrice

/**
 * The tiers of a ladder price: count range and unit price, the selected tier marked. A tap hands
 * the tier to onClick.
 */
class ProductLadderPriceAdapter(
    private val list: List<LadderPrice>,
    private val onClick: (LadderPrice) -> Unit
) : RecyclerView.Adapter<ProductLadderPriceAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val range: TextView = view.findViewById(R.id.tv_ladder_range)
        val price: TextView = view.findViewById(R.id.tv_ladder_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.transaction_item_ladder_price, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tier = list[position]
        val resources = holder.itemView.resources
        // max is exclusive: the tier 1 to 10 holds counts 1 to 9.
        holder.range.text = resources.getString(R.string.transaction_ladder_price_range, tier.min, tier.max - 1)
        // tier.price is in fen and goes through AmountUtils.changeF2Y before being put into the
        // unit-price string.
        holder.price.text = resources.getString(R.string.transaction_ladder_price_unit, AmountUtils.changeF2Y(tier.price))
        // The selected state is set on the whole row at each bind, so a recycled row drops a mark
        // it no longer owns.
        holder.itemView.isSelected = tier.isSelect
        holder.itemView.setOnClickListener { onClick(tier) }
    }

    override fun getItemCount(): Int = list.size
}
