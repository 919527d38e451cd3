/*
 * Result-dialog handler for an exchange where every code failed: confirming only dismisses the
 * dialog, leaving the activity and its entered codes untouched.
 */
package com.talbera.transaction.activity

import com.talbera.transaction.dialog.RedeemResultDialog

/**
 * Every code failed: closing the result dialog leaves the renewal page open, with its codes, to
 * correct them and try again.
 */
class ResultRetryListener(private val activity: RedeemCodeRenewalActivity) : RedeemResultDialog.OnResultListener {
    override fun onConfirm(dialog: RedeemResultDialog) {
        dialog.dismiss()
    }
}
