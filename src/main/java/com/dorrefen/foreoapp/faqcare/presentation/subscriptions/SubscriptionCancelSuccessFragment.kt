/*
 * Shows the confirmation screen after a subscription renewal is cancelled, filling its icon, title
 * and description from navigation arguments. onViewCreated sets up the views and then the theme
 * icon. Text comes first from explicit arguments, then from configured or bundled strings. Every
 * exit (system back, the toolbar's left control or the continue button) runs onBackPressed, which
 * posts a refresh event for the subscription detail before popping the back stack.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SubscriptionCancelSuccessFragment : AppResourceBaseFragment() {

    /**
     * Arguments are parsed on first access, and each lazy field below reads its value only once.
     */
    private val args by navArgs<SubscriptionCancelSuccessFragmentArgs>()
    private val navArguments by lazy { args.navArguments }
    private val backToActionId by lazy { args.backToActionId }
    private val title by lazy { args.title }
    private val message by lazy { args.message }

    override fun initLayoutResId() = R.layout.global_subscription_cancel_success_fragment

    private var fakeStatusBarShown = false
    override val isShowFakeStatusBar: Boolean get() {
        return fakeStatusBarShown
    }

    /**
     * Maps the passed index to a theme; when the caller passes none, the index defaults to -1.
     */
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        setupViews()
        setupThemeStyle()
    }

    private fun setupThemeStyle() {
        if (isDarkTheme()) {
            requireView().findViewById<ImageView>(R.id.ivFaqCareIcon)
                .setImageResource(R.drawable.ic_dark_faqcare_cancel_circle_bg)
        } else {
            requireView().findViewById<ImageView>(R.id.ivFaqCareIcon)
                .setImageResource(R.drawable.icon_faq_care_cancel)
        }
    }

    /**
     * Posts true on the refresh key before navigating, so a listening detail screen can reload. A
     * positive backToActionId pops back to that destination and keeps it on the stack; the default
     * 0, or any negative value, pops just this screen.
     */
    override fun onBackPressed() {
        LiveEventBus.get(
            "is_refresh_subscription_detail",
            Boolean::class.java
        ).post(true)

        findNavController().apply {
            if (backToActionId > 0) {
                popBackStack(backToActionId, false)
            } else {
                popBackStack()
            }
        }
    }

    private fun setupViews() {
        setupToolbar()

        // A null or blank title falls back to the bundled title formatted with the plan name, so a
        // title of "  " shows that formatted string.
        requireView().findViewById<TextView>(R.id.tvFaqCareIconTitle).apply {
            text = title?.takeIf { !it.isNullOrBlank() }
                ?: getString(
                    R.string.cancel_renewal_success_title,
                    navArguments?.planName
                )
        }

        // Explicit message first, then the configured text for the key, then the bundled string
        requireView().findViewById<TextView>(R.id.tvFaqCareIconDesc).apply {
            // If no key is given, or FaqCareConfig yields null for it, the bundled description is
            // formatted with the device name, plan name and formatted next billing time, in that
            // order. These are the same three values supplied to the configured text as
            // placeholders.
            text = message.takeIf { !it.isNullOrBlank() }
                ?: navArguments?.canceledSubscriptionSuccessTextKey
                    ?.let { key ->
                        FaqCareConfig.getTextByKey(
                            key,
                            bundleOf(
                                "_DeviceName_" to navArguments?.deviceName,
                                "_PlanName_" to navArguments?.planName,
                                "_PlanExpireDate_" to TimeUtils.formatDayTime(
                                    navArguments?.nextBillingAt
                                ),
                            )
                        )
                    }
                ?: getString(
                    R.string.cancel_renewal_success_desc,
                    navArguments?.deviceName,
                    navArguments?.planName,
                    TimeUtils.formatDayTime(navArguments?.nextBillingAt)
                )
        }
    }

    private fun setupToolbar() {
        // Clears the toolbar title; the all-caps setting only affects text set later.
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text = ""
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps = true

        val toolbar = requireView().findViewById<AppResourceToolbar>(R.id.toolbar)

        // Both the toolbar's left control and the continue button go through onBackPressed, so the
        // refresh event is posted on every exit.
        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.button_continue).apply {
            setSafeOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onLoginCallback(loginSuccess: Boolean) {}

}
