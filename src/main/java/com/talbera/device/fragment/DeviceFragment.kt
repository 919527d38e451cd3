/*
 * Shows the user's cloud phones in a list built in code inside flPadList and fed by
 * DeviceListModel. onViewCreated observes the instance list and the error events, then asks the
 * model to load. Tapping a row starts the player with that instance, a record of the tap, and the
 * whole list.
 */
package com.talbera.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.bean.ConnectTimeBean
import com.talbera.basic.datasource.InstanceDataSourceIml
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.device.adapter.DevicePadAdapter
import com.talbera.device.databinding.DeviceFragmentDeviceLayoutBinding
import com.talbera.device.dialog.BatchOperationDialog
import com.talbera.device.viewmodel.DeviceListModel
import com.talbera.libutil.uiutil.widget.ToastHelper

/**
 * The cloud-phone list page of the main page: the user's phones (a tap opens the player with the
 * list), the batch-operation entry and the purchase entry.
 */
class DeviceFragment : Fragment() {

    private lateinit var binding: DeviceFragmentDeviceLayoutBinding

    /**
     * The model is created on first use, by a factory that builds DeviceListModel over a new
     * InstanceDataSourceIml. ViewModelProvider keeps one model for this fragment's store, so later
     * views reuse it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DeviceListModel(InstanceDataSourceIml()) as T
        }).get(DeviceListModel::class.java)
    }

    private val padAdapter = DevicePadAdapter { pad, padList ->
        val connectTimeBean = ConnectTimeBean().apply {
            instanceId = pad.instanceId
            instanceName = pad.instanceName
            startClickTime = System.currentTimeMillis()
        }
        GlobalJumpUtil.launchDevicePlayActivity(requireContext(), pad, connectTimeBean, null, padList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceFragmentDeviceLayoutBinding.inflate(inflater, container, false)
        // The list goes into the page's list frame.
        val padListView = RecyclerView(inflater.context)
        padListView.layoutManager = LinearLayoutManager(inflater.context)
        padListView.adapter = padAdapter
        binding.flPadList.addView(padListView)
        binding.rlBatchLayout.setOnClickListener {
            BatchOperationDialog().show(childFragmentManager, "BatchOperationDialog")
        }
        binding.ivPurchase.setOnClickListener { GlobalJumpUtil.launchPurchase(requireContext(), "deviceList") }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing viewLifecycleOwner ties updates to the current view rather than to the
        // fragment, so a destroyed view gets no more list or error updates.
        viewModel.instanceList.observe(viewLifecycleOwner) { padAdapter.setList(it) }
        viewModel.error.observe(viewLifecycleOwner, EventObserver { ToastHelper.show(it) })
        // This runs on every view creation, so coming back to a recreated view reloads the list.
        viewModel.loadInstances()
    }
}
