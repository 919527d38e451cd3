/*
 * The adapter keeps its own copy of the rows, replaced wholesale by setList, and onBindViewHolder
 * fills each row from that copy. The remaining time is expireTime minus severTime, both read from
 * the bean, so the device clock is never consulted. Each row's click listener captures that row's
 * bean and the adapter's internal list.
 */
package com.talbera.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.DateUtil
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.helper.InsHelper
import com.talbera.device.R
import com.talbera.device.databinding.DeviceItem2PadBinding

/**
 * The rows of the cloud-phone list: each phone's name, its edition's icon and product, the time
 * left by the server's clock, and the expired and abnormal notices. A tap hands the phone and the
 * whole list to onPadClick.
 */
class DevicePadAdapter(
    private val onPadClick: (pad: InstanceBean, padList: List<InstanceBean>) -> Unit
) : RecyclerView.Adapter<DevicePadAdapter.PadViewHolder>() {

    /**
     * setList copies into this list, so later changes to the caller's list don't reach the rows
     * until setList runs again.
     */
    private val padList = ArrayList<InstanceBean>()

    class PadViewHolder(val binding: DeviceItem2PadBinding) : RecyclerView.ViewHolder(binding.root)

    fun setList(list: List<InstanceBean>) {
        padList.clear()
        padList.addAll(list)
        // Every row is rebound, since the new list may differ anywhere; there is no per-item diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PadViewHolder {
        return PadViewHolder(DeviceItem2PadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PadViewHolder, position: Int) {
        val pad = padList[position]
        holder.binding.tvPadName.text = pad.instanceName
        holder.binding.iconPadState.setImageResource(InsHelper.getInsIcon(pad))
        holder.binding.tvProductName.text = pad.productName
        val context = holder.itemView.context
        // For example, expireTime 5000 and severTime 2000 give 3000, which is formatted by
        // getIntervalTimes. A difference of zero or less selects the expired text.
        val remain = pad.expireTime - pad.severTime
        holder.binding.tvPadRemainTime.text = if (remain > 0) context.getString(R.string.device_list_remain_time,
            DateUtil.getIntervalTimes(context, remain)) else context.getString(R.string.device_list_expired)
        // This uses the same remain > 0 test as the label above, so the expired notice and the
        // expired text always appear together.
        holder.binding.llNoticeExpire.root.visibility = if (remain > 0) View.GONE else View.VISIBLE
        holder.binding.rlPadAbnormal.root.visibility = if (InsHelper.isInsStatusNormal(pad)) View.GONE else View.VISIBLE
        // padList here is the adapter's live list, not a snapshot; a later setList clears and
        // refills that same object.
        holder.binding.clickView.setOnClickListener { onPadClick(pad, padList) }
    }

    override fun getItemCount(): Int = padList.size
}
