/*
 * Runs the splash screen's three network calls: token refresh, experience-device status and the
 * splash advert list. Each call is launched in viewModelScope through requestApi, with separate
 * error and success callbacks. Results reach the UI only through the LiveData pairs below, each
 * value wrapped in Event. Experience-device flags are also written to MMKV so they can be read
 * back later. A successful token refresh saves and publishes the user, then chains into
 * checkExpStatus, so the status check always follows a saved refresh.
 */
package com.talbera.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.SingletonHolder
import com.talbera.basic.bean.AdvertBean
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.basic.datasource.AdDataSource
import com.talbera.basic.datasource.LoginDataSource
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.basic.utils.UserInfoSaveUtil
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * The login source serves token refresh and the status check; the ad source serves only the advert
 * list.
 */
class SplashModel(
    private val dataSource: LoginDataSource,
    private val adDataSource: AdDataSource
) : BaseViewModel() {

    /**
     * Each private mutable field is set only inside this class and exposed read-only through the
     * getter beneath it.
     */
    private val refreshErrorData = MutableLiveData<Event<String>>()
    val refreshError: LiveData<Event<String>>
        get() = refreshErrorData

    /**
     * Holds the error message String on failure and Unit on success, hence the Any type.
     */
    private val expStatusData = MutableLiveData<Event<Any>>()
    val expStatus: LiveData<Event<Any>>
        get() = expStatusData
    private val adErrorData = MutableLiveData<Event<String>>()
    val adError: LiveData<Event<String>>
        get() = adErrorData

    private val adListData = MutableLiveData<Event<List<AdvertBean>>>()
    val adList: LiveData<Event<List<AdvertBean>>>
        get() = adListData

    private val userData = MutableLiveData<Event<UserEntity>>()
    val user: LiveData<Event<UserEntity>>
        get() = userData

    /**
     * 获取体验设备状态
     */
    fun checkExpStatus() {
        viewModelScope.launch {
            requestApi(
                error = { code, msg ->
                    Clog.d("SplashLogic", "checkExpStatus error")
                    MMKVUtil.encode("can_apply_exp_dev",0)
                    expStatusData.value = Event(msg)
                },
                request = {
                    dataSource.checkExpStatus()
                },
                success = { data, _ ->
                    Clog.d("SplashLogic", "checkExpStatus success canApply:${data?.canApply}")
                    Clog.d("SplashLogic", "checkExpStatus success expTime:${data?.experienceDuration}")
                    expStatusData.value = Event(Unit)
                    if (data != null) {
                        // canApply, experienceDuration and trialProductName are cached under the
                        // can_apply_exp_* keys so they can be read from MMKV without another
                        // request.
                        val hasExpDev = data.canApply
                        val experienceDuration = data.experienceDuration
                        val trialProductName = data.trialProductName
                        MMKVUtil.encode("can_apply_exp_dev",hasExpDev)
                        MMKVUtil.encode("can_apply_exp_time",experienceDuration)
                        MMKVUtil.encode("can_apply_exp_desc",trialProductName)
                        Clog.d("SplashLogic"," MMKVUtil.encode(KvKeys.HAS_EXP_DEV, hasExpDev)")
                    } else {
                        // A success with no data is treated like an error, so the apply flag falls
                        // back to 0, as in the error callback.
                        MMKVUtil.encode("can_apply_exp_dev",0)
                    }
                },
                finish = {}
            )
        }
    }

    /**
     * 获取开屏广告列表
     */
    fun getAdList(showPosition: String) {
        viewModelScope.launch {
            // A null list from the server is delivered as an empty ArrayList, so adList observers
            // never receive null.
            requestApi(
                error = { code, msg ->
                    Clog.d("SplashLogic", "getAdList error")
                    adErrorData.value = Event(msg)
                },
                request = {
                    adDataSource.getAdvertList(showPosition)
                },
                success = { list, _ ->
                    Clog.d("SplashLogic", "getAdList success")
                    adListData.value = Event(list ?: ArrayList())
                },
                finish = {}
            )
        }
    }

    /**
     * On success, stamps the userId stored in MMKV (0L if none) onto the result and saves it for
     * this process and other processes. It then publishes a UserEntity carrying the current time
     * in milliseconds and finally calls checkExpStatus.
     */
    fun refreshToken() {
        viewModelScope.launch {
            requestApi(
                error = { code, msg ->
                    refreshErrorData.value = Event(msg)
                },
                request = {
                    dataSource.refreshToken()
                },
                success = { result, _ ->
                    if (result == null) {
                        // A success without data becomes a refresh error built from the localized
                        // message and the code in parentheses; a message M with code C yields
                        // "M(C)".
                        val error = API_ERROR.RESULT_DATA_EMPTY
                        val string =
                            SingletonHolder.APPLICATION.resources.getString(error.errMsg) + "(" + error.code + ")"
                        refreshErrorData.value = Event(string)
                        // A return_data_error tracking event records the interface and the null
                        // data. The labeled return then skips saving the user, publishing it and
                        // the status check.
                        val extra = JsonObject()
                        extra.addProperty("interfaceName", "SplashActivity refreshToken")
                        extra.addProperty("dataName", "data == null")
                        EventTrackingHelper.reportInfo("return_data_error", extra)
                        return@requestApi
                    }
                    val userId = MMKVUtil.decodeLong("userId", 0L)!!
                    result.userId = userId
                    //保存用户信息
                    UserInfoSaveUtil.saveUserInfo(result)
                    UserInfoSaveUtil.updateOtherProcessUserInfo(result)
                    userData.value = Event(
                        UserEntity(
                            userId,
                            result.token,
                            result.refreshToken,
                            System.currentTimeMillis()
                        )
                    )
                    checkExpStatus()
                },
                finish = {}
            )
        }
    }
}
