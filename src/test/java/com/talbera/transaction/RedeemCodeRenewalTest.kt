/*
 * Runs redeem-code renewal against the test backend. setUp signs in user 10001, routes the record
 * page, and opens RedeemCodeRenewalActivity from the intent that launchRedeemCodeRenewal builds
 * for phones 500001 and 500004. redeem types the codes, taps confirm and waits until the page
 * either finishes or shows RedeemResultDialog. A null return from redeem therefore means every
 * code succeeded and the page moved on to the records. expireOf reads a phone's expiry from the
 * backend so renewals can be checked in milliseconds.
 */
package com.talbera.transaction

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.talbera.app.AppTestSupport
import com.talbera.basic.bean.ExchangeResultSuccess
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.transaction.activity.RedeemCodeRenewalActivity
import com.talbera.transaction.databinding.TransactionActivityRedeemCodeRenewalBinding
import com.talbera.transaction.dialog.RedeemResultDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class RedeemCodeRenewalTest {
    private lateinit var server: BackendServer
    private lateinit var activity: RedeemCodeRenewalActivity
    private lateinit var binding: TransactionActivityRedeemCodeRenewalBinding

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        AppTestSupport.signIn(server, 10001)
        AppTestSupport.route("/transaction/redeemCodeRecordActivity", "com.talbera.transaction.activity.RedeemCodeRecordActivity")
        val phones = listOf(500001L, 500004L).map { id -> InstanceBean().apply { instanceId = id } }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalJumpUtil.launchRedeemCodeRenewal(from, phones)
        activity = Robolectric.buildActivity(RedeemCodeRenewalActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        // The binding below is taken only once layout has settled; isLayoutRequested being false
        // shows that no layout pass is still pending.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.window.decorView.isLayoutRequested)
        binding = TransactionActivityRedeemCodeRenewalBinding.bind(
            activity.findViewById(com.talbera.transaction.R.id.rl_content))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * single fails unless user 10001 owns exactly one phone with that id.
     */
    private fun expireOf(id: Long) = server.instances.instancesOf(10001)
        .single { it.get("instanceId").asLong == id }.get("expireTime").asLong

    private fun redeem(codes: String): RedeemResultDialog? {
        binding.editCode.setText(codes)
        binding.confirmed.performClick()
        AppTestSupport.waitUntil {
            activity.isFinishing || activity.supportFragmentManager.findFragmentByTag("RedeemResultDialog") != null
        }
        return activity.supportFragmentManager.findFragmentByTag("RedeemResultDialog") as RedeemResultDialog?
    }

    @Test
    fun pastedCodesAreSplitAndAllGoodRenewThePhonesInOrder() {
        val before = expireOf(500001)
        // one pasted line of two 16-character codes, and a third code with no phone left for it
        assertEquals(null, redeem("TB30DAYS00000001TB07DAYS00000003\nTB30DAYS00000002"))

        // The tag counts three codes. The first line is cut every 16 characters, so
        // TB30DAYS00000001TB07DAYS00000003 becomes two codes, and the second line adds one more.
        assertEquals("兑换码（3）", binding.codeTag.text.toString())
        assertEquals("成功激活2个", ShadowToast.getTextOfLatestToast())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.talbera.transaction.activity.RedeemCodeRecordActivity", intent.component?.className)
        @Suppress("UNCHECKED_CAST")
        val records = intent.getSerializableExtra("success_list") as List<ExchangeResultSuccess>
        // Codes pair with phones in order: the first code goes to 500001 and the second to 500004.
        // The third code gets no phone, and the last assertion finds the seed's second redeem code
        // still unused.
        assertEquals(listOf("TB30DAYS00000001" to 500001L, "TB07DAYS00000003" to 500004L),
            records.map { it.code to it.instanceId })
        // A 30-day code adds 30 × 86400000 ms to the existing expiry. For 500004, only a lower
        // bound more than six days ahead is checked.
        assertEquals(before + 30 * 86400000L, expireOf(500001))
        assertTrue(expireOf(500004) > System.currentTimeMillis() + 6 * 86400000L)
        assertTrue(activity.isFinishing)
        assertEquals(false, server.seed().getAsJsonArray("redeemCodes")[1].asJsonObject.get("used").asBoolean)
    }

    @Test
    fun someBadCodesShowTheResultThenTheRecords() {
        // With one good code and one bad one, the dialog sums up both, and the page stays open
        // until the dialog is confirmed.
        val dialog = redeem("TB30DAYS00000002\nTBUSEDCODE000004")!!
        val root = dialog.requireView()
        assertEquals("成功1个，失败1个", root.findViewById<TextView>(R.id.tv_redeem_result_summary).text.toString())
        assertEquals("TBUSEDCODE000004：兑换码已使用", root.findViewById<TextView>(R.id.tv_redeem_result_fails).text.toString())
        assertFalse(activity.isFinishing)

        root.findViewById<TextView>(R.id.tv_redeem_result_confirm).performClick()
        assertEquals("com.talbera.transaction.activity.RedeemCodeRecordActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allBadCodesOfferToTryAgainOnThePage() {
        val dialog = redeem("NOSUCHCODE000000")!!
        val root = dialog.requireView()
        assertEquals("兑换失败", root.findViewById<TextView>(R.id.tv_redeem_result_title).text.toString())
        assertEquals("NOSUCHCODE000000：兑换码不存在",
            root.findViewById<TextView>(R.id.tv_redeem_result_fails).text.toString())

        // When every code failed, confirming only dismisses the dialog; the page stays open and
        // keeps the entered code for editing.
        root.findViewById<TextView>(R.id.tv_redeem_result_confirm).performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag("RedeemResultDialog") == null }
        assertFalse(activity.isFinishing)
        assertEquals("NOSUCHCODE000000", binding.editCode.text.toString())
    }
}
