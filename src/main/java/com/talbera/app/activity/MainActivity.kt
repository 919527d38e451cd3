/*
 * Three tab pages share one container and are kept by tag. A tab switch hides the other pages and
 * shows or creates the chosen one in a single transaction, so each page keeps its state between
 * switches. pageTags, tabs and createPage use the same indices: 0 is the cloud-phone list, 1 is
 * Discover and 2 is Me.
 */
package com.talbera.app.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.talbera.app.R
import com.talbera.device.fragment.DeviceFragment
import com.talbera.user.provider.DiscoverServiceProvider
import com.talbera.user.provider.MeServiceProvider

/**
 * The main page (route /app/mainActivity): the cloud-phone list, the Discover page and the Me
 * page, one shown at a time under the bottom tabs. The Me and Discover pages come from their
 * service providers, created here. The page opens on the cloud-phone list, which is also what
 * the "jump_pad_list" opt asks for.
 */
class MainActivity : AppCompatActivity() {

    /**
     * The tags let showPage find pages the fragment manager restored after recreation, instead of
     * adding them a second time.
     */
    private val pageTags = arrayOf("page_cloud_phone", "page_discover", "page_me")

    private lateinit var tabs: Array<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_main)
        // The order must match pageTags; requireViewById throws if the layout lacks one of these
        // views.
        tabs = arrayOf(R.id.main_tab_cloud_phone, R.id.main_tab_discover, R.id.main_tab_me)
            .map { ActivityCompat.requireViewById<TextView>(this, it) }.toTypedArray()
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showPage(index) } }
        showPage(0)
    }

    /**
     * Any index other than 0 or 1 gives the Me page.
     */
    private fun createPage(index: Int): Fragment = when (index) {
        0 -> DeviceFragment()
        1 -> DiscoverServiceProvider.createDiscoverService().getDiscoverFragment()
        else -> MeServiceProvider.createMeService().getMeFragment()
    }

    /** Shows the page of the tab at index, creating it the first time. */
    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pageTags.forEachIndexed { i, tag ->
            val page = supportFragmentManager.findFragmentByTag(tag)
            if (i == index) {
                if (page == null) {
                    transaction.add(R.id.main_page_container, createPage(i), tag)
                } else {
                    transaction.show(page)
                }
            } else if (page != null) {
                transaction.hide(page)
            }
            // Only the tab at index ends up selected.
            tabs[i].isSelected = i == index
        }
        // commitNow applies the change at once, so a quick second tap already finds the page just
        // added by its tag.
        transaction.commitNow()
    }
}
