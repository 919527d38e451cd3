/*
 * Passes the message unchanged to ToastHelper; as an object, every failed exchange shares one
 * instance.
 */
package com.talbera.transaction.activity

import com.talbera.libutil.uiutil.widget.ToastHelper

/**
 * Handles a failed redeem-code exchange call: shows the server's or the network's message.
 */
object ExchangeFailHandler : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastHelper.show(msg)
    }
}
