/*
 * Keeps, for the user id read from MMKV, a list of cloud-phone instances to show and a map from
 * instance id to that instance's upload task rows, both built through DbDataManager. initData
 * rebuilds both from stored rows. integrateInstanceData merges instances passed in by the caller
 * and stores the new ones; it then creates and stores a task for each selected instance and file
 * pair not already stored, and rebuilds the map. Negative instance ids count as local and positive
 * ones as remote, chosen by the localOnly flag, so setLocalOnly, setListType and setExtraInfo must
 * run before these calls for their values to apply. Each path ends by posting an event on refresh.
 */
package com.talbera.device.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.SingletonHolder
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.db.room.entity.UploadFileEntity
import com.talbera.basic.data.db.room.entity.UploadInstanceEntity
import com.talbera.basic.data.db.room.entity.UploadingEntity
import com.talbera.basic.widget.UploadDataHolder
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.device.datasource.UploadDataSource
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 上传任务的业务逻辑层
 */
class UploadingListViewModel(private val dataSource: UploadDataSource) : BaseViewModel() {

    // 用户id
    private val userId = MMKVUtil.decodeLong("userId", 0L)

    // 上传云手机实例列表的集合
    private var instanceList: MutableList<UploadInstanceEntity> = mutableListOf()

    // 上传任务的集合
    private var uploadingMap = mutableMapOf<Long, List<UploadingEntity>>()

    // 列表类型
    private var listType = "instance"

    // 是否仅仅显示本地的任务
    private var localOnly = false

    // 上传附加信息
    private var extraInfo = ""

    /**
     * Posted with postValue at the end of initData and integrateTaskData, because both run on an
     * IO coroutine rather than the main thread; the Event carries only Unit.
     */
    private val mutableRefresh = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> get() = mutableRefresh

    private val mutableMessage = MutableLiveData<Event<String>>()
    /**
     * Exposed as read-only LiveData, so only this class can set values; the same pattern is used
     * for refresh.
     */
    val message: LiveData<Event<String>> get() = mutableMessage

    /**
     * 获取上传云手机实例集合
     */
    fun getInstanceList(): List<UploadInstanceEntity> {
        // Returns the stored list object itself under a read-only type. initData later replaces
        // that object, so a caller holding an older reference keeps the old contents.
        return instanceList
    }

    /**
     * Stores the caller's list by reference; integrateInstanceData appends to whatever list is set
     * here, so the caller's own list grows too.
     */
    fun setInstanceList(list: MutableList<UploadInstanceEntity>) {
        instanceList = list
    }

    fun getUploadingMap(): Map<Long, List<UploadingEntity>> {
        // initData writes into the existing map, but integrateTaskData swaps in a new map object,
        // so a reference taken before that swap misses the rebuild.
        return uploadingMap
    }

    fun setLocalOnly(localOnly: Boolean) {
        // Read through getLocalOnly inside the IO coroutines of initData and
        // integrateInstanceData, so the value seen is the one present when that code runs.
        this.localOnly = localOnly
    }

    fun getLocalOnly(): Boolean {
        return localOnly
    }

    fun getListType(): String {
        return listType
    }

    fun setListType(type: String) {
        // Copied into every task row that integrateTaskData creates afterwards; it defaults to
        // "instance".
        listType = type
    }

    fun setExtraInfo(extraInfo: String) {
        // Copied into every new task row with listType; it defaults to an empty string.
        this.extraInfo = extraInfo
    }

    /**
     * 初始化列表
     */
    fun initData() {
        // Runs on Dispatchers.IO because both DbDataManager reads happen inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val ins = DbDataManager.getUploadInstanceList(
                SingletonHolder.APPLICATION,
                userId
            )
            // Assigns a new list rather than filling the old one. For example, ids -1 and -5 are
            // kept when localOnly is true and id 3 when it is false; an id of 0 passes neither
            // filter.
            instanceList = if (getLocalOnly()) {
                ins.filter { it.instanceId <= -1 }.toMutableList()
            } else {
                ins.filter { it.instanceId > 0 }.toMutableList()
            }
            val allTasks = DbDataManager.getUploadingList(SingletonHolder.APPLICATION, userId)
            // Tasks are split by the same sign rule, so only tasks belonging to the shown side are
            // grouped.
            val uploadingTasks = if (getLocalOnly()) {
                allTasks.filter { it.instanceId <= -1 }
            } else {
                allTasks.filter { it.instanceId > 0 }
            }
            Clog.d("uploadingData", "正在上传任务列表:" + uploadingTasks.size)

