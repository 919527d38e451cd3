/*
 * The view model lists folders and keeps pageFileList and mFile. The activity redraws when the
 * view model posts sendMessage, and copies its tick events into UploadDataHolder's checkFileList.
 * Upload asks the view model for addresses. On success, the ticked files go to
 * GlobalJumpUtil.launchUploading and are stored as recent files, and the ticks are cleared.
 */
package com.talbera.device.activity

import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.bean.FileManagePageBean
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.constant.UploadManageConstant
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.widget.UploadDataHolder
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.device.R
import com.talbera.device.databinding.DeviceActivityUploadFileBinding
import com.talbera.device.databinding.DeviceItemUploadFileBinding
import com.talbera.device.viewmodel.DeviceViewModelFactory
import com.talbera.device.viewmodel.UploadFileViewModel
import com.talbera.libutil.uiutil.widget.ToastHelper

/**
 * The file browser (/device/uploadFileActivity): the folders and files of the device storage,
 * ticks on files, the recent files, and the upload button, which asks the upload addresses of the
 * cloud phones in "upload_data" and goes on to the task list with the ticked files.
 */
class UploadFileActivity : AppCompatActivity() {
    private lateinit var binding: DeviceActivityUploadFileBinding
    /**
     * Top of the browser: back never climbs above it, and the first listing starts here.
     */
    private val root = Environment.getExternalStorageDirectory().path
    private val viewModel: UploadFileViewModel by lazy {
        ViewModelProvider(this, DeviceViewModelFactory(this))[UploadFileViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceActivityUploadFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Empty when the extra is missing or is not a FileManagePageBean; clickUpload then gets an
        // empty list.
        val instanceList =
            (intent.getSerializableExtra("upload_data") as? FileManagePageBean)?.instanceList.orEmpty()
        // The same list object is read by the add, remove, upload and success steps below, so
        // ticks collect in one place.
        val checkFiles = UploadDataHolder.instance().checkFileList

        binding.rvFileList.layoutManager = LinearLayoutManager(this)
        binding.rvFileList.adapter = FileAdapter()
        viewModel.sendMessage.observe(this, EventObserver {
            binding.rvFileList.adapter?.notifyDataSetChanged()
        })
        viewModel.addCheckFileEntity.observe(this, EventObserver { checkFiles.add(it) })
        // Removal goes by path, so a different object for the same file is still removed, along
        // with any duplicates of that path.
        viewModel.removeCheckFileEntity.observe(this, EventObserver { file ->
            checkFiles.removeAll { it.filePath == file.filePath }
        })
        viewModel.getUploadUrlError.observe(this, EventObserver { ToastHelper.show(it) })
        viewModel.getUploadUrlSuccess.observe(this, EventObserver { list ->
            // the answer holds just the phones asked for, each with its upload address
            list.forEach { it.isSelect = true }
            // A copy is handed on because checkFiles is cleared a few steps later.
            GlobalJumpUtil.launchUploading(this, list, ArrayList(checkFiles), false, "")
            // the files sent become recent files, and the next visit starts with no ticks
            checkFiles.forEach {
                DbDataManager.insertLocalFile(this, UploadFileEntity(it.fileName, it.filePath,
                    it.fileSize, UploadManageConstant.TYPE_FILE_RECENT, false))
            }
            checkFiles.clear()
            setResult(RESULT_OK)
            finish()
        })
        binding.tvRecent.setOnClickListener {
            viewModel.setFileRecentData(this)
        }
        binding.tvUpload.setOnClickListener {
            // With no ticks, only a toast shows and no request is made.
            if (checkFiles.isEmpty()) {
                ToastHelper.show(getString(R.string.device_upload_choose_file))
            } else {
                viewModel.clickUpload(instanceList)
            }
        }
        // The first listing is the storage root.
        viewModel.setFileManageData(root)
    }

    /** Back goes up one folder, and leaves the page from the top one. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val folder = viewModel.mFile
        // For example, in root/Download/a, back lists root/Download, then root, then leaves the
        // page; parent!! holds because parentFile was checked.
        if (folder.path != root && folder.parentFile != null) {
            viewModel.setFileManageData(folder.parent!!)
        } else {
            super.onBackPressed()
        }
    }

    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.Holder>() {
        inner class Holder(val item: DeviceItemUploadFileBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DeviceItemUploadFileBinding.inflate(layoutInflater, parent, false))

        /**
         * Reads the view model's list live, so a notifyDataSetChanged after sendMessage shows the
         * new folder.
         */
        override fun getItemCount() = viewModel.pageFileList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val file = viewModel.pageFileList[position]
            holder.item.tvFileName.text = file.fileName
            // Set on every bind, since recycled rows keep the previous file's check state.
            holder.item.cbCheck.isChecked = file.isChecked
            holder.item.root.setOnClickListener {
                // Folders keep no tick, while files flip theirs and the checkbox at once; then
                // every tap, on a folder or a file, goes to openDirectory.
                if (file.fileType != UploadManageConstant.TYPE_FOLDER) {
                    file.isChecked = !file.isChecked
                    holder.item.cbCheck.isChecked = file.isChecked
                }
                viewModel.openDirectory(file, this@UploadFileActivity)
            }
        }
    }
}
