/*
 * Integer status codes and two string key names used to report connection, media and stream
 * events. The numbers fall into three ranges: 5000xx for connection progress and media events,
 * 5020xx for connection failures and timeouts, and 101xx for stream request errors.
 */
package com.sdk.cphone.play

object MsgCode {

    /**
     * Declaration order does not follow numeric order: retry start is 500001, between connect
     * success (500000) and register success (500002).
     */
    const val CODE_CONNECT_START_RETRY: Int = 500001
    //主链接连接成功
    const val CODE_CONNECT_SUCCESS: Int = 500000
    //注册成功
    const val CODE_CONNECT_REGISTER_SUCCESS: Int = 500002
    const val CODE_CONNECT_SDP_SUCCESS: Int = 500003
    const val CODE_FIRST_FRAME_TIME: Int = 500004
    const val CODE_ON_SET_DISPLAY_PARAM: Int = 500005
    const val CODE_START_AUDIO: Int = 500006
    const val CODE_CLOSE_AUDIO: Int = 500007
    const val CODE_START_VIDEO: Int = 500008
    const val CODE_START_SENSORS: Int = 500009
    const val CODE_PERMISSION_STATUS: Int = 500010
    const val CODE_AUTH_STATUS: Int = 500012
    const val CODE_CLOSE_VIDEO: Int = 500013
    const val CODE_STOP_SENSORS: Int = 500014
    //重连成功
    const val CODE_RETRY_CONNECT_SUCCESS: Int = 500015
    const val CODE_CLOUD_TEXT_DATA: Int = 500018
    const val CODE_CLOUD_INPUT_FOCUS: Int = 500019
    //注册失败
    const val CODE_ON_REGISTER_FAIL: Int = 502001
    //连接失败
    const val CODE_CONNECT_FAIL: Int = 502002
    //连接超时
    const val CODE_CONNECT_TIMEOUT: Int = 502003
    //注册超时
    const val CODE_REGISTER_TIMEOUT: Int = 502004
    //SDP超时
    const val CODE_SDP_TIMEOUT: Int = 502005
    const val CODE_CANDIDATE_TIMEOUT: Int = 502006
    const val CODE_PULL_LICENSE_TIMEOUT: Int = 502008
    const val CODE_CONNECT_REMOTE_FAIL: Int = 502009
    const val CODE_BUSS_NOT_SUPPORT_FAIL: Int = 502010

    //请求错误码

    //串流主播退出
    const val CODE_STREAM_BUMP_OFFLINE: Int = 10100

    //串流建联时间过长
    const val CODE_STREAM_LONG_PERIOD: Int = 10101

    //串流失效
    const val CODE_STREAM_TIME_EXPIRE: Int = 10102

    //串流编号错误
    const val CODE_STREAM_NUM_ERR: Int = 10104

    //串流无权限
    const val CODE_STREAM_NO_PERM: Int = 10105

    //串流推流设配重启
    const val CODE_STREAM_DEVICE_ERROR: Int = 10106

    //设配被共享者踢下线
    const val SHARED_KICK_OFFLINE = 10107

    /**
     * Key names for pairing an error code with its message. They are spelled differently
     * ("errCode" and "errorMsg"), so readers must use these constants rather than retyping the
     * strings.
     */
    const val ERR_CODE = "errCode"
    const val ERR_MSG = "errorMsg"

}
