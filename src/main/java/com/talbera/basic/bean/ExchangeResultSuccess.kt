/*
 * Used as the element type of ExchangeCPhoneResultBean.successList.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * A redeem code that renewed a cloud phone: the code and the phone it went to.
 */
class ExchangeResultSuccess : Serializable {
    var code: String? = null
    var instanceId: Long = 0
}