            // Every shown instance gets a map entry, even with an empty list. The map is not
            // cleared first, so keys from earlier runs stay.
            for (insBean in instanceList) {
                val list = mutableListOf<UploadingEntity>()
                uploadingTasks.forEach { upTask ->
                    Clog.d(
                        "uploadingData",
                        "insBean.instanceId:" + insBean.instanceId + " upTask.instanceId:" + upTask.instanceId
                    )
                    // Grouping compares each instance with each task, so its cost grows with
                    // instance count times task count.
                    if (insBean.instanceId == upTask.instanceId) {
                        list.add(upTask)
                    }
                }
                uploadingMap[insBean.instanceId] = list
            }
            Clog.d("uploadingData", "initData 获取数据库中云手机列表:" + instanceList.size)
            mutableRefresh.postValue(Event(Unit))
        }
    }

    /**
     * 整合实例数据，获得可显示的列表
     * @param instanceList 传过来的实例列表
     * @param checkAllFileList 待检测文件列表
     */
    fun integrateInstanceData(
        context: Context,
        instanceList: List<InstanceBean>,
        checkAllFileList: List<UploadFileEntity>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads every stored instance for the user, local and remote alike, so the empty check
            // below covers both kinds.
            val dbList = DbDataManager.getUploadInstanceList(SingletonHolder.APPLICATION, userId)
            Clog.d(
                "uploadingData",
                "云手机列表 获取数据库中 数量:" + dbList.size
            )

            // Collects entities to be written by insertUploadInstanceList and then appended to the
            // shown list.
            val newList = mutableListOf<UploadInstanceEntity>()

            // 数据库为空时全部插入
            if (dbList.isEmpty()) {
                // With an empty table, every selected incoming instance is stored.
                for (bean in instanceList.filter { it.isSelect }) {
                    val entity = UploadInstanceEntity().apply {
                        userId = this@UploadingListViewModel.userId
                        instanceId = bean.instanceId
                        instanceName = bean.instanceName
                        instanceCode = bean.instanceCode
                        url = bean.url
                    }
                    newList.add(entity)
                    Clog.d(
                        "uploadingData",
                        "云手机列表 数据库空时新增表插入:" + entity.instanceId
                    )
                    Clog.d(
                        "uploadingData",
                        "云手机列表 数据库空时新增表插入URL:" + entity.url
                    )
                }
            } else {
                // Local branch: stored local instances are placed in newList, so they are passed
                // to the insert call along with the new ones and also become shown.
                if (getLocalOnly()) {
                    // 获得数据库中所有本地数据实例
                    val localList = dbList.filter { it.instanceId < 0 }

                    if (localList.isNotEmpty()) {
                        newList.addAll(localList)
                    }
                    for (bean in instanceList) {
                        // Incoming beans are not filtered by sign here. For example, with incoming
                        // ids 4 (selected) and 7 (unselected) and id 4 already stored, nothing is
                        // added: 4 exists and 7 is not selected.
                        if (!containsInstance(bean, dbList) && bean.isSelect) {
                            val entity = UploadInstanceEntity().apply {
                                userId = this@UploadingListViewModel.userId
                                instanceId = bean.instanceId
                                instanceName = bean.instanceName
                                instanceCode = bean.instanceCode
                                url = bean.url
                            }
                            newList.add(entity)
                            Clog.d(
                                "uploadingData",
                                "云手机列表 新增表插入不在数据库的:" + entity.instanceId
                            )
                            Clog.d(
                                "uploadingData",
                                "云手机列表 新增表插入不在数据库的URL:" + entity.url
                            )
                        }
                    }
                } else {
                    // Remote branch: stored positive instances go straight onto the shown list,
                    // not into newList, so they are not passed to the insert again.
                    val list = dbList.filter {
                        it.instanceId > 0
                    }
                    this@UploadingListViewModel.instanceList.addAll(list)

                    Clog.d(
                        "uploadingData",
                        "云手机列表 显示列表插入已经在数据库的:" + dbList.size
                    )
                    for (bean in instanceList) {
                        // Same rule as the local branch: only selected beans whose id is not
                        // stored are added.
                        if (!containsInstance(bean, dbList) && bean.isSelect) {
                            val entity = UploadInstanceEntity().apply {
                                userId = this@UploadingListViewModel.userId
                                instanceId = bean.instanceId
                                instanceName = bean.instanceName
                                instanceCode = bean.instanceCode
                                url = bean.url
                            }
                            newList.add(entity)
                            Clog.d(
                                "uploadingData",
                                "云手机列表 新增表插入不在数据库的:" + entity.instanceId
                            )
                            Clog.d(
                                "uploadingData",
                                "云手机列表 新增表插入不在数据库的URL:" + entity.url
                            )
                        }
                    }
                }
            }
            Clog.d(
                "uploadingData",
                "云手机列表 数据库插入新增表:" + newList.size
            )
            // 将新增的数据插入到数据库新表中
            DbDataManager.insertUploadInstanceList(context, newList)
            // 加入需要显示的云手机列表
            Clog.d(
                "uploadingData",
                "云手机列表 显示列表插入新增表:" + newList.size
            )
            // Appends to the current list instead of replacing it, so entries already present
            // remain alongside the new ones.
            this@UploadingListViewModel.instanceList.addAll(newList)
            Clog.d(
                "uploadingData",
                "云手机列表 显示正在上传列表:" + this@UploadingListViewModel.instanceList.size
            )

            // This is the incoming parameter, not the property, so only instances the caller
            // marked selected get tasks.
            val selectedInstances = instanceList.filter { it.isSelect }

            // 整合任务数据
            integrateTaskData(context, selectedInstances, checkAllFileList)
        }
    }

    /**
     * 整合实例的正在上传的任务数据
     */
    private suspend fun integrateData(): MutableMap<Long, List<UploadingEntity>> {
        // Built locally and handed back whole; integrateTaskData assigns it to the property only
        // after it is filled.
        val uploadingMap = mutableMapOf<Long, List<UploadingEntity>>()
        // Launched as a separate job in viewModelScope and joined below, so this function returns
        // only after the loop has filled the map.
        val job = viewModelScope.launch(Dispatchers.IO) {
            val uploadingDbList =
                DbDataManager.getUploadingList(SingletonHolder.APPLICATION, userId)
            Clog.d(
                "uploadingData",
                "当前数据库数量:" + uploadingDbList.size
            )
            // Iterates the instanceList property, which integrateInstanceData has already
            // extended, so newly stored instances get entries, even empty ones.
            for (insBean in instanceList) {
                val upTaskList = mutableListOf<UploadingEntity>()
                for (task in uploadingDbList) {
                    if (insBean.instanceId == task.instanceId) {
                        upTaskList.add(task)
                        Clog.d(
                            "uploadingData",
                            task.fileName + "加入显示MAP列表"
                        )
                    }
                }
                uploadingMap[insBean.instanceId] = upTaskList
                Clog.d(
                    "uploadingData",
                    "_" + insBean.instanceId + "加入显示MAP列表"
                )
            }
        }
        // Suspends the caller until the launched job completes; without it the map could be
        // returned still empty.
        job.join()
        Clog.d("uploadingData", "执行完协程")
        return uploadingMap
    }

    /**
     * 整合每个任务的数据
     */
    private suspend fun integrateTaskData(
        context: Context,
        instances: List<InstanceBean>,
        files: List<UploadFileEntity>
    ) {
        // Reads all stored tasks for the user with no sign filter, so duplicate checks below see
        // local and remote tasks together.
        val dbTasks =
            DbDataManager.getUploadingList(SingletonHolder.APPLICATION, userId)
        Clog.d("uploadingData", "正在上传任务列表:" + dbTasks.size)
        val newTasks = mutableListOf<UploadingEntity>()
        // 数据库是空的，直接插入
        if (dbTasks.isEmpty()) {
            // Empty table: every instance and file pair becomes a task without checks. For
            // example, 2 instances and 3 files give 6 rows.
            instances.forEach { ins ->
                files.forEach { file ->
                    val uploadingEntity = UploadingEntity(
                        userId,
                        ins.instanceId,
                        ins.url,
                        7, // 文件类型
                        file.filePath,
                        file.fileName,
                        file.apkIcon,
                        0L,
                        UploadDataHolder.instance().isAutoInstall,
                        file.packageName,
                        listType,
                        extraInfo
                    )
                    newTasks.add(uploadingEntity)
                    Clog.d(
                        "uploadingData",
                        "任务列表 数据库是空的，直接插入:" + ins.instanceId + " fileName" + file.fileName
                    )
                    Clog.d(
                        "uploadingData",
                        "任务列表 数据库是空的，直接插入URL:" + ins.url
                    )
                }
            }
        } else {
            instances.forEach { ins ->

                Clog.d(
                    "uploadingData",
                    "上传云手机 code ：" + ins.instanceName
                )
                // 云手机在数据库正在上传的列表中
                if (hasUploadingTask(ins, dbTasks)) {
                    // The instance already has some task, so a file is added only if no stored
                    // task for this instance has the same filePath. With a stored /a for instance
                    // 5 and files /a and /b, only /b is added.
                    files.forEach { file ->
                        val curTasks = findMatchingTasks(file, dbTasks, ins.instanceId)
                        // 不同任务不能重复
                        if (curTasks.isEmpty()) {
                            val uploadingEntity = UploadingEntity(
                                userId,
                                ins.instanceId,
                                ins.url,
                                7, // 文件类型
                                file.filePath,
                                file.fileName,
                                file.apkIcon,
                                0L,
                                UploadDataHolder.instance().isAutoInstall,
                                file.packageName,
                                listType,
                                extraInfo
                            )
                            newTasks.add(uploadingEntity)
                            Clog.d(
                                "uploadingData",
                                "任务列表 instance在，任务不在，插入:" + ins.instanceId + " fileName" + file.fileName + " url:" + ins.url
                            )
                        }
                    }
                    Clog.d(
                        "uploadingData",
                        "任务列表 显示列表插入 新增:" + newTasks.size
                    )
                } else {
                    // The instance has no stored task, so every file becomes a task without a
                    // per-file check.
                    files.forEach { file ->
                        val uploadingEntity = UploadingEntity(
                            userId,
                            ins.instanceId,
                            ins.url,
                            7, // 文件类型
                            file.filePath,
                            file.fileName,
                            file.apkIcon,
                            0L,
                            UploadDataHolder.instance().isAutoInstall,
                            file.packageName,
                            listType,
                            extraInfo
                        )
                        newTasks.add(uploadingEntity)
                        Clog.d(
                            "uploadingData",
                            "任务列表 instance不在，任务不在，插入:" + ins.instanceId + " fileName" + file.fileName
                        )
                        Clog.d(
                            "uploadingData",
                            "任务列表 instance不在，插入:" + ins.url
                        )
                    }
                }
            }
        }

        Clog.d(
            "uploadingData",
            "任务列表 插入正在上传任务数据库:" + newTasks.size
        )
        // Written with the context passed in from integrateInstanceData, before the map is
        // rebuilt, so the rebuild reads these new rows back.
        DbDataManager.insertUploadingList(context, newTasks)

        // Replaces the property with a fresh map and then signals refresh, so observers reading
        // getUploadingMap after the event see the rebuilt grouping.
        uploadingMap = integrateData()
        mutableRefresh.postValue(Event(Unit))
    }

    /**
     * 查询当前数据库是否存在该条数据
     * @param file 待上传的文件
     * @param dbTaskList 上传任务列表
     * @param instanceId 用来判断 instanceId 是否匹配
     */
    private fun findMatchingTasks(
        file: UploadFileEntity,
        dbTaskList: List<UploadingEntity>,
        instanceId: Long
    ): List<UploadingEntity> {
        // Returns every task matching both filePath and instance id; the caller only tests whether
        // the result is empty, so the file name plays no part.
        return dbTaskList.filter { task ->
            task.filePath == file.filePath && task.instanceId == instanceId
        }
    }

    /**
     * 查看云手机实例是否存在当前数据层中
     * @param bean 对应的云手机实例
     * @param dbInsList 表征数据库的实例列表
     */
    private fun containsInstance(
        bean: InstanceBean,
        dbInsList: List<UploadInstanceEntity>
    ): Boolean {
        // Matches on instanceId alone, so a stored instance whose name, code or url differs from
        // the bean still counts as present.
        return dbInsList.any { dbIns -> dbIns.instanceId == bean.instanceId }
    }

    /**
     * 查看云手机ID在不在上传任务的集合中
     * @param bean 云手机bean
     * @param dbTaskList 数据库中的上传任务列表
     */
    private fun hasUploadingTask(
        bean: InstanceBean,
        dbTaskList: List<UploadingEntity>
    ): Boolean {
        // True when at least one stored task carries this instance's id, whatever file it is for;
        // this decides whether per-file duplicate checks are needed.
        return dbTaskList.any { task -> task.instanceId == bean.instanceId }
    }
}
