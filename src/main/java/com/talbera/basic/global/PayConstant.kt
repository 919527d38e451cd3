package com.talbera.basic.global

/**
 * Names of the transaction module: deal types.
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
}
