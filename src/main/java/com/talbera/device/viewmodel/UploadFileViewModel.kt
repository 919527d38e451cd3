/*
 * Builds the entries shown on a file-picker page, either by listing a folder on disk or by reading
 * recent files from the local database, and requests upload URLs for chosen instances.
 * setFileManageData guards against overlapping scans with the scanning flag, then scanFiles fills
 * pageFileList in a coroutine and posts event 1020 so observers re-read the list.
 * setFileRecentData rebuilds the same list from stored entries and posts the same event. Checked
 * state comes from the shared UploadDataHolder list, so a file keeps its tick when revisited.
 * Results and errors reach the UI only through one-shot Event LiveData fields.
 */
package com.talbera.device.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.SingletonHolder
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.constant.UploadManageConstant
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.basic.helper.InsDataHelper
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.basic.widget.UploadDataHolder
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.utils.HanziToPinYin
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.device.datasource.UploadDataSource
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class UploadFileViewModel(private val dataSource: UploadDataSource) : BaseViewModel() {
    /**
     * Assigned by setFileManageData before scanFiles runs; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var mFile: File
    private val fileList: MutableList<File> = ArrayList()
    /**
     * Rebuilt from scratch by both loaders; observers should read it after the 1020 event.
     */
    var pageFileList: MutableList<UploadFileEntity> = ArrayList()
    var checkFileBeanList: MutableList<UploadFileEntity> = ArrayList()
    private val uploadUrlErrorData = MutableLiveData<Event<String>>()
    val getUploadUrlError:LiveData<Event<String>> = uploadUrlErrorData
    private val uploadUrlSuccessData = MutableLiveData<Event<List<InstanceBean>>>()
    val getUploadUrlSuccess:LiveData<Event<List<InstanceBean>>> = uploadUrlSuccessData
    private val sendMessageData = MutableLiveData<Event<Int>>()
    val sendMessage:LiveData<Event<Int>> = sendMessageData
    private val addCheckFileData = MutableLiveData<Event<UploadFileEntity>>()
    val addCheckFileEntity:LiveData<Event<UploadFileEntity>> = addCheckFileData
    private val removeCheckFileData = MutableLiveData<Event<UploadFileEntity>>()
    val removeCheckFileEntity:LiveData<Event<UploadFileEntity>> = removeCheckFileData
    private val loadingWithTipData = MutableLiveData<Event<Pair<Boolean, String>>>()
    val loadingWithTip: LiveData<Event<Pair<Boolean, String>>> = loadingWithTipData
    /**
     * Set in setFileManageData and cleared at the end of scanFiles, so a second request during a
     * scan only shows a toast.
     */
    private var scanning = false
    /**
     * Read through the holder on each access, so selections made elsewhere are reflected when
     * entries are built here.
     */
    val checkFileList: List<UploadFileEntity>
        get() = UploadDataHolder.instance().checkFileList
    private fun scanFiles() {
        viewModelScope.launch {
            fileList.clear()
            // listFiles() returns null for an unreadable or non-directory path, which leaves
            // fileList empty instead of failing.
            val files = mFile.listFiles()
            if (files != null) {
                fileList.addAll(files)
            }
            if (fileList.size >= 2) {
                // Lists of zero or one entry are already ordered, so the comparator is skipped.
                fileList.sortWith(FileNameComparator())
            }
            pageFileList.clear()
            for (file in fileList) {
                if (file.isDirectory) {
                    pageFileList.add(
                        UploadFileEntity(
                            file.name,
                            file.path,
                            file.length(),
                            UploadManageConstant.TYPE_FOLDER,
                            false
                        )
                    )
                } else {
                    // A file counts as checked only when both its name and its path match an entry
                    // in the shared selection.
                    val checked = containsCheckFile(checkFileList, file.name, file.path)
                    pageFileList.add(
                        UploadFileEntity(file.name, file.path, file.length(),
                            UploadManageConstant.TYPE_FILE, checked)
                    )
                    Clog.d("upFile", "扫描数据：upFileBeanList add " + file.name)
                }
            }
            // Clearing the flag before posting lets the observer start another scan as soon as it
            // reacts.
            scanning = false
            sendMessageData.postValue(Event(1020))
        }
    }

    fun clickUpload(instanceList: List<InstanceBean>) {
        viewModelScope.launch {
            // Errors go to uploadUrlErrorData; the third lambda is left empty, and the last block
            // runs the request.
            requestApi({ _: Int, error: String ->
                uploadUrlErrorData.value = Event(error)
            }, { data: List<InstanceBean>?, _: String ->
                if (data == null) {
                    // A null payload counts as an error: the resource text gets the code in
                    // parentheses, as in "message(code)", and the case is also sent to event
                    // tracking.
                    val returnErrMsg = SingletonHolder.APPLICATION.resources.getString(API_ERROR.RESULT_DATA_EMPTY.errMsg) +
                            "(" + API_ERROR.RESULT_DATA_EMPTY.code +")"
                    uploadUrlErrorData.value = Event(returnErrMsg)
                    val info = JsonObject()
                    info.addProperty("interfaceName", "UploadFileActivity getUploadUrl")
                    info.addProperty("dataName", "data == null")
                    EventTrackingHelper.reportInfo("return_data_error", info)
                } else {
                    uploadUrlSuccessData.value = Event(data)
                }
            }, {
            }) {
                // The selected instances are reduced to one id string for the data source call.
                val insIds: String = InsDataHelper.getInstance().getInsIds(instanceList)
                dataSource.getUploadUrl(insIds)
            }
        }
    }

    /**
     * Linear search; an empty list gives false.
     */
    fun containsCheckFile(files: List<UploadFileEntity>, targetName: String, targetPath: String): Boolean {
        for (file in files) {
            if (file.fileName == targetName && file.filePath == targetPath) {
                return true
            }
        }
        return false
    }

    fun openDirectory(fileBean: UploadFileEntity, context: Context) {
        val clickedFile = File(fileBean.filePath)
        if (clickedFile.isDirectory) {
            if (clickedFile.canRead()) {
                setFileManageData(fileBean.filePath)
            } else {
                ToastHelper.show("系统文件夹不可读")
            }
        } else {
            // For a plain file, isChecked must already hold the new state; it decides whether an
            // add or a remove event is sent before the entry is stored in the database.
            if (fileBean.isChecked) {
                addCheckFileData.value = Event(fileBean)
            } else {
                removeCheckFileData.value = Event(fileBean)
            }
            DbDataManager.updateLocalFile(context, fileBean)
        }
    }

    fun setFileManageData(filePath: String) {
        // The loading tip is shown even when a scan is already running.
        loadingWithTipData.value = Event(Pair(true, "扫描中"))
        if (!scanning) {
            scanning = true
            mFile = File(filePath)
            // listFiles() is null when the path is not a listable directory. Clearing the flag
            // here keeps later scans from being blocked, and the loading tip is hidden again.
            if (mFile.listFiles() == null) {
                scanning = false
                loadingWithTipData.value = Event(Pair(false, ""))
                return
            }
            scanFiles()
        } else {
            ToastHelper.show("正在扫描")
        }
    }

    fun setFileRecentData(context: Context) {
        viewModelScope.launch {
            //从数据库读取文件列表
            val fileEntities = DbDataManager.getLocalFileList(context)
            // The page list is rebuilt, as for a folder, so earlier entries are dropped.
            pageFileList.clear()
            for (fileEntity in fileEntities) {
                // Only recent-file rows are kept, and each is retyped as TYPE_FILE so the page
                // treats it like a file from a folder.
                if (fileEntity.fileType == UploadManageConstant.TYPE_FILE_RECENT) {
                    val checked = containsCheckFile(checkFileList, fileEntity.fileName, fileEntity.filePath)
                    pageFileList.add(
                        UploadFileEntity(fileEntity.fileName, fileEntity.filePath, fileEntity.fileSize,
                            UploadManageConstant.TYPE_FILE, checked)
                    )
                }
            }
            Clog.d("fileManage", "从数据库读取近期（最近1天）文件数据 :" + pageFileList.size)
            sendMessageData.postValue(Event(1020))
        }
    }

    /**
     * Orders entries by their first non-blank character only, so names sharing that character
     * compare equal and keep their listed order, because sortWith is stable.
     */
    private class FileNameComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            val name1 = o1.name.trim { it <= ' ' }
            val name2 = o2.name.trim { it <= ' ' }
            val char1 = name1[0]
            val char2 = name2[0]
            // Two names that both start with a Chinese character are ordered by the first letter
            // of the pinyin of the whole name.
            if (isChineseChar(char1) && isChineseChar(char2)) {
                val pinYin1 = HanziToPinYin.getPingYin(name1)!!.lowercase(
                    Locale.CHINA
                )[0]
                val pinYin2 = HanziToPinYin.getPingYin(name2)!!.lowercase(
                    Locale.CHINA
                )[0]
                return Character.compare(pinYin1, pinYin2)
            } else if (isChineseChar(char1) && !isChineseChar(char2)) {
                return 1
            } else if (!isChineseChar(char1) && isChineseChar(char2)) {
                return -1
            }
            // Otherwise the first characters are compared case-insensitively: "B.txt" against
            // "a.txt" compares 'b' with 'a' and returns a positive number, so "a.txt" comes first.
            val charAfter1 = o1.name.trim { it <= ' ' }.lowercase(Locale.CHINA)[0]
            val charAfter2 = o2.name.trim { it <= ' ' }.lowercase(Locale.CHINA)[0]
            return charAfter1.compareTo(charAfter2)
        }

        /**
         * True when the character's code falls in the inclusive range below.
         */
        fun isChineseChar(c1: Char): Boolean {  //是否是中文
            return c1.code in 19968..40869
        }
    }
}
