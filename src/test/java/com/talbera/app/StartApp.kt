/*
 * Drives the app's start once and prints what happens instead of asserting. It optionally seeds a
 * stored session, records the first navigation's route through a global TheRouter callback, and
 * prints the splash screen's visible texts. If an activity was started, it builds that activity
 * from the same intent, lets it run for a while, and prints its texts along with the backend's
 * call log. texts() walks the view tree depth-first and keeps only shown, non-empty TextView
 * texts.
 */
package com.talbera.app

import android.Manifest
import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbera.app.activity.SplashActivity
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.libutil.commonutil.MMKVUtil
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command: runs the app's launcher in Robolectric against the backend
 * stand-in and prints what the screen shows and where it goes. Left out of the test run.
 * -Dsession=true starts with the stored session of the stand-in's first user. The screen is a
 * phone's (411 x 891 dp).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val server = AppTestSupport.startBackend()
        println("backend stand-in: ${server.url()}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Only the exact value "true" seeds a session; any other value or no property starts
        // signed out.
        if (System.getProperty("session") == "true") {
            MMKVUtil.encode(KvKeys.USER_ID_TAG, 10001L)
            MMKVUtil.encode(KvKeys.REFRESH_TOKEN_TAG, "seed-refresh-10001")
            println("stored session: user 10001")
        }
        var route: String? = null
        // onFound and onLost both set route, so the wait below ends whether or not a page holds
        // the route.
        defaultNavigationCallback(object : NavigationCallback() {
            override fun onFound(navigator: Navigator) {
                route = navigator.simpleUrl
            }

            override fun onLost(navigator: Navigator, requestCode: Int) {
                route = navigator.simpleUrl + " (no page holds this route yet)"
            }
        })
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Printed right after setup, before any asynchronous result has reached the screen.
        println("screen: " + texts(activity.window.decorView).joinToString(" | "))
        AppTestSupport.waitUntil { route != null }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        println("navigates to: $route")
        // Null when the navigation started no activity; the next screen and its wait are then
        // skipped.
        shadowOf(activity).nextStartedActivity?.let { intent ->
            println("opens: ${intent.component?.className} ${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) }}")
            @Suppress("UNCHECKED_CAST")
            val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            // The condition depends only on the wall clock, so this gives the next screen three
            // real seconds for its backend replies.
            val end = System.currentTimeMillis() + 3000
            AppTestSupport.waitUntil { System.currentTimeMillis() > end }
            // lets the screen draw what arrived (its frames run on the main looper's clock)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            println("next screen: " + texts(next.window.decorView).joinToString(" | "))
        }
        println("backend calls: " + server.log().joinToString("; "))
        server.stop()
    }

    /**
     * Hidden views drop their whole subtree; for example, a shown layout with a TextView "A" and a
     * GONE TextView "B" yields ["A"]. TextView subclasses such as buttons count as text, and an
     * empty text adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
