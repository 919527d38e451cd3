/*
 * A dialog that lists instance groups in an expandable list so the user can pick an instance to
 * control. Expanding a group sends its id to selectGroupCallBack; the caller then pushes that
 * group's instances back through updateInstanceList, which refreshes the adapter. Picking an
 * instance forwards the instance and its list to selectInstanceCallBack, and the adapter's last
 * lambda dismisses the dialog. The window is made transparent and sized to 90% of the screen width
 * and the full height.
 */
package com.talbera.device.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.bizlibrary.uibase.dialog.BaseDialog
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.device.adapter.ControlInstanceListAdapter
import com.talbera.device.databinding.DeviceControlInstanceListDialogBinding

class ControlInstanceListDialog(
    private var groupList: List<GroupBean>,
    private var currentInstanceBean: InstanceBean,
    private val selectGroupCallBack: (groupId: Long) -> Unit,
    val selectInstanceCallBack: (pad: InstanceBean, padList: List<InstanceBean>) -> Unit,
) :
    BaseDialog() {
    private lateinit var viewBinding: DeviceControlInstanceListDialogBinding
    private lateinit var controlInstanceListAdapter: ControlInstanceListAdapter

    /**
     * The layout comes from view binding in onCreateView, so the id stays 0 and the base hooks
     * below are left empty.
     */
    override val contentLayoutId: Int = 0

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
    }

    override fun initBefore() {
    }

    override fun initOrRestoreState(savedInstanceState: Bundle) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.apply {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restoring runs only when saved state exists, and the override does nothing.
        if (null != savedInstanceState) {
            initOrRestoreState(savedInstanceState)
        }
        viewBinding =
            DeviceControlInstanceListDialogBinding.inflate(
                layoutInflater,
                if (isAddContainer) container else null,
                isAddContainer
            )
        mRootView = viewBinding.root
        setupViews(viewBinding)
        return mRootView
    }

    private fun setupViews(binding: DeviceControlInstanceListDialogBinding) {
        // The adapter is built only when a context exists. updateInstanceList depends on it, so it
        // must not be called before the view has been created.
        context?.let {
            controlInstanceListAdapter =
                ControlInstanceListAdapter(it, groupList, currentInstanceBean, { pad, padList ->
                    selectInstanceCallBack.invoke(pad, padList)
                }) {
                    dismiss()
                }
            binding.expandableListView.setAdapter(controlInstanceListAdapter)
            // 取消分组指示符
            binding.expandableListView.setGroupIndicator(null)
            // This fires on every expansion, so reopening a group asks the caller for its
            // instances again.
            binding.expandableListView.setOnGroupExpandListener { groupPosition ->
                val groupBean = controlInstanceListAdapter.getGroup(groupPosition)
                selectGroupCallBack.invoke(groupBean.groupId)
            }
        }
        // A tap on the outer layout closes the dialog.
        binding.parentLayout.setOnFilterFastClickListener(onFilterFastClick = {
            dismiss()
        })
    }

    fun updateInstanceList(instances: List<InstanceBean>, groupId: Long) {
        // The adapter stores the instances under the given group id, and notifyDataSetChanged
        // redraws the list so the expanded group shows them.
        controlInstanceListAdapter.updateInstances(instances, groupId)
        controlInstanceListAdapter.notifyDataSetChanged()
    }

    override fun setWindow() {
        //计算屏幕大小
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is truncated to an int, so a 1080 by 2340 screen gives a 972 by 2340 window.
        dialog?.window?.setLayout((dm.widthPixels * 0.9f).toInt(), dm.heightPixels)
    }


}
