package com.talbera.app

import android.os.Looper
import com.google.gson.Gson
import com.talbera.basic.bean.LoginBean
import com.talbera.basic.utils.UserInfoSaveUtil
import com.talbera.basic.AppHostUtil
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.libutil.commonutil.MMKVUtil
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.BackendServer

/**
 * Shared steps of the app's tests: the backend stand-in on a loopback port with the app pointed
 * at it through its server setting, and waiting for work that crosses threads.
 */
object AppTestSupport {

    fun startBackend(): BackendServer {
        val server = BackendServer.fromSeedFile().start(0)
        MMKVUtil.encode(KvKeys.DEBUG_URL_HOST_MODE, 4)
        MMKVUtil.encode(KvKeys.DEBUG_URL_HOST_DIY, server.url())
        AppHostUtil.setManualHost(RuntimeEnvironment.getApplication(), 4, server.url())
        return server
    }

    /** Signs in as a stand-in user: the session stored and both HTTP stacks carrying its token. */
    fun signIn(server: BackendServer, userId: Long): LoginBean {
        val login = Gson().fromJson(server.issueTokens(userId), LoginBean::class.java)
        UserInfoSaveUtil.saveUserInfo(login)
        UserInfoSaveUtil.updateOtherProcessUserInfo(login)
        return login
    }

    /** Runs the main looper until the condition holds, failing after timeoutMs. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Routes a path to an activity class by name, as the route table does. */
    fun route(path: String, className: String) {
        addRouteItem(RouteItem(path, className, "", ""))
    }
}
