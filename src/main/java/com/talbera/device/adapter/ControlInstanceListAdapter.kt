/*
 * Group rows come from the fixed groupList, and child rows come from instancesByGroup, which
 * updateInstances fills group by group; every lookup goes by the group's groupId. Taps call
 * onSelect and then onDismiss.
 */
package com.talbera.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.device.R

/**
 * The groups of the switch-instance dialog, each with the cloud phones loaded for it through
 * updateInstances; the phone being played is marked. A tap on a phone hands it on with its group's
 * list, then closes the dialog.
 */
class ControlInstanceListAdapter(
    private val context: Context,
    private val groupList: List<GroupBean>,
    private val currentInstanceBean: InstanceBean,
    private val onSelect: (InstanceBean, List<InstanceBean>) -> Unit,
    private val onDismiss: () -> Unit
) : BaseExpandableListAdapter() {

    private val instancesByGroup = HashMap<Long, List<InstanceBean>>()

    fun updateInstances(instances: List<InstanceBean>, groupId: Long) {
        // Replaces the group's list. The adapter sends no change notice itself, so the view
        // updates only once the list is told to or redraws.
        instancesByGroup[groupId] = instances
    }

    override fun getGroupCount() = groupList.size

    /**
     * A group not loaded yet has zero children rather than failing.
     */
    override fun getChildrenCount(groupPosition: Int) = instancesOf(groupPosition).size

    override fun getGroup(groupPosition: Int): GroupBean = groupList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): InstanceBean =
        instancesOf(groupPosition)[childPosition]

    override fun getGroupId(groupPosition: Int) = groupList[groupPosition].groupId

    override fun getChildId(groupPosition: Int, childPosition: Int) =
        getChild(groupPosition, childPosition).instanceId

    /**
     * Stable ids come from groupId and instanceId, so these must be unique for the list to keep
     * rows apart across updates.
     */
    override fun hasStableIds() = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    private fun instancesOf(groupPosition: Int): List<InstanceBean> =
        instancesByGroup[groupList[groupPosition].groupId] ?: emptyList()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.device_item_control_group, parent, false)
        val group = getGroup(groupPosition)
        // The count is the bean's instanceCount, not the number loaded: name A with count 3 shows
        // "A (3)", and a null name shows " (3)".
        view.findViewById<TextView>(R.id.tv_group_name).text = "${group.groupName ?: ""} (${group.instanceCount})"
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled row keeps its old listener until it is replaced below, so the listener is set
        // on every bind.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.device_item_control_instance, parent, false)
        val instance = getChild(groupPosition, childPosition)
        val tvName = view.findViewById<TextView>(R.id.tv_instance_item_name)
        tvName.text = instance.instanceName
        // the list resets the selected state of its rows, so the mark is the activated state
        tvName.isActivated = instance.instanceId == currentInstanceBean.instanceId
        view.setOnClickListener {
            // The list is read at tap time, so it is the group's latest loaded list; the dialog
            // closes only after onSelect returns.
            onSelect(instance, instancesOf(groupPosition))
            onDismiss()
        }
        return view
    }
}
