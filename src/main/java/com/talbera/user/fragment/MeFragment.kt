package com.talbera.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talbera.basic.global.GlobalJumpUtil
import com.talbera.basic.global.WebURL
import com.talbera.user.R
import com.talbera.user.databinding.UserFragmentMeBinding

/**
 * The Me page: the user and the unread-message count, and the entries to messages, purchase,
 * redeem codes, help, about and account management.
 */
class MeFragment : Fragment() {

    private lateinit var binding: UserFragmentMeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserFragmentMeBinding.inflate(inflater, container, false)
        binding.ivMessageLayout.setOnClickListener { GlobalJumpUtil.launchMyMsg(requireContext()) }
        binding.clUserInfo.setOnClickListener { GlobalJumpUtil.launchAccountManage(requireContext()) }
        binding.tvNew.setOnClickListener { GlobalJumpUtil.launchPurchase(requireContext(), "ME") }
        binding.rlItemRedeem.setOnClickListener { GlobalJumpUtil.launchUseRedemptionCodeActivity(requireContext()) }
        binding.rlItemHelp.setOnClickListener {
            GlobalJumpUtil.launchWeb(requireContext(), getString(R.string.user_me_help), WebURL.WEB_HELP, "ME")
        }
        binding.rlItemAbout.setOnClickListener { GlobalJumpUtil.launchAboutUs(requireContext()) }
        return binding.root
    }
}
