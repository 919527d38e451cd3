/*
 * Shows the signed-in user and their unread-message count, and routes taps to other pages.
 * onCreateView inflates the binding and wires each entry to a GlobalJumpUtil launch. onViewCreated
 * observes the MeModel's user, count and error streams on the view's lifecycle. onResume reloads
 * both values, so coming back to the page refreshes them.
 */
package com.talbera.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbera.basic.data.db.DbDataManager
import com.talbera.basic.data.mmkv.KvKeys
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.WebURL
import com.talbera.bizlibrary.utils.EventObserver
import com.talbera.libutil.commonutil.MMKVUtil
import com.talbera.libutil.uiutil.widget.ToastHelper
import com.talbera.user.R
import com.talbera.user.databinding.UserFragmentMeBinding
import com.talbera.user.remote.UserInfoRemote
import com.talbera.user.viewmodel.MeModel

/**
 * The Me page: the user and the unread-message count, and the entries to messages, purchase,
 * redeem codes, help, about and account management.
 */
class MeFragment : Fragment() {

    private lateinit var binding: UserFragmentMeBinding

    /**
     * The inline factory returns a MeModel whatever class is asked for. lazy defers the lookup
     * until first use, which is in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MeModel(UserInfoRemote()) as T
        }).get(MeModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and set here. The observers in onViewCreated read it, which works
        // because Fragment calls onCreateView first.
        binding = UserFragmentMeBinding.inflate(inflater, container, false)
        binding.ivMessageLayout.setOnClickListener { GlobalJumpUtil.launchMyMsg(requireContext()) }
        binding.clUserInfo.setOnClickListener { GlobalJumpUtil.launchAccountManage(requireContext()) }
        // The ME string goes to the purchase page as the source of the visit; the help page below
        // passes the same value.
        binding.tvNew.setOnClickListener { GlobalJumpUtil.launchPurchase(requireContext(), "ME") }
        binding.rlItemRedeem.setOnClickListener { GlobalJumpUtil.launchUseRedemptionCodeActivity(requireContext()) }
        binding.rlItemHelp.setOnClickListener {
            GlobalJumpUtil.launchWeb(requireContext(), getString(R.string.user_me_help), WebURL.WEB_HELP, "ME")
        }
        binding.rlItemAbout.setOnClickListener { GlobalJumpUtil.launchAboutUs(requireContext()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observers go away with the view and are not
        // added twice when it is recreated. The name falls back to userName when nickname is null,
        // and only a non-null nickname is written to the local database. A null avatar leaves the
        // current image.
        viewModel.userInfo.observe(viewLifecycleOwner) { user ->
            binding.tvUsername.text = user.nickname ?: user.userName
            user.nickname?.let { DbDataManager.updateUserNickName(requireContext(), user.userId, it) }
            binding.tvUserId.text = getString(R.string.user_me_user_id, user.userId.toString())
            user.avatar?.let { binding.sdvUserIcon.setImageURI(it) }
        }
        viewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            binding.msgCount.text = count.toString()
            // A count of zero hides the badge; for example, 3 shows "3" and 0 hides it.
            binding.msgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner, EventObserver { ToastHelper.show(it) })
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadUserInfo()
        // The user id is read from MMKV and defaults to 0 when none is stored, so a missing id
        // queries the count for "0".
        viewModel.loadUnreadCount(MMKVUtil.decodeLong(KvKeys.USER_ID_TAG, 0L).toString())
    }
}
