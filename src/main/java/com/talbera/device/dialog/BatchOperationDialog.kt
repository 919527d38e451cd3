/*
 * A bottom dialog that shows nine bulk device actions in a four-column grid and turns each tap
 * into an event report plus a screen launch. initView rebuilds the action list, gives it to
 * BatchOperationAdapter with a click listener that branches on each bean's function string, and
 * then attaches a grid layout. Renewal is the one branch that checks stored per-user data before
 * leaving. The fragment instance is retained, and every dismiss goes through the
 * state-loss-tolerant path.
 */
package com.talbera.device.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.PayConstant
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.bizlibrary.dialog.BaseBottomDialog
import com.talbera.device.R
import com.talbera.device.adapter.BatchOperationAdapter
import com.talbera.device.bean.BulkOperationBean
import com.talbera.device.databinding.DeviceDialogBatchOperationBinding
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.uiutil.widget.ToastHelper

class BatchOperationDialog : BaseBottomDialog() {
    private lateinit var viewBinding: DeviceDialogBatchOperationBinding

    private var adapter: BatchOperationAdapter? = null
    private val bulkOperationList = mutableListOf<BulkOperationBean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeping the instance across configuration changes also keeps bulkOperationList, which is
        // why initView clears it before adding entries; without the clear, a recreated view would
        // show each action twice.
        retainInstance = true
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only when isAddContainer is set, and the attach flag matches it.
        // mRootView is stored for the base dialog before initView runs and before it is returned.
        viewBinding =
            DeviceDialogBatchOperationBinding.inflate(layoutInflater, if (isAddContainer) container else null, isAddContainer)
        mRootView = viewBinding.root
        initView()
        return mRootView
    }

    private fun initView() {
        // The order of additions is the order of the grid cells. Each function string must match a
        // branch of the click handler below, because a bean with no matching branch does nothing
        // when clicked. The list is refilled each time the view is created again.
        bulkOperationList.clear()
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_buy,
                getString(R.string.basic_function_purchase),
                "type_batch_buy"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_renew,
                getString(R.string.basic_renew),
                "type_batch_renewal"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_restart,
                getString(R.string.device_reboot),
                "type_reboot"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_app_start_stop,
                getString(R.string.device_app_start_stop),
                "type_app_start_stop"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_upload,
                getString(R.string.device_upload_file),
                "type_upload"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_new_info,
                getString(R.string.device_reset_parameters),
                "type_new_phone"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_rename,
                getString(R.string.device_batch_rename),
                "type_batch_rename"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_factory_reset,
                getString(R.string.device_initialization),
                "type_reset"
            )
        )
        bulkOperationList.add(
            BulkOperationBean(
                R.mipmap.device_ic_batch_group,
                getString(R.string.device_grouping_management),
                "type_group_manage"
            )
        )
        // The adapter receives the same list instance, so the grid shows exactly the entries added
        // above, in that order.
        adapter = BatchOperationAdapter(activity, bulkOperationList).apply {
            setOnItemClickListener { _, bean, _ ->
                when {
                    // Purchase is the only entry that reports no tracking event; it opens the
                    // purchase flow tagged "sideMenu".
                    bean.function == "type_batch_buy" -> {
                        GlobalJumpUtil.launchPurchase(activity, "sideMenu")
                    }
                    bean.function == "type_batch_renewal" -> {
                        EventTrackingHelper.reportInfo("batch_renew_click", null)
                        // The key is the stored user id with the suffix appended, so user 42 reads
                        // "42user_renew_instance_count". A missing user id falls back to 0 and
                        // gives "0user_renew_instance_count".
                        val userId = MMKVUtil.decodeLong("userId", 0L)
                        val spKey = userId.toString() + "user_renew_instance_count"
                        // A count of 0, whether stored or defaulted because the key is absent,
                        // means there is nothing to renew, so a toast is shown instead of the
                        // product picker.
                        if (MMKVUtil.decodeInt(spKey, 0) == 0) {
                            val string = resources.getString(R.string.basic_no_yet_cloud_phone_renew)
                            // The message's two format slots are filled with the renew and
                            // purchase labels, in that order.
                            ToastHelper.show(
                                String.format(
                                    string,
                                    resources.getString(R.string.basic_renew),
                                    resources.getString(R.string.basic_function_purchase)
                                )
                            )
                        } else {
                            // Only a non-zero renewal count reaches the product picker, opened for
                            // the renewal business with source "ME".
                            GlobalJumpUtil.launchSelectProduct(
                                activity, PayConstant.BUSINESS_RENEWAL, "ME", null
                            )
                        }
                    }
                    bean.function == "type_reboot" -> {
                        EventTrackingHelper.reportInfo("batch_restart_click", null)
                        // This branch and the five below pass their own function string on to the
                        // instance-selection screen, so that screen learns which bulk action to
                        // perform. Each branch reports its event before launching.
                        GlobalJumpUtil.launchFunctionInsSelect(activity, "type_reboot", null)
                    }
                    bean.function == "type_app_start_stop" -> {
                        EventTrackingHelper.reportInfo("batch_app_start_stop_click", null)
                        GlobalJumpUtil.launchFunctionInsSelect(activity, "type_app_start_stop", null)
                    }
                    bean.function == "type_upload" -> {
                        EventTrackingHelper.reportInfo("batch_uploaded_click", null)
                        GlobalJumpUtil.launchFunctionInsSelect(activity, "type_upload", null)
                    }
                    bean.function == "type_new_phone" -> {
                        EventTrackingHelper.reportInfo("batch_one_click_new_machine_click", null)
                        GlobalJumpUtil.launchFunctionInsSelect(activity, "type_new_phone", null)
                    }
                    bean.function == "type_batch_rename" -> {
                        EventTrackingHelper.reportInfo("batch_rename_click", null)
                        GlobalJumpUtil.launchFunctionInsSelect(activity, "type_batch_rename", null)
                    }
                    bean.function == "type_reset" -> {
                        EventTrackingHelper.reportInfo("batch_factory_resetclick", null)
                        GlobalJumpUtil.launchFunctionInsSelect(activity, "type_reset", null)
                    }
                    bean.function == "type_group_manage" -> {
                        EventTrackingHelper.reportInfo("click_group_manage", null)
                        // Group management opens its own screen rather than instance selection.
                        GlobalJumpUtil.launchDeviceGroupManageActivity(activity, null)
                    }
                }
            }
        }
        // With four columns, the nine actions fill two full rows and leave one cell on a third
        // row.
        viewBinding.rv.layoutManager = GridLayoutManager(context, 4)
        viewBinding.rv.adapter = adapter
    }

    override fun requestComplete() {
        // The dialog is dismissed only while it is still attached to an activity.
        if (activity != null) {
            dismiss()
        }
    }

    override fun dismiss() {
        // Using the state-loss variant lets this run after the host has saved its state without
        // throwing. Both requestComplete and outside callers go through it.
        super.dismissAllowingStateLoss()
    }
}
