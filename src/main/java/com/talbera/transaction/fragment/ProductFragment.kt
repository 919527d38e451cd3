/*
 * Runs the purchase page for one product inside TransactionActivity. It loads the product detail
 * and the payment modes through TransactionModel, then lists the product's goods, attributes and
 * customized products so the user can pick goods, a quantity, a coupon and a payment mode before
 * paying. Picking goods stores them in goodsMap under the current productCode, fills the
 * introduction and ladder prices, and asks for an optimal coupon. Every coupon change ends in
 * calculatePrice, and the PriceBean it returns drives the pay button and the payment detail. The
 * activity's deal type decides which rows show and which pay path is taken. initData reruns on
 * each onResume and after a customized product is picked, which may replace productBean while
 * mainProduct stays fixed.
 */
package com.talbera.transaction.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbera.basic.DateUtil
import com.talbera.basic.bean.CouponBean
import com.talbera.basic.bean.ProductBean
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.PayConstant
import com.talbera.basic.global.WebURL
import com.talbera.basic.helper.InsDataHelper
import com.talbera.basic.helper.report.AmountUtils
import com.talbera.basic.utils.isVisible
import com.talbera.bizlibrary.dialog.GeneralNotImgDialog
import com.talbera.bizlibrary.uibase.adapter.AdapterItem
import com.talbera.bizlibrary.uibase.adapter.BaseRvAdapter
import com.talbera.bizlibrary.uibase.fragment.BaseViewBindingFragment
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.bizlibrary.utils.LiveDataBus
import com.talbera.bizlibrary.widget.LinearItemDecoration
import com.talbera.bizlibrary.widget.setOnFilterFastClickListener
import com.talbera.libutil.commonutil.ClickUtil
import com.talbera.libutil.commonutil.Clog
import com.talbera.libutil.listener.OnNotDoubleClickListener
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.talbera.transaction.R
import com.talbera.transaction.activity.TransactionActivity
import com.talbera.transaction.adapter.AttributeItem
import com.talbera.transaction.adapter.CustomizedItem
import com.talbera.transaction.adapter.ProductLadderPriceAdapter
import com.talbera.transaction.bean.AttributeBean
import com.talbera.transaction.bean.GoodsBean
import com.talbera.transaction.bean.LadderPrice
import com.talbera.transaction.bean.PayModeBean
import com.talbera.transaction.bean.PayRequestBean
import com.talbera.transaction.bean.PriceBean
import com.talbera.transaction.bean.ProductDetailBean
import com.talbera.transaction.databinding.TransactionFragmentProductBinding
import com.talbera.transaction.databinding.TransactionItemGoodsBinding
import com.talbera.transaction.databinding.TransactionItemGoodsUpgradeBinding
import com.talbera.transaction.viewmodel.TransactionModel
import com.talbera.transaction.viewmodel.TransactionViewModelFactory

/**
 * The constructor values seed productBean, mainProduct and customList. With the default empty
 * list, initCustomizedProductAdapter builds no adapter for customized products.
 */
