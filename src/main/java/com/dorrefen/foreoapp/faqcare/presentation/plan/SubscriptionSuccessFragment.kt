/*
 * Shows a subscription success screen built from navigation arguments: title, message, theme index
 * and an optional destination to return to. The toolbar, the button and the system back action all
 * call onBackPressed. That method either pops back to the given destination or pops a single
 * entry.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionSuccessFragmentBinding
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SubscriptionSuccessFragment :
    AppResourceBaseViewBindingFragment<SubscriptionSuccessFragmentBinding>() {

    private val args: SubscriptionSuccessFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments once, on first access.
     */
    private val backToActionId: Int by lazy {
        args.backToActionId
    }

    override val isShowFakeStatusBar: Boolean
        get() = false

    override val isSetFitsSystemWindows: Boolean
        get() = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SubscriptionSuccessFragmentBinding {
        return SubscriptionSuccessFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        binding.toolbar.setSafeOnClickListener {
            onBackPressed()
        }
        binding.button.setSafeOnClickListener {
            onBackPressed()
        }
        // A null title argument falls back to the pay_success_title string.
        binding.title.text = args.title ?: resources.getString(R.string.pay_success_title)
        binding.description.text = args.message
    }

    override fun onBackPressed() {
        val navController = findNavController()
        // Only a positive id counts as a target; zero or a negative id pops just the top entry.
        if (backToActionId > 0) {
            // With inclusive set to false, entries above the target are removed and the target
            // stays on top.
            navController.popBackStack(backToActionId, false)
            return
        }
        navController.popBackStack()
    }

    /**
     * The login result is ignored here.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {

    }
}
