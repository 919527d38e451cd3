/*
 * Robolectric tests of the main screen's phone list, batch-operation dialog and "me" page, each
 * run against a fresh BackendServer with user 10001 signed in before any screen is built. The
 * tests drive real views through their view bindings and read the results from the platform: the
 * intent a tap started comes from the activity shadow, and messages come from ShadowToast.
 * TransactionOffActivity hosts the batch dialog with resources in which var_transaction reads
 * false, so the dialog's purchase entry can be checked with that feature off.
 */
package com.talbera.app

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talbera.app.activity.MainActivity
import com.talbera.basic.bean.InstanceBean
import com.talbera.device.databinding.DeviceDialogBatchOperationBinding
import com.talbera.device.databinding.DeviceFragmentDeviceLayoutBinding
import com.talbera.device.databinding.DeviceItem2PadBinding
import com.talbera.device.dialog.BatchOperationDialog
import com.talbera.device.fragment.DeviceFragment
import com.talbera.user.databinding.UserFragmentMeBinding
import com.talbera.user.fragment.MeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer

/** A host whose build has the transaction feature (var_transaction) turned off. */
class TransactionOffActivity : FragmentActivity() {
    /**
     * Built on first use from super.getResources(), because calling getResources() here would
     * recurse into the override below.
     */
    private val transactionOff by lazy {
        val base = super.getResources()
        object : Resources(base.assets, base.displayMetrics, base.configuration) {
            // For var_transaction the && short-circuits to false; every other boolean id falls
            // through to the real value.
            override fun getBoolean(id: Int) =
                id != com.talbera.basic.R.bool.var_transaction && super.getBoolean(id)
        }
    }

    /**
     * Every lookup through this activity's getResources() gets the overriding Resources, so
     * anything shown in this host reads the feature as off.
     */
    override fun getResources(): Resources = transactionOff
}

@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The backend starts before sign-in because signIn is handed the running server.
        server = AppTestSupport.startBackend()
        AppTestSupport.signIn(server, 10001)
    }

    @After
    fun tearDown() {
        // Runs after every test, including failed ones, so no server is left running into the next
        // test.
        server.stop()
    }

    @Test
    fun listsTheUsersPhonesAndATapOpensThePlayerWithTheList() {
        val (activity, list) = AppTestSupport.openPhoneList()
        // Child 1 is the second row; the list order is checked in full against the intent extras
        // further down.
        val row = DeviceItem2PadBinding.bind(list.getChildAt(1))
        assertEquals("云手机-2", row.tvPadName.text.toString())
        assertEquals("基础版", row.tvProductName.text.toString())
        assertTrue(row.tvPadRemainTime.text.startsWith("剩余时间："))
        assertEquals(View.GONE, row.llNoticeExpire.root.visibility)
        // Child 3 is the expired phone: both texts show expiry and the expiry notice is VISIBLE,
        // unlike the active row where it is GONE.
        val expired = DeviceItem2PadBinding.bind(list.getChildAt(3))
        assertEquals("已过期", expired.tvPadName.text.toString())
        assertEquals("已到期", expired.tvPadRemainTime.text.toString())
        assertEquals(View.VISIBLE, expired.llNoticeExpire.root.visibility)

        row.clickView.performClick()
        // nextStartedActivity hands back the recorded intent and removes it, so it can be read
        // only once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.talbera.device.activity.PlayerActivity", intent.component?.className)
        // The tapped row's instance 500002 travels as instance_bean, and the whole list, in row
        // order, travels as instance_list.
        assertEquals(500002L, (intent.getSerializableExtra("instance_bean") as InstanceBean).instanceId)
        @Suppress("UNCHECKED_CAST")
        val padList = intent.getSerializableExtra("instance_list") as List<InstanceBean>
        assertEquals(listOf("云手机-1", "云手机-2", "游戏机", "已过期"), padList.map { it.instanceName })
    }

    @Test
    fun batchDialogShowsNineEntriesAndRenewsTheUsersPhones() {
        // Gives the transaction route a page class, so the renewal entry's navigation ends in a
        // started activity.
        AppTestSupport.route("/transaction/filtrateProductActivity", "com.talbera.transaction.activity.FiltrateProductActivity")
        val (activity, _) = AppTestSupport.openPhoneList()
        // single() also asserts that the main screen hosts exactly one fragment.
        val page = activity.supportFragmentManager.fragments.single() as DeviceFragment
        DeviceFragmentDeviceLayoutBinding.bind(page.requireView()).rlBatchLayout.performClick()
        // The dialog is added to the page's child fragment manager asynchronously, so the test
        // polls until it appears.
        AppTestSupport.waitUntil { page.childFragmentManager.fragments.isNotEmpty() }
        val dialog = page.childFragmentManager.fragments.single() as DialogFragment
        val grid = DeviceDialogBatchOperationBinding.bind(dialog.requireView()).rv
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // calls getChildAt would find nothing to click.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1200)
        assertEquals(9, grid.adapter!!.itemCount)

        grid.getChildAt(1).performClick()
        // The renewal entry shows no message; it only starts an activity whose deal_type is
        // "renewal".
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("renewal", shadowOf(activity).nextStartedActivity.getStringExtra("deal_type"))
    }

    @Test
    fun batchDialogKeepsItsNineEntriesThroughARotation() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A local function rather than a value, because recreate() replaces the fragments and the
        // page must be looked up again afterwards.
        fun page() = main.get().supportFragmentManager.fragments.single() as DeviceFragment
        DeviceFragmentDeviceLayoutBinding.bind(page().requireView()).rlBatchLayout.performClick()
        AppTestSupport.waitUntil { page().childFragmentManager.fragments.isNotEmpty() }
        // Destroys and rebuilds the activity; the fragment manager restores the shown dialog, and
        // the test waits for it a second time.
        main.recreate()
        AppTestSupport.waitUntil { page().childFragmentManager.fragments.isNotEmpty() }
        val dialog = page().childFragmentManager.fragments.single() as DialogFragment
        assertEquals(9, DeviceDialogBatchOperationBinding.bind(dialog.requireView()).rv.adapter!!.itemCount)
    }

    @Test
    fun mePageShowsTheUserAndTheUnreadCount() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.main_tab_me).performClick()
        val me = activity.supportFragmentManager.fragments.single { it is MeFragment }
        val binding = UserFragmentMeBinding.bind(me.requireView())
        // Username and unread count arrive from the backend after the page shows, so the test
        // waits until both texts are non-empty.
        AppTestSupport.waitUntil { binding.tvUsername.text.isNotEmpty() && binding.msgCount.text.isNotEmpty() }
        assertEquals("演示用户", binding.tvUsername.text.toString())
        assertEquals("ID：10001", binding.tvUserId.text.toString())
        assertEquals("2", binding.msgCount.text.toString())
    }

    @Test
    fun batchPurchaseWithTransactionsOffOnlyTellsSo() {
        val host = Robolectric.buildActivity(TransactionOffActivity::class.java).setup().get()
        // Shown directly in the feature-off host, without the device page, so only the dialog's
        // own reading of var_transaction decides.
        val dialog = BatchOperationDialog()
        dialog.show(host.supportFragmentManager, "batch")
        AppTestSupport.waitUntil { dialog.view != null }
        val grid = DeviceDialogBatchOperationBinding.bind(dialog.requireView()).rv
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1200)
        // Entry 0 is the purchase entry; with the feature off it shows a message and starts
        // nothing.
        grid.getChildAt(0).performClick()
        assertEquals("功能开发中，敬请期待", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
