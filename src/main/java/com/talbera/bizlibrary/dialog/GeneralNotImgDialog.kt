package com.talbera.bizlibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talbera.bizlibrary.R
import com.talbera.bizlibrary.uibase.dialog.BaseDialog

/**
 * A dialog of text only: a title (shown unless isShowTitle(false)), a description and one or two
 * buttons (dialogStyleModel). Confirm calls the confirm listener, which decides whether to close;
 * cancel closes.
 */
class GeneralNotImgDialog : BaseDialog() {
    private var showTitle = true
    private var title: String? = null
    private var description: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var confirmListener: DialogBackListener? = null

    var dialogStyleModel = DialogStyleModel.DOUBLE_BUTTON

    override val contentLayoutId: Int = R.layout.basic_dialog_general_not_img

    fun isShowTitle(show: Boolean) {
        showTitle = show
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    fun setConfirmText(text: String) {
        confirmText = text
    }

    fun setDialogConfirmListener(listener: DialogBackListener) {
        confirmListener = listener
    }

    fun hidePopup() {
        dismissAllowingStateLoss()
    }

    override fun initBefore() {
    }

    override fun initOrRestoreState(savedInstanceState: Bundle) {
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val titleView = mRootView.findViewById<TextView>(R.id.tv_dialog_title)
        titleView.text = title
        titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        mRootView.findViewById<TextView>(R.id.tv_dialog_description).text = description
        val cancel = mRootView.findViewById<TextView>(R.id.tv_dialog_cancel)
        cancelText?.let { cancel.text = it }
        cancel.visibility = if (dialogStyleModel == DialogStyleModel.SINGLE_BUTTON) View.GONE else View.VISIBLE
        cancel.setOnClickListener { dismiss() }
        val confirm = mRootView.findViewById<TextView>(R.id.tv_dialog_confirm)
        confirmText?.let { confirm.text = it }
        confirm.setOnClickListener { confirmListener?.back(null) }
    }

    companion object {
        /** Called on confirm; the argument is what the dialog hands back, null here. */
        fun interface DialogBackListener {
            fun back(`object`: Any?)
        }
    }
}
