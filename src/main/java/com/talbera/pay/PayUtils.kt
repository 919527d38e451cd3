/*
 * Starts payment of an order with WeChat or Alipay and reports the outcome as a boolean through
 * onResult. setAliPayEnv stores a flag that only the Alipay branch reads; it chooses between the
 * online and sandbox environment on every pay call.
 */
package com.talbera.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.EnvUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonParser
import com.talbera.basic.bean.OrderBean
import com.talbera.basic.global.GlobalDataHolder
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlin.concurrent.thread

/**
 * Hands orders to the payment service. aliPayEnv is the Alipay environment that the server switch
 * chose (AppHostUtil).
 */
object PayUtils {
    private var aliPayEnv: Boolean = true

    fun setAliPayEnv(env: Boolean) {
        aliPayEnv = env
    }

    /**
     * Pays the order with its payment mode: P01 through WeChat, which is handed the order's
     * payInfo (a JSON of the WeChat pay request); otherwise through Alipay, handed payInfo as the
     * order string. onResult is told on the main thread whether it was paid; an order WeChat could
     * not be handed is unpaid.
     */
    fun pay(activity: Activity, payMode: String, order: OrderBean, onResult: (Boolean) -> Unit) {
        if (payMode == "P01") {
            // A null payInfo parses as an empty object, so every request field below stays null,
            // and a key absent from payInfo also gives null; payInfo that is not a JSON object
            // makes asJsonObject throw.
            val info = JsonParser.parseString(order.payInfo ?: "{}").asJsonObject
            val request = PayReq().apply {
                appId = info.get("appId")?.asString
                partnerId = info.get("partnerId")?.asString
                prepayId = info.get("prepayId")?.asString
                packageValue = info.get("packageValue")?.asString
                nonceStr = info.get("nonceStr")?.asString
                timeStamp = info.get("timeStamp")?.asString
                sign = info.get("sign")?.asString
            }
            // A null wxapi makes the call chain yield null, which counts as not handed over, just
            // like false.
            if (GlobalDataHolder.instance().wxapi?.sendReq(request) != true) {
                onResult(false)
            }
            return
        }
        // The environment is set on each call, so a value set through setAliPayEnv between orders
        // takes effect on the next one.
        EnvUtils.setEnv(if (aliPayEnv) EnvUtils.EnvEnum.ONLINE else EnvUtils.EnvEnum.SANDBOX)
        val main = Handler(Looper.getMainLooper())
        // payV2 returns its result map directly, so it waits until the pay flow ends; it runs on a
        // worker thread and the outcome is posted back to the main looper.
        thread {
            val result = PayTask(activity).payV2(order.payInfo, true)
            val paid = result["resultStatus"] == "9000"
            main.post { onResult(paid) }
        }
    }
}
