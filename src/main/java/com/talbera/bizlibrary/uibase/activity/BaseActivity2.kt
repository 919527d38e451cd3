/*
 * Sets each page's content from initMainLayout and keeps one reusable loading cover per activity.
 */
package com.talbera.bizlibrary.uibase.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talbera.bizlibrary.R

/**
 * Base of the app's pages: onCreate sets the view initMainLayout gives as the content, so a
 * subclass has it ready before super.onCreate. startLoad lays a loading cover with a text over the
 * page, which takes the touches; endLoad takes it away.
 */
abstract class BaseActivity2 : AppCompatActivity() {
    private var loadingView: View? = null

    abstract fun initMainLayout(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initMainLayout runs here, inside a subclass's super.onCreate, so it must not rely on
        // anything the subclass sets up later in its onCreate.
        setContentView(initMainLayout())
    }

    fun startLoad() {
        startLoad(getString(R.string.base_loading))
    }

    fun startLoad(text: String) {
        // Inflated only on the first startLoad and added last to the content frame, so it draws
        // over the page. Later calls reuse it and only change the text.
        val view = loadingView ?: run {
            val content = findViewById<ViewGroup>(android.R.id.content)
            layoutInflater.inflate(R.layout.base_layout_loading, content, false).also {
                content.addView(it)
                loadingView = it
            }
        }
        view.findViewById<TextView>(R.id.tv_loading_text).text = text
        view.visibility = View.VISIBLE
    }

    fun endLoad() {
        // Only hides the cover and keeps it for the next startLoad. Before any startLoad, this
        // does nothing.
        loadingView?.visibility = View.GONE
    }
}
