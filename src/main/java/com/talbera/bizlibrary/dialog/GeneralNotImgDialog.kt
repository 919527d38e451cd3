/*
 * A message dialog set up through setters before it is shown. inflateView reads the settings once,
 * and the two click handlers call back the listeners.
 */
package com.talbera.bizlibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.talbera.bizlibrary.R
import com.talbera.bizlibrary.uibase.dialog.BaseDialog
import com.talbera.libutil.commonutil.MMKVUtil

/**
 * The app's plain message dialog: a title, a description and a cancel and a confirm button (or the
 * confirm button alone in DialogStyleModel.SINGLE_BUTTON). Cancel closes the dialog, then calls its
 * listener; confirm calls its listener, which closes the dialog when it wants to, and closes it
 * itself when none is set. With configSelectTip(key) the dialog offers "don't remind me again":
 * confirming with it ticked stores false under key, and from then on show() skips the dialog and
 * confirms at once.
 */
class GeneralNotImgDialog : BaseDialog() {

    companion object {
        /**
         * A fun interface, so callers can pass a lambda. This dialog always calls back with null.
         */
        fun interface DialogBackListener {
            fun back(`object`: Any?)
        }
    }

    /**
     * Read only when the view is built, so set it before showing. DOUBLE_BUTTON is the default.
     */
    var dialogStyleModel: DialogStyleModel = DialogStyleModel.DOUBLE_BUTTON

    /**
     * All texts default to empty. Like the other settings, they take effect only if set before the
     * view is created.
     */
    private var title = ""
    private var description = ""
    private var cancelText = ""
    private var confirmText = ""
    private var showTitle = true
    /**
     * Null means no checkbox and no skip in show.
     */
    private var selectTipKey: String? = null
    private var confirmListener: DialogBackListener? = null
    private var cancelListener: DialogBackListener? = null

    override val contentLayoutId: Int = R.layout.base_dialog_general_not_img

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

    fun isShowTitle(show: Boolean) {
        showTitle = show
    }

    fun configSelectTip(key: String) {
        selectTipKey = key
    }

    fun setDialogConfirmListener(listener: DialogBackListener) {
        confirmListener = listener
    }

    fun setDialogCancelListener(listener: DialogBackListener) {
        cancelListener = listener
    }

    /**
     * dismissAllowingStateLoss does not throw when the state is already saved, so a listener can
     * close the dialog late.
     */
    fun hidePopup() {
        dismissAllowingStateLoss()
    }

    /**
     * BaseDialog.show(manager) calls this overload with the class name as tag, so the skip applies
     * there too.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val key = selectTipKey
        // decodeBoolean defaults to true, so a key never written still shows the dialog. Only a
        // stored false skips it. The confirm listener then runs at once, and nothing happens when
        // there is none.
        if (key != null && !MMKVUtil.decodeBoolean(key, true)) {
            confirmListener?.back(null)
            return
        }
        super.show(manager, tag)
    }

    /**
     * Nothing to prepare or restore here, because every setting lives in fields set by the caller.
     */
    override fun initBefore() {
    }

    override fun initOrRestoreState(savedInstanceState: Bundle) {
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val tvTitle = mRootView.findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.text = title
        tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        mRootView.findViewById<TextView>(R.id.tv_dialog_description).text = description
        val cbTip = mRootView.findViewById<CheckBox>(R.id.cb_dialog_tip)
        cbTip.visibility = if (selectTipKey != null) View.VISIBLE else View.GONE
        val tvCancel = mRootView.findViewById<TextView>(R.id.tv_dialog_cancel)
        tvCancel.text = cancelText
        tvCancel.visibility = if (dialogStyleModel == DialogStyleModel.SINGLE_BUTTON) View.GONE else View.VISIBLE
        tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            cancelListener?.back(null)
        }
        val tvConfirm = mRootView.findViewById<TextView>(R.id.tv_dialog_confirm)
        tvConfirm.text = confirmText
        tvConfirm.setOnClickListener {
            // Stores false only when the box is ticked. Nothing here ever writes true back.
            selectTipKey?.let { key -> if (cbTip.isChecked) MMKVUtil.encode(key, false) }
            val listener = confirmListener
            // With a listener, the dialog stays open until the listener closes it, for example
            // through hidePopup.
            if (listener == null) dismissAllowingStateLoss() else listener.back(null)
        }
    }
}
