/*
 * The view model holds the phones and their tasks, and the adapter reads them live. Each refresh
 * event redraws the list and starts UploadingService again. The service's changed event makes the
 * view model read the tasks again.
 */
package com.talbera.device.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.service.UploadingService
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.device.R
import com.talbera.device.databinding.DeviceActivityUploadingBinding
import com.talbera.device.databinding.DeviceItemUploadingBinding
import com.talbera.device.viewmodel.DeviceViewModelFactory
import com.talbera.device.viewmodel.UploadingListViewModel

/**
 * The upload tasks (/device/uploadingActivity) by cloud phone. With "newly_uploading" the
 * phones and files handed over become tasks first; then the uploading service is started, which
 * runs them; while open the list reads them again whenever the service tells of a change.
 */
class UploadingActivity : AppCompatActivity() {
    private lateinit var binding: DeviceActivityUploadingBinding
    private val viewModel: UploadingListViewModel by lazy {
        ViewModelProvider(this, DeviceViewModelFactory(this))[UploadingListViewModel::class.java]
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceActivityUploadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list type changes only when the flag is set; otherwise the view model keeps its own
        // default.
        if (intent.getBooleanExtra("is_activity_uploading", false)) {
            viewModel.setListType("activity")
        }
        // A missing group id becomes an empty string, never null.
        viewModel.setExtraInfo(intent.getStringExtra("preinstall_group_id") ?: "")

        binding.rvUploadingList.layoutManager = LinearLayoutManager(this)
        binding.rvUploadingList.adapter = TaskAdapter()
        viewModel.refresh.observe(this, EventObserver {
            binding.rvUploadingList.adapter?.notifyDataSetChanged()
            // Starting a service that is already running only delivers a new start command to it,
            // so each refresh can call this.
            startService(Intent(this, UploadingService::class.java))
        })
        // what was told before the list opened is in what it reads first
        UploadingService.changed.value?.getContentIfNotHandled()
        // Because the old event was just marked handled, this observer gets no stale event at once
        // and the list is not read twice.
        UploadingService.changed.observe(this, EventObserver { viewModel.initData() })
        if (intent.getBooleanExtra("newly_uploading", false)) {
            // Both extras must be present: the casts to a non-null List throw when an extra is
            // missing.
            viewModel.integrateInstanceData(
                this,
                intent.getSerializableExtra("instance_list") as List<InstanceBean>,
                intent.getSerializableExtra("click_file_list") as List<UploadFileEntity>
            )
        } else {
            viewModel.initData()
        }
    }

    private inner class TaskAdapter : RecyclerView.Adapter<TaskAdapter.Holder>() {
        inner class Holder(val item: DeviceItemUploadingBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DeviceItemUploadingBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = viewModel.getInstanceList().size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val instance = viewModel.getInstanceList()[position]
            holder.item.tvInstanceName.text = instance.instanceName
            // A phone with no entry in the map shows empty text, and each task takes one line. For
            // example, 512 of 2048 gives 25; a total of 0 gives 0, and the cap keeps a finish past
            // the total at 100.
            holder.item.tvTasks.text = viewModel.getUploadingMap()[instance.instanceId].orEmpty()
                .joinToString("\n") { task ->
                    val percent = if (task.totalSize > 0) task.finishSize * 100 / task.totalSize else 0
                    getString(R.string.device_uploading_progress, task.fileName,
                        percent.coerceAtMost(100).toInt())
                }
        }
    }
}
