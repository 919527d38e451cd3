/*
 * Inflates the Discover page and gives its event row and its system row the same action: either
 * tap opens the message list through GlobalJumpUtil.launchMyMsg.
 */
package com.talbera.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.message.R

/**
 * The Discover page: the event and the system notifications, each opening the message list.
 */
class DiscoverFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.message_fragment_discover, container, false)
        // requireViewById throws at once if the layout lacks the row, and requireContext is only
        // read at tap time, while the fragment is attached.
        ViewCompat.requireViewById<View>(root, R.id.message_item_event).setOnClickListener {
            GlobalJumpUtil.launchMyMsg(requireContext())
        }
        ViewCompat.requireViewById<View>(root, R.id.message_item_system).setOnClickListener {
            GlobalJumpUtil.launchMyMsg(requireContext())
        }
        return root
    }
}
