/*
 * Sets up the process before any screen opens. MMKVUtil.init runs first because deviceId and the
 * host check read the store. The route table is registered as an init task before TheRouter.init,
 * so the router builds its map from routeMap.json. The one device id made here is passed as both
 * the cu id and the third-party value.
 */
package com.talbera.app

import android.app.Application
import androidx.work.Configuration
import com.talbera.basic.AppHostUtil
import com.talbera.basic.LibModuleIniter
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.bizlibrary.utils.FileLogger
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.uiutil.ActivityStackMgr
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.JsonParser
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.setRouteMapInitTask
import java.net.NetworkInterface
import java.util.UUID

/**
 * The app's start: the stores, the image loader (Fresco), the build settings from the app's
 * resources, the device ids, the database, the server chosen in settings (KvKeys.DEBUG_URL_HOST_MODE
 * and _DIY) and the router.
 */
class TalberaApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        MMKVUtil.init(this)
        ToastHelper.init(this)
        Fresco.initialize(this)
        FileLogger.init(this)
        ActivityStackMgr.getInstance().register(this)
        LibModuleIniter.initAppContext(this)
        LibModuleIniter.initBuildConfigs(
            getString(R.string.app_version_name), packageName,
            resources.getInteger(R.integer.app_version_code), false,
            getString(R.string.app_http_salt), getString(R.string.app_channel_code),
            getString(R.string.app_common_host), getString(R.string.app_core_host),
            getString(R.string.app_pay_host), getString(R.string.app_command_host),
            getString(R.string.app_report_host), getString(R.string.app_web_host),
            getString(R.string.app_wx_app_id), "", ""
        )
        // The id stays the same across starts because deviceId stores it the first time, so
        // initCuId and initThirdPartyValues always get equal values.
        val cuId = deviceId()
        LibModuleIniter.initCuId(cuId)
        LibModuleIniter.initDataBase(this)
        LibModuleIniter.initMacAddress(macAddress())
        LibModuleIniter.initThirdPartyValues(cuId)
        // The manual host applies only once a mode has been stored; a missing mode reads as 3 and
        // a missing custom host as "".
        if (MMKVUtil.containsKey(KvKeys.DEBUG_URL_HOST_MODE)) {
            AppHostUtil.setManualHost(
                this,
                MMKVUtil.decodeInt(KvKeys.DEBUG_URL_HOST_MODE, 3),
                MMKVUtil.decodeString(KvKeys.DEBUG_URL_HOST_DIY, "")
            )
        }
        // This has to be set before TheRouter.init, so that loadRouteTable is the source the
        // router reads when it starts.
        setRouteMapInitTask { loadRouteTable() }
        TheRouter.init(this)
    }

    /**
     * The route table, assets/therouter/routeMap.json: each page's path and class, read as the
     * router starts.
     */
    private fun loadRouteTable() {
        // The whole asset is read into memory and the reader is closed by use; a missing file
        // throws IOException.
        val table = assets.open("therouter/routeMap.json").bufferedReader().use { it.readText() }
        JsonParser.parseString(table).asJsonArray.forEach {
            val route = it.asJsonObject
            // A route without path or className fails, because get returns null and .asString is
            // called on it. A missing description becomes "". The third RouteItem argument is
            // always empty.
            addRouteItem(RouteItem(route.get("path").asString, route.get("className").asString, "",
                route.get("description")?.asString ?: ""))
        }
    }

    /** A random id made on first start and kept under KvKeys.UUID_CODE_TAG. */
    private fun deviceId(): String {
        // The stored id is returned when there is one; otherwise a new random UUID is stored
        // first, so it changes only if the store is cleared.
        return MMKVUtil.decodeString(KvKeys.UUID_CODE_TAG, null)
            ?: UUID.randomUUID().toString().also { MMKVUtil.encode(KvKeys.UUID_CODE_TAG, it) }
    }

    /** The Wi-Fi interface's hardware address, or "" where the system hides it. */
    private fun macAddress(): String {
        return try {
            // Each byte becomes two lowercase hex digits joined by colons, so bytes 0x0A 0x1B give
            // "0a:1b". A missing interface or address gives "", and so does any exception.
            NetworkInterface.getByName("wlan0")?.hardwareAddress
                ?.joinToString(":") { "%02x".format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** WorkManager starts on first use with this configuration (the player's log report). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
