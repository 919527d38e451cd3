/*
 * Builds a page from a shared title-bar layout, with the subclass's view set into its content
 * frame, and lets the subclass style the bar through setTitleBar.
 */
package com.talbera.bizlibrary.uibase.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.talbera.bizlibrary.R

/**
 * A page under a title bar: the back arrow (it goes back), the title and, on the right, a function
 * text or icon whose tap calls clickFunction. The page's own view comes from getContentLayout
 * and fills the space below the bar.
 */
abstract class BaseTitleActivity : BaseActivity2() {
    /**
     * Set in initMainLayout, which runs during onCreate. Calling setTitleBar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleBar: View

    abstract fun getContentLayout(): View

    /** Called on a tap of the title bar's function text or icon. */
    open fun clickFunction() {
    }

    /**
     * Called from BaseActivity2.onCreate, so getContentLayout runs inside the subclass's
     * super.onCreate call.
     */
    override fun initMainLayout(): View {
        // Inflated without a parent; setContentView then gives the root full size.
        val root = layoutInflater.inflate(R.layout.base_activity_title, null)
        // The content fills the frame whatever params its own root had, since explicit
        // MATCH_PARENT params are passed.
        root.findViewById<FrameLayout>(R.id.fl_title_content).addView(
            getContentLayout(),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        titleBar = root.findViewById(R.id.rl_title_bar)
        titleBar.findViewById<View>(R.id.iv_title_back).setOnClickListener { onBackPressed() }
        // The function text and icon share the one callback. setTitleBar decides which of them is
        // visible.
        titleBar.findViewById<View>(R.id.tv_title_function).setOnClickListener { clickFunction() }
        titleBar.findViewById<View>(R.id.iv_title_function).setOnClickListener { clickFunction() }
        return root
    }

    fun setTitleBar(@StringRes titleRes: Int) {
        // Passing null for the rest hides the function text and icon and keeps the current back
        // icon.
        setTitleBar(null, getString(titleRes), null, null, null)
    }

    /**
     * Sets the bar: a null back icon keeps the default arrow; the function text (in its colour, if
     * given) and the function icon show only when given.
     */
    fun setTitleBar(
        backIconRes: Int?,
        title: String?,
        functionText: String?,
        functionTextColor: Int?,
        functionIconRes: Int?
    ) {
        backIconRes?.let { titleBar.findViewById<ImageView>(R.id.iv_title_back).setImageResource(it) }
        titleBar.findViewById<TextView>(R.id.tv_title_name).text = title ?: ""
        titleBar.findViewById<TextView>(R.id.tv_title_function).apply {
            // An empty string still counts as given and shows an empty text view.
            visibility = if (functionText == null) View.GONE else View.VISIBLE
            text = functionText ?: ""
            functionTextColor?.let { setTextColor(it) }
        }
        titleBar.findViewById<ImageView>(R.id.iv_title_function).apply {
            visibility = if (functionIconRes == null) View.GONE else View.VISIBLE
            functionIconRes?.let { setImageResource(it) }
        }
    }
}
