/*
 * Loads the signed-in user and the unread-message count through UserInfoRemote. The latest of each
 * is kept as plain LiveData, so a new observer gets the last value again; only errors are one-shot
 * Events. A null user is dropped and the previous value kept, while a null count becomes 0.
 */
package com.talbera.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.bean.UserInfoBean
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.user.remote.UserInfoRemote
import kotlinx.coroutines.launch

/**
 * The Me page's data: the signed-in user and the count of their unread messages.
 */
class MeModel(private val userInfoRemote: UserInfoRemote) : BaseViewModel() {

    private val userInfoData = MutableLiveData<UserInfoBean>()
    val userInfo: LiveData<UserInfoBean> = userInfoData

    private val unreadCountData = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = unreadCountData

    private val errorData = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = errorData

    fun loadUserInfo() {
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> errorData.value = Event(msg) },
                success = { data: UserInfoBean?, _ -> data?.let { userInfoData.value = it } }
            ) { userInfoRemote.getUserInfo() }
        }
    }

    /**
     * No error handler is passed, so only failures of loadUserInfo are posted to error.
     */
    fun loadUnreadCount(userId: String) {
        viewModelScope.launch {
            requestApi(
                success = { data: Int?, _ -> unreadCountData.value = data ?: 0 }
            ) { userInfoRemote.getMessageCountBySession(userId) }
        }
    }
}
