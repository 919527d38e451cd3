/*
 * Receives connection, error and function callbacks from the cloud phone SDK and turns each code
 * into calls on the owning PlayerActivity, such as progress updates, error screens, permission
 * requests, clipboard writes and keyboard toggles. onConnect moves the connect progress through
 * 40, 60 and 80, and on the first frame it restores the player UI and sends a timing report.
 * onError and onFunction map codes to localized messages that go to handlePlayerError. Several
 * branches read per-user switches from MMKV, keyed by the stored userId plus a group or instance
 * id, to decide whether to act. Apart from the three public flags, the class keeps no state;
 * everything else is read from the activity or MMKV when a callback arrives.
 */
package com.talbera.device.biz.player.sdk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.talbera.basic.DateUtil
import com.talbera.basic.bean.ConnectTimeBean
import com.talbera.basic.helper.LogWrite
import com.talbera.basic.helper.report.EventTrackingHelper
import com.talbera.device.R
import com.talbera.device.activity.PlayerActivity
import com.talbera.device.bean.PowerPermissionStateBean
import com.talbera.device.bean.PowerStateBean
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sdk.cphone.coresdk.CPhoneControlCallBack
import com.sdk.cphone.play.MsgCode
import org.json.JSONException
import org.json.JSONObject

class PlaySDKCallbackManager(private val activity: PlayerActivity) : CPhoneControlCallBack {

    companion object {
        private const val TAG = "PlaySDKCallback"
    }
    /**
     * These flags are public and also written from outside; isInstanceSwitched is cleared on first
     * frame and on errors.
     */
    var isClarityChanged = false
    /**
     * Set to true only when the first frame arrives; nothing in this class sets it back to false.
     */
    var isConnected = false
    var isInstanceSwitched = false

    /**
     * Builds the first-frame report by parsing the SDK's timing JSON, filling the instance and
     * click fields from the activity's ConnectTimeBean, and sending the result as a Gson
     * JsonObject to EventTrackingHelper.
     */
    private fun reportFirstFrameTime(firstFrame: String) {
        Clog.d(TAG, "拿到第一帧：$firstFrame")
        val bean: ConnectTimeBean = Gson().fromJson(firstFrame, ConnectTimeBean::class.java)
        bean.instanceId = activity.getConnectTimeBean()?.instanceId
        bean.instanceName = activity.getConnectTimeBean()?.instanceName
        bean.startClickTime = activity.getConnectTimeBean()?.startClickTime
        bean.endReqAuthTime = activity.getConnectTimeBean()?.endReqAuthTime
        // Both values must be non-null, or the !! operator throws a NullPointerException. That
        // happens when the activity has no ConnectTimeBean or the SDK JSON lacks
        // endTimeFirstFrame. For example, startClickTime 1000 and endTimeFirstFrame 1500 give
        // totalTime 500.
        bean.totalTime = bean.endTimeFirstFrame!! - bean.startClickTime!!
        val jsonElement: JsonElement = Gson().toJsonTree(bean)
        // Only a JSON object can be passed to reportInfo, so any other tree shape is dropped
        // without a report.
        if (!jsonElement.isJsonObject) {
            return
        }
        val jsonObject: JsonObject = jsonElement.asJsonObject
        EventTrackingHelper.reportInfo("play_first_frame_time", jsonObject)
        Clog.d(TAG, "上报：$jsonObject")
    }
    /**
     * Returns the activity's lifecycle, so the SDK callback shares the lifecycle of the screen
     * that owns it.
     */
    override fun getLifecycle(): Lifecycle {
        return activity.lifecycle
    }

