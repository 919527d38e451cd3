/*
 * Either list may be null when the answer leaves it out. Successes use the separate
 * ExchangeResultSuccess class, and failures use the nested class.
 */
package com.talbera.basic.bean

import java.io.Serializable

/**
 * The outcome of exchanging redeem codes for cloud-phone time: the codes that renewed a phone and
 * the codes that failed, each with its reason.
 */
class ExchangeCPhoneResultBean : Serializable {
    var successList: List<ExchangeResultSuccess>? = null
    var failList: List<ExchangeResultFail>? = null

    /** A redeem code that renewed nothing, and why. */
    class ExchangeResultFail : Serializable {
        var code: String? = null
        var failReason: String? = null
    }
}
