/*
 * Switches the active account by refreshing the chosen user's token. switchAccount rejects an
 * entry without a refresh token at once; otherwise it calls dataSource.refreshToken in
 * viewModelScope, saves the returned LoginBean, publishes a rebuilt UserEntity on user and then
 * calls checkExpStatus. Failures reach error as code and message pairs, and loading state goes to
 * the inherited loadingLiveData, all wrapped in Event.
 */
package com.talbera.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.SingletonHolder
import com.talbera.basic.bean.LoginBean
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.basic.datasource.LoginDataSource
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.basic.utils.UserInfoSaveUtil
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.user.R
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class AccountManageModel(
    private val dataSource: LoginDataSource
) : BaseViewModel() {
    private val userLiveData = MutableLiveData<Event<UserEntity>>()
    val user: LiveData<Event<UserEntity>> = userLiveData
    private val errorLiveData = MutableLiveData<Event<Pair<Int, String>>>()
    val error: LiveData<Event<Pair<Int, String>>> = errorLiveData
    /**
     * Carries only Unit; observers react to the fact that it fired.
     */
    private val expStatusLiveData = MutableLiveData<Event<Any>>()
    val expStatus: LiveData<Event<Any>> = expStatusLiveData
    /**
     * Its error callback discards failures, so expStatus is posted only after a successful check,
     * and the check starts only after a successful switch.
     */
    private fun checkExpStatus() {
        viewModelScope.launch {
            requestApi(
                { _, _ -> },
                success = { _, _ ->
                    expStatusLiveData.value = Event(Unit)
                }) {
                dataSource.checkExpStatus()
            }
        }
    }

    fun switchAccount(userEntity: UserEntity) {
        // A null refresh token reports UNLAWFUL_LOGIN with the expired-status message and makes no
        // network call.
        if (userEntity.refreshToken == null) {
            errorLiveData.value = Event(API_ERROR.UNLAWFUL_LOGIN.code to SingletonHolder.APPLICATION.resources.getString(R.string.user_login_status_expired))
            return
        }
        viewModelScope.launch {
            requestApi(error = { code, error ->
                errorLiveData.value = Event(code to error)
            }, success = { data: LoginBean?, _ ->
                if (data == null) {
                    // A success with null data is handled as an error: observers get
                    // RESULT_DATA_EMPTY and a return_data_error event names the refresh endpoint.
                    errorLiveData.value =
                        Event(API_ERROR.RESULT_DATA_EMPTY.code to SingletonHolder.APPLICATION.resources.getString(API_ERROR.RESULT_DATA_EMPTY.errMsg))
                    val param = JsonObject().apply {
                        addProperty("interfaceName", "AccountManageActivity /cpCgw/sub/token/refresh")
                        addProperty("dataName", "data == null")
                    }
                    EventTrackingHelper.reportInfo("return_data_error", param)
                } else {
                    // The selected entry's id overrides whatever id the response carries, so the
                    // saved info is tied to the chosen account.
                    data.userId = userEntity.userId
                    UserInfoSaveUtil.saveUserInfo(data)
                    UserInfoSaveUtil.updateOtherProcessUserInfo(loginBean = data)
                    // Keeps id, username and password from the stored entry, takes both tokens
                    // from the response, passes "" as the sixth argument and the current time as
                    // the last.
                    userLiveData.value = Event(
                        UserEntity(
                            userEntity.userId,
                            userEntity.username,
                            userEntity.password,
                            data.token,
                            data.refreshToken,
                            "",
                            System.currentTimeMillis()
                        )
                    )
                    checkExpStatus()
                }
            }, loading = {
                loadingLiveData.value = Event(it)
            }) {
                dataSource.refreshToken(userEntity.refreshToken)
            }
        }
    }
}
