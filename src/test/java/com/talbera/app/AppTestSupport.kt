/*
 * Helps the Robolectric tests start the local backend server, sign a user in against it, open the
 * main page and wait for work that crosses threads. startBackend must run first: it points both
 * the stored debug host and AppHostUtil at the server's URL, so later requests reach it. signIn
 * stores tokens issued by that server. openPhoneList then builds MainActivity and uses waitUntil
 * until the phone list has rows.
 */
package com.talbera.app

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talbera.app.activity.MainActivity
import com.talbera.basic.bean.LoginBean
import com.talbera.basic.utils.UserInfoSaveUtil
import com.talbera.basic.AppHostUtil
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.device.databinding.DeviceFragmentDeviceLayoutBinding
import com.talbera.device.fragment.DeviceFragment
import com.talbera.libutil.commonutil.MMKVUtil
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.BackendServer

/**
 * Shared steps of the app's tests: the backend stand-in on a loopback port with the app pointed
 * at it through its server setting, and waiting for work that crosses threads.
 */
object AppTestSupport {

    fun startBackend(): BackendServer {
        // Port 0 lets the system pick a free port, so the URL is only known after start, and is
        // read from the server for both settings below.
        val server = BackendServer.fromSeedFile().start(0)
        MMKVUtil.encode(KvKeys.DEBUG_URL_HOST_MODE, 4)
        MMKVUtil.encode(KvKeys.DEBUG_URL_HOST_DIY, server.url())
        // Sets the same mode and URL in AppHostUtil as in storage, so the stored setting and the
        // live host agree.
        AppHostUtil.setManualHost(RuntimeEnvironment.getApplication(), 4, server.url())
        return server
    }

    /** Signs in as a stand-in user: the session stored and both HTTP stacks carrying its token. */
    fun signIn(server: BackendServer, userId: Long): LoginBean {
        // issueTokens returns JSON in LoginBean's shape, which Gson maps field by field.
        val login = Gson().fromJson(server.issueTokens(userId), LoginBean::class.java)
        UserInfoSaveUtil.saveUserInfo(login)
        UserInfoSaveUtil.updateOtherProcessUserInfo(login)
        return login
    }

    /** Opens the main page and waits for its list of the user's cloud phones, laid out. */
    fun openPhoneList(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails unless exactly one fragment is attached, so the main page must open
        // showing DeviceFragment alone.
        val page = activity.supportFragmentManager.fragments.single() as DeviceFragment
        // Takes the first child of flPadList as the list, so the page's list must already be in
        // that container.
        val list = DeviceFragmentDeviceLayoutBinding.bind(page.requireView()).flPadList.getChildAt(0) as RecyclerView
        waitUntil { list.adapter!!.itemCount > 0 }
        // measure(0, 0) passes UNSPECIFIED specs, and layout then fixes the bounds at 1080 by 2000
        // px. This only runs after rows exist, so the list creates child views for them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return activity to list
    }

    /** Runs the main looper until the condition holds, failing after timeoutMs. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling the main looper runs the work posted to it, such as results coming back from
            // other threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The deadline is checked only after a pass, so the condition always gets at least one
            // try; for example, a timeoutMs of 0 still idles once.
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Routes a path to an activity class by name, as the route table does. */
    fun route(path: String, className: String) {
        addRouteItem(RouteItem(path, className, "", ""))
    }
}
