/*
 * Covers the player's other features against the stub backend: switching phones from the
 * instance-list dialog and the arrow buttons, choosing a network line, and moving playback into
 * and out of a floating window. openConnected opens a phone by name and returns the activity with
 * the control instance of its first frame. openFloat allows overlays, confirms the prompt and
 * returns the connection the floating window makes. Setup and teardown match the other player
 * tests, so each test starts signed in as 10001 with no open players.
 */
package com.talbera.device.activity

import android.provider.Settings
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.EasyFloat
import com.sdk.cphone.coresdk.CPhoneControlInstance
import com.talbera.app.AppTestSupport
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.device.R
import com.talbera.device.dialog.ControlInstanceListDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class PlayerExtrasTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        PlayerTestSupport.signIn(server, 10001)
    }

    @After
    fun tearDown() {
        PlayerTestSupport.closeAll()
        server.stop()
    }

    /**
     * The defaults name the first phone, which is instance 500001.
     */
    private fun openConnected(name: String = "云手机-1", instanceId: Long = 500001): Pair<PlayerActivity, CPhoneControlInstance> {
        val mark = PlayerTestSupport.mark()
        val activity = PlayerTestSupport.open(name).get()
        return activity to PlayerTestSupport.firstFrameAfter(mark, instanceId)
    }

    private fun name(activity: PlayerActivity) =
        activity.findViewById<TextView>(R.id.tv_instance_name).text.toString()

    @Test
    fun switchesThroughTheInstanceListDialogThatMarksThePhonePlayed() {
        val (activity, _) = openConnected()
        PlayerTestSupport.click(activity.window.decorView, R.id.rl_switch_instance)
        AppTestSupport.waitUntil { PlayerTestSupport.dialog(activity, ControlInstanceListDialog::class.java) != null }
        val list = PlayerTestSupport.dialog(activity, ControlInstanceListDialog::class.java)!!
            .requireView().findViewById<ExpandableListView>(R.id.expandable_list_view)
        // The dialog lists two groups.
        assertEquals(2, list.expandableListAdapter.groupCount)

        list.expandGroup(0)
        list.expandGroup(1)
        // Group children load asynchronously, so the test waits until each group has two phones.
        AppTestSupport.waitUntil { (0..1).all { list.expandableListAdapter.getChildrenCount(it) == 2 } }
        // Explicit measure and layout make the list create its rows, which are plain TextViews
        // filtered here by id.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>()
            .filter { it.id == R.id.tv_instance_item_name }
        // Only the phone currently playing is drawn in the theme colour.
        assertEquals(listOf("云手机-1"), rows.filter { it.currentTextColor == activity.getColor(R.color.theme_color) }
            .map { it.text.toString() })
        val mark = PlayerTestSupport.mark()
        // Taken before the click, so the report's start time can be checked to be no earlier than
        // the pick.
        val picked = System.currentTimeMillis()
        rows.single { it.text.toString() == "游戏机" }.performClick()
        PlayerTestSupport.firstFrameAfter(mark, 500003)
        // the first-frame report of the switch names the picked phone and counts from the pick
        fun frameReports() = server.events().filter { it.get("event").asString == "play_first_frame_time" }
        // One first-frame event from the initial connection and one from the switch.
        AppTestSupport.waitUntil { frameReports().size == 2 }
        // The event's content is itself a JSON string and is parsed separately.
        val report = com.google.gson.JsonParser.parseString(frameReports()[1].get("content").asString).asJsonObject
        assertEquals(500003L, report.get("instanceId").asLong)
        assertEquals("游戏机", report.get("instanceName").asString)
        assertTrue(report.get("startClickTime").asLong >= picked)

        assertEquals("游戏机", name(activity))
        assertEquals("已切换到云手机：游戏机", ShadowToast.getTextOfLatestToast())
        assertNull(PlayerTestSupport.dialog(activity, ControlInstanceListDialog::class.java))
        // the arrows now walk the chosen group, each phone with the server's time of the list
        assertEquals(listOf(500003L, 500004L), activity.getInstanceList().map { it.instanceId })
        // Each phone in the new list carries a server time greater than zero.
        assertTrue(activity.getInstanceList().all { it.severTime > 0 })
    }

    @Test
    fun arrowsConnectToTheNeighbours() {
        val (activity, _) = openConnected()
        // already the first: nothing to go back to
        PlayerTestSupport.click(activity.window.decorView, R.id.iv_pre_instance)
        // Still one authorisation, so tapping back on the first phone started no connection.
        assertEquals(1, server.log().count { it.startsWith("GET /cpCgw/instance/play/auth") })

        val mark = PlayerTestSupport.mark()
        PlayerTestSupport.click(activity.window.decorView, R.id.iv_next_instance)
        PlayerTestSupport.firstFrameAfter(mark, 500002)
        assertEquals("云手机-2", name(activity))
        // The connect-time record now belongs to the neighbour, 500002.
        assertEquals(500002L, activity.getConnectTimeBean()?.instanceId)
    }

    @Test
    fun lineSwitchMeasuresTheLinesAndReconnectsOnTheChosenOne() {
        val (activity, _) = openConnected()
        PlayerTestSupport.click(activity.window.decorView, R.id.ll_network)
        // The line picker opens as a popup window, found through the application's shadow.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val lines = popup.contentView.findViewById<RecyclerView>(R.id.rv_line)
        // Measures and lays out the list before each lookup, so a holder exists at the asked
        // position.
        fun layoutRow(position: Int): View {
            lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
            lines.layout(0, 0, 600, lines.measuredHeight)
            return lines.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Four lines are offered, with the default smart line first.
        assertEquals(4, lines.adapter!!.itemCount)
        assertEquals("默认 智能线路", layoutRow(0).findViewById<TextView>(R.id.tv_line_title).text.toString())
        // Waits until the second line shows a measured delay in milliseconds.
        AppTestSupport.waitUntil {
            layoutRow(1).findViewById<TextView>(R.id.tv_line_delay).text.toString().matches(Regex("\\d+ms"))
        }

        val mark = PlayerTestSupport.mark()
        layoutRow(1).performClick()
        val control = PlayerTestSupport.firstFrameAfter(mark, 500001)
        // The reconnect uses the chosen line's gateway, which the server also logs.
        assertTrue(control.loginParams.gateway.endsWith("/gw/ctcc"))
        assertTrue(server.log().contains("GET /gw/ctcc -> 0"))
        assertFalse(popup.isShowing)
    }

    private fun openFloat(activity: PlayerActivity, instanceId: Long = 500001): CPhoneControlInstance {
        // Overlays are allowed here, so confirming the prompt opens the floating window.
        ShadowSettings.setCanDrawOverlays(true)
        activity.playFloatWindow()
        AppTestSupport.waitUntil { PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java) != null }
        val mark = PlayerTestSupport.mark()
        PlayerTestSupport.click(PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java)!!.requireView(),
            R.id.tv_dialog_confirm)
        return PlayerTestSupport.firstFrameAfter(mark, instanceId)
    }

    @Test
    fun floatingWindowPlaysWithSoundOrientationAndClose() {
        val (activity, first) = openConnected()
        val control = openFloat(activity)

        val float = EasyFloat.getAppFloatView("play_float_tag")!!
        // The page's own connection stops once the floating window takes over.
        assertTrue(first.isStopped)
        assertTrue(activity.isFloatWindowShowing())
        PlayerTestSupport.click(float, R.id.tv_float_sound)
        assertFalse(control.isAudioEnabled)
        PlayerTestSupport.click(float, R.id.tv_float_rotate)
        // After rotating, the control instance's resolution reads 1.
        assertEquals(1, control.resolution)

        // Closing the floating window removes it, stops its connection and finishes the activity.
        PlayerTestSupport.click(float, R.id.tv_float_close)
        assertNull(EasyFloat.getAppFloatView("play_float_tag"))
        assertTrue(control.isStopped)
        assertTrue(activity.isFinishing)
        assertFalse(activity.isFloatWindowShowing())
    }

    @Test
    fun deniedOverlayPermissionLeavesThePlayerPlaying() {
        val (activity, control) = openConnected()
        ShadowSettings.setCanDrawOverlays(false)
        activity.playFloatWindow()
        AppTestSupport.waitUntil { PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java) != null }
        PlayerTestSupport.click(PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java)!!.requireView(),
            R.id.tv_dialog_confirm)

        // Without overlay permission, confirming sends the user to the system overlay settings
        // instead.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertNull(EasyFloat.getAppFloatView("play_float_tag"))
        assertFalse(activity.isFloatWindowShowing())
        // The page's connection keeps running.
        assertFalse(control.isStopped)
    }

    @Test
    fun floatingWindowGoesBackToThePlayer() {
        val (activity, _) = openConnected("云手机-2", 500002)
        openFloat(activity, 500002)

        PlayerTestSupport.click(EasyFloat.getAppFloatView("play_float_tag")!!, R.id.tv_float_back)
        assertNull(EasyFloat.getAppFloatView("play_float_tag"))
        // Going back starts a new PlayerActivity for the same phone, with the four-phone list and
        // the connect-time record in its extras.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        assertEquals(500002L, (intent.getSerializableExtra("instance_bean") as com.talbera.basic.bean.InstanceBean).instanceId)
        assertEquals(4, (intent.getSerializableExtra("instance_list") as List<*>).size)
        assertTrue(activity.isFinishing)
        assertNotNull(intent.getSerializableExtra("connect_time_bean"))
    }
}
