/*
 * Runs the registration screen's server calls: sending a verification code, submitting the
 * account, and then checking trial eligibility. Each public method launches a coroutine in
 * viewModelScope and hands request, success, error and loading lambdas to requestApi. Results
 * reach the screen only as Event values posted to the LiveData pairs below, and loading state goes
 * to the inherited loadingLiveData. A successful register stores the user, posts userLiveData and
 * then starts checkExpStatus, which writes MMKV trial keys before posting expStatusLiveData.
 */
package com.talbera.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.SingletonHolder
import com.talbera.basic.bean.HasExpDevBean
import com.talbera.basic.bean.LoginBean
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.http.encrypt.EncryptUtil
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.basic.datasource.CaptchaDataSource
import com.talbera.basic.datasource.LoginDataSource
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.basic.utils.UserInfoSaveUtil
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.commonutil.StringHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * Both data sources come in through the constructor; this class keeps no state of its own beyond
 * the LiveData fields.
 */
class RegisterViewModel(
    private val loginDataSource: LoginDataSource,
    private val captchaDataSource: CaptchaDataSource
) : BaseViewModel() {
    //发送验证码
    private val captchaSentData = MutableLiveData<Event<Unit>>()
    /**
     * Carries Unit, so observers learn only that the code was sent.
     */
    val captchaSentLiveData: LiveData<Event<Unit>> = captchaSentData
    private val captchaErrorData = MutableLiveData<Event<String>>()
    /**
     * Gets server messages for failed sends whose code is not one of the two image-captcha codes.
     */
    val captchaErrorLiveData: LiveData<Event<String>> = captchaErrorData
    private val imageCaptchaErrorData = MutableLiveData<Event<String>>()
    /**
     * Gets failed sends whose code matches IMAGE_CAPTCHA_1 or IMAGE_CAPTCHA_2, so the screen can
     * handle the image captcha separately.
     */
    val imageCaptchaErrorLiveData: LiveData<Event<String>> = imageCaptchaErrorData

    //注册
    private val registerImageErrorData = MutableLiveData<Event<String>>()
    /**
     * Posted only for the two image-captcha codes, and registerErrorLiveData is posted as well in
     * that case.
     */
    val registerImageErrorLiveData: LiveData<Event<String>> = registerImageErrorData
    private val registerErrorData = MutableLiveData<Event<String>>()
    /**
     * Posted for every register error, and also when the server succeeds but returns no data.
     */
    val registerErrorLiveData: LiveData<Event<String>> = registerErrorData
    private val expStatusData = MutableLiveData<Event<Any>>()
    /**
     * The payload is only Unit; observers must read the can_apply_exp_* MMKV keys for the actual
     * result.
     */
    val expStatusLiveData: LiveData<Event<Any>> = expStatusData
    /**
     * Set only after the login result has been saved, so observers get a complete UserEntity.
     */
    private val userData = MutableLiveData<Event<UserEntity>>()
    val userLiveData: LiveData<Event<UserEntity>> = userData

    /**
     * 注册成功后查询下是否可体验
     */
    private fun checkExpStatus() {
        // Called only from register's success path, after userLiveData has been posted.
        viewModelScope.launch {
            requestApi(
                error = { errCode, errMsg ->
                    MMKVUtil.encode("can_apply_exp_dev", 0)
                },
                request = {
                    loginDataSource.checkExpStatus()
                },
                success = { data: HasExpDevBean?, _ ->
                    if (data != null) {
                        // These three fields are written to MMKV as received.
                        val canApply = data.canApply
                        val expTime = data.experienceDuration
                        val desc = data.trialProductName
                        MMKVUtil.encode("can_apply_exp_dev", canApply)
                        MMKVUtil.encode("can_apply_exp_time", expTime)
                        MMKVUtil.encode("can_apply_exp_desc", desc)
                    } else {
                        // An empty response is stored as 0, the same value the error callback
                        // writes.
                        MMKVUtil.encode("can_apply_exp_dev", 0)
                    }
                },
                finish = {
                    expStatusData.value = Event(Unit)
                }
            )
        }
    }

    /**
     * The password is public-key encrypted before sending, and after success it is stored as MD5
     * only when check_remember_password is true; that flag defaults to true, and an empty string
     * is stored otherwise.
     */
    fun register(acctNo: String, password: String, captcha: String, captchaImage: String) {
        viewModelScope.launch {
            requestApi(
                request = {
                    val enPassword = EncryptUtil.instance().publicEncrypt(password)
                    Clog.d("checkLogin", "注册: acctNo:$acctNo")
                    loginDataSource.register(
                        acctNo,
                        enPassword!!,
                        captcha,
                        captchaImage
                    )
                },
                success = { data: LoginBean?, _ ->
                    if (data == null) {
                        // A null LoginBean is turned into a local RESULT_DATA_EMPTY error, shown
                        // as the resource text followed by the code in brackets, for example
                        // "message(code)".
                        val apiError = API_ERROR.RESULT_DATA_EMPTY
                        registerErrorData.value =
                            Event(
                                "${
                                    SingletonHolder.APPLICATION.resources.getString(apiError.errMsg)
                                }(${apiError.code})"
                            )

                        // Reports the empty response under return_data_error with the register
                        // endpoint name for tracking.
                        EventTrackingHelper.reportInfo("return_data_error", JsonObject().apply {
                            addProperty("interfaceName", "LoginActivity /cpCgw/sub/user/register")
                            addProperty("dataName", "data == null")
                        })
                        // Returns from the success lambda only, which skips saving the user,
                        // posting userLiveData and the trial check.
                        return@requestApi
                    }
                    UserInfoSaveUtil.saveUserInfo(data)
                    UserInfoSaveUtil.updateOtherProcessUserInfo(data)
                    val isSavePassword = MMKVUtil.decodeBoolean(
                        "check_remember_password",
                        true
                    )
                    val enPassword = if (isSavePassword!!) StringHelper.convertMD5(password) else ""
                    Clog.d("RegisterActivity","是否记住密码:$isSavePassword")
                    Clog.d("RegisterActivity","存入数据库密码:${if (enPassword.isEmpty()) "" else "***"}")

                    userData.value =
                        Event(
                            UserEntity(
                                data.userId,
                                acctNo,
                                enPassword,
                                data.token,
                                data.refreshToken,
                                "",
                                System.currentTimeMillis()
                            )
                        )
                    checkExpStatus()
                },
                error = { errCode, errMsg ->
                    if (errCode == API_ERROR.IMAGE_CAPTCHA_1.code || errCode == API_ERROR.IMAGE_CAPTCHA_2.code) {
                        // Image-captcha failures are not sent to event tracking.
                        registerImageErrorData.value = Event(errMsg)
                    }else{
                        // Builds the tracking payload, prefixing the message with "server:" to
                        // mark it as server-supplied text.
                        val error = JsonObject().apply {
                            addProperty("errorCode",errCode)
                            addProperty("errorMsg","server:$errMsg")
                        }
                        // Register failures are reported under the login_error name.
                        EventTrackingHelper.reportBusinessError("login_error",error)
                    }
                    registerErrorData.value = Event(errMsg)
                },
                loading = {
                    loadingLiveData.value = Event(it)
                },
            )
        }
    }

    /**
     * Uses the fixed arguments 2 and "REGISTER_ACCTNO" for every call, so only the username and
     * image captcha vary.
     */
    fun sendCaptcha(username: String, captcha: String) {
        viewModelScope.launch {
            requestApi(
                request = {
                    captchaDataSource.sendCaptcha(
                        2,
                        username,
                        "REGISTER_ACCTNO",
                        captcha
                    )
                },
                success = { _, _ ->
                    captchaSentData.value = Event(Unit)
                },
                error = { errCode, errMsg ->
                    if (errCode == API_ERROR.IMAGE_CAPTCHA_1.code || errCode == API_ERROR.IMAGE_CAPTCHA_2.code) {
                        // Image-captcha codes go to their own channel so the screen can refresh or
                        // re-ask for the image.
                        imageCaptchaErrorData.value = Event(errMsg)
                    } else {
                        // All other send failures, including network ones, carry the raw message
                        // to the screen.
                        captchaErrorData.value = Event(errMsg)
                    }
                },
                loading = {
                    loadingLiveData.value = Event(it)
                }
            )
        }
    }


}
