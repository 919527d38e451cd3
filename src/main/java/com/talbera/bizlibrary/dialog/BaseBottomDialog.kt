/*
 * Pins a dialog fragment's window to the bottom edge at full width and leaves its height to the
 * content.
 */
package com.talbera.bizlibrary.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that sits at the bottom of the screen, full width. Subclasses inflate mRootView in
 * onCreateView, attaching it to the container only when isAddContainer is set.
 */
abstract class BaseBottomDialog : DialogFragment() {
    protected var isAddContainer = false

    protected lateinit var mRootView: View

    /** Called when the work the dialog started has finished. */
    open fun requestComplete() {
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog and its window exist. With no dialog, as when
        // the fragment is shown embedded, nothing changes.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
