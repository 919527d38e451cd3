/*
 * Runs the whole load in one coroutine. The group list comes first, then one instance request per
 * group, and every result is appended to a single list that is published once at the end. An error
 * from any request goes out as an error event. The code reads groups right after the group
 * request, and a failed or null group response leaves nothing to iterate.
 */
package com.talbera.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.bean.GroupBean
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.bean.InstanceReqBean
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.basic.data.network.flow.requestApiWithTs
import com.talbera.basic.datasource.InstanceDataSourceIml
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.libutil.commonutil.MMKVUtil
import kotlinx.coroutines.launch

/**
 * The cloud-phone list of the main page: the user's groups, then the instances of each group in
 * group order, as one list; their count is kept as the user's renewable count.
 */
class DeviceListModel(private val instanceDataSource: InstanceDataSourceIml) : BaseViewModel() {

    private val instanceListData = MutableLiveData<List<InstanceBean>>()
    val instanceList: LiveData<List<InstanceBean>> = instanceListData

    private val errorData = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = errorData

    fun loadInstances() {
        viewModelScope.launch {
            var groups: List<GroupBean>? = null
            requestApi(
                error = { _, msg -> errorData.value = Event(msg) },
                success = { data: List<GroupBean>?, _ -> groups = data ?: emptyList() },
                loading = { loadingLiveData.value = Event(it) }
            ) { instanceDataSource.getGroupList(InstanceReqBean()) }
            val all = ArrayList<InstanceBean>()
            // A null groups means the group request did not succeed, and the coroutine ends
            // without touching the list or the stored count. An empty group list still goes on and
            // publishes zero instances with a count of 0.
            for (group in groups ?: return@launch) {
                requestApiWithTs(
                    error = { _, msg -> errorData.value = Event(msg) },
                    success = { result: Pair<List<InstanceBean>, Long?>?, _ ->
                        result?.first?.forEach { bean ->
                            result.second?.let { bean.severTime = it }
                            all.add(bean)
                        }
                    }
                ) { instanceDataSource.getInstanceList(1, 300, group.groupId, InstanceReqBean(), "simple") }
            }
            // The key is the stored user id followed by the renew-count key, e.g. user 12 gives
            // "12" plus KEY_USER_RENEW_INSTANCE_COUNT, and it stores the total over all groups.
            val renewCountKey = MMKVUtil.decodeLong(KvKeys.USER_ID_TAG, 0L).toString() + KvKeys.KEY_USER_RENEW_INSTANCE_COUNT
            MMKVUtil.encode(renewCountKey, all.size)
            instanceListData.value = all
        }
    }
}
