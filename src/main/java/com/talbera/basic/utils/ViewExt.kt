package com.talbera.basic.utils

import android.view.View

/** Whether the view's own visibility is VISIBLE. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE
