/*
 * Caches device groups and per-group instance lists in memory, and publishes them through one-shot
 * Event LiveData, along with play authorization results and errors. Groups load first. Each
 * group's instances are then requested by group id, fetched over the network only when not yet
 * cached, and stored afterwards so later calls emit from memory. Play auth requests are timed
 * against a shared timestamp, so a late answer triggers a new request instead of being published.
 * All network work runs in viewModelScope, and results are posted from the callbacks given to
 * requestApi and requestApiWithTs.
 */
package com.talbera.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.bean.InstanceReqBean
import com.talbera.basic.bean.PlayerBean
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.basic.data.network.flow.requestApiWithTs
import com.talbera.basic.datasource.InstanceDataSourceIml
import com.talbera.basic.datasource.PlayerDataSourceIml
import com.talbera.basic.helper.LogWrite
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class PlayerManagerViewModel(
    insDataSource: InstanceDataSourceIml,
    playDataSource: PlayerDataSourceIml
) :
    BaseViewModel() {

    private val instanceDataSource: InstanceDataSourceIml = insDataSource
    private val playerDataSource: PlayerDataSourceIml = playDataSource

    private val groups = ArrayList<GroupBean>()
    /**
     * Keyed by group id in insertion order. A group is added only after a successful instance
     * request, so a failed request leaves it absent and the next load tries again.
     */
    private val instancesByGroup = LinkedHashMap<Long, ArrayList<InstanceBean>>()

    private val playAuthData = MutableLiveData<Event<Triple<List<PlayerBean>, InstanceBean, String>>>()
    val playAuthLiveData: LiveData<Event<Triple<List<PlayerBean>, InstanceBean, String>>> = playAuthData

    private val playAuthErrorData = MutableLiveData<Event<Pair<Int, String>>>()
    val playAuthErrorLiveData: LiveData<Event<Pair<Int, String>>> = playAuthErrorData

    private val groupListData = MutableLiveData<Event<ArrayList<GroupBean>>>()
    val groupListLiveData: LiveData<Event<ArrayList<GroupBean>>> = groupListData

    private val instanceListData = MutableLiveData<Event<Pair<List<InstanceBean>, Long>>>()
    val instanceListLiveData: LiveData<Event<Pair<List<InstanceBean>, Long>>> = instanceListData

    private val errorData = MutableLiveData<Event<String>>()
    val errorLiveData: LiveData<Event<String>> = errorData


    //首先加载设备组数据，这里只需要做首次加载，所以这里的逻辑是
    // 当有数据就直接从内存取，没有数据就从网络加载
    fun loadDeviceGroups() {
        // An empty server result leaves groups empty, so the next call fetches again rather than
        // serving a cached empty list.
        if (groups.size == 0) {
            fetchDeviceGroupList()
        } else {
            groupListData.value = Event(groups)

        }
    }

    private fun fetchDeviceGroupList() {
        viewModelScope.launch {
            // On failure only errorData is set, and groups keeps whatever it held before.
            requestApi({ code, failMsg ->
                errorData.value = Event(failMsg)
            },
                { result: List<GroupBean>?, message: String ->
                    groups.clear()
                    // A null result is treated as an empty list.
                    groups.addAll(result ?: arrayListOf())
                    groupListData.value = Event(groups)
                }, { }) { instanceDataSource.getGroupList(InstanceReqBean()) }
        }
    }


    //再通过组数据去加载各分组的设备数据，这里只需要做首次加载，所以这里的逻辑是
    // 当有数据就直接从内存取，没有数据就从网络加载
    fun loadInstancesByGroupId(groupId: Long) {
        val instances = instancesByGroup[groupId]
        if (instances != null) {
            // toList emits a snapshot, so observers never hold the cached ArrayList itself.
            instanceListData.value = Event(Pair(instances.toList(), groupId))
        } else {
            viewModelScope.launch {
                requestApiWithTs({ code, failMsg ->
                    errorData.value = Event(failMsg)
                },
                    { result: Pair<List<InstanceBean>, Long?>?, failMsg: String ->
                        // Attach the server timestamp to every instance of the group
                        val groupInstances =
                            result?.first
                                ?: ArrayList()
                        groupInstances.forEach {
                            // The server timestamp is copied only when it is present; otherwise
                            // each instance keeps its existing severTime.
                            result?.second?.let { severTime ->
                                it.severTime = severTime
                            }
                        }
                        instanceListData.value = Event(Pair(groupInstances, groupId))
                        // Stored as a fresh ArrayList copy after emitting, so even an empty group
                        // is cached and will not be fetched again.
                        instancesByGroup[groupId] = ArrayList(groupInstances)
                    }, { }) {
                    instanceDataSource.getInstanceList(1, 300, groupId, InstanceReqBean(), "simple")
                }
            }
        }
    }


    /**
     * Shared by every getPlayAuthInfo call, so starting a request for any instance restarts the
     * clock for results that are still pending.
     */
    private var lastFetchTime = 0L
    // Requests the play auth info; a result arriving more than 5 minutes after the request is fetched again
    fun getPlayAuthInfo(instanceBean: InstanceBean) {
        lastFetchTime = System.currentTimeMillis()
        viewModelScope.launch {
            requestApi({ code, failMsg ->
                playAuthErrorData.value = Event(Pair(code, failMsg))
            },
                { result: List<PlayerBean>?, message: String ->
                    //代表这个回调超过5分钟
                    if (System.currentTimeMillis() - lastFetchTime > 5 * 60 * 1000) {
                        LogWrite.i(
                            "clientPlayer", "error!!!!,getPlayAuthInfo \u62ff\u5230\u6570\u636e\u7684\u65f6\u95f4\u8d85\u8fc75\u5206\u949f\uff0c\u91cd\u65b0\u83b7\u53d6\u6570\u636e"
                        )
                        // Example: a request starts at 0 ms and its answer arrives at 360000 ms.
                        // Since 360000 exceeds 300000, the result is dropped, and this call resets
                        // lastFetchTime and launches a fresh request.
                        getPlayAuthInfo(instanceBean)
                        return@requestApi
                    }
                    // The reason is sent as the Triple's third element. Observers can use it to
                    // tell a null result from an empty list, because both are published as an
                    // empty list.
                    val reason = when {
                        result == null -> "instanceBean is null"
                        result.isEmpty() -> {
                            "instanceBean is empty"
                        }
                        else -> {
                            "request is normal"
                        }
                    }
                    playAuthData.value = Event(Triple(result ?: ArrayList<PlayerBean>(), instanceBean, reason))
                }, { }) { playerDataSource.getPlayAuthInfo(instanceBean.instanceId.toString()) }
        }
    }

}
