/*
 * Fields default to null or 0, so an order not yet filled reads as unpaid with amount 0.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * An order made for a purchase: its code, amount (fen) and payment state (0 unpaid), and what
 * the payment service is handed for it (payInfo).
 */
class OrderBean : Serializable {
    var orderCode: String? = null
    var amount: Long = 0
    var payState: Int = 0
    var payInfo: String? = null
}
