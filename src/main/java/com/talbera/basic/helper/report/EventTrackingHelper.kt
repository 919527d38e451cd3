/*
 * Both public calls go through report, which sends one event per call and ignores the reply.
 */
package com.talbera.basic.helper.report

import com.google.gson.JsonObject
import com.talbera.basic.AppBuildConfig
import com.talbera.basic.data.DataManager
import com.talbera.libutil.commonutil.Clog

/**
 * Reports app events to the report host: the device's cuid as tag, the app version, the event
 * name and its extra values as JSON. A report that fails is only logged.
 */
object EventTrackingHelper {
    private const val TAG = "EventTracking"

    fun reportInfo(event: String, extra: JsonObject?) {
        report(event, extra)
    }

    fun reportBusinessError(event: String, error: JsonObject) {
        report(event, error)
    }

    /**
     * A null extra is sent as "{}", so the server always gets a JSON object. The error callback
     * only logs the event name and message, and the success callback does nothing.
     */
    private fun report(event: String, extra: JsonObject?) {
        DataManager.instance()
            .eventTracking(AppBuildConfig.CU_ID, AppBuildConfig.VERSION_NAME, event, (extra ?: JsonObject()).toString())
            .subscribe({ }, { Clog.w(TAG, "report $event failed: ${it.message}") })
    }
}
