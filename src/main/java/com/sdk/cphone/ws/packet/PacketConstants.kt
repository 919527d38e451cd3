/*
 * Command names carried in signalling packets. They are grouped as commands sent to the cloud,
 * commands aimed at the client, and received replies, plus an error name.
 */
package com.sdk.cphone.ws.packet

object PacketConstants {
    //云端发送
    const val CMD_PING = "ping"
    /**
     * 观察者注册信令 发送报文
     */
    const val CMD_REGISTER = "register"
    const val CMD_SEND_SDP = "sendSdp"
    const val CMD_CANDIDATE = "sendCandidate"
    const val CMD_STOP_STREAM = "stopStream"
    const val CMD_PLAY_AUDIO = "playAudio"
    const val CMD_SYNC_CONFIG = "syncConfig"
    const val CMD_TOUCH_EVENT = "touchEvent"
    const val CMD_KEY_EVENT = "keyEvent"
    const val CMD_SYSTEM_EVENT = "systemEvent"
    /**
     * Unlike its neighbours, this value reads as a field name ("cmdCode") rather than a command
     * value.
     */
    const val CMD_KEY = "cmdCode"
    /**
     * Sent and matched exactly as spelled, so editing the string changes the name used on the
     * wire.
     */
    const val CMD_SYSTEM_EVENT_CLIPBOARD = "clipboardChanaged"
    const val CMD_SYSTEM_EVENT_INPUT_FOCUS = "inputFocus"
    const val CMD_INPUT_SENSORS = "inputSensors"
    const val CMD_SYSTEM_EVENT_LIGHTS_BRIGHTNESS = "lightsBrightness"
    //设置分辨率
    const val CMD_SET_PLAY_PARAMS = "setPlayParams"
    const val CMD_PERMISSION_STATUS = "permissionStatus"
    const val CMD_PULL_LICENSE = "pullLicense"
    const val CMD_CLIENT_INPUT_CONFIG = "clientInputMethod"
    const val CMD_START_SENSORS = "startSensors"
    const val CMD_STOP_SENSORS = "endSensors"
    //设置给客户端的
    const val CMD_CLOSE_CHANNEL = "closeChannel"
    const val CMD_STOP_AV = "stopAV"
    const val CMD_START_AV = "startAV"
    const val CMD_START_STEAM = "startStream"

    //接收到的
    const val CMD_ON_SEND_SDP = "onSendSdp"
    const val CMD_ON_PING = "onPing"
    const val CMD_ON_REGISTER = "onRegister"
    const val CMD_ON_SYNC_CONFIG = "onSyncConfig"
    const val CMD_ON_SET_PLAY_PARAMS = "onSetPlayParams"
    const val CMD_ON_START_SENSORS = "onStartSensors"
    const val CMD_ON_START_AV = "onStartAV"
    const val CMD_ON_STOP_AV = "onStopAV"


    /**
     * 错误状态码
     */
    const val CMD_ON_ERROR = "onError"
}
