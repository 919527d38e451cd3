package com.talbera.bizlibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The loading animation shown over a cloud phone's card while it loads: an indeterminate spinner.
 */
class CustomLoadingAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleSmall
) : ProgressBar(context, attrs, defStyleAttr)
