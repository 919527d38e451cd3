/*
 * Tests PlayerActivity against the stub backend and the SDK's control instance. Opening a named
 * phone authorises it, connects and waits for the first frame; the tests then drive keys, text,
 * clipboard, clarity, sound, takeover and permission flows. A mark taken before each open lets
 * firstFrameAfter accept only frames that arrive after that point. tearDown closes every player
 * before stopping the server. Assertions check the activity's views and dialogs, as well as what
 * the control instance recorded as sent or reported.
 */
package com.talbera.device.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sdk.cphone.coresdk.enums.ResolutionLevel
import com.sdk.cphone.coresdk.enums.ScanCode
import com.sdk.cphone.videorender.webrtc.widget.WebRtcViewRender
import com.sdk.cphone.view.SdkView
import com.talbera.app.AppTestSupport
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.device.R
import com.talbera.device.dialog.ClipboardDialog
import com.talbera.device.dialog.DeviceControlMenuDialog
import com.talbera.libutil.commonutil.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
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

    /** Opens the control menu; its button takes no second tap within half a second. */
    private fun menu(activity: PlayerActivity): View {
        // Advancing the main looper a full second clears that half-second guard even if the menu
        // button was just tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PlayerTestSupport.click(activity.window.decorView, R.id.tv_more_top)
        return PlayerTestSupport.dialog(activity, DeviceControlMenuDialog::class.java)!!.requireView()
    }

    /**
     * The clipboard dialog is reached only through the control menu, so the menu is reopened
     * first.
     */
    private fun clipboard(activity: PlayerActivity): View {
        PlayerTestSupport.click(menu(activity), R.id.tv_menu_clipboard)
        return PlayerTestSupport.dialog(activity, ClipboardDialog::class.java)!!.requireView()
    }

    @Test
    fun authorisesConnectsAndSendsKeysTextAndClipboard() {
        // The mark must be taken before opening, or firstFrameAfter could not tell this
        // connection's frame from an earlier one.
        val mark = PlayerTestSupport.mark()
        val activity = PlayerTestSupport.open("云手机-1").get()
        val control = PlayerTestSupport.firstFrameAfter(mark, 500001)

        assertTrue(server.log().contains("GET /cpCgw/instance/play/auth -> 0"))
        // The first three codes the connection reports, in order.
        assertEquals(listOf(500000, 500002, 500004), control.reportedCodes.take(3))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_mount_loading).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_preview).visibility)
        val render = activity.findViewById<SdkView>(R.id.play_view).getChildAt(0) as WebRtcViewRender
        // Exactly one frame has been rendered once the first frame is seen.
        assertEquals(1, render.framesRendered)
        assertEquals("云手机-1", activity.findViewById<TextView>(R.id.tv_instance_name).text.toString())
        // the line label shows the delay measured from the first frame on
        assertTrue(activity.findViewById<TextView>(R.id.tv_signal).text.matches(Regex("网络 \\d+ms")))

        PlayerTestSupport.click(activity.window.decorView, R.id.iv_back)
        PlayerTestSupport.click(activity.window.decorView, R.id.iv_home)
        PlayerTestSupport.click(activity.window.decorView, R.id.iv_recent)
        // Typing into the hidden one-pixel field sends the text to the phone, and the field is
        // then cleared.
        activity.findViewById<TextView>(R.id.ed_1px).text = "你好"
        assertEquals(listOf(ScanCode.BACK, ScanCode.HOME, ScanCode.RECENT), control.sentKeys)
        assertEquals(listOf("你好"), control.sentTexts)
        assertEquals("", activity.findViewById<TextView>(R.id.ed_1px).text.toString())

        // text over 3000 characters is refused and not kept in the history
        listOf("剪贴", "字".repeat(3001)).forEach {
            // The dialog is opened again through the menu for each entry.
            val dialog = clipboard(activity)
            dialog.findViewById<TextView>(R.id.ed_clipboard).text = it
            PlayerTestSupport.click(dialog, R.id.tv_clipboard_send)
        }
        // The latest toast is the refusal of the 3001-character text.
        assertEquals("内容不能超过3000个字符", ShadowToast.getTextOfLatestToast())
        val history = clipboard(activity).findViewById<ViewGroup>(R.id.ll_clipboard_list)
        // The history lists only the accepted text.
        assertEquals(listOf("剪贴"), (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun controlMenuChangesClarityWithToastAtATouchWhereItDraws() {
        val mark = PlayerTestSupport.mark()
        val activity = PlayerTestSupport.open("云手机-1").get()
        val control = PlayerTestSupport.firstFrameAfter(mark, 500001)
        // the first frame restores the stored clarity silently
        assertEquals(ResolutionLevel.LEVEL_SMOOTH, control.resolutionLevel)

        PlayerTestSupport.click(activity.window.decorView, R.id.tv_more_top)
        val menu = PlayerTestSupport.dialog(activity, DeviceControlMenuDialog::class.java)!!
        // the menu's own layout starts at the top of its window, with no title strip above it
        val top = IntArray(2).also { menu.requireView().getLocationInWindow(it) }[1]
        assertEquals(menu.requireDialog().window!!.decorView.paddingTop, top)
        // a touch where the menu draws 标清, not a click on the view
        val sd = menu.requireView().findViewById<View>(R.id.tv_clarity_sd)
        val at = IntArray(2).also { sd.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // A down and an up event at the centre of the 标清 button are dispatched through the
            // dialog window's decor view, so the touch goes through normal hit testing.
            menu.requireDialog().window!!.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(
                0, 0, action, at[0] + sd.width / 2f, at[1] + sd.height / 2f, 0))
        }
        // The clarity change completes asynchronously and is confirmed by this toast.
        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "已切换为标清画质" }

        assertEquals(ResolutionLevel.LEVEL_SD, control.resolutionLevel)
        // The menu closes after the clarity is chosen.
        assertTrue(PlayerTestSupport.dialog(activity, DeviceControlMenuDialog::class.java) == null)
    }

    @Test
    fun expiredInstanceShowsErrorAndReportsTheLog() {
        // Opens the phone named 已过期, whose authorisation the server refuses.
        val activity = PlayerTestSupport.open("已过期").get()
        AppTestSupport.waitUntil { PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java) != null }

        val dialog = PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java)!!.requireView()
        // The dialog shows the server's refusal code 802002 next to the message.
        assertEquals("云手机已到期，请续费后使用(802002)",
            dialog.findViewById<TextView>(R.id.tv_dialog_description).text.toString())
        assertTrue(server.log().contains("GET /cpCgw/instance/play/auth -> 802002"))
        AppTestSupport.waitUntil { server.player.reports().isNotEmpty() }
        // The player reports the failure with that same error code.
        assertEquals("802002", server.player.reports()[0].get("errorCode").asString)
    }

    @Test
    fun takenOverByAnotherClientOffersExitAndReconnect() {
        val mark = PlayerTestSupport.mark()
        val first = PlayerTestSupport.open("云手机-1").get()
        PlayerTestSupport.firstFrameAfter(mark, 500001)
        val other = PlayerTestSupport.mark()
        // A second open of the same phone connects a new session, and the first player shows the
        // taken-over dialog.
        PlayerTestSupport.open("云手机-1")
        PlayerTestSupport.firstFrameAfter(other, 500001)
        AppTestSupport.waitUntil { PlayerTestSupport.dialog(first, GeneralNotImgDialog::class.java) != null }

        val dialog = PlayerTestSupport.dialog(first, GeneralNotImgDialog::class.java)!!.requireView()
        assertEquals("云手机已被其他客户端控制(10100)",
            dialog.findViewById<TextView>(R.id.tv_dialog_description).text.toString())
        assertEquals("退出云手机", dialog.findViewById<TextView>(R.id.tv_dialog_cancel).text.toString())
        val again = PlayerTestSupport.mark()
        // Confirming on the first player's dialog makes it connect again rather than close.
        PlayerTestSupport.click(dialog, R.id.tv_dialog_confirm)
        PlayerTestSupport.firstFrameAfter(again, 500001)
        assertTrue(!first.isFinishing)
    }

    @Test
    fun soundTogglesOffAndOnAndStaysOnWhenResumeReconnectsAfterThirtySecondsInBackground() {
        val mark = PlayerTestSupport.mark()
        val controller = PlayerTestSupport.open("云手机-1")
        val control = PlayerTestSupport.firstFrameAfter(mark, 500001)
        PlayerTestSupport.click(menu(controller.get()), R.id.tv_menu_sound)
        assertTrue(!control.isAudioEnabled)
        PlayerTestSupport.click(menu(controller.get()), R.id.tv_menu_sound)
        assertTrue(control.isAudioEnabled)

        // Pausing the activity mutes audio immediately.
        controller.pause()
        assertTrue(!control.isAudioEnabled)
        // In the background the connection stops after about thirty seconds, so the wait allows up
        // to forty.
        AppTestSupport.waitUntil(40_000) { control.isStopped }
        val again = PlayerTestSupport.mark()
        controller.resume()
        // Resuming reconnects with sound on, because sound was left on before pausing.
        assertTrue(PlayerTestSupport.firstFrameAfter(again, 500001).isAudioEnabled)
        // One authorisation for the first connection and one for the reconnect.
        assertEquals(2, server.log().count { it == "GET /cpCgw/instance/play/auth -> 0" })
    }

    @Test
    fun occupiedAndLostControlDialogsShowAgainOnceTheFirstIsClosed() {
        val mark = PlayerTestSupport.mark()
        val activity = PlayerTestSupport.open("云手机-1").get()
        PlayerTestSupport.firstFrameAfter(mark, 500001)
        // the phone's function messages reach the SDK callback the page registered
        val device = activity.getPlaySdkCallBack()
        // Waits for the dialog, checks its message, confirms it, and requires that no dialog
        // remains.
        fun answer(text: String) {
            AppTestSupport.waitUntil { PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java) != null }
            val dialog = PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java)!!.requireView()
            assertEquals(text, dialog.findViewById<TextView>(R.id.tv_dialog_description).text.toString())
            PlayerTestSupport.click(dialog, R.id.tv_dialog_confirm)
            assertNull(PlayerTestSupport.dialog(activity, GeneralNotImgDialog::class.java))
        }
        // Both rounds must show their dialogs, which proves closing the first dialog does not
        // block later ones.
        repeat(2) {
            // Function 500012 with isRevoke and isControl set asks whether to take back control.
            device.onFunction(500012, "{\"data\":{\"isRevoke\":1,\"isControl\":1}}")
            answer("云手机正在被共享方使用，是否收回控制权？")
            AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "已获得控制权" }
            // Clearing the toasts makes the next round wait for a new toast instead of matching
            // this one.
            ShadowToast.reset()
            // For function 500010 the data field is itself a JSON string holding the status.
            device.onFunction(500010, "{\"data\":\"{\\\"status\\\":2}\"}")
            answer("控制权已被收回，您可以继续观看画面")
        }
    }

    @Test
    fun sensorPermissionIsAskedOnlyWhileTheGroupOrInstanceSwitchIsOn() {
        val mark = PlayerTestSupport.mark()
        val activity = PlayerTestSupport.open("云手机-1").get()
        PlayerTestSupport.firstFrameAfter(mark, 500001)
        // The key is the switch prefix followed by the user id; the group id or the instance id is
        // appended to it.
        val key = "switch_permission_focus_induction10001"
        val phone = activity.getInstanceBean()!!
        MMKVUtil.encode("$key${phone.groupId}", false)
        MMKVUtil.encode("$key${phone.instanceId}", false)
        val sensor = "{\"data\":{\"type\":4}}"
        // With both switches off, the sensor request leaves the permission panel hidden.
        activity.getPlaySdkCallBack().onFunction(500009, sensor)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_permission).visibility)

        // The instance switch on its own is enough to show the panel.
        MMKVUtil.encode("$key${phone.instanceId}", true)
        activity.getPlaySdkCallBack().onFunction(500009, sensor)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_permission).visibility)
    }
}
