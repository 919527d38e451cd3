/*
 * Opens the player page the way a user does and gives tests access to what it shows. signIn
 * prepares the session and turns off the mobile-data prompt. open taps the phone-list row with the
 * matching name, builds PlayerActivity from the intent that tap started, and records it for
 * closeAll to tear down. mark and firstFrameAfter work as a pair: take a mark before an action,
 * then search only the control instances created after it. dialog and click read and drive an open
 * page.
 */
package com.talbera.device.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import com.sdk.cphone.coresdk.CPhoneControlInstance
import com.sdk.cphone.coresdk.CPhoneSDK
import com.talbera.app.AppTestSupport
import com.talbera.device.databinding.DeviceItem2PadBinding
import com.talbera.libutil.commonutil.MMKVUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.BackendServer

/**
 * Opening the player with a tap on the phone's row of the main page, signed in as a stand-in user,
 * and reaching into the page's dialogs and the SDK stand-in's control instances.
 */
object PlayerTestSupport {

    fun signIn(server: BackendServer, userId: Long) {
        AppTestSupport.signIn(server, userId)
        // on mobile data the player first asks; the tests connect at once
        MMKVUtil.encode("key_player_network_tip", false)
    }

    /**
     * single throws unless exactly one row shows the name, so a duplicate or missing name fails
     * here instead of opening the wrong phone.
     */
    fun open(name: String): ActivityController<PlayerActivity> {
        val (main, list) = AppTestSupport.openPhoneList()
        (0 until list.childCount).map { DeviceItem2PadBinding.bind(list.getChildAt(it)) }
            .single { it.tvPadName.text.toString() == name }.clickView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { opened.add(it) }
    }

    /**
     * Every controller that open builds stays here until closeAll runs, so every page a test
     * opened can be closed at its end.
     */
    private val opened = ArrayList<ActivityController<PlayerActivity>>()

    /** Closes the pages opened, which ends their connections. */
    fun closeAll() {
        // Pages a test has already destroyed are skipped; only live ones go through pause, stop
        // and destroy.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
    }

    /** How many control instances exist now; later ones belong to what follows. */
    fun mark(): Int = CPhoneSDK.instances().size

    /** Waits for a control instance made after mark to show the phone's first frame. */
    fun firstFrameAfter(mark: Int, instanceId: Long): CPhoneControlInstance {
        var found: CPhoneControlInstance? = null
        AppTestSupport.waitUntil {
            // drop(mark) skips instances that existed before the mark, and lastOrNull picks the
            // newest match. With mark 2 and four instances, only the third and fourth are
            // searched.
            found = CPhoneSDK.instances().drop(mark).lastOrNull {
                it.loginParams?.instanceId == instanceId && it.reportedCodes.contains(500004)
            }
            found != null
        }
        return found!!
    }

    fun <T : DialogFragment> dialog(activity: PlayerActivity, type: Class<T>): T? =
        activity.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.isAdded }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        AppTestSupport.waitUntil { true }
    }
}
