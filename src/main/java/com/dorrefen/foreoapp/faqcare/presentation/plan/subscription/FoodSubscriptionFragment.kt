/*
 * Shows one food subscription's status summary, billing information and plan details, and offers a
 * toolbar menu for cancelling its renewal. The subscription and billing info come from navigation
 * arguments and are held in fields, so later reloads can replace them; every UI update then goes
 * through renderViewState. A sticky bus event triggers a reload from the view model's subscription
 * list and also asks the list screen to refresh. Cancelling runs from a popup menu, then a
 * confirmation dialog, then the view model; only a successful cancel navigates to the success
 * screen.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.BillingPaymentInfo
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.isActiveStatus
import com.dorrefen.common.model.subscription.isExpiredStatus
import com.dorrefen.common.model.subscription.isFutureStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.FoodSubscriptionFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.toFoodSubscriptionStatusSummary
import com.dorrefen.foreoapp.faqcare.domain.model.getToFoodSubscriptionSummary
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.showCenterToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class FoodSubscriptionFragment : AppResourceBaseViewBindingDaggerFragment<FoodSubscriptionFragmentBinding>() {
    private val args: FoodSubscriptionFragmentArgs by navArgs()
    val eventSource: String? by lazy { args.eventSource }
    lateinit var viewModel: SubscriptionViewModel
    /**
     * Current subscription shown on screen, replaced in place by the refresh observer; null
     * renders through the nullable extension functions used in renderViewState.
     */
    var subscription: SubscriptionData? = null
    var billingPaymentInfo: BillingPaymentInfo? = null
    /**
     * Kept so onBackPressed can dismiss the menu if it is still open.
     */
    private var menuPopupWindow: PopupWindow? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = FoodSubscriptionFragmentBinding.inflate(inflater, parent, false)

    override fun getThemeStyle(): ThemeStyle?
        = ThemeStyle.fromIndex(args.themeStyleIndex)

    override val isShowFakeStatusBar: Boolean = false

    override val isSetFitsSystemWindows: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackPressedEnable = true
        viewModel = ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]
        // The elvis keeps a value already set by a refresh when the view is recreated for the same
        // fragment instance, so nav args do not overwrite newer data.
        subscription = subscription ?: args.subscriptionData
        billingPaymentInfo = billingPaymentInfo ?: args.billingPaymentInfo
        // Fields are filled before the superclass call so anything it runs already sees the
        // subscription and billing info.
        super.onViewCreated(view, savedInstanceState)
        renderViewState()
    }

    override fun initViews() {
        binding.toolbar.titleText.isAllCaps = true
        // A null subscription leaves the title empty.
        binding.toolbar.titleText.text = subscription?.pv_name
        binding.toolbar.rightBtn.visibility = View.VISIBLE
        // Gives the billing layout the same theme as the screen.
        binding.billingLayout.themeStyle = appTheme
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }

        binding.toolbar.setClickListenersRight {
            showMenuPopupWindow()
        }
    }

    override fun initObserves() {
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> {
                    context.showCenterToast(it.message)
                }

                is CommonViewEvent.ShowLoadingDialog -> {
                    showFullScreenLoading()
                }

                is CommonViewEvent.DismissLoadingDialog -> {
                    hideFullScreenLoading()
                }

                is CommonViewEvent.HideErrorView -> {
                    hideErrorScreen()
                }

                is CommonViewEvent.ShowErrorView -> {
                    showErrorScreen {
                    }
                }
            }
        }

        // Reload the subscription from the list when a detail refresh is requested, then ask the list to refresh too
        LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.java).observeSticky(viewLifecycleOwner) {
            // Only true values trigger a reload; the false posted below also arrives here and is
            // ignored.
            if (it) {
                // observeSticky replays the last posted value to new observers, so resetting it to
                // false stops a recreated view from reloading again.
                LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.java).post(false)
                lifecycleScope.launch {
                    val result = viewModel.getFoodSubscriptionList()
                    billingPaymentInfo = result?.billing_data
                    // Picks the list entry with the same subscription_id; if the current id is
                    // blank, nothing matches, or the result is null, the current subscription is
                    // kept. billingPaymentInfo, by contrast, takes the result's billing_data
                    // directly, so a null result sets it to null.
                    subscription = result?.subscriptions_data?.firstOrNull {
                        !subscription?.subscription_id.isNullOrBlank() && it.subscription_id == subscription?.subscription_id
                    } ?: subscription
                    renderViewState()
                }
                // Posted right away, outside the coroutine, so the list refresh is requested
                // before this reload finishes.
                LiveEventBus.get("is_refresh_subscription_list", Boolean::class.java).post(true)
            }
        }
    }

    private fun renderViewState() {
        // The cancel menu is only offered for active or future subscriptions.
        binding.toolbar.rightBtn.isVisible = subscription.isActiveStatus() || subscription.isFutureStatus()
        // Summary of Food Subscription subscription section
        binding.statusSummary.foodSubscriptionStatusSummary = subscription.toFoodSubscriptionStatusSummary
        // Display billing information
        binding.billingLayout.foodBilling = billingPaymentInfo
        // Summary of food subscription plan details
        binding.summary.foodSubscriptionSummary = subscription.getToFoodSubscriptionSummary()
        // Dim the subscription content when the subscription has expired
        binding.subscriptionScrollLayout.children.forEach {
            // For example an expired subscription draws every child at 30% opacity; any other
            // status restores full opacity.
            it.alpha = if (subscription.isExpiredStatus()) 0.3f else 1.0f
        }
    }

    private fun showMenuPopupWindow() {
        // A new popup is built each time and replaces the stored reference.
        menuPopupWindow = PopupWindow(context).apply {
            // Inflating through a context wrapped with the screen's theme makes the menu use the
            // same styled attributes as the fragment.
            val view = LayoutInflater.from(context).cloneInContext(ContextThemeWrapper(requireActivity(), getThemeResId()))
                .inflate(R.layout.faqcare_cancel_layout_pop_menu, null, false)
            // "Cancel renewal" button
            view.findViewById<TextView>(R.id.tv_delete).text = context?.getString(R.string.food_supplements_cancel_renewal_button)
            view.findViewById<View>(R.id.cl_delete).setOnClickListener {
                // The popup closes before the dialog opens, so the two are never shown together.
                this.dismiss()
                showCancelSubscriptionConfirmDialog()
            }
            contentView = view
            isOutsideTouchable = true
            // An explicit background drawable is set so outside touches can dismiss the window on
            // platform versions that need one.
            setBackgroundDrawable(ColorDrawable())
            // Anchored under the toolbar's right button and shifted 15 pixels up.
            showAsDropDown(binding.toolbar.rightBtn, 0, -15)
        }
    }

    // Dialog to confirm cancellation of subscription
    private fun showCancelSubscriptionConfirmDialog() = subscription?.let { current ->
        showConfirmDialog(
            title = resources.getString(R.string.food_supplements_cancel_alert_title),
            message = resources.getString(R.string.food_supplements_cancel_alert_message),
            confirmButtonText = resources.getString(R.string.food_supplements_cancel_alert_keep_button),
            cancelButtonText = resources.getString(R.string.food_supplements_cancel_alert_cancel_button)
        ) { _ ->
            lifecycleScope.launch {
                // The subscription captured when the dialog opened is the one cancelled, even if a
                // refresh replaces the field meanwhile; a false result stays on this screen.
                if (viewModel.cancelFoodSubscription(current)) {
                    navigateToCancelRenewalSuccessFragment()
                }
            }
        }
        Unit
    }

    // Go to page "food supplements cancel renewal success"
    private fun navigateToCancelRenewalSuccessFragment() {
        navigate(R.id.action_foodSubscriptionFragment_to_subscriptionCancelSuccessFragment, bundleOf(
            "title" to resources.getString(R.string.food_supplements_cancel_success_title),
            "message" to resources.getString(R.string.food_supplements_cancel_success_message),
            "themeStyleIndex" to (appTheme?.index ?: -1),
        ))
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    override fun onBackPressed() {
        // Closes an open menu before leaving, so the popup is not left attached to the window.
        if (menuPopupWindow?.isShowing == true) menuPopupWindow?.dismiss()
        val navController = findNavController()
        // When the graph two levels above the current destination starts at
        // faqcare_nav_host_fragment, the whole activity is finished instead of popping the back
        // stack.
        if (navController.currentDestination?.parent?.parent?.startDestinationId == R.id.faqcare_nav_host_fragment) {
            activity?.finish()
        } else {
            navController.popBackStack()
        }
    }
}
