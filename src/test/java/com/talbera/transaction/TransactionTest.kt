/*
 * Drives TransactionActivity against the test backend through purchase, payment and upgrade. open
 * starts a throwaway activity, runs a launcher on it, and builds TransactionActivity from the
 * resulting intent. It then waits until the current ProductFragment's goods list is bound and a
 * ready condition holds. page and binding always read the fragment currently selected, so they
 * stay correct after tab switches and recreation. choose taps a goods row, waits for the two pay
 * modes and optionally taps one, while tapPay first advances the clock past the tap guard. Prices
 * are checked through the pay button's text, which follows the server's pricing.
 */
package com.talbera.transaction

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.talbera.app.AppTestSupport
import com.talbera.basic.bean.InstanceBean
import com.talbera.basic.bean.OrderBean
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.transaction.activity.TransactionActivity
import com.talbera.transaction.databinding.TransactionFragmentProductBinding
import com.talbera.transaction.fragment.ProductFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stub.server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransactionTest {
    private lateinit var server: BackendServer
    private lateinit var activity: TransactionActivity
    private lateinit var controller: ActivityController<TransactionActivity>

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        AppTestSupport.signIn(server, 10001)
        AppTestSupport.route("/transaction/payResultActivity", "com.talbera.transaction.activity.PayResultActivity")
        open { GlobalJumpUtil.launchPurchase(it, "test") }
    }

    /**
     * The default ready condition is at least one goods row; a caller passes a different one when
     * the page is expected to show a status message instead of goods.
     */
    private fun open(ready: () -> Boolean = { binding().rvGoodsRecommend.adapter!!.itemCount > 0 }, launch: (Activity) -> Unit) {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(from)
        val intent = shadowOf(from).nextStartedActivity
        controller = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup()
        activity = controller.get()
        AppTestSupport.waitUntil { activity.currentSelectFragment?.getMBinding()?.rvGoodsRecommend?.adapter != null && ready() }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun page(): ProductFragment = activity.currentSelectFragment!!

    private fun binding(): TransactionFragmentProductBinding = page().getMBinding()

    /**
     * A RecyclerView that has never been measured and laid out has no view holders. Sizing it to
     * 1080 wide and at most 2000 high creates the visible rows, so the holder at position is
     * non-null.
     */
    private fun RecyclerView.clickAt(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Lets the tap guard's interval pass, then taps pay. */
    private fun tapPay() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding().tvPay.performClick()
    }

    private fun waitForPayText(text: String) =
        AppTestSupport.waitUntil { binding().tvPay.text.toString() == text }

    private fun choose(goods: Int, payMode: Int? = null) {
        binding().rvGoodsRecommend.clickAt(goods)
        // Pay modes load only after a goods row is chosen, so tapping one before both rows exist
        // would find nothing.
        AppTestSupport.waitUntil { binding().rvPayMode.adapter!!.itemCount == 2 }
        payMode?.let { binding().rvPayMode.clickAt(it) }
    }

    @Test
    fun productsShowAndTheCountAndGoodsChangeTheServersPrice() {
        val tabs = activity.viewBinding.llProductTab
        assertEquals(listOf("基础版", "畅享版", "专业版", "定制版"),
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as android.widget.TextView).text.toString() })
        assertEquals("购买云手机", activity.viewBinding.tvTitle.text.toString())

        // 30-day goods: the best coupon (10 off) is taken off
        choose(0)
        waitForPayText("确认协议并支付$9.90")
        assertEquals("新人券10元", binding().tvCouponName.text.toString())
        // A single item costs 9.90 after the 10 coupon, so one item lists at 19.90. Three items
        // give 3 × 19.90 − 10 = 49.70.
        binding().etGoodsCount.setText("3")
        waitForPayText("确认协议并支付$49.70")

        // ladder goods take no coupon; 10 falls in the second tier (15 each)
        choose(2)
        // The count stays at 3, and with no coupon on ladder goods that is 3 × 19.90 = 59.70. At
        // 10 the second tier applies: 10 × 15 = 150.00.
        waitForPayText("确认协议并支付$59.70")
        binding().etGoodsCount.setText("10")
        waitForPayText("确认协议并支付$150.00")
        assertEquals("暂无可用优惠券", binding().tvCouponName.text.toString())
    }

    @Test
    fun theScreenRecreatedByTheSystemShowsItsProductsAndPricesAgain() {
        // recreate destroys and rebuilds the activity as the system would, so activity must be
        // fetched again and the new fragment waited for.
        controller.recreate()
        activity = controller.get()
        AppTestSupport.waitUntil { page().isResumed && binding().rvGoodsRecommend.adapter!!.itemCount > 0 }
        assertEquals("基础版", page().productBean.productName)
        choose(0)
        waitForPayText("确认协议并支付$9.90")
    }

    @Test
    fun checksBeforePaymentRefuseWithTheirMessages() {
        tapPay()
        assertEquals("请先阅读并勾选会员服务协议", ShadowToast.getTextOfLatestToast())
        binding().cbAgreement.isChecked = true
        binding().etGoodsCount.setText("0")
        tapPay()
        assertEquals("购买数量异常", ShadowToast.getTextOfLatestToast())
        binding().etGoodsCount.setText("1")
        tapPay()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        choose(0)
        waitForPayText("确认协议并支付$9.90")
        tapPay()
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())

        // WeChat (P01) takes at most 6000 yuan: 9 yearly PRO goods are 6291
        activity.viewBinding.llProductTab.getChildAt(2).performClick()
        // Waits for the PRO tab's single goods row before choosing. Pay-mode row 0 is P01, just as
        // row 1 is P02 in the payment test.
        AppTestSupport.waitUntil { page().productBean.productCode == "PRO" && binding().rvGoodsRecommend.adapter!!.itemCount == 1 }
        binding().cbAgreement.isChecked = true
        choose(0, payMode = 0)
        waitForPayText("确认协议并支付$699.00")
        binding().etGoodsCount.setText("9")
        // 9 × 699.00 = 6291.00 is above the 6000 limit for P01, so payment is refused before any
        // order reaches the server.
        waitForPayText("确认协议并支付$6291.00")
        tapPay()
        assertEquals("微信支付单笔金额不能超过6000元，请选择其他支付方式", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.transactions.orders().size)
    }

    @Test
    fun payingMakesAnOrderThatComesBackUnpaidUnlessTheServiceSaysPaid() {
        binding().cbAgreement.isChecked = true
        choose(0, payMode = 1)
        waitForPayText("确认协议并支付$9.90")

        tapPay()
        var result: OrderBean? = null
        AppTestSupport.waitUntil {
            // nextStartedActivity takes the started intent off the queue, so the loop polls until
            // the result page starts and then keeps its order bean.
            shadowOf(activity).nextStartedActivity?.let { result = it.getSerializableExtra("order_bean") as OrderBean } != null
        }
        assertEquals(0, result!!.payState)
        // amount is in cents: 9.90 is 990.
        assertEquals(990L, result!!.amount)
        val order = server.transactions.orders().single()
        assertEquals(0, order.get("payState").asInt)
        assertEquals("P02", order.get("payMode").asString)
        // The string handed to PayTask carries this order's code, which ties the payment request
        // to the order the server created.
        assertEquals(true, PayTask.handedOrders().last().contains("out_trade_no=" + result!!.orderCode))

        // Only the next PayTask answer is marked as paid, so the second tap brings back payState
        // 1.
        PayTask.answerNextAsPaid()
        tapPay()
        AppTestSupport.waitUntil {
            shadowOf(activity).nextStartedActivity?.let { result = it.getSerializableExtra("order_bean") as OrderBean } != null
        }
        assertEquals(1, result!!.payState)
    }

    @Test
    fun upgradeByRemainingTimeKeepsTheTimeTheDialogNamesAndRefusesNoHigherProduct() {
        // 云手机-2 is LITE (66 a day) until 2100: upgraded to PLUS (133 a day) it keeps 66/133 of its time
        val phone = server.instances.instancesOf(10001).single { it.get("instanceId").asLong == 500002L }
        // Remaining time scales by the price ratio. For example, 10 days at 66 a day become 10 ×
        // 66 / 133 ≈ 4.96 days at 133. Multiplying before dividing keeps the Long precision.
        val expected = (phone.get("expireTime").asLong - System.currentTimeMillis()) * 66 / 133
        open { GlobalJumpUtil.launchUpgrade(it, listOf(InstanceBean().apply { instanceId = 500002 }), "test") }
        val tabs = activity.viewBinding.llProductTab
        assertEquals(listOf("畅享版"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        binding().cbAgreement.isChecked = true
        binding().rvGoodsRecommend.clickAt(0)
        waitForPayText("确认协议并支付$0.00")
        tapPay()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is GeneralNotImgDialog } }
        val dialog = activity.supportFragmentManager.fragments.single { it is GeneralNotImgDialog }.requireView()
        val text = dialog.findViewById<TextView>(com.talbera.bizlibrary.R.id.tv_dialog_description).text.toString()
        assertTrue(text.startsWith("升级后剩余时长") && text.endsWith("，确认升级？"))
        // Adds the days, hours, minutes and seconds the dialog names back into milliseconds; 1天2小时
        // gives 86400000 + 7200000, and a unit that is missing counts as 0.
        val shown = listOf("天" to 86400000L, "小时" to 3600000L, "分钟" to 60000L, "秒" to 1000L)
            .sumOf { (unit, ms) -> (Regex("(\\d+)$unit").find(text)?.groupValues?.get(1)?.toLong() ?: 0) * ms }
        // Five seconds of slack covers the time between computing expected and the page's own
        // reading of the clock.
        assertTrue(Math.abs(shown - expected) < 5000)

        val confirmed = System.currentTimeMillis()
        dialog.findViewById<TextView>(com.talbera.bizlibrary.R.id.tv_dialog_confirm).performClick()
        AppTestSupport.waitUntil { shadowOf(activity).nextStartedActivity != null }
        assertEquals("PLUS", phone.get("productCode").asString)
        // After the upgrade, the phone expires at the confirmation time plus the remaining time
        // the dialog showed, within the same slack.
        assertTrue(Math.abs(phone.get("expireTime").asLong - confirmed - shown) < 5000)

        // now PLUS, the phone can't be upgraded to PLUS again: the page shows the refusal
        open({ binding().layoutStatus.tvPageStatus.text.toString() == "该云手机不能升级到此产品" }) {
            GlobalJumpUtil.launchUpgrade(it, listOf(InstanceBean().apply { instanceId = 500002 }), "test")
        }
        // The status layout replaces the pay bar, so no payment can be started for this product.
        assertEquals(View.VISIBLE, binding().layoutStatus.root.visibility)
        assertEquals(View.GONE, binding().rlPay.visibility)
    }
}
