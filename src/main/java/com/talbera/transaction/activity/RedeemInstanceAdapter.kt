/*
 * Shows the given list as is, one row per cloud phone and in list order, so row n is the phone
 * that gets the n-th code.
 */
package com.talbera.transaction.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.helper.InsHelper
import com.talbera.transaction.R

/**
 * The chosen cloud phones of the redeem-code renewal, in the order the codes go to them: each
 * phone's edition icon and name.
 */
class RedeemInstanceAdapter(private val instanceList: List<InstanceBean>) :
    RecyclerView.Adapter<RedeemInstanceAdapter.ViewHolder>() {

    /**
     * Only the name view is looked up, once per holder; the icon is drawn as a compound drawable
     * on that same view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_redeem_instance_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.transaction_item_redeem_instance, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val instance = instanceList[position]
        holder.name.text = instance.instanceName
        // The icon goes on the start side, so it follows right-to-left layouts; zero for the other
        // sides clears them, which keeps a recycled row from showing stale drawables.
        holder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(InsHelper.getInsIcon(instance), 0, 0, 0)
    }

    override fun getItemCount(): Int = instanceList.size
}
