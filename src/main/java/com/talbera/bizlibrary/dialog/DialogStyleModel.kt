/*
 * GeneralNotImgDialog's inflateView hides the cancel button for SINGLE_BUTTON.
 */
package com.talbera.bizlibrary.dialog

/**
 * The buttons of a GeneralNotImgDialog: cancel and confirm, or confirm alone.
 */
enum class DialogStyleModel {
    DOUBLE_BUTTON, SINGLE_BUTTON
}