class ProductFragment(
    productBean: ProductBean = ProductBean(), customList: List<ProductBean> = ArrayList()
) : BaseViewBindingFragment<TransactionFragmentProductBinding>() {
    /**
     * Created in onCreateView. Until then initObserver returns early, and every data call goes
     * through ?. and does nothing.
     */
    private var viewModel: TransactionModel? = null
    /**
     * requireActivity throws while the fragment is detached, and the cast throws if the host is
     * not a TransactionActivity. Every listener and observer that reads activity relies on both
     * holding at the time it runs.
     */
    private val activity: TransactionActivity
        get() = requireActivity() as TransactionActivity
    /**
     * The product being bought. It is public and mutable because CustomizedItemListener swaps it.
     * goodsMap, productDetailMap and the price and payment requests are all keyed or filled by its
     * productCode.
     */
    var productBean: ProductBean = productBean
    /**
     * Set by updateCouponBar and by the select_coupon bus. Its couponId goes into calculateAmount
     * and the PayRequestBean, and null is sent as 0.
     */
    private var coupon: CouponBean? = null
    private var customList: List<ProductBean> = customList
    /**
     * Stays the constructor product when productBean changes. Page styling, the attribute item
     * style, the customized layout and the attribute title colour all follow it, not productBean.
     */
    private var mainProduct: ProductBean = productBean
    private var customizedAdapter: BaseRvAdapter<ProductBean?>? = null
    private var recommendGoodsAdapter: BaseRvAdapter<GoodsBean?>? = null
    private var attributeAdapter: BaseRvAdapter<AttributeBean>? = null
    /**
     * Kept between 1 and maxGoodsCount by the count field's watcher. The minus button never takes
     * it below 1. Only purchases send it as the quantity. Renewals show the instance count
     * instead.
     */
    private var goodsCount = 1 // 当前购买商品数量
    /**
     * Recomputed on each count edit. Restricted goods allow limitedQuantity minus
     * purchaseQuantity, so a limit of 5 with 2 already bought gives 3. Other goods allow 500.
     */
    private var maxGoodsCount = 500 // 最大购买商品数量
    /**
     * Written only by RecommendGoodsAdapter.select. A missing entry for the current productCode
     * means no goods are chosen, and calculatePrice, fetchOptimalCoupon, the coupon tap and
     * startPayment stop early. Goods chosen for one product stay here when productBean switches
     * away and back.
     */
    val goodsMap: MutableMap<String, GoodsBean?> =
        LinkedHashMap<String, GoodsBean?>() // 商品数据 key - productCode value - goodsBean
    /**
     * The chosen goods' ladder bands. updateGoodsDetail refills them and selectLadderPrice reads
     * them.
     */
    private val ladderPrices = ArrayList<LadderPrice>()


    /**
     * Clears every band's mark and picks the first band with min <= goodsCount < max, so max is
     * exclusive. With bands [1,10) and [10,50), a count of 9 picks the first band and 10 picks the
     * second. ladderPriceAdapter stays null until goods with ladder prices have been shown, so the
     * refresh is skipped before that.
     */
    private fun selectLadderPrice() {
        // 设置选中的阶梯价格
        var selected = false
        for (ladderPrice in ladderPrices) {
            ladderPrice.setSelect(false)
            // The selected flag keeps the first match if bands overlap, while the loop still
            // clears the marks of the later bands.
            if (goodsCount >= ladderPrice.getMin() && goodsCount < ladderPrice.getMax() && !selected) {
                selectedLadderPrice = ladderPrice
                selected = true
            }
        }
        // selectedLadderPrice can also come from a tap on a band in the ladder adapter. Whichever
        // was set last is the one marked.
        if (selectedLadderPrice != null) selectedLadderPrice!!.setSelect(true)
        ladderPriceAdapter?.notifyDataSetChanged()
    }

    private var payModeAdapter: BaseRvAdapter<PayModeBean>? = null
    private var ladderPriceAdapter: ProductLadderPriceAdapter? = null
    /**
     * The latest result of calculateAmount. It is null before the first success and after
     * resetProductState. The detail toggle and startPayment refuse to go on while it is null.
     */
    private var priceBean: PriceBean? = null
    /**
     * Keyed by productCode. The fail observer reads it so that a failed reload of a product that
     * already loaded keeps the page and does not switch to the error view.
     */
    val productDetailMap: MutableMap<String?, ProductDetailBean?> =
        LinkedHashMap<String?, ProductDetailBean?>() // 商品详情数据 key - productCode value - bean

    private var selectedLadderPrice: LadderPrice? = null // 选中的阶梯价格
    /**
     * The last keyboard state the layout listener saw. Comparing against it means focus is cleared
     * once, on the change to hidden, not on every layout pass.
     */
    private var keyboardVisible = false // 键盘是否可见
    /** Added to the activity's decor view with each view of this page, removed with the view. */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun getViewBinding(): TransactionFragmentProductBinding {
        // Inflated with the fragment's own layoutInflater and no parent.
        return TransactionFragmentProductBinding.inflate(this.layoutInflater)
    }

    override fun initObserver() {
        // Without a view model nothing is observed. Every observer below uses this fragment as
        // lifecycle owner and wraps its handler in EventObserver.
        val model = viewModel ?: return

        // A loaded detail replaces any error view, is cached by its productCode, and fills the
        // title, the advert line, the goods row and the attributes.
        model.productDetailLiveData.observe(this, EventObserver { data: ProductDetailBean? ->
            loadSuccess()
            if (data != null) {
                productDetailMap.put(data.productCode, data)
                getMBinding().tvProductTile.text = data.productName
                setPerformanceText(data.advertWords)

                getMBinding().rlGoodsPage.visibility = VISIBLE
                // 商品推荐列表
                setRecommendGoods(data.goodsList)

                // 商品属性列表
                updateAttributes(data)

                // The price is only recalculated when goods are already chosen for this product,
                // for example on a reload from onResume. A first load waits for the user to pick
                // goods.
                if (goodsMap[productBean.productCode] != null) {
                    calculatePrice()
                }

                val attributes = data.attributeList
                // The attribute title shows only when the detail has an attribute list, and it
                // includes the list's size, which may be 0.
                if (attributes != null) {
                    updateAttributeTitle(attributes.size)
                }
            }
        })

        // data.first is looked up as a product code and data.second is shown as the error. A
        // product that already has cached detail keeps its page.
        model.productDetailFailLiveData.observe(this, EventObserver { data: Pair<String, String> ->
            if (productDetailMap[data.first] == null) {
                loadFail(data.second)
            }
        })

        // The list is replaced as a whole. selectedPayMode is left as is, so a code picked earlier
        // stays checked if the new list still holds it.
        model.paymentMethodsLiveData.observe(this, EventObserver { data: List<PayModeBean> ->
            payModes = data
            payModeAdapter?.setData(payModes)
        })

        // A failed reload goes unreported when modes loaded earlier are still shown. The toast
        // appears only when the list is empty.
        model.paymentMethodsFailLiveData.observe(this, EventObserver { data: String ->
            if (payModes.isEmpty()) ToastHelper.show(
                resources.getString(R.string.transaction_payment_method_fail)
            )
        })

        // Listeners are bound again on each success because the fail handler below replaces them
        // with empty ones. The pay button text and the detail then follow the new price.
        model.calculateAmountLiveData.observe(this, EventObserver { data: PriceBean ->
            priceBean = data
            bindClickListeners()
            updatePaymentDetail()
        })

        // After a failed calculation the pay button shows the abnormal-data text, and both it and
        // the detail button do nothing until the next successful calculation binds them again.
        model.calculateAmountFailLiveData.observe(this, EventObserver { data: String ->
            getMBinding().tvPay.text = resources.getString(R.string.transaction_goods_data_abnormal)
            getMBinding().tvPay.setOnClickListener { }
            getMBinding().tvPayInfoDetail.setOnClickListener { }
        })

        model.optimalCouponLiveData.observe(this, EventObserver { data: CouponBean? ->
            Clog.d(
                "ProductFragment", productBean.productName + "getOptimalCouponSuccess response:"
                        + data?.couponName
            )
            // The optimal coupon becomes the current coupon, and updateCouponBar recalculates the
            // price with it.
            updateCouponBar(data)
        })

        model.optimalCouponFailLiveData.observe(this, EventObserver { data: String ->
            Clog.d("ProductFragment", productBean.productName + " getOptimalCouponFail")
            // Failure clears the coupon, and the price is still recalculated without one.
            updateCouponBar(null)
        })

        model.loadingLiveData.observe(this, EventObserver { data: Boolean ->
            Clog.d("ProductFragment", "loadingLiveData：" + data)
            // true starts the loading state and false ends it. Both come from the view model
            // around its requests.
            if (data) {
                startLoad()
            } else {
                endLoad()
            }
        })
    }

    /**
     * Builds the agreement line by formatting the agreement name into the read-before text, then
     * makes that name a tappable link to the member agreement page.
     */
    private fun setupAgreement() {
        // 协议
        getMBinding().tvAgreement.movementMethod =
            LinkMovementMethod.getInstance()
        // A transparent highlight keeps the tapped link from getting a coloured background.
        getMBinding().tvAgreement.highlightColor = Color.TRANSPARENT
        // 会员协议文案
        val protocolText =
            resources.getString(R.string.transaction_member_service_agreement)
        val readBefore = resources.getString(R.string.transaction_read_before)
        val readText = String.format(readBefore, protocolText)
        val ss = SpannableStringBuilder(readText)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Guards against a second tap opening the web page twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return
                }
                GlobalJumpUtil.launchWeb(
                    activity,
                    protocolText,
                    WebURL.WEB_MEMBER_AGREEMENT,
                    "ProductFragment"
                )
            }

            // The link is drawn in the blue resource colour with no underline and no shadow, on
            // top of the default link paint.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                if (activity != null) {
                    ds.color = ContextCompat.getColor(activity, R.color.basic_color_2f84f6)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }
        }

        // protocolText must appear in the formatted text. If it does not, indexOf returns -1 and
        // setSpan rejects a negative start.
        val start = ss.indexOf(protocolText)
        ss.setSpan(
            clickableSpan,
            start,
            start + protocolText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        getMBinding().tvAgreement.text = ss
    }

    /**
     * Order matters here. Adapters are built first, and the visibility below then overrides the
     * one initCustomizedProductAdapter set, so the customized block shows only for the CUSTOMIZED
     * product, whatever the list holds. The click listeners are bound last, after the views they
     * read exist.
     */
    override fun initView() {
        // 初始化适配器
        initAdapters()
        // 设置同意协议
        setupAgreement()
        // 初始化商品类型界面
        val binding = getMBinding()
        if (mainProduct.productCode != "CUSTOMIZED") {
            binding.customizedLayout.visibility = GONE
        } else {
            binding.customizedLayout.visibility = VISIBLE
        }
        // Two resources joined as they are, with no separator added.
        binding.tvTitleInstanceCount.text = resources.getString(R.string.basic_renew) + resources
            .getString(R.string.basic_cloud_phone)
        // 根据商品类型设置界面样式
        when (mainProduct.productCode) {
            "ULTRA" -> {
                // ULTRA and PRO share the svip set, PLUS uses gvip, and HAPPY, ENJOY and LITE
                // share the vip set. Any other code, CUSTOMIZED included, gets the customized set.
                // Each set covers the card background, toolbar, product card and the two title
                // colours.
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_svip)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_svip)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_svip)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_svip
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_svip
                    )
                )
            }

            "PRO" -> {
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_svip)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_svip)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_svip)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_svip
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_svip
                    )
                )
            }

            "PLUS" -> {
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_gvip)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_gvip)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_gvip)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_gvip
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_gvip
                    )
                )
            }

            "HAPPY" -> {
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_vip)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_vip)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_vip)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_vip
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_vip
                    )
                )
            }

            "ENJOY" -> {
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_vip)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_vip)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_vip)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_vip
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_vip
                    )
                )
            }

            "LITE" -> {
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_vip)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_vip)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_vip)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_vip
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_vip
                    )
                )
            }

            else -> {
                binding.attributeLayoutParent
                    .setBackgroundResource(R.mipmap.transaction_bg_fillet_shadow_customized)
                binding.parentHeadLayout
                    .setImageResource(R.drawable.transaction_bg_product_toolbar_customize)
                binding.rlProductIcon
                    .setImageResource(R.mipmap.transaction_bg_product_card_customized)

                binding.tvProductTile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_title_customize
                    )
                )
                binding.tvProductPerformance.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transaction_product_performance_customize
                    )
                )
            }
        }
        // 根据业务选择进行展示
        if (activity.dealType == PayConstant.BUSINESS_PURCHASE) {
            // 购买云手机
            binding.rlGoodsCount.visibility = VISIBLE
            // Purchase shows the quantity row. Only purchase sets up the count field, with its
            // watcher, plus and minus buttons and keyboard listener.
            updateCouponVisibility()
            binding.rlInstanceCount.visibility = GONE
            initGoodsCountInput()
        } else if (activity.dealType == PayConstant.BUSINESS_RENEWAL) {
            // 续费云手机
            binding.tvInstanceCount.text = String.format(
                resources.getString(R.string.transaction_total),
                activity.instanceList?.size
            )
            // Renewal shows the instance count taken from the activity's instance list, and hides
            // the quantity row.
            updateCouponVisibility()
            binding.rlGoodsCount.visibility = GONE
            binding.rlInstanceCount.visibility = VISIBLE
        } else {
            // 其他业务
            binding.rlGoodsCount.visibility = GONE
            binding.rlInstanceCount.visibility = GONE
            // Other deal types hide the coupon row whatever the var_coupon flag says.
            binding.rlGoodsCoupon.visibility = GONE
        }

        // 优惠券选择
        binding.rlGoodsCoupon.setOnClickListener(object : OnNotDoubleClickListener() {
            override fun onNotDoubleClick(view: View) {
                // 打开优惠券选择界面
                val selectedGoodsId = goodsMap[productBean.productCode]?.goodsId ?: 0L
                if (selectedGoodsId == 0L) {
                    ToastHelper.show(resources.getString(R.string.transaction_please_select_goods))
                    return
                }
                GlobalJumpUtil.launchCouponSelectActivityForResult(
                    this@ProductFragment.activity,
                    selectedGoodsId,
                    coupon,
                    123
                )
                // A coupon posted on "select_coupon" replaces the current one and recalculates the
                // price; null clears it. The previous tap's observer is dropped first.
                LiveDataBus.get().registerWith<CouponBean?>("select_coupon")
                    ?.removeObservers(this@ProductFragment)
                LiveDataBus.get().registerWith<CouponBean?>(
                    "select_coupon"
                )?.observe(
                    this@ProductFragment
                ) { data: CouponBean? ->
                    Clog.d("ProductFragment", "onActivityResult：")
                    coupon = data
                    updateCouponBar(data)
                }
            }
        })
        // 绑定支付按钮点击事件
        bindClickListeners()
    }

    /**
     * One boolean resource, var_coupon, shows or hides the coupon row, the detail coupon row and
     * its divider together.
     */
    fun updateCouponVisibility() {
        if (getResources().getBoolean(R.bool.var_coupon)) {
            getMBinding().rlGoodsCoupon.visibility = VISIBLE
            getMBinding().rlDetailCoupon.visibility = VISIBLE
            getMBinding().vDetailCouponLine.visibility = VISIBLE
        } else {
            getMBinding().rlGoodsCoupon.visibility = GONE
            getMBinding().rlDetailCoupon.visibility = GONE
            getMBinding().vDetailCouponLine.visibility = GONE
        }
    }

    /**
     * Replaced whole by the payment-methods observer and shown by PayModeAdapter.
     */
    private var payModes: List<PayModeBean> = ArrayList<PayModeBean>()
    /**
     * Holds a payCode. It stays empty until a mode is tapped, and startPayment refuses to pay
     * while it is empty unless the goods are time-category goods.
     */
    private var selectedPayMode /*当前选择的支付方式*/ = ""

    /**
     * Wires the quantity field. Every path that changes it, typing, plus, minus or a ladder tap,
     * goes through afterTextChanged, which clamps the count and recalculates.
     */
    private fun initGoodsCountInput() {
        val binding = getMBinding()
        // 设置商品数量文本框的初始值
        binding.etGoodsCount.setText(goodsCount.toString())
        // Puts the caret after the last digit.
        binding.etGoodsCount.setSelection(binding.etGoodsCount.getText().toString().length)

        binding.etGoodsCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field resets the count to 1. The setText call re-enters this
                // watcher with "1", which takes the normal path and recalculates before this outer
                // call returns.
                if (s.toString().isEmpty()) {
                    goodsCount = 1
                    binding.etGoodsCount.setText(goodsCount.toString())
                    binding.etGoodsCount.setSelection(
                        binding.etGoodsCount.getText().toString().length
                    )
                    return
                }
                // toInt assumes the field holds only digits that fit in an Int.
                val count = s.toString().toInt()
                val selectedGoodsBean = goodsMap[productBean.productCode]
                val goodsType: String? = selectedGoodsBean?.goodsType
                // The limit is read from the goods chosen at the time of the edit, so picking
                // other goods changes the limit only from the next edit on.
                maxGoodsCount =
                    if (goodsType == PayConstant.TYPE_GOODS_RESTRICTED) selectedGoodsBean!!.limitedQuantity - selectedGoodsBean.purchaseQuantity // 计算剩余可购买数量
                    else 500
                // setText with the limit re-enters this watcher with a value that is not above it,
                // so the inner call takes the else branch and recalculates. The outer call then
                // goes on with goodsCount set to the limit.
                if (count > maxGoodsCount) {
                    binding.etGoodsCount.setText(maxGoodsCount.toString())
                    binding.etGoodsCount.setSelection(
                        binding.etGoodsCount.getText().toString().length
                    )
                    // Restricted goods not yet bought give the plain limit message with the limit,
                    // restricted goods bought before give the purchase-limit message with the
                    // purchase word and the limit, and any other goods give the maximum message
                    // followed by the limit.
                    val error: String =
                        if (selectedGoodsBean?.goodsType == PayConstant.TYPE_GOODS_RESTRICTED) if (selectedGoodsBean.purchaseQuantity == 0) String.format(
                            resources
                                .getString(R.string.transaction_limit_quantity),
                            maxGoodsCount
                        )
                        else String.format(
                            resources
                                .getString(R.string.transaction_limit_quantity_purchase),
                            resources.getString(R.string.basic_function_purchase),
                            maxGoodsCount
                        )
                        else resources.getString(R.string.transaction_maximum_quantity).format(
                            resources.getString(R.string.basic_function_purchase)
                        ) + maxGoodsCount
                    ToastHelper.show(error)
                    goodsCount = maxGoodsCount
                } else {
                    goodsCount = count
                }

                // Keeps the caret at the end of the text just typed, as long as that fits the
                // field's current text.
                if (s != null) {
                    val length = s.length
                    val text = binding.etGoodsCount.getText()!!
                    if (length <= text.length) {
                        binding.etGoodsCount.setSelection(length)
                    }
                }
                // Without chosen goods the count is kept but no band or price work runs. Goods
                // picked later are priced with this count.
                if (goodsMap[productBean.productCode] == null) {
                    return
                }
                Clog.d("ProductFragment", productBean.productName + " setGoodsNum")
                // The band is picked before the price is requested, so the marked band and the
                // price both follow the same count.
                selectLadderPrice()
                calculatePrice()
            }
        })
        // 添加键盘状态监听
        addKeyboardListener()
        //点击减号后修改商品数量以及刷新页面
        binding.ivGoodsSubtract.setOnClickListener(object : OnNotDoubleClickListener() {
            override fun onNotDoubleClick(view: View) {
                // The lower bound is 1. The setText below re-runs the watcher, which recalculates
                // the price.
                if (goodsCount <= 1) return
                goodsCount--
                binding.etGoodsCount.setText(goodsCount.toString())
                binding.etGoodsCount.setSelection(
                    binding.etGoodsCount.getText().toString().length
                )
                selectLadderPrice()
                Clog.d("ProductFragment", productBean.productName + " ivGoodsSubtract click")
            }
        })

        //点击加号后修改商品数量以及刷新页面
        binding.ivGoodsAdd.setOnClickListener(object : OnNotDoubleClickListener() {
            override fun onNotDoubleClick(view: View) {
                // The plus button stops at 500. A lower limit for restricted goods is enforced by
                // the watcher, which clamps the value after setText.
                if (goodsCount == 500) {
                    ToastHelper.show(
                        resources.getString(R.string.transaction_maximum_quantity).format(
                            resources.getString(R.string.basic_function_purchase)
                        ) + maxGoodsCount
                    )
                    return
                }
                goodsCount++
                binding.etGoodsCount.setText(goodsCount.toString())
                binding.etGoodsCount.setSelection(
                    binding.etGoodsCount.getText().toString().length
                )
                selectLadderPrice()
                Clog.d("ProductFragment", productBean.productName + " ivGoodsAdd click")
            }
        })
    }

    /**
     * Treats the keyboard as shown when more than 15% of the root view's height lies below the
     * visible frame. For a root 2000 px high with a visible bottom of 1200, 800 > 300 and it
     * counts as shown. When it hides, focus leaves the count field.
     */
    private fun addKeyboardListener() {
        val currentActivity: Activity? = getActivity()
        if (currentActivity != null) {
            // 获取Activity的根视图
            val rootView = currentActivity.getWindow().getDecorView().getRootView()
            // 添加布局变化监听器
            keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.getRootView().getHeight()
                val keypadHeight = screenHeight - rect.bottom
                val isKeyboardNowVisible = keypadHeight > screenHeight * 0.15
                if (keyboardVisible != isKeyboardNowVisible) {
                    keyboardVisible = isKeyboardNowVisible
                    if (!isKeyboardNowVisible) {
                        clearGoodsCountFocus()
                    }
                }
            }
            // Holds the listener in keyboardListener so onDestroyView can detach it from the same
            // observer.
            rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
    }

    private fun clearGoodsCountFocus() {
        // Focus is cleared only when the field holds it, so other focused views keep theirs.
        if (getMBinding().etGoodsCount.hasFocus()) {
            getMBinding().etGoodsCount.clearFocus()
        }
    }

    private fun initAdapters() {
        // 初始化自定义商品、推荐推荐、商品属性、支付方式
        initCustomizedProductAdapter()
        initRecommendGoodsAdapter()
        initAttributeAdapter()
        initPayModeAdapter()
    }

    private fun initAttributeAdapter() {
        // Each attribute item is styled by mainProduct's code, so switching productBean does not
        // restyle them.
        val attributeManager = AttributeManager(activity)
        getMBinding().rvProductAttribute.setLayoutManager(attributeManager)
        attributeAdapter = object : BaseRvAdapter<AttributeBean>(null) {
            override fun onCreateItem(viewType: Int): AdapterItem<AttributeBean> {
                return AttributeItem(mainProduct.productCode)
            }
        }
        getMBinding().rvProductAttribute.setAdapter(attributeAdapter)
    }

    private fun initCustomizedProductAdapter() {
        // An empty list hides the block and builds no adapter, so customizedAdapter stays null.
        if (customList.isEmpty()) {
            getMBinding().customizedLayout.visibility = GONE
            return
        }
        getMBinding().customizedLayout.visibility = VISIBLE
        val customizedManager = CustomizedManager(activity)
        Clog.d("ProductFragment", mainProduct.productName + " customList:" + customList.size)
        getMBinding().rvProductCustomized.setLayoutManager(customizedManager)
        // The adapter shows the constructor list. Taps go to CustomizedItemListener, which reloads
        // the page for the tapped product.
        customizedAdapter = object : BaseRvAdapter<ProductBean?>(customList) {
            override fun onCreateItem(viewType: Int): AdapterItem<ProductBean?> {
                return CustomizedItem(
                    "transaction",
                    CustomizedItemListener(this@ProductFragment)
                )
            }
        }
        getMBinding().rvProductCustomized.setAdapter(customizedAdapter)
    }

    private fun initRecommendGoodsAdapter() {
        // Laid out horizontally, with a decoration spacing the goods cards.
        val recommendManager = RecommendManager(getActivity())
        recommendManager.setOrientation(RecyclerView.HORIZONTAL)
        getMBinding().rvGoodsRecommend.setLayoutManager(recommendManager)
        getMBinding().rvGoodsRecommend.addItemDecoration(
            LinearItemDecoration(
                0, requireActivity().resources.getDimensionPixelSize(R.dimen.px_30),
                ContextCompat.getColor(requireActivity(), R.color.base_translucent)
            )
        )
        // The adapter starts empty and is filled by setRecommendGoods with the loaded detail's
        // goods.
        recommendGoodsAdapter = RecommendGoodsAdapter(this)
        getMBinding().rvGoodsRecommend.setAdapter(recommendGoodsAdapter)
    }

    private fun initPayModeAdapter() {
        val payModeManager = PayModeManager(activity)
        payModeManager.setOrientation(RecyclerView.VERTICAL)
        getMBinding().rvPayMode.setLayoutManager(payModeManager)
        // The adapter starts empty and is filled when the payment-methods observer receives the
        // list.
        payModeAdapter = PayModeAdapter(this)
        getMBinding().rvPayMode.setAdapter(payModeAdapter)
    }

    /**
     * Runs from initView and after each successful price, and each run replaces the earlier
     * listeners. The pay button passes the ids of the activity's instances to startPayment.
     */
    private fun bindClickListeners() {
        val binding = getMBinding()

        // 支付按钮点击事件
        binding.tvPay.setOnClickListener(object : OnNotDoubleClickListener() {
            override fun onNotDoubleClick(view: View) {
                // 调用支付逻辑
                startPayment(InsDataHelper.getInstance().getInsIds(activity.getInstanceList()))
            }
        })
        // Upgrades never show the payment-detail button.
        if (activity.getDealType() == PayConstant.BUSINESS_UPGRADE) {
            binding.tvPayInfoDetail.visibility = GONE
        }
        // 支付详情点击事件
        binding.tvPayInfoDetail.setOnClickListener(object : OnNotDoubleClickListener() {
            override fun onNotDoubleClick(view: View) {
                // The detail stays closed until a price has been calculated.
                if (priceBean == null) {
                    ToastHelper.show(resources.getString(R.string.transaction_please_select_goods))
                    return
                }
                // Toggles the detail together with this page's mask and the activity's title mask,
                // so all three always show or hide together.
                if (binding.llPaymentDetail.isVisible()) {
                    binding.ivMask.visibility = GONE
                    activity.viewBinding.ivTitleMask.visibility = GONE
                    binding.llPaymentDetail.visibility = GONE
                } else {
                    binding.ivMask.visibility = VISIBLE
                    activity.viewBinding.ivTitleMask.visibility = VISIBLE
                    binding.llPaymentDetail.visibility = VISIBLE
                }
            }
        })
        // 支付详情关闭按钮点击事件
        binding.ivDetailClose.setOnClickListener(DetailCloseListener(binding, this))
        // 遮罩层拦截所有触摸事件
        binding.ivMask.setOnTouchListener { _, _ -> true }
    }

    /**
     * Time-category goods always show a zero amount and skip the detail. Otherwise the latest
     * PriceBean fills the button and, except for upgrades, the detail rows. With no price yet, the
     * button keeps its text.
     */
    fun updatePaymentDetail() {
        val mBinding = this.getMBinding()
        Clog.d(
            "ProductFragment",
            productBean.productName + " setPaymentDetailBar确认协议并支付$"
        )
        val goodsBean = goodsMap[productBean.productCode]


        if (goodsBean?.purchaseType == PayConstant.CATEGORY_GOODS_TIME) {

            mBinding.tvPay.text = getResources().getString(R.string.transaction_confirm_pay) + "$" + AmountUtils.fen2yuan(
                0L)
            return
        }
        val price = priceBean ?: return
        // 设置支付按钮文案
        mBinding.tvPay.text = resources.getString(
            R.string.transaction_confirm_pay
        ) + "$" + AmountUtils.fen2yuan(
            price.getPaymentAmount()
        )


        if (activity.getDealType() == PayConstant.BUSINESS_UPGRADE) {
            return
        } else {
            // The local goodsCount shadows the field. It is the chosen quantity for purchases and
            // the number of instances otherwise, and the instance list must be non-null for those.
            var goodsCount = 0
            if (activity.getDealType() == PayConstant.BUSINESS_PURCHASE) {
                goodsCount = this.goodsCount
            } else {
                goodsCount = activity.instanceList!!.size
            }
            // 单价
            mBinding.tvDetailPriceUnit.setText("$" + AmountUtils.changeF2Y(price.getUnitPrice()))
            // 商品名称
            mBinding.tvDetailGoodsName.setText(goodsMap[productBean.productCode]?.goodsName)
            mBinding.tvDetailGoodsCount.setText(
                String.format(
                    resources
                        .getString(R.string.transaction_total_cloud_phone),
                    goodsCount
                )
            )
            // 商品总价
            mBinding.tvDetailPriceTotal.setText(
                "$" + AmountUtils.fen2yuan(
                    price.totalPrice
                )
            )
            // 优惠金额
            if (price.couponDiscountAmount == 0L) {
                mBinding.tvDetailCouponSale.setText(getResources().getString(R.string.transaction_unused_coupon))
            } else {
                mBinding.tvDetailCouponSale.setText(
                    "-$" + AmountUtils.fen2yuan(
                        price.couponDiscountAmount
                    )
                )
            }
            // 支付总价（折扣后）
            mBinding.tvDetailCouponPriceTotal.setText(
                "$" + AmountUtils.fen2yuan(
                    price.paymentAmount
                )
            )

        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and stops:
     * agreement ticked, purchase count at least 1, a price calculated, goods chosen with a nonzero
     * id, a payment mode unless the goods are time-category, and the P01 amount limit.
     * Time-category goods go through a confirm dialog to deductionRequest, and other goods go
     * straight to confirmPayment.
     */
    fun startPayment(instanceIds: String) {
        val binding = getMBinding()
        Clog.d("payLogic", "clickPay")
        Clog.d("payLogic", "goodsCount:$goodsCount")
        Clog.d("payLogic", "selectedGoodsId:" + goodsMap[productBean.productCode]?.goodsId)
        Clog.d("payLogic", "selectedPayMode:$selectedPayMode")

        // 1. 检查用户是否勾选协议
        if (!binding.cbAgreement.isChecked()) {
            ToastHelper.show(resources.getString(R.string.transaction_read_check_before_payment))
            return
        }
        val dealType = activity.getDealType()
        if (dealType == PayConstant.BUSINESS_PURCHASE && goodsCount < 1) {
            ToastHelper.show(resources.getString(R.string.transaction_payment_quantity_abnormal))
            return
        }
        if (priceBean == null) {
            ToastHelper.show(resources.getString(R.string.transaction_please_select_goods))
            return
        }
        if (goodsMap[productBean.productCode] == null) {
            ToastHelper.show(resources.getString(R.string.basic_data_exception_cloud_phone))
            return
        }
        if (goodsMap[productBean.productCode]?.goodsId == 0L) {
            ToastHelper.show(resources.getString(R.string.basic_data_exception_cloud_phone))
            return
        }
        if (TextUtils.isEmpty(selectedPayMode)
            && goodsMap[productBean.productCode]?.purchaseType != PayConstant.CATEGORY_GOODS_TIME
        ) {
            ToastHelper.show(resources.getString(R.string.transaction_please_select_payment_method))
            return
        }
        // Only mode P01 has this limit. Its paymentAmount is in the same unit that fen2yuan takes,
        // and any value above 600000 is refused.
        if ("P01" == selectedPayMode) {
            if (priceBean!!.paymentAmount > 600000L) {
                // 如果当前为微信支付，且金额6000，则提醒使用支付宝
                Clog.d("payLogic", "如果当前为微信支付，且金额6000，则提醒使用支付宝")
                ToastHelper.show(resources.getString(R.string.transaction_payment_amount_exceeds_limit))
                return
            }
        }
        // 检查优惠券
        var couponId: Long = 0
        // No coupon, or a coupon with a null id, sends 0.
        if (coupon?.couponId != null) {
            couponId = coupon!!.couponId
        }
        // Both branches build the same PayRequestBean from the state at hand. The dialog branch
        // reads goodsMap and priceBean again when the user confirms.
        if (goodsMap[productBean.productCode]?.purchaseType == PayConstant.CATEGORY_GOODS_TIME) {

            // 显示确认支付弹窗
            val generalDialog = GeneralNotImgDialog()
            generalDialog.isShowTitle(true)
            generalDialog.setTitle(
                resources.getString(R.string.basic_upgrade) + productBean.productName
            )
            // The description holds the interval up to the goods' afterUpgradeExpTime, which must
            // be set. An empty interval is shown as the fixed text given here.
            generalDialog
                .setDescription(
                    String.format(
                        resources
                            .getString(R.string.transaction_after_the_upgrade),
                        DateUtil.getIntervalTimes(
                            this.context,
                            goodsMap[productBean.productCode]?.afterUpgradeExpTime!!
                        )
                            .ifEmpty { "0秒" })
                )
            generalDialog.setCancelText(resources.getString(R.string.base_cancel))
            generalDialog.setConfirmText(resources.getString(R.string.transaction_pay))
            generalDialog
                .setDialogConfirmListener(object : GeneralNotImgDialog.Companion.DialogBackListener {
                    override fun back(`object`: Any?) {
                        // The dialog is hidden only when it is showing, and then the deduction is
                        // sent.
                        if (generalDialog.isVisible()) {
                            generalDialog.hidePopup()
                        }
                        activity.deductionRequest(
                            PayRequestBean(
                                activity.getDealType(),
                                goodsMap[productBean.productCode]?.goodsId!!,
                                priceBean!!.paymentAmount,
                                goodsMap[productBean.productCode]?.goodsActId!!,
                                couponId,
                                instanceIds,
                                PayConstant.TYPE_SUBS_REGULAR,
                                PayConstant.RENEWAL_REGULAR,
                                selectedPayMode,
                                goodsCount,
                                goodsMap[productBean.productCode]?.purchaseType!!,
                                productBean.productCode
                            )
                        )
                    }
                })
            generalDialog.show(activity.getSupportFragmentManager())
        } else {
            // 确认支付
            activity.confirmPayment(
                PayRequestBean(
                    activity.getDealType(),
                    goodsMap[productBean.productCode]?.goodsId!!,
                    priceBean!!.paymentAmount,
                    goodsMap[productBean.productCode]?.goodsActId!!,
                    couponId,
                    instanceIds,
                    PayConstant.TYPE_SUBS_REGULAR,
                    PayConstant.RENEWAL_REGULAR,
                    selectedPayMode,
                    goodsCount,
                    goodsMap[productBean.productCode]?.purchaseType!!,
                    productBean.productCode
                )
            )
        }
    }

    /**
     * Runs only on the purchase page. It shows or hides the goods introduction, builds the
     * ladder-price list when the goods have bands, and copies the bands into ladderPrices so the
     * marked band follows the current count.
     */
    private fun updateGoodsDetail(goodsBean: GoodsBean) {
        // 不是购买界面，不显示
        if (activity.getDealType() != PayConstant.BUSINESS_PURCHASE) {
            return
        }
        // 更新商品信息
        if (goodsBean.goodsIntroduce.isNullOrEmpty()) {
            getMBinding().productIntroductionLayout.visibility = GONE
        } else {
            getMBinding().productIntroductionLayout.visibility = VISIBLE
            getMBinding().productIntroduction.setText(goodsBean.goodsIntroduce)
        }
        // 阶梯价格区间
        val ladderPrice: List<LadderPrice> =
            goodsBean.getActivityGoodsInfo()?.getLadderPrice() ?: ArrayList<LadderPrice>()
        // When bands exist, the flags set below are what the ladder adapter reads to mark the ends
        // and the first selection.
        if (!ladderPrice.isEmpty()) {
            getMBinding().goodsLadderPriceLayout.visibility = VISIBLE
            // 设置最大最小值
            var max: LadderPrice = ladderPrice.get(0)
            var min: LadderPrice = ladderPrice.get(0)
            for (price in ladderPrice) {
                min = price
                if (price.getMin() > max.getMin()) {
                    min = max
                    max = price
                    continue
                }
                price.setMax(false)
                price.setMin(false)
            }
            max.setMax(true)
            min.setMin(true)
            min.setSelect(true)
            // Tapping a band moves the count to the band's minimum. setText then re-runs the count
            // watcher, which reselects the band and recalculates the price.
            ladderPriceAdapter = ProductLadderPriceAdapter(ladderPrice) { price: LadderPrice ->
                goodsCount = price.getMin()
                selectedLadderPrice = price
                getMBinding().etGoodsCount.setText(goodsCount.toString())
                getMBinding().etGoodsCount.setSelection(
                    getMBinding().etGoodsCount.getText().toString().length
                )
            }
            val ladderPriceRecyview = getMBinding().ladderPriceRecyview
            ladderPriceRecyview.setAdapter(ladderPriceAdapter)
            ladderPriceRecyview.setLayoutManager(LinearLayoutManager(ladderPriceRecyview.getContext()))
        } else {
            getMBinding().goodsLadderPriceLayout.visibility = GONE
        }
        // Refilled from the same goods even when they have no bands, so selectLadderPrice never
        // works on an earlier goods' bands.
        ladderPrices.clear()
        ladderPrices.addAll(goodsBean.getActivityGoodsInfo()?.getLadderPrice() ?: ArrayList<LadderPrice>())
        selectLadderPrice()
    }

    /**
     * 更新优惠券数据
     */
    private fun updateCouponBar(couponData: CouponBean?) {
        // The coupon field, the coupon row text and the price always change together here, since
        // each coupon change ends in calculatePrice.
        this.coupon = couponData
        Clog.d("ProductFragment", productBean.productName + " setCouponBar")
        if (couponData == null) {
            getMBinding().tvCouponName.text = getResources().getString(
                R.string.transaction_coupons_available_empty
            )
        } else {
            getMBinding().tvCouponName.text = couponData.couponName
        }
        calculatePrice()
    }

    private fun updateAttributes(productDetailBean: ProductDetailBean) {
        // No attributes hides the attribute block. The parent card is hidden too only when there
        // are no customized products to show in it.
        val attributeBeans = productDetailBean.getAttributeList()
        if (attributeBeans == null || attributeBeans.isEmpty()) {
            getMBinding().attributeLayout.visibility = GONE
            if (customList.isEmpty()) {
                getMBinding().attributeLayoutParent.visibility = GONE
            }
            return
        } else {
            getMBinding().attributeLayout.visibility = VISIBLE
        }
        if (attributeAdapter != null) {
            // The adapter's whole list is replaced by the detail's attributes.
            attributeAdapter!!.setData(productDetailBean.getAttributeList())
        }
    }

    private fun setRecommendGoods(list: MutableList<GoodsBean?>?) {
        // Replaces the goods list. The chosen goods in goodsMap are kept, so a reload still marks
        // them.
        if (recommendGoodsAdapter != null) {
            recommendGoodsAdapter!!.setData(list)
        }
    }

    private fun updateAttributeTitle(size: Int) {

        // The colour follows mainProduct. Codes not named here, ULTRA, HAPPY and ENJOY among them,
        // get the customize colour.
        var titleColor = 0

        when (mainProduct.productCode) {
            "PRO" ->
                titleColor = R.color.transaction_attribute_svip
            "LITE" ->
                titleColor = R.color.transaction_attribute_vip
            "PLUS" ->
                titleColor = R.color.transaction_attribute_gvip
            else ->
                titleColor = R.color.transaction_attribute_customize
        }
        // The slogan takes the product name and the number of attributes, in that order.
        getMBinding().tvAttributeTitle.text =
            getMBinding().tvAttributeTitle.resources.getString(R.string.transaction_attribute_slogan)
                .format(mainProduct.productName, size)
        getMBinding().tvAttributeTitle.setTextColor(
            getMBinding().tvAttributeTitle.resources.getColor(
                titleColor
            )
        )
        getMBinding().ivAttributeTitle.setColorFilter(
            getMBinding().ivAttributeTitle.resources.getColor(
                titleColor
            )
        )
    }

    private fun setPerformanceText(text: String?) {
        // The line is shown even when the text is null or empty.
        getMBinding().tvProductPerformance.text = text
        getMBinding().tvProductPerformance.visibility = VISIBLE
    }

    /**
     * Hides the goods and pay areas and shows the status view with the message. Its refresh button
     * runs initData, and a later success hides the status view again.
     */
    private fun loadFail(message: String?) {
        Clog.d("ProductFragment", "loadFail：" + message)
        getMBinding().rlPay.visibility = GONE
        getMBinding().rlGoodsPage.visibility = GONE
        getMBinding().layoutStatus.root.visibility = VISIBLE
        getMBinding().layoutStatus.tvPageRefresh.visibility = VISIBLE
        getMBinding().layoutStatus.tvPageStatus.text = message
        // 点击刷新重新加载数据
        val tvPageRefresh = getMBinding().layoutStatus.tvPageRefresh
        tvPageRefresh.setOnFilterFastClickListener {
            initData()
        }
    }

    /**
     * Undoes loadFail's visibility changes. It does not touch listeners or data.
     */
    private fun loadSuccess() {
        Clog.d("ProductFragment", "loadSuccess")
        getMBinding().layoutStatus.root.visibility = GONE
        getMBinding().rlPay.visibility = VISIBLE
        getMBinding().rlGoodsPage.visibility = VISIBLE
    }

    /**
     * 重置商品状态
     */
    private fun resetProductState() {
        // 重置价格
        priceBean = null
        // 重置按钮文本
        getMBinding().tvPay.setText(getResources().getString(R.string.transaction_please_select_goods))
        // 重置商品简介
        getMBinding().productIntroductionLayout.visibility = GONE
        // 属性文案
        attributeAdapter!!.itemsClear()
        // 价格阶梯
        getMBinding().goodsLadderPriceLayout.visibility = GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // TransactionViewModelFactory gets this fragment, and the model is scoped to it. The model
        // exists before any lifecycle callback below calls initData.
        viewModel = ViewModelProvider(this, TransactionViewModelFactory(this))
            .get(TransactionModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Data is requested again on every resume, so coming back from the coupon or web pages
        // reloads the detail and payment modes. The fragment is also set as the activity's current
        // fragment.
        this.initData()
        (getActivity() as? TransactionActivity)?.currentSelectFragment = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the keyboard listener so it does not outlive this fragment's view.
        getActivity()?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * For upgrades, the first instance's id goes with the detail request, and 0 is sent otherwise.
     * The CUSTOMIZED code has no detail request and goes straight to pricing. Payment modes are
     * requested on every call.
     */
    fun initData() {
        // 订单数据初始化
        Clog.d("ProductFragment", "getData:" + mainProduct.productCode)
        var instanceId: Long = 0
        if (activity.getDealType() == PayConstant.BUSINESS_UPGRADE) {
            if (!activity.getInstanceList().isNullOrEmpty()
            ) instanceId = activity.getInstanceList()!!.get(0).instanceId
        }
        // 商品详情
        if (productBean.productCode != "CUSTOMIZED") {
            viewModel?.getProductDetail(
                productBean.productCode,
                activity.getDealType(),
                instanceId
            )
        } else {
            calculatePrice()
        }
        // 支付方式
        viewModel?.getPaymentMethods()
    }

    private fun calculatePrice() {
        Clog.d("ProductFragment", productBean.productName + " calculatePrice")
        // The instance ids are built from the activity's current list on every calculation.
        val insIds = InsDataHelper.getInstance().getInsIds(activity.getInstanceList())
        // 获取选中的商品
        val selectGoods = goodsMap[productBean.productCode]
        val goodsId: Long = if (selectGoods != null) selectGoods.getGoodsId() else 0
        // With no goods, or goods with id 0, the button asks the user to pick goods and no request
        // is sent.
        if (goodsId == 0L) {
            Clog.d("ProductFragment", productBean.productName + " 请选择商品")
            getMBinding().tvPay.text =
                resources.getString(R.string.transaction_please_select_goods)
            return
        }
        Clog.d("ProductFragment", productBean.productName + " 计算价格中")
        // goodsActId and couponId fall back to 0 when missing, so the request always carries
        // numbers.
        val goodsActId: Long =
            if (goodsMap[productBean.productCode] != null) goodsMap[productBean.productCode]?.goodsActId
                ?: 0
            else 0
        val couponId: Long = if (coupon == null) 0 else coupon!!.couponId
        // Sends the current goods, coupon, product, instances, deal type and goodsCount. The
        // answer arrives through the calculate-amount observers.
        viewModel?.calculateAmount(
            goodsId,
            goodsActId,
            couponId,
            productBean.productCode,
            insIds,
            PayConstant.TYPE_SUBS_REGULAR,
            PayConstant.RENEWAL_REGULAR,
            PayConstant.ORDER_REGULAR,
            activity.getDealType(),
            goodsCount
        )
    }

    /**
     * Runs after goods are chosen. The button first shows the calculating text. Goods with ladder
     * prices clear the coupon and lock the coupon row, and goods with goodsInAct == 1 clear the
     * coupon without changing the row. Other goods unlock the row and request the optimal coupon.
     * Every clearing path recalculates through updateCouponBar.
     */
    fun fetchOptimalCoupon() {
        getMBinding().tvPay.text =
            resources.getString(R.string.transaction_in_calculation_price)
        val selectedGoodsId: Long = if (goodsMap[productBean.productCode] != null)
            goodsMap[productBean.productCode]?.goodsId ?: 0
        else
            0
        // Without goods the method stops here, and the button keeps the calculating text.
        if (selectedGoodsId == 0L) {
            return
        }
        val ladderPrices =
            if (goodsMap[productBean.productCode] != null) goodsMap[productBean.productCode]?.activityGoodsInfo?.ladderPrice
                ?: ArrayList<LadderPrice>()
            else ArrayList<LadderPrice?>()
        val hasLadderPrice = !ladderPrices.isEmpty()
        if (hasLadderPrice) {
            // 清空优惠券信息
            updateCouponBar(null)
            getMBinding().rlGoodsCoupon.isEnabled = false
        } else {
            if (goodsMap[productBean.productCode] != null &&
                goodsMap[productBean.productCode]?.goodsInAct == 1) {
                updateCouponBar(null)
                return
            }
            getMBinding().rlGoodsCoupon.isEnabled = true
            // 获取最优优惠券
            viewModel?.getOptimalCoupon(selectedGoodsId)
        }
    }

    /** The attribute list lies in the scrolling page and takes the page's scroll. */
    class AttributeManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }

    /** The customized products lie in the scrolling page and take the page's scroll. */
    class CustomizedManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }

    /** The goods, in a row of their own. */
    class RecommendManager(context: Context?) : LinearLayoutManager(context)

    /** The payment modes lie in the scrolling page and take the page's scroll. */
    class PayModeManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }

    /**
     * The product's goods; the chosen one is marked. Choosing goods shows their introduction and
     * ladder prices and looks for the best coupon, which leads to the price.
     */
    class RecommendGoodsAdapter(private val fragment: ProductFragment) : BaseRvAdapter<GoodsBean?>(null) {

        /**
         * Upgrade pages use view type 1, which picks the upgrade card layout. All other pages use
         * 0.
         */
        override fun getItemViewType(position: Int): Int =
            if (fragment.activity.getDealType() == PayConstant.BUSINESS_UPGRADE) 1 else 0

        override fun onCreateItem(viewType: Int): AdapterItem<GoodsBean?> = GoodsItem(viewType == 1)

        /**
         * Stores the goods for the current product, then updates the introduction and ladder
         * prices, then looks for a coupon, which in turn leads to the price. The last step redraws
         * every card so the selection mark moves.
         */
        fun select(goods: GoodsBean) {
            fragment.goodsMap[fragment.productBean.productCode] = goods
            fragment.updateGoodsDetail(goods)
            fragment.fetchOptimalCoupon()
            notifyDataSetChanged()
        }

        /** One goods card: the upgrade card for upgrades, else the goods card; null shows the empty card. */
        inner class GoodsItem(private val upgrade: Boolean) : AdapterItem<GoodsBean?> {
            private lateinit var root: View
            private lateinit var goodsName: TextView
            private lateinit var priceSelling: TextView
            private lateinit var priceUnit: TextView
            private lateinit var tag: TextView
            private lateinit var normalLayout: View
            private lateinit var emptyLayout: View
            /**
             * Only the goods layout has an original-price view. In upgrade cards it stays null and
             * the ?. calls skip it.
             */
            private var priceOriginal: TextView? = null

            override fun getLayoutResId(): Int =
                if (upgrade) R.layout.transaction_item_goods_upgrade else R.layout.transaction_item_goods

            override fun bindViews(root: View) {
                this.root = root
                if (upgrade) {
                    val binding = TransactionItemGoodsUpgradeBinding.bind(root)
                    goodsName = binding.tvGoodsName
                    priceSelling = binding.tvPriceSelling
                    priceUnit = binding.tvPriceUnit
                    tag = binding.tvTag
                    normalLayout = binding.normalGoodsLayout
                    emptyLayout = binding.itemEmptyGoods.root
                } else {
                    val binding = TransactionItemGoodsBinding.bind(root)
                    goodsName = binding.tvGoodsName
                    priceSelling = binding.tvPriceSelling
                    priceUnit = binding.tvPriceUnit
                    tag = binding.tvTag
                    normalLayout = binding.normalGoodsLayout
                    emptyLayout = binding.itemEmptyGoods.root
                    priceOriginal = binding.tvPriceOriginal
                }
            }

            override fun handleData(t: GoodsBean?, position: Int) {
                // A null entry shows the empty card and drops any click listener left from an
                // earlier use of this view.
                normalLayout.visibility = if (t == null) GONE else VISIBLE
                emptyLayout.visibility = if (t == null) VISIBLE else GONE
                if (t == null) {
                    root.setOnClickListener(null)
                    return
                }
                goodsName.text = t.goodsName
                priceUnit.text = "$"
                priceSelling.text = AmountUtils.changeF2Y(t.sellingPrice)
                priceOriginal?.text = root.resources.getString(
                    R.string.transaction_original_price, AmountUtils.changeF2Y(t.originalPrice))
                // The original price shows only when it is higher than the selling price. For a
                // selling price of 900 and an original price of 1200 both show. When the two are
                // equal, only the selling price shows.
                priceOriginal?.visibility = if (t.originalPrice > t.sellingPrice) VISIBLE else GONE
                tag.text = t.goodsTag
                tag.visibility = if (t.goodsTag.isNullOrEmpty()) GONE else VISIBLE
                // Cards are matched by goodsId with the goods chosen for the current productCode,
                // so at most the cards with that id are marked.
                root.isSelected = fragment.goodsMap[fragment.productBean.productCode]?.goodsId == t.goodsId
                root.setOnClickListener { select(t) }
            }
        }
    }

    /** The payment modes; choosing one makes it the order's payment mode. */
    class PayModeAdapter(private val fragment: ProductFragment) : BaseRvAdapter<PayModeBean>(null) {

        override fun onCreateItem(viewType: Int): AdapterItem<PayModeBean> = PayModeItem()

        inner class PayModeItem : AdapterItem<PayModeBean> {
            private lateinit var root: View
            private lateinit var name: TextView
            private lateinit var radio: RadioButton

            override fun getLayoutResId(): Int = R.layout.transaction_item_pay_mode

            override fun bindViews(root: View) {
                this.root = root
                name = root.findViewById(R.id.tv_pay_mode_name)
                radio = root.findViewById(R.id.rb_pay_mode)
            }

            override fun handleData(t: PayModeBean, position: Int) {
                name.text = t.payName
                // A radio is checked only when its payCode equals selectedPayMode, so nothing is
                // checked before the first tap.
                radio.isChecked = fragment.selectedPayMode == t.payCode
                root.setOnClickListener {
                    // Tapping stores the code and redraws every item, which leaves exactly the
                    // tapped mode checked.
                    fragment.selectedPayMode = t.payCode
                    notifyDataSetChanged()
                }
            }
        }
    }

    /** Closes the payment detail with its mask and the page's title mask. */
    class DetailCloseListener(
        private val binding: TransactionFragmentProductBinding,
        private val fragment: ProductFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            binding.ivMask.visibility = GONE
            fragment.activity.viewBinding.ivTitleMask.visibility = GONE
            binding.llPaymentDetail.visibility = GONE
        }
    }

    /** Choosing a customized product makes it the product bought, and loads its page afresh. */
    class CustomizedItemListener(private val fragment: ProductFragment) : CustomizedItem.OnCustomizedClickListener {
        /**
         * The order matters. The new product is set first, its old price and views are then
         * cleared, and initData loads the new product's detail or prices it directly. mainProduct
         * is not changed, so the page styling stays as it was.
         */
        override fun onCustomizedClick(product: ProductBean, from: String) {
            fragment.productBean = product
            fragment.resetProductState()
            fragment.initData()
        }
    }
}
