/*
 * Shows the result of a redeem-code exchange in a dialog built from the given result bean.
 * inflateView counts the renewed codes and lists each failed code with its reason, one per line.
 * Whether any code renewed picks both the title and the button text. The button hands the dialog
 * itself to the listener.
 */
package com.talbera.transaction.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.talbera.basic.bean.ExchangeCPhoneResultBean
import com.talbera.bizlibrary.uibase.dialog.BaseDialog
import com.talbera.transaction.R

/**
 * The outcome of a redeem-code exchange that did not fully succeed: how many codes renewed and
 * failed, and each failed code with its reason. With none renewed it offers to try again, else
 * to see the records; its button goes to the listener.
 */
class RedeemResultDialog(
    private val result: ExchangeCPhoneResultBean,
    private val listener: OnResultListener
) : BaseDialog() {

    /**
     * A fun interface, so callers can pass a Kotlin lambda as the listener.
     */
    fun interface OnResultListener {
        fun onConfirm(dialog: RedeemResultDialog)
    }

    override val contentLayoutId: Int = R.layout.transaction_dialog_redeem_result

    override fun initBefore() {
    }

    override fun initOrRestoreState(savedInstanceState: Bundle) {
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // A null successList counts as zero, which picks the failure title and the retry text. For
        // example, 0 renewed and 2 failed shows the failed title with the summary built from 0 and
        // 2.
        val succeeded = result.successList?.size ?: 0
        val failed = result.failList.orEmpty()
        mRootView.findViewById<TextView>(R.id.tv_redeem_result_title).setText(
            if (succeeded == 0) R.string.transaction_failed_redeem else R.string.transaction_redeem_result)
        mRootView.findViewById<TextView>(R.id.tv_redeem_result_summary).text =
            getString(R.string.transaction_redeem_summary, succeeded, failed.size)
        // An empty or null fail list joins to an empty string, so the list text is blank.
        mRootView.findViewById<TextView>(R.id.tv_redeem_result_fails).text = failed.joinToString("\n") {
            getString(R.string.transaction_redeem_fail_item, it.code, it.failReason)
        }
        val confirm = mRootView.findViewById<TextView>(R.id.tv_redeem_result_confirm)
        confirm.setText(if (succeeded == 0) R.string.transaction_redeem_retry else R.string.transaction_redeem_view_records)
        // Passes the dialog itself so the listener can act on it, for example close it, as well as
        // choose what comes next.
        confirm.setOnClickListener { listener.onConfirm(this) }
    }
}
