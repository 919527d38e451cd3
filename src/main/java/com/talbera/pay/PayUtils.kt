package com.talbera.pay

/**
 * Hands orders to the payment service. aliPayEnv is the Alipay environment that the server switch
 * chose (AppHostUtil).
 */
object PayUtils {
    private var aliPayEnv: Boolean = true

    fun setAliPayEnv(env: Boolean) {
        aliPayEnv = env
    }
}