    override fun onConnect(code: Int, message: String) {
        Clog.d(TAG, "onConnect：连接码：$code ,连接消息: $message")
        // Codes not listed are ignored. The progress values 40, 60 and 80 are passed straight to
        // updateConnectProgress, so a retry moves the bar back below the connect-success value of
        // 60.
        when (code) {
            MsgCode.CODE_CONNECT_SUCCESS -> { // 校验用户信息
                val userLimit = activity.resources.getString(R.string.device_checking_user_information)
                activity.updateConnectProgress(60, userLimit)
            }

            MsgCode.CODE_CONNECT_START_RETRY -> { // 重连中
                // The retry message must be JSON with a "count" field. That field is read as a
                // string and put into the reconnect format string, so a missing field or non-JSON
                // message throws here.
                val jsonObject: JsonObject = Gson().fromJson(message, JsonObject::class.java)
                val reconnectTimes = jsonObject.get("count").asString
                val retryFormat = activity.resources.getString(R.string.device_reconnecting_attempt)
                val reconnectMsg = String.format(retryFormat, reconnectTimes)
                activity.updateConnectProgress(40, reconnectMsg)
            }

            MsgCode.CODE_CONNECT_REGISTER_SUCCESS -> { // 获取服务器数据
                val retrieveStream = activity.resources.getString(R.string.device_obtaining_server_data)
                activity.updateConnectProgress(80, retrieveStream)
            }

            MsgCode.CODE_FIRST_FRAME_TIME -> { // 拿到第一帧
                // The UI is restored before isConnected is set and before the report. A failure in
                // reportFirstFrameTime therefore still leaves the player shown and the flag set.
                activity.showPreviewLoading()
                activity.updateUIState()
                activity.restoreClarity()
                activity.setFpsLimit(1)
                isConnected = true
                reportFirstFrameTime(message)
                // This is reached only after the report returns, so an exception there leaves
                // isInstanceSwitched set.
                isInstanceSwitched = false
            }
            else -> Unit
        }
    }

    override fun onError(code: Int, message: String) {
        Clog.d(TAG, "onError：错误码：$code ,错误消息: $message")
        // 502010 never reaches handlePlayerError, and isInstanceSwitched is left as it was.
        if (code == MsgCode.CODE_BUSS_NOT_SUPPORT_FAIL) {
            // Only when the local-input switch is on does this code give a hint, and at most once
            // per day for each user and instance key.
            if (!MMKVUtil.decodeBoolean("key_local_input", false)) {
                // 本地键盘输入关闭
                return
            }
            val userId = MMKVUtil.decodeLong("userId")
            val instanceId = activity.getInstanceBean()?.instanceId
            // With userId 42 and no instance bean, the key becomes
            // "no_supported_local_input_tools42null", because Kotlin string templates print null
            // as "null".
            val key = "no_supported_local_input_tools$userId$instanceId"
            val lastTips = MMKVUtil.decodeString(key, "")
            val now = DateUtil.timeToFormat(System.currentTimeMillis(), "yyyy.MM.dd")
            // The stored value is the day of the last toast in yyyy.MM.dd form. A differing or
            // empty value means no toast has been shown yet today, so the toast shows and the day
            // is stored.
            if (lastTips != now) {
                ToastHelper.show("暂不支持使用手机输入法，正加速适配中，请稍候")
                MMKVUtil.encode(key, now)
            }
            return
        }

        // Every message below is formatted with the instance name, which is empty when the
        // activity has no instance bean.
        val instanceName = activity.getInstanceBean()?.instanceName ?: ""
        val errorTxt = when (code) {
            MsgCode.CODE_STREAM_NUM_ERR -> {
                val failConnect = activity.resources.getString(R.string.device_connection_error)
                String.format(failConnect, instanceName)
            }

            MsgCode.CODE_STREAM_NO_PERM -> {
                val timeout = activity.resources.getString(R.string.device_cloud_phone_expired)
                String.format(timeout, instanceName)
            }

            MsgCode.CODE_STREAM_DEVICE_ERROR -> {
                val abnormal = activity.resources.getString(R.string.device_status_abnormal)
                String.format(abnormal, instanceName)
            }

            // These five timeout codes all share one message.
            MsgCode.CODE_CONNECT_TIMEOUT, MsgCode.CODE_REGISTER_TIMEOUT, MsgCode.CODE_SDP_TIMEOUT,
            MsgCode.CODE_CANDIDATE_TIMEOUT, MsgCode.CODE_PULL_LICENSE_TIMEOUT -> {
                val connTimeout = activity.resources.getString(R.string.device_connection_timed_out)
                String.format(connTimeout, instanceName)
            }

            502007 -> {
                val multiConnect = activity.resources.getString(R.string.device_error_encountered_temporarily_unavailable)
                String.format(multiConnect, instanceName)
            }

            else -> {
                val connectException = activity.resources.getString(R.string.device_connection_exception)
                String.format(connectException, instanceName)
            }
        }
        // Every code that reaches this point goes to the activity with the second argument 804002.
        // The switch flag is cleared only after handlePlayerError returns.
        activity.handlePlayerError(code, 804002, errorTxt)
        isInstanceSwitched = false
    }

