/*
 * Both send paths end the same way: onSend gets the text, then the dialog closes. The history is
 * the caller's own ArrayList, so an add or a clear made here changes that list directly, and the
 * caller sees the change after the dialog is gone. showList rebuilds the rows from the list on
 * open and after a clear.
 */
package com.talbera.device.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talbera.basic.data.db.room.entity.ClipboardEntity
import com.talbera.bizlibrary.uibase.dialog.BaseDialog
import com.talbera.device.R

/**
 * The player's clipboard: text typed here, or an entry tapped in the list of what was sent before,
 * is handed to onSend for the cloud phone's clipboard; typed text joins the top of the list.
 * Clear empties the list.
 */
class ClipboardDialog(
    private val clipboardList: ArrayList<ClipboardEntity>,
    private val onSend: (String) -> Unit
) : BaseDialog() {

    override val contentLayoutId: Int = R.layout.device_dialog_clipboard

    override fun initBefore() {
    }

    override fun initOrRestoreState(savedInstanceState: Bundle) {
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val edContent = mRootView.findViewById<EditText>(R.id.ed_clipboard)
        mRootView.findViewById<TextView>(R.id.tv_clipboard_send).setOnClickListener {
            val text = edContent.text.toString()
            // Empty input does nothing, and the dialog stays open.
            if (text.isEmpty()) return@setOnClickListener
            // the player refuses text over 3000 characters, which is not kept either
            if (text.length <= 3000) clipboardList.add(0, ClipboardEntity(text))
            onSend(text)
            dismissAllowingStateLoss()
        }
        mRootView.findViewById<TextView>(R.id.tv_clipboard_clear).setOnClickListener {
            clipboardList.clear()
            showList()
        }
        showList()
    }

    private fun showList() {
        val llList = mRootView.findViewById<LinearLayout>(R.id.ll_clipboard_list)
        // Each call drops all rows, then adds one per entry in list order. After a clear the area
        // is empty, and an entry inserted at index 0 is listed first.
        llList.removeAllViews()
        clipboardList.forEach { entity ->
            llList.addView(TextView(requireContext()).apply {
                text = entity.content
                maxLines = 2
                gravity = Gravity.CENTER_VERTICAL
                // Padding is in raw pixels, not dp.
                setPadding(0, 12, 0, 12)
                setOnClickListener {
                    // Only the entry's time changes. It keeps its place in the list, and the
                    // dialog closes right after the send.
                    entity.time = System.currentTimeMillis()
                    onSend(entity.content)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun setWindow() {
        // The dialog takes 85 % of the screen width, e.g. 918 px on a 1080 px screen. Its height
        // follows the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
