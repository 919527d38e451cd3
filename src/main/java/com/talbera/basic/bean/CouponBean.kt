/*
 * Mutable and Serializable, so it can be put into an Intent or Bundle.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * A coupon of the user: its id, name and the amount it takes off (fen).
 */
class CouponBean : Serializable {
    var couponId: Long = 0
    var couponName: String? = null
    var discountAmount: Long = 0
}