    // 功能消息回调
    @Throws(JSONException::class)
    override fun onFunction(funCode: Int, obj: String) {
        LogWrite.i("clientPlayer","callback onFunction code:" + funCode + " msg:" + obj + "，InstanceName" + activity.getInstanceBean()?.instanceName)
        Clog.d(TAG, "onFunction：功能码：$funCode ,功能消息: $obj")
        // Most branches here parse obj as JSON. Only the clipboard and auth-status branches catch
        // parse failures; elsewhere, exceptions propagate out of onFunction.
        when (funCode) {
            MsgCode.CODE_STREAM_LONG_PERIOD -> { // 长时间无操作
                val pleaseClick = activity.resources.getString(R.string.device_no_operation_long_time)
                // The three kick-style codes below pass 804001 to handlePlayerError, while unknown
                // codes pass 804002.
                activity.handlePlayerError(funCode, 804001, pleaseClick)
            }

            MsgCode.CODE_STREAM_BUMP_OFFLINE -> {
                val pleaseRetry = activity.resources.getString(R.string.device_controlled_other_clients)
                activity.handlePlayerError(funCode, 804001, pleaseRetry)
            }

            MsgCode.CODE_STREAM_TIME_EXPIRE -> { // 重新连接
                LogWrite.i("clientPlayer","callback onFunction:10102 connect，InstanceName" + activity.getInstanceBean()?.instanceName)
                // Reconnects using the current instance bean instead of showing an error.
                activity.connectInstance(activity.getInstanceBean())
            }

            MsgCode.SHARED_KICK_OFFLINE -> {
                val shareOwner = activity.resources.getString(R.string.device_controlled_sharing_party)
                activity.handlePlayerError(funCode, 804001, shareOwner)
            }

            MsgCode.CODE_ON_SET_DISPLAY_PARAM -> {
                // A clarity toast is shown only once for each clarity change: the flag is cleared
                // as soon as the display-param callback consumes it.
                if (isClarityChanged) {
                    activity.showQualityChangedToast()
                    isClarityChanged = false
                }
            }

            MsgCode.CODE_START_AUDIO -> { // 麦克风开启
                // The user-level switch is checked first. If it is on, the group-level key (user
                // key plus groupId) is checked, and only if that is off is the instance-level key
                // (user key plus instanceId) checked. All default to true, so with nothing stored
                // the request happens at the group check.
                val userId = MMKVUtil.decodeLong("userId")
                val key = "switch_permission_microphone$userId"
                if (!MMKVUtil.decodeBoolean(key, true)) {
                    return
                }
                val isGlobalOpen = MMKVUtil.decodeBoolean("$key${activity.getInstanceBean()?.groupId}", true)
                if (isGlobalOpen) {
                    activity.requestRecordAudioPermission(obj)
                    return
                }
                val isInstanceOpen = MMKVUtil.decodeBoolean("$key${activity.getInstanceBean()?.instanceId}", true)
                // When the group switch is off, the instance switch can still allow the request;
                // if both are off, nothing happens.
                if (isInstanceOpen) {
                    activity.requestRecordAudioPermission(obj)
                    return
                }
            }

            // Uses the same three-level switch order as the microphone branch, with its own key
            // prefix.
            MsgCode.CODE_START_VIDEO -> { // 摄像头开启
                val userId = MMKVUtil.decodeLong("userId")
                val key = "switch_permission_camera$userId"
                if (!MMKVUtil.decodeBoolean(key, true)) {
                    return
                }
                val isGlobalOpen = MMKVUtil.decodeBoolean("$key${activity.getInstanceBean()?.groupId}", true)
                if (isGlobalOpen) {
                    Clog.d(TAG, "摄像头开启")
                    activity.requestCameraPermission(obj)
                    return
                }
                val isInstanceOpen = MMKVUtil.decodeBoolean("$key${activity.getInstanceBean()?.instanceId}", true)
                if (isInstanceOpen) {
                    Clog.d(TAG, "摄像头开启")
                    activity.requestCameraPermission(obj)
                    return
                }
                Clog.d(TAG, "摄像头未开启")
            }

            // Uses the same three-level switch order, with the prefix
            // switch_permission_focus_induction.
            MsgCode.CODE_START_SENSORS -> { // 传感器开启
                val userId = MMKVUtil.decodeLong("userId")
                val key = "switch_permission_focus_induction$userId"
                if (!MMKVUtil.decodeBoolean(key, true)) {
                    return
                }
                val isGlobalOpen = MMKVUtil.decodeBoolean("$key${activity.getInstanceBean()?.groupId}", true)
                if (isGlobalOpen) {
                    Clog.d(TAG, "传感器功能开启")
                    activity.requestActivityRecognitionPermission(obj)
                    return
                }
                val isInstanceOpen = MMKVUtil.decodeBoolean("$key${activity.getInstanceBean()?.instanceId}", true)
                if (isInstanceOpen) {
                    Clog.d(TAG, "传感器功能开启")
                    activity.requestActivityRecognitionPermission(obj)
                    return
                }
                Clog.d(TAG, "传感器功能未开启")
            }

            MsgCode.CODE_PERMISSION_STATUS -> {
                val jsonObject: JsonObject = Gson().fromJson(obj, JsonObject::class.java)
                // Here "data" holds a JSON string that is parsed a second time, unlike the
                // auth-status branch, where it is a JSON element.
                val innData = jsonObject.get("data").asString
                val powerPermissionStateBean: PowerPermissionStateBean = Gson().fromJson(innData, PowerPermissionStateBean::class.java)
                val isControl = powerPermissionStateBean.status
                // Only statuses 2 and 4 are handled; any other status leaves the current state as
                // it is.
                if (isControl == 2) { // 失去控制权
                    activity.showLoseControlDialog()
                    activity.setRecordEnabled(false)
                    activity.stopPlayer()
                } else if (isControl == 4) { // 获得控制权
                    activity.setRecordEnabled(true)
                    ToastHelper.show(activity.resources.getString(R.string.device_gained_control))
                }
            }

            MsgCode.CODE_AUTH_STATUS -> { // 控制权状态
                try {
                    val jsonObject: JsonObject = Gson().fromJson(obj, JsonObject::class.java)
                    val data = jsonObject.get("data")
                    val powerStateBean: PowerStateBean = Gson().fromJson(data, PowerStateBean::class.java)
                    if (powerStateBean.isRevoke == 1) {
                        activity.showOccupiedDialog()
                    }
                    // Any isControl value other than 1, including a missing one, disables
                    // recording.
                    if (powerStateBean.isControl == 1) {
                        activity.setRecordEnabled(true)
                    } else {
                        activity.setRecordEnabled(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            MsgCode.CODE_CLOUD_TEXT_DATA -> { // 粘贴板
                try {
                    val functionInfo = JSONObject(obj)
                    // optString returns an empty string for a missing key, so a message without
                    // clipData puts empty text on the clipboard.
                    val clipData = functionInfo.optString("clipData")
                    val opMode = functionInfo.optString("opMode")
                    val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", clipData)
                    manager.setPrimaryClip(clip)
                    // Only the exact value "cut" gets the cut toast; any other or missing opMode
                    // shows the copy toast.
                    if (opMode == "cut") {
                        val shearSuccess = activity.resources.getString(R.string.device_shear_success)
                        ToastHelper.show(shearSuccess)
                    } else {
                        ToastHelper.show(activity.resources.getString(R.string.basic_copy_success))
                    }
                } catch (e: Exception) {
                    Clog.e(TAG, "粘贴板板错误", e)
                }
            }

            MsgCode.CODE_CLOUD_INPUT_FOCUS -> { // 输入法弹出控制
                // JSONObject throws JSONException on malformed input. Nothing catches it here, and
                // the @Throws annotation declares it to Java callers.
                val functionInfo = JSONObject(obj)
                val opType = functionInfo.optString("opType")
                val state = functionInfo.optString("state")
                 // Only inputFocus messages are acted on. A state of "1" shows the soft keyboard,
                 // and any other value hides it.
                 if (opType == "inputFocus") {
                    if (state == "1") {
                        activity.showSoftInput()
                    } else {
                       activity.hideKeyboard()
                    }
                }
            }

            else -> {
                // Any function code not listed above, including ones that only carry information,
                // is treated as an error and clears the switch flag.
                val retry = activity.resources.getString(R.string.device_unknown_information)
                activity.handlePlayerError(funCode, 804002, retry)
                isInstanceSwitched = false
            }
        }
    }

}
