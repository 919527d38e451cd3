/*
 * Result-dialog handler for a partly failed exchange: confirming dismisses the dialog, opens the
 * records of the codes in successList and finishes the renewal page.
 */
package com.talbera.transaction.activity

import com.talbera.basic.bean.ExchangeCPhoneResultBean
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.transaction.dialog.RedeemResultDialog

/**
 * Some codes failed: after the result dialog the records of the codes that did renew open, and
 * the renewal page closes.
 */
class ResultFailListener(
    private val activity: RedeemCodeRenewalActivity,
    private val result: ExchangeCPhoneResultBean
) : RedeemResultDialog.OnResultListener {
    override fun onConfirm(dialog: RedeemResultDialog) {
        dialog.dismiss()
        GlobalJumpUtil.launchRedeemCodeRecordActivity(activity, result.successList)
        // finish comes after the launch, so back from the records page does not return to the
        // renewal page.
        activity.finish()
    }
}
