package com.talbera.transaction.api

import com.talbera.basic.bean.ApiBaseResult
import com.talbera.basic.bean.CouponBean
import com.talbera.basic.bean.OrderBean
import com.talbera.basic.bean.ProductBean
import com.talbera.basic.data.network.HttpManager
import com.talbera.transaction.bean.PayModeBean
import com.talbera.transaction.bean.PriceBean
import com.talbera.transaction.bean.ProductDetailBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend calls of the transaction module, on the coroutine stack. Amounts are in fen.
 */
interface TransactionApi {
    @GET("/cpCgw/product/list")
    suspend fun getProductList(@Query("dealType") dealType: String): ApiBaseResult<List<ProductBean>>

    @GET("/cpCgw/product/detail")
    suspend fun getProductDetail(
        @Query("productCode") productCode: String,
        @Query("dealType") dealType: String,
        @Query("instanceId") instanceId: Long
    ): ApiBaseResult<ProductDetailBean>

    @GET("/cpCgw/pay/mode/list")
    suspend fun getPaymentMethods(): ApiBaseResult<List<PayModeBean>>

    @FormUrlEncoded
    @POST("/cpCgw/order/price")
    suspend fun calculateAmount(
        @Field("goodsId") goodsId: Long,
        @Field("goodsActId") goodsActId: Long,
        @Field("couponId") couponId: Long,
        @Field("productCode") productCode: String,
        @Field("instanceIds") instanceIds: String,
        @Field("subsType") subsType: Int,
        @Field("renewalType") renewalType: Int,
        @Field("orderType") orderType: Int,
        @Field("dealType") dealType: String,
        @Field("goodsCount") goodsCount: Int
    ): ApiBaseResult<PriceBean>

    @GET("/cpCgw/coupon/optimal")
    suspend fun getOptimalCoupon(@Query("goodsId") goodsId: Long): ApiBaseResult<CouponBean>

    @FormUrlEncoded
    @POST("/cpCgw/order/create")
    suspend fun createOrder(
        @Field("dealType") dealType: String,
        @Field("goodsId") goodsId: Long,
        @Field("paymentAmount") paymentAmount: Long,
        @Field("goodsActId") goodsActId: Long,
        @Field("couponId") couponId: Long,
        @Field("instanceIds") instanceIds: String,
        @Field("subsType") subsType: Int,
        @Field("renewalType") renewalType: Int,
        @Field("payMode") payMode: String,
        @Field("goodsCount") goodsCount: Int,
        @Field("purchaseType") purchaseType: String,
        @Field("productCode") productCode: String
    ): ApiBaseResult<OrderBean>

    /** Time goods: the phones' remaining time pays for the goods, so no payment follows. */
    @FormUrlEncoded
    @POST("/cpCgw/order/deduction")
    suspend fun deduction(
        @Field("dealType") dealType: String,
        @Field("goodsId") goodsId: Long,
        @Field("goodsActId") goodsActId: Long,
        @Field("instanceIds") instanceIds: String,
        @Field("goodsCount") goodsCount: Int,
        @Field("purchaseType") purchaseType: String,
        @Field("productCode") productCode: String
    ): ApiBaseResult<OrderBean>
}

object TransactionApiManager {
    fun getApi(): TransactionApi = HttpManager.create(TransactionApi::class.java)
}
