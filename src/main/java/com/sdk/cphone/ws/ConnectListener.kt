/*
 * Callbacks for connection success, failure with a code, timeout, reconnect and retry outcomes.
 */
package com.sdk.cphone.ws

interface ConnectListener {
    fun onConnectSuccess()
    fun connectFail(v:Int)
    fun reconnect()
    fun connectTimeout()
    fun retryConnectFail()
    fun onRetryConnectSuccess()

}
