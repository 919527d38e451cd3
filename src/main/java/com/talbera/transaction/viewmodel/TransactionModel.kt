/*
 * Wraps each purchase-screen call of TransactionApi in a coroutine on viewModelScope and turns its
 * result into one-shot Events. Every call goes through requestApi with an error handler and a
 * success handler. Where the data is required, a success with null data is sent down the failure
 * stream with the server's message. Each private MutableLiveData is exposed only as a read-only
 * LiveData. Product list, detail, order and deduction also drive the shared loading state through
 * setLoading; payment modes, price and coupon run without it.
 */
package com.talbera.transaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.bean.CouponBean
import com.talbera.basic.bean.OrderBean
import com.talbera.basic.bean.ProductBean
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.transaction.api.TransactionApi
import com.talbera.transaction.bean.PayModeBean
import com.talbera.transaction.bean.PayRequestBean
import com.talbera.transaction.bean.PriceBean
import com.talbera.transaction.bean.ProductDetailBean
import kotlinx.coroutines.launch

/**
 * The purchase screen's calls: the products of a deal type, a product's detail, the payment modes,
 * the price of the chosen goods, the best coupon, and the order (paid, or for time goods deducted).
 * Each answer comes once, as an Event, on its success or failure LiveData.
 */
class TransactionModel(private val api: TransactionApi) : BaseViewModel() {

    private val productListData = MutableLiveData<Event<List<ProductBean>>>()
    val productListLiveData: LiveData<Event<List<ProductBean>>> = productListData

    private val productListFailData = MutableLiveData<Event<String>>()
    val productListFailLiveData: LiveData<Event<String>> = productListFailData

    /**
     * Typed nullable, yet getProductDetail only posts a non-null detail here; null data goes to
     * productDetailFailData instead.
     */
    private val productDetailData = MutableLiveData<Event<ProductDetailBean?>>()
    val productDetailLiveData: LiveData<Event<ProductDetailBean?>> = productDetailData

    /** The product code and the message. */
    private val productDetailFailData = MutableLiveData<Event<Pair<String, String>>>()
    val productDetailFailLiveData: LiveData<Event<Pair<String, String>>> = productDetailFailData

    private val paymentMethodsData = MutableLiveData<Event<List<PayModeBean>>>()
    val paymentMethodsLiveData: LiveData<Event<List<PayModeBean>>> = paymentMethodsData

    private val paymentMethodsFailData = MutableLiveData<Event<String>>()
    val paymentMethodsFailLiveData: LiveData<Event<String>> = paymentMethodsFailData

    private val calculateAmountData = MutableLiveData<Event<PriceBean>>()
    val calculateAmountLiveData: LiveData<Event<PriceBean>> = calculateAmountData

    private val calculateAmountFailData = MutableLiveData<Event<String>>()
    val calculateAmountFailLiveData: LiveData<Event<String>> = calculateAmountFailData

    private val optimalCouponData = MutableLiveData<Event<CouponBean?>>()
    val optimalCouponLiveData: LiveData<Event<CouponBean?>> = optimalCouponData

    private val optimalCouponFailData = MutableLiveData<Event<String>>()
    val optimalCouponFailLiveData: LiveData<Event<String>> = optimalCouponFailData

    private val orderData = MutableLiveData<Event<OrderBean>>()
    val orderLiveData: LiveData<Event<OrderBean>> = orderData

    private val orderFailData = MutableLiveData<Event<String>>()
    val orderFailLiveData: LiveData<Event<String>> = orderFailData

    /** The order of time goods, done without payment; failures go to orderFailLiveData. */
    private val deductionData = MutableLiveData<Event<OrderBean>>()
    val deductionLiveData: LiveData<Event<OrderBean>> = deductionData

    /**
     * Lets the Boolean loading callback of requestApi be passed as a function reference.
     */
    private fun setLoading(loading: Boolean) {
        loadingLiveData.value = Event(loading)
    }

