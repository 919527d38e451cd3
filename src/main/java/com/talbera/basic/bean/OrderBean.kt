package com.talbera.basic.bean

import java.io.Serializable

/**
 * An order made for a purchase: its code, amount (fen) and payment state.
 */
class OrderBean : Serializable {
    var orderCode: String? = null
    var amount: Long = 0
    var payState: Int = 0
}
