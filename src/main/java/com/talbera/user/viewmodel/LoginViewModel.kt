/*
 * Signs a user in and reports the outcome to the screen through LiveData streams of Event values.
 * signIn launches a coroutine on viewModelScope that encrypts the password and calls the data
 * source through requestApi, passing error, success and loading callbacks. On success it saves the
 * login data, builds a UserEntity and posts it, and only then starts checkExpStatus. That request
 * ignores its result and uses its finish callback to post on the expired stream. Loading changes
 * are passed on to the base class's loadingLiveData.
 */
package com.talbera.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.SingletonHolder
import com.talbera.basic.bean.LoginBean
import com.talbera.basic.data.db.room.entity.UserEntity
import com.talbera.basic.data.http.encrypt.EncryptUtil
import com.talbera.basic.data.network.error.API_ERROR
import com.talbera.basic.data.network.flow.requestApi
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

class LoginViewModel(private val loginDataSource: LoginDataSource) : BaseViewModel() {

    /**
     * Each stream pairs a private mutable holder with a read-only view, so only this class posts
     * values and observers get them through the getter methods below.
     */
    private val errorMutable: MutableLiveData<Event<String>> = MutableLiveData()
    private val errorLiveData: LiveData<Event<String>> get() = errorMutable

    private val captchaMutable: MutableLiveData<Event<String>> = MutableLiveData()
    private val captchaLiveData: LiveData<Event<String>> get() = captchaMutable

    private val expiredMutable: MutableLiveData<Event<Any>> = MutableLiveData()
    private val expiredLiveData: LiveData<Event<Any>> get() = expiredMutable

    private val loginSuccessMutable: MutableLiveData<Event<UserEntity>> = MutableLiveData()
    private val loginSuccessLiveData: LiveData<Event<UserEntity>> get() = loginSuccessMutable

    private val messageMutable: MutableLiveData<Event<String>> = MutableLiveData()
    private val messageLiveData: LiveData<Event<String>> get() = messageMutable


    fun getMessages(): LiveData<Event<String>> {
        return messageLiveData
    }

    fun getExpiredStatus(): LiveData<Event<Any>> {
        return expiredLiveData
    }

    fun getCaptchaError(): LiveData<Event<String>> {
        return captchaLiveData
    }

    fun getLoginSuccess(): LiveData<Event<UserEntity>> {
        return loginSuccessLiveData
    }

    fun getErrorMessage(): LiveData<Event<String>> {
        return errorLiveData
    }


    /**
     * A new coroutine is launched on every call, so two quick taps send two sign-in requests.
     */
    fun signIn(acctNo: String, password: String, captcha: String) {
        viewModelScope.launch {
            requestApi(
                error = { code, errorMsg ->
                    if (code == API_ERROR.IMAGE_CAPTCHA_1.code ||
                            code == API_ERROR.IMAGE_CAPTCHA_2.code
                    ) {
                        // A captcha error posts the message twice, to the captcha stream here and
                        // to the general error stream below, so both observers react.
                        captchaMutable.value = Event(errorMsg)
                    } else {
                        // Errors other than the two captcha codes are sent to event tracking, with
                        // the message prefixed "server:" to mark where it came from.
                        val error = JsonObject().apply {
                            addProperty("errorCode", code)
                            addProperty("errorMsg", "server:$errorMsg")
                        }
                        EventTrackingHelper.reportBusinessError(
                                "login_error",
                                error
                        )
                    }
                    errorMutable.value = Event(errorMsg)
                },
                success = { data: LoginBean?, _: String ->
                    if (data != null) {
                        // Login data is saved locally and pushed to other processes before the
                        // success event is posted.
                        UserInfoSaveUtil.saveUserInfo(data)
                        UserInfoSaveUtil.updateOtherProcessUserInfo(data)

                        //记住密码
                        val rememberPassword = MMKVUtil.decodeBoolean(
                                "check_remember_password",
                                true
                        )!!

                        //保存记住密码到本地
                        val rememberWord = if (rememberPassword) {
                            // Only an MD5 hash of the password is kept, never the plain text. The
                            // preference defaults to true, so a missing key counts as
                            // remember-password on, and when it is off an empty string is stored.
                            StringHelper.convertMD5(password)
                        } else {
                            ""
                        }

                        Clog.d("LoginActivity", "是否记住密码 ：$rememberPassword")

                        // The entity takes the entered account rather than one from the response,
                        // and is stamped with the current time in milliseconds.
                        loginSuccessMutable.value = Event(
                                UserEntity(
                                        data.userId,
                                        acctNo,
                                        rememberWord,
                                        data.token,
                                        data.refreshToken,
                                        "",
                                        System.currentTimeMillis()
                                )
                        )

                        // This runs only after a non-null success, so a failed login never posts
                        // on the expired stream.
                        checkExpStatus()
                    } else {
                        // Null data is treated as an error: the message is the resource text
                        // followed by the code in brackets, such as "text(code)".
                        val error = API_ERROR.RESULT_DATA_EMPTY
                        errorMutable.value = Event(
                                "${SingletonHolder.APPLICATION.resources.getString(error.errMsg)}(${error.code})"
                        )
                        val jsonObject = JsonObject().apply {
                            // The report names the sign-in endpoint so the empty response can be
                            // traced.
                            addProperty("interfaceName", "LoginActivity /cpCgw/sub/user/sign_in")
                            addProperty("dataName", "data == null")
                        }
                        EventTrackingHelper.reportInfo(
                                "return_data_error",
                                jsonObject
                        )
                    }
                },
                loading = {
                    loadingLiveData.value = Event(it)
                }
            ) {
                // The password is encrypted with the public key inside the request block. If the
                // result is null, the !! below throws before signIn is called.
                val encryptedPassword = EncryptUtil.instance().publicEncrypt(password)
                Clog.d(
                        "checkLogin",
                        "注册: acctNo:$acctNo"
                )
                loginDataSource.signIn(acctNo, encryptedPassword!!, captcha)
            }
        }
    }

    /**
     * The error and success handlers do nothing, so the check's result is thrown away. Observers
     * only learn that the call ended, through the finish callback posting Event(Unit).
     */
    private fun checkExpStatus() {
        viewModelScope.launch {
            requestApi(
                    error = { _, _ ->
                    },
                    success = { _, _ ->
                    },
                    finish = {
                        expiredMutable.value = Event(Unit)
                    }) {
                loginDataSource.checkExpStatus()
            }
        }
    }

}
