package com.talbera.basic.global

/**
 * Names of the transaction module: deal types, goods types and categories, the regular
 * subscription, renewal and order kinds, and order states.
 */
object PayConstant {
    /** 购买 */
    @JvmStatic
    val BUSINESS_PURCHASE = "purchase"

    /** 续费 */
    @JvmStatic
    val BUSINESS_RENEWAL = "renewal"

    /** 升级 */
    @JvmStatic
    val BUSINESS_UPGRADE = "upgrade"

    /** 限购商品 */
    @JvmStatic
    val TYPE_GOODS_RESTRICTED = "RESTRICTED"

    /** 时长商品：以剩余时长抵扣，不走支付 */
    @JvmStatic
    val CATEGORY_GOODS_TIME = "TIME"

    /** 普通订阅（非自动续费） */
    @JvmStatic
    val TYPE_SUBS_REGULAR = 0

    /** 普通续费 */
    @JvmStatic
    val RENEWAL_REGULAR = 0

    /** 普通订单 */
    @JvmStatic
    val ORDER_REGULAR = 0

    /** 已支付，云手机分配中 */
    @JvmStatic
    val ORDER_STATUS_PAY_DONE = "PAY_DONE"

    /** 分配完成 */
    @JvmStatic
    val ORDER_STATUS_ALLOCATION_DONE = "ALLOCATION_DONE"

    /** 部分分配成功 */
    @JvmStatic
    val ORDER_STATUS_ALLOCATION_PART = "ALLOCATION_PART"

    /** 分配失败 */
    @JvmStatic
    val ORDER_STATUS_ALLOCATION_FAIL = "ALLOCATION_FAIL"

    /** 已退款 */
    @JvmStatic
    val ORDER_STATUS_REFUND = "REFUND"
}