    /**
     * A success with null data is sent as an empty list, not as a failure, so a deal type with no
     * products shows an empty list.
     */
    fun getProductList(dealType: String) {
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> productListFailData.value = Event(msg) },
                success = { data: List<ProductBean>?, _ -> productListData.value = Event(data ?: emptyList()) },
                loading = ::setLoading
            ) { api.getProductList(dealType) }
        }
    }

    /**
     * Each failure carries productCode with the message, so an observer can tell which product's
     * request failed. instanceId is passed through unchanged.
     */
    fun getProductDetail(productCode: String, dealType: String, instanceId: Long) {
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> productDetailFailData.value = Event(Pair(productCode, msg)) },
                success = { data: ProductDetailBean?, msg ->
                    if (data == null) productDetailFailData.value = Event(Pair(productCode, msg))
                    else productDetailData.value = Event(data)
                },
                loading = ::setLoading
            ) { api.getProductDetail(productCode, dealType, instanceId) }
        }
    }

    /**
     * No loading callback, so fetching payment modes shows no loading state. Null data becomes an
     * empty list.
     */
    fun getPaymentMethods() {
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> paymentMethodsFailData.value = Event(msg) },
                success = { data: List<PayModeBean>?, _ -> paymentMethodsData.value = Event(data ?: emptyList()) }
            ) { api.getPaymentMethods() }
        }
    }

    /**
     * All ten values go to api.calculateAmount unchanged and in the same order. No loading state
     * is posted, and a success without a price counts as a failure.
     */
    fun calculateAmount(
        goodsId: Long, goodsActId: Long, couponId: Long, productCode: String, instanceIds: String,
        subsType: Int, renewalType: Int, orderType: Int, dealType: String, goodsCount: Int
    ) {
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> calculateAmountFailData.value = Event(msg) },
                success = { data: PriceBean?, msg ->
                    if (data == null) calculateAmountFailData.value = Event(msg)
                    else calculateAmountData.value = Event(data)
                }
            ) {
                api.calculateAmount(goodsId, goodsActId, couponId, productCode, instanceIds, subsType,
                    renewalType, orderType, dealType, goodsCount)
            }
        }
    }

    /**
     * Runs without the loading state.
     */
    fun getOptimalCoupon(goodsId: Long) {
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> optimalCouponFailData.value = Event(msg) },
                // An Event carries no null, so "no coupon" goes the failure's way, which clears it.
                success = { data: CouponBean?, msg ->
                    if (data == null) optimalCouponFailData.value = Event(msg)
                    else optimalCouponData.value = Event(data)
                }
            ) { api.getOptimalCoupon(goodsId) }
        }
    }

    /** Makes the order to be paid. */
    fun createOrder(request: PayRequestBean) {
        // Sends paymentAmount, couponId and payMode, which deduction leaves out. The order goes to
        // orderData.
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> orderFailData.value = Event(msg) },
                success = { data: OrderBean?, msg ->
                    if (data == null) orderFailData.value = Event(msg) else orderData.value = Event(data)
                },
                loading = ::setLoading
            ) {
                api.createOrder(request.dealType, request.goodsId, request.paymentAmount, request.goodsActId,
                    request.couponId, request.instanceIds, request.subsType, request.renewalType,
                    request.payMode, request.goodsCount, request.purchaseType, request.productCode)
            }
        }
    }

    /** Makes the order of time goods, which the phones' remaining time pays. */
    fun deduction(request: PayRequestBean) {
        // Passes only the deal type, goods, activity, phones, count, purchase type and product
        // code, with no amount, coupon or pay mode. Success goes to deductionData, so observers of
        // orderLiveData do not see it.
        viewModelScope.launch {
            requestApi(
                error = { _, msg -> orderFailData.value = Event(msg) },
                success = { data: OrderBean?, msg ->
                    if (data == null) orderFailData.value = Event(msg) else deductionData.value = Event(data)
                },
                loading = ::setLoading
            ) {
                api.deduction(request.dealType, request.goodsId, request.goodsActId, request.instanceIds,
                    request.goodsCount, request.purchaseType, request.productCode)
            }
        }
    }
}
