/*
 * Shows the detail screen for one subscription plan and runs its cancel, reactivate, add-plan and
 * pay flows. Views are looked up once, then redrawn from SubscriptionDetailViewModel state: each
 * observed state field drives one part of the screen, and user actions go back to the view model
 * as SubscriptionDetailViewAction values. The view model must be created before observers are
 * attached or data is requested, since those steps read mViewModel. LiveEventBus flags connect
 * this screen with the subscription list, and analytics events carry the plan name from the
 * current state.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.kt_ext.observeState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.common.model.hasPlanList
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.displayPrice
import com.dorrefen.common.model.subscription.hasBenefitsOrTreatments
import com.dorrefen.common.model.subscription.hasSubscriptionId
import com.dorrefen.common.model.subscription.isActivityType
import com.dorrefen.common.model.subscription.isDeviceType
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.common.model.subscription.toSubscriptionStatusText
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.BillingInformationCardLayout
import com.dorrefen.foreoapp.faqcare.customview.DeviceSummaryInfoLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionBenefitsTextListLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionProModeLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionSummaryInfoLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionTreatmentListLayout
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionPageType
import com.dorrefen.foreoapp.faqcare.domain.model.toPlan
import com.dorrefen.foreoapp.faqcare.presentation.cancel.SubscriptionCancelReasonDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.SubsciptionsTreatmentPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.SubscriptionNavArguments
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.TimeZone

/**
 * Finds child views, binds them to view model state, and sends user choices back to the view model
 * as actions or navigation.
 */
class SubscriptionDetailFragment : AppResourceBaseFragment() {

    /**
     * Created in onViewCreated before any observer or dispatch runs; reading it earlier throws,
     * because it is lateinit.
     */
    private lateinit var mViewModel: SubscriptionDetailViewModel
    private val args: SubscriptionDetailFragmentArgs by navArgs()

    /**
     * Kept in a field so the payment callback can dismiss the same dialog instance it was created
     * with.
     */
    private var recurlyPayDialogFragment: RecurlyPayDialogFragment? = null

    private var toolbar: AppResourceToolbar? = null
    private var scrollview: NestedScrollView? = null
    private var subscriptionSummaryInfoLayout: SubscriptionSummaryInfoLayout? = null
    private var deviceSummaryInfoLayout: DeviceSummaryInfoLayout? = null
    private var orderPlaceholderCardView: CardView? = null
    private var planIncludesCardView: ConstraintLayout? = null
    private var planIncludesTitleView: TextView? = null
    private var billingCardLayout: BillingInformationCardLayout? = null
    private var benefitsTextListLayout: SubscriptionBenefitsTextListLayout? = null
    private var proModeLayout: SubscriptionProModeLayout? = null
    private var ledLightsLayout: PlanLedLightsLayout? = null
    private var treatmentsLayout: SubscriptionTreatmentListLayout? = null
    private var termsConditionsView: TextView? = null
    private var continueButton: TextView? = null

    /**
     * Makes sure the myPlan_display event is logged at most once for this fragment instance, even
     * though render runs on every subscriptionInfo change.
     */
    private var hasReportDisplay = false

    /**
     * Picks the theme by the index passed in the navigation args; that same index is forwarded to
     * every screen this one opens.
     */
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_subscription_detail_fragment
    }

    /**
     * Overrides the base fragment so this screen draws no fake status bar; the value never
     * changes.
     */
    private var showFakeStatusBar = false
    override val isShowFakeStatusBar: Boolean get() {
        return showFakeStatusBar

    }

    /**
     * Tells the base fragment to apply fitsSystemWindows; the value never changes.
     */
    private val fitsSystemWindows = true
    override val isSetFitsSystemWindows: Boolean get() {
        return fitsSystemWindows
    }

    /**
     * The order matters: views are found first, then the view model is created, then views,
     * listeners and observers are wired, and only then is data requested, so every state emission
     * finds its views and mViewModel ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) {
        super.onViewCreated(view, savedInstanceState, isRefresh)
        findViews(view)
        handleBackPressedEnable = true
        mViewModel =
                ViewModelProvider(this, viewModelFactory)
                        .get(SubscriptionDetailViewModel::class.java)
        setupViews()
        setupListeners()
        setupObservers()
        dispatchData(isRefresh)
    }

    private fun findViews(view: View) {
        benefitsTextListLayout = view.findViewById(R.id.benefits_Layout)
        billingCardLayout = view.findViewById(R.id.billing_Information_Card_Layout)
        continueButton = view.findViewById(R.id.button_continue)
        deviceSummaryInfoLayout = view.findViewById(R.id.device_Summary_Info_Layout)
        orderPlaceholderCardView = view.findViewById(R.id.order_Placeholder_CardView)
        planIncludesCardView = view.findViewById(R.id.plan_Includes_CardView)
        planIncludesTitleView = view.findViewById(R.id.plan_Includes_Title_View)
        proModeLayout = view.findViewById(R.id.proMode_Layout)
        ledLightsLayout = view.findViewById(R.id.ledLightsLayout)
        scrollview = view.findViewById(R.id.scrollview)
        subscriptionSummaryInfoLayout = view.findViewById(R.id.subscription_Summary_Info_Layout)
        termsConditionsView = view.findViewById(R.id.terms_Conditions_View)
        toolbar = view.findViewById(R.id.toolbar)
        treatmentsLayout = view.findViewById(R.id.treatments_Layout)
    }


    /**
     * A fetch is only requested when isRefresh is true; otherwise the screen keeps the state the
     * view model already holds.
     */
    internal fun dispatchData(isRefresh: Boolean) {
        if (isRefresh) {
            // The first load passes no productPlanId and asks the view model to refresh neither
            // the devices nor the subscription list.
            dispatchSubscriptionInfoDetail(null, args.subscriptionId, false, false)
        }
        // Picks up account info that another destination stored in this entry's saved state under
        // "accountInfoData". A value of any other type fails the safe cast and is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            (get<Any>("accountInfoData") as? GetRecurlyAccountInfoData)
                ?.let { mViewModel.dispatch(SubscriptionDetailViewAction.UpdateAccountInfo(it)) }
        }

    }

    /**
     * Attaches every state and event observer to the view lifecycle, so they stop when the view is
     * destroyed and are attached again when it is recreated.
     */
    private fun setupObservers() {
        // Being sticky, this observer also gets the last posted value, so a refresh asked for
        // while this screen was hidden still runs when it comes back.
        LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.javaObjectType)
                .observeSticky(viewLifecycleOwner) {
                    if (it) {
                        // Reset the sticky flag so the refresh runs only once
                        LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.javaObjectType).post(false)
                        // A refresh needs an already loaded subscription; if none is in state yet,
                        // the flag is cleared and nothing is fetched.
                        mViewModel.viewStates.value?.subscriptionInfo?.run {
                            dispatchSubscriptionInfoDetail(productPlanId, subscriptionId, true, true)
                        }
                    }
                }
        mViewModel.viewStates.observeState(
            viewLifecycleOwner, SubscriptionDetailViewState::accountInfo,
            {
                // Passes null billing on to the card when there is no account info, so the card
                // decides how to show an empty state.
                billingCardLayout?.render(it?.billing)
            }
        )
        mViewModel.viewStates.observeState(viewLifecycleOwner, SubscriptionDetailViewState::isCancelSubscriptionSuccess,
            {
                if (it) {
                    // The flag is cleared before navigating, so the state no longer holds true and
                    // a later emission cannot start a second navigation.
                    mViewModel.dispatch(
                        SubscriptionDetailViewAction.UpdateCancelSubscriptionState(
                            false
                        )
                    )

                    reportEvent("myPlan_cancelSuccess")
                    navigateToCancelRenewalSuccessFragment(mViewModel.viewStates.value?.subscriptionInfo)
                }
            }
        )

        // A null subscription hides the whole scroll content instead of drawing partial data.
        mViewModel.viewStates.observeState(viewLifecycleOwner, SubscriptionDetailViewState::subscriptionInfo, {
            it?.run {
                render(this)
            } ?: run {
                scrollview?.visibility = View.GONE
            }
        })

        mViewModel.viewStates.observeState(viewLifecycleOwner, SubscriptionDetailViewState::isReactivateSubscriptionSuccess,
            {
                if (it) {
                    // The flag is cleared first, then the plan is fetched again with devices
                    // refreshed, and the list screen is told to reload, so both show the
                    // reactivated state.
                    mViewModel.dispatch(
                        SubscriptionDetailViewAction.UpdateReactivateSubscriptionState(
                            false
                        )
                    )
                    mViewModel.viewStates.value?.subscriptionInfo?.run {
                        dispatchSubscriptionInfoDetail(productPlanId, subscriptionId, true, true)
                    }
                }
            }
        )

        mViewModel.viewStates.observeState(viewLifecycleOwner, SubscriptionDetailViewState::canCancelSubscription,
            {
                // The toolbar's right button opens the cancel menu, so it only shows while the
                // view model allows cancelling.
                toolbar?.rightBtn?.visibility = if (it) View.VISIBLE else View.GONE
            }
        )

        mViewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                is CommonViewEvent.HideErrorView -> hideErrorScreen()
                is CommonViewEvent.ShowErrorView -> showErrorScreen { dispatchData(true) }
            }
        }
    }


    /**
     * Sends the fetch action to the view model; refreshSubscriptionList also posts true on
     * "is_refresh_subscription_list" so the list screen reloads when it is next observed.
     */
    private fun dispatchSubscriptionInfoDetail(productPlanId: String? = null,
                                               subscriptionId: String? = null,
                                               refreshDevices: Boolean = false,
                                               refreshSubscriptionList: Boolean = false) {
        mViewModel.dispatch(SubscriptionDetailViewAction.GetSubscriptionInfoDetail(productPlanId,
                subscriptionId,
                refreshDevices))
        if (refreshSubscriptionList)
            LiveEventBus.get("is_refresh_subscription_list", Boolean::class.javaObjectType).post(true)
    }

    /**
     * Hands the plan name, device name, next billing time and success-text key to the
     * cancel-success screen; each is null when no subscription is loaded.
     */
    private fun navigateToCancelRenewalSuccessFragment(subscription: SubscriptionInfo?) {
        navigate(
                R.id.action_subscriptionDetailFragment_to_subscriptionCancelSuccessFragment,
                bundleOf("navArguments" to
                        SubscriptionNavArguments(planName = subscription?.planName,
                                deviceName = subscription?.productTypeName,
                                nextBillingAt = subscription?.nextBillingAt,
                                canceledSubscriptionSuccessTextKey = subscription?.tips?.canceledSuccessTips),
                        "themeStyleIndex" to args.themeStyleIndex)
        )
    }


    private fun setupViews() {
        setupToolbar()
        setupTermsConditionsView()
        // Only the vertical offsets are forwarded, so the treatments layout can react to scrolling
        // inside this NestedScrollView.
        scrollview?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            treatmentsLayout?.onScrollChange(scrollview,scrollY, oldScrollY)
        }
    }

    /**
     * Called on every subscriptionInfo emission. The analytics display event fires first, and it
     * fires only once. The screen body is shown only when the data carries a subscription id.
     * Activity-type plans get the order card and every other type gets the plan-includes card, so
     * one render fills one of the two cards.
     */
    private fun render(subscriptionData: SubscriptionInfo) {
        reportDisplayEvent()
        scrollview?.visibility = if (subscriptionData.hasSubscriptionId) View.VISIBLE else View.GONE
        toolbar?.titleText?.text = subscriptionData.showName
        deviceSummaryInfoLayout?.setThemeResId(getThemeResId())
        deviceSummaryInfoLayout?.setSubscription(subscriptionData)
        subscriptionSummaryInfoLayout?.render(subscriptionData, getThemeResId(),getThemeStyle())
        if (subscriptionData.isActivityType) {
            renderOrderCardView(subscriptionData)
        } else {
            renderPlanIncludesCardView(subscriptionData)
        }
        renderSubscriptionStatusButtonView(subscriptionData)
    }

    /**
     * removeAllViews clears what an earlier render added, so repeated emissions do not stack order
     * views. With no orderId the placeholder view is shown. Otherwise the order view is added once
     * the fragment is resumed, and it falls back to the placeholder when the handler returns null.
     */
    private fun renderOrderCardView(subscriptionData: SubscriptionInfo) {
        orderPlaceholderCardView?.run {
            visibility = View.VISIBLE
            removeAllViews()
            val comingView = inflateView(R.layout.layout_order_coming_soon)
            if (subscriptionData.orderId.isNullOrEmpty()) {
                addView(comingView)
            } else {
                lifecycleScope.launchWhenResumed {
                    addView(FaqCareConfig.handle.getOrdersInfoView(requireActivity(),
                            subscriptionData.orderId?.toLong() ?: -1,
                            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalCardBackgroundColor6),
                            Color.parseColor(if (AppResourceConfig.isDarkTheme()) "#242424" else "#E8E8EB")) {
                        reportEvent("myPlan_order_click")
                    } ?: comingView)
                }
            }
        }
    }

    /**
     * Fills every sub-layout of the plan card from the same SubscriptionInfo and theme resource.
     * An Expired plan greys the title and the terms link and disables the link; any other status
     * restores the normal title colour and enables it.
     */
    private fun renderPlanIncludesCardView(subscriptionData: SubscriptionInfo) {
        planIncludesCardView?.visibility = View.VISIBLE
        billingCardLayout?.renderTheme(subscriptionData.toSubscriptionStatus,getThemeResId())
        benefitsTextListLayout?.render(subscriptionData, getThemeResId())
        proModeLayout?.render(subscriptionData, SubscriptionPageType.Detail, getThemeResId())
        treatmentsLayout?.render(childFragmentManager,subscriptionData, SubscriptionPageType.Detail, getThemeResId(),getThemeStyle())
        // The terms link only shows when the plan has benefits or treatments to which the terms
        // apply.
        termsConditionsView?.visibility =
                if (subscriptionData.hasBenefitsOrTreatments) View.VISIBLE else View.GONE
        if (subscriptionData.toSubscriptionStatus == SubscriptionStatus.Expired) {
            planIncludesTitleView?.setTextColor(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1))
            termsConditionsView?.setTextColor(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1))
            termsConditionsView?.isEnabled = false
        } else {
            planIncludesTitleView?.setTextColor(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor))
            termsConditionsView?.setTextColor(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor))
            termsConditionsView?.isEnabled = true
        }
        // The LED lights layout is given the plan converted from this subscription.
        ledLightsLayout?.plan = subscriptionData.toPlan
    }

    /**
     * Only two statuses show the bottom button. Cancelled offers renewal, and Expired offers
     * adding a plan when the device is known and has plans. Every other status hides it. The click
     * listener is replaced on each render, so it always acts on the latest subscription.
     */
    private fun renderSubscriptionStatusButtonView(subscription: SubscriptionInfo) {
        val status = subscription.toSubscriptionStatus
        if (status == SubscriptionStatus.Cancelled) {
            continueButton?.visibility = View.VISIBLE
            var activeRenewalText = resources.getString(R.string.active_renewal)
            // For example, benefitDay 0 uses the days_remaining_0 string as it is, while
            // benefitDay 5 formats days_remaining with "5" and wraps the result in parentheses.
            var daysRemaining = if (subscription.benefitDay == 0) {
                resources.getString(R.string.days_remaining_0)
            } else {
                "(${
                    resources.getString(
                            R.string.days_remaining,
                            subscription.benefitDay.toString()
                    )
                })"
            }
            continueButton?.run {
                // Builds two lines: the renewal label, then the remaining-days text set in a
                // smaller font.
                SpanUtils.with(this@run).appendLine(activeRenewalText)
                        .append(daysRemaining)
                        .setFontSize(11, true)
                        .create()

            }
            continueButton?.onClickDebounced {
                reportEvent("myPlan_activeRenewal_click")
                showDoReactivateSubscriptionConfirmDialog(subscription)
            }

        } else if (status == SubscriptionStatus.Expired) {
            // Tracks whether getDevice found the device; when it did not, the let block never runs
            // and the button must still be hidden.
            var isFindDevice = false
            FaqCareConfig.getDevice(subscription.skuSn)?.let { device ->
                isFindDevice = true
                continueButton?.visibility =
                        if (device.hasPlanList) View.VISIBLE else View.GONE
                continueButton?.text = getString(R.string.add_plan)
                continueButton?.onClickDebounced {
                    reportEvent("myPlan_addPlan_click")
                    navigateToFaqCareOrderFragment(device, "my plan")
                }
            }
            if (!isFindDevice)
                continueButton?.visibility = View.GONE
        } else {
            continueButton?.visibility = View.GONE
        }
    }

    /**
     * The right button starts hidden and is only shown by the canCancelSubscription observer.
     */
    private fun setupToolbar() {
        toolbar?.titleText?.isAllCaps = true
        toolbar?.setClickListenersLeft { onBackPressed() }
        toolbar?.rightBtn?.visibility = View.GONE
        toolbar?.setClickListenersRight {
            reportEvent("myPlan_more_click")
            showMenuPopupWindow()
        }
    }

    /**
     * A URL ending in ".pdf", in any letter case, opens in the in-app PDF dialog; any other URL
     * opens in the web view activity.
     */
    private fun openWebViewFragment(url: String, title: String? = null) {
        if (url.endsWith(".pdf", true)) {
            val pdfReadFragment = PdfReadFragment()
            pdfReadFragment.arguments = PdfReadFragment.createBundle(
                    title,
                    url,
                    getThemeStyle(),
            )
            pdfReadFragment.show(childFragmentManager, "PdfReadActivity")
        } else {
            AppResourceWebViewActivity.start(requireContext(),
                    title = title,
                    url = url,
                    isPdf = false,
                    themeStyle = getThemeStyle())
        }
    }

    /**
     * When the start destination two graph levels up is faqcare_nav_host_fragment, back finishes
     * the whole activity; otherwise it pops this destination from the back stack.
     */
    override fun onBackPressed() {
        val navController = findNavController()
        val isOkHttpBack = navController.currentDestination?.parent?.parent?.startDestinationId ==
                R.id.faqcare_nav_host_fragment
        if (isOkHttpBack) activity?.finish() else navController.popBackStack()
    }

    private fun setupListeners() {
        billingCardLayout?.setCardViewClickListener {
            reportEvent("myPlan_billing_click")
            navigateBillingInfomationFragment()
        }
        // Nothing happens when no device matches the plan's skuSn. Renewing, Pending and Cancelled
        // plans open the treatment directly. Any other status shows a preview dialog, and its
        // action opens the payment dialog.
        treatmentsLayout?.setOnTreatmentClickListener { subscription, treatment ->
            FaqCareConfig.getDevice(subscription.skuSn)?.let { device ->
                when (subscription.toSubscriptionStatus) {
                    is SubscriptionStatus.Renewing, SubscriptionStatus.Pending, SubscriptionStatus.Cancelled -> {
                        FaqCareConfig.handle.navigateToTreatment(requireActivity(),
                                device,
                                treatment.titleKey,
                                subscription.productTypeName
                        )
                    }
                    else -> {
                        SubsciptionsTreatmentPreviewDialogFragment(
                                subscription.planType,
                                subscription.tips?.careImage,
                                subscription.displayPrice,
                                treatment,getThemeStyle()
                        ) {
                            showRecurlyPayDialog(device,subscription)
                        }.show(childFragmentManager, "SubsciptionsTreatmentPreviewDialogFragment")
                    }
                }
            }
        }
    }

    /**
     * A login-expired result only shows a toast and leaves the dialog open. Any other result
     * closes the dialog and shows the success screen, whatever errorMsg holds.
     */
    internal fun showRecurlyPayDialog(device: Device, subscription: SubscriptionInfo) {
        recurlyPayDialogFragment = RecurlyPayDialogFragment(themeStyle = getThemeStyle()) { isLoginExpired, errorMsg ->
            if (isLoginExpired) {
                toast(getString(R.string.login_expired))
            } else {
                recurlyPayDialogFragment?.dismissDialog()
                showRecurlyPaySuccessFragment(device,subscription)
            }
        }
        recurlyPayDialogFragment?.arguments = payDialogArguments(device,subscription)
        recurlyPayDialogFragment?.showDialog(childFragmentManager)
    }

    /**
     * Builds the payment bundle from the device, the plan and the current account info. The
     * country is read from preferences under "Lfi_Geo_Country" with "US" as the default, and the
     * device's default time zone id is sent with the purchase. The account info is null when it
     * has not loaded yet.
     */
    private fun payDialogArguments(device: Device, subscription: SubscriptionInfo): Bundle {
        return RecurlyPayDialogFragment.createBundle(args.eventSource,
                args.eventSource,
                device.showName,
                subscription.showName,
                subscription.displayPrice,
                subscription.currency,
                subscription.unitAmount,
                RqDoCreatePurchaseBean(null,
                        PreferencesUtil.getString("Lfi_Geo_Country", "US"),
                        device.mac,
                        subscription.productPlanId,
                        device.osProductId,
                        device.purchaseDate.toString(),
                        device.serialNumber,
                        null,
                        AppResourceConfig.handle.getAppResourceUserProvider()?.uuid(),
                        TimeZone.getDefault().id),
                mViewModel.viewStates.value?.accountInfo,false)
    }

    /**
     * Logs nothing until a subscription is loaded; device_name is only added for device-type
     * plans.
     */
    internal fun reportEvent(event: String) {
        mViewModel.viewStates.value?.subscriptionInfo?.let {
            val param = bundleOf("plan_name" to it.planName)
            if (it.isDeviceType) {
                param.putString("device_name", it.productTypeName)
            }
            FbAnalyzeUtils.logEvent(event, param)
        }
    }

    /**
     * Same parameters as reportEvent plus source and status; the hasReportDisplay guard limits
     * this event to one per fragment instance.
     */
    private fun reportDisplayEvent() {
        mViewModel.viewStates.value?.subscriptionInfo?.let {
            if (!hasReportDisplay) {
                hasReportDisplay = true
                val param = bundleOf("plan_name" to it.planName,
                        "source" to args.eventSource,
                        "status" to it.toSubscriptionStatusText)
                if (it.isDeviceType) {
                    param.putString("device_name", it.productTypeName)
                }
                FbAnalyzeUtils.logEvent("myPlan_display", param)
            }
        }
    }

    override fun onLoginCallback(loginSuccess: Boolean) {}

    /**
     * Shown on the activity's fragment manager rather than this fragment's child manager. Its
     * continue block asks the list screen to reload, leaves this screen by the same back logic,
     * and returns true.
     */
    private fun showRecurlyPaySuccessFragment(device: Device, subscription: SubscriptionInfo) {
        activity?.run {
            RecurlyPaySuccessFragment(
                    device,
                    args.eventSource,
                    deviceName = device.showName,
                    planName = subscription.showName,
                    descriptionTextKey = subscription.tips?.subscriptionSuccessTips,
                    paymentMethod = "card",
                    continueBlock = {
                        LiveEventBus.get("is_refresh_subscription_list", Boolean::class.javaObjectType).post(true)
                        this@SubscriptionDetailFragment.onBackPressed()
                        true
                    },
                    themeStyle = getThemeStyle()).show(supportFragmentManager)
        }
    }

    private fun setupTermsConditionsView() {
        // Assigning flags replaces all existing paint flags with underline only, which is why
        // anti-aliasing has to be turned on again on the next line.
        termsConditionsView?.paint?.flags = TextPaint.UNDERLINE_TEXT_FLAG;
        termsConditionsView?.paint?.isAntiAlias = true
        termsConditionsView?.onClickDebounced {
            openWebViewFragment(resources.getString(R.string.faqCare_termsLink),
                    resources.getString(R.string.faqcare_terms_and_conditions))
        }
    }


    /**
     * Passes the account info and the plan fields the billing screen needs; every plan field is
     * null when no subscription is loaded, and the subscription list is turned off there.
     */
    private fun navigateBillingInfomationFragment() {
        val subscriptionData: SubscriptionInfo? = mViewModel.viewStates.value?.subscriptionInfo

        navigate(
                R.id.action_subscriptionDetailFragment_to_faqCareBillingInfomationFragment,
                bundleOf("accountInfo" to mViewModel.viewStates.value?.accountInfo,
                        "isShowSubscriptionList" to false,
                        "themeStyleIndex" to args.themeStyleIndex,
                        "navArgs"
                                to SubscriptionNavArguments(productPlanId = subscriptionData?.productPlanId,
                                planName = subscriptionData?.planName,
                                deviceName = subscriptionData?.productTypeName,
                                nextBillingAt = subscriptionData?.nextBillingAt,
                                currency = subscriptionData?.currency,
                                unitAmount = subscriptionData?.unitAmount,
                                showName = subscriptionData?.showName,
                                skuSn = subscriptionData?.skuSn,
                                price = subscriptionData.displayPrice),
                        "eventSource" to args.eventSource)
        )
    }

    /**
     * The source falls back to the eventSource from this screen's args; navActionId points the
     * order flow at the subscription list destination.
     */
    private fun navigateToFaqCareOrderFragment(device: Device, source: String? = null) {
        navigate(
                R.id.action_subscriptionDetailFragment_to_faqCareOrderFragment,
                bundleOf("device" to device,
                        "source" to (source ?: args.eventSource),
                        "navActionId" to R.id.subscriptionListFragment,
                        "themeStyleIndex" to args.themeStyleIndex))
    }


    /**
     * Holds the last popup shown so onDestroyView can dismiss it.
     */
    private var menuPopupWindow: PopupWindow? = null
    /**
     * A new popup is built on each tap, with the menu inflated through the current theme. Setting
     * a background drawable is what lets an outside touch dismiss it. It drops down under the
     * toolbar's right button, raised by 15 pixels.
     */
    private fun showMenuPopupWindow() {
        val menuPopupWindow = PopupWindow(context)
        val menuPopupWindowView = LayoutInflater.from(context)
                .cloneInContext(ContextThemeWrapper(requireActivity(), getThemeResId()))
                .inflate(R.layout.faqcare_cancel_layout_pop_menu, null, false)
        menuPopupWindow.contentView = menuPopupWindowView
        menuPopupWindow.isOutsideTouchable = true
        menuPopupWindow.setBackgroundDrawable(ColorDrawable())
        menuPopupWindow.showAsDropDown(toolbar?.rightBtn, 0, -15)
        // Dismisses the menu first, then opens the cancel-reason dialog only when a subscription
        // is loaded.
        menuPopupWindowView?.findViewById<View>(R.id.cl_delete)?.setOnClickListener {
            menuPopupWindow.dismiss()
            mViewModel.viewStates.value?.subscriptionInfo?.let {
                reportEvent("myPlan_cancel_click")
                showSubscriptionCancelReasonDialog(it)
            }
        }

        this@SubscriptionDetailFragment.menuPopupWindow = menuPopupWindow
    }

    /**
     * Cancelling takes two steps: the reason dialog collects a SubscriptionCanceledReasonRequest,
     * and submitting it leads to the confirmation dialog.
     */
    private fun showSubscriptionCancelReasonDialog(subscriptionData: SubscriptionInfo) {
        SubscriptionCancelReasonDialogFragment(
                subscriptionId = subscriptionData.subscriptionId,
                skuSn = subscriptionData.skuSn,
                productId = subscriptionData.productId,
                themeStyle = getThemeStyle(),
                onSubmit = {
                    showDoCancelSubscriptionConfirmDialog(it, subscriptionData)
                }).showDialog(childFragmentManager)
    }

    /**
     * Only "ok" dispatches the cancel, built from the reason's description, option ids and plan
     * identifiers. Any other button just closes the dialog. Success comes back through the
     * isCancelSubscriptionSuccess observer.
     */
    private fun showDoCancelSubscriptionConfirmDialog(cancelReasonRequest: SubscriptionCanceledReasonRequest,
                                                      subscriptionInfo: SubscriptionInfo) {
        PopUpFragment.newInstance(themeStyle = getThemeStyle()) { dialog, value ->
            dialog.dismissAllowingStateLoss()
            when (value) {
                "ok" -> {
                    FbAnalyzeUtils.logEvent("managePlan_cancelConfirmClick")
                    mViewModel.dispatch(SubscriptionDetailViewAction.DoCancelSubscription(
                            cancelReasonRequest.run {
                                RqDoCancelSubscriptionBean(cancelReason = desc,
                                        cancelOptionId = optionIdList,
                                        productId = productId,
                                        skuSn = skuSn,
                                        subscriptionId = subscriptionId)
                            }))
                }
                else -> {
                }
            }
        }
                .also {
                    it.title = getString(R.string.cancel_renewal_pop_title)
                    it.line = true
                    // The message text comes from the plan's canceledTips key, with the device
                    // name, plan name and formatted expiry date filled into its placeholders.
                    it.message = FaqCareConfig.getTextByKey(subscriptionInfo.tips?.canceledTips,
                            bundleOf("_DeviceName_" to subscriptionInfo.productTypeName,
                                    "_PlanName_" to subscriptionInfo.showName,
                                    "_PlanExpireDate_" to TimeUtils.formatDayTime(subscriptionInfo.nextBillingAt)
                            ))
                    it.addButton1("ok",
                            getString(R.string.cancel_renewal_pop_confirm_button))
                    it.addButton3("Cancel",
                            getString(R.string.cancel_renewal_pop_cancel_button))
                    // Not cancelable, so the dialog can only be closed by one of its two buttons.
                    it.isCancelable = false
                }
                .show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The menu popup is dismissed so it does not outlive the toolbar it is anchored to, and the
     * treatment step view is told it is no longer visible.
     */
    override fun onDestroyView() {
        if (menuPopupWindow?.isShowing == true)
            menuPopupWindow?.dismiss()
        treatmentsLayout?.treatmentStepSettingsView?.onViewVisible(false)
        super.onDestroyView()
    }

    /**
     * Only "ok" dispatches the reactivation by subscription id; the
     * isReactivateSubscriptionSuccess observer then fetches the plan again and tells the list
     * screen to reload.
     */
    private fun showDoReactivateSubscriptionConfirmDialog(subscriptionData: SubscriptionInfo) {
        PopUpFragment.newInstance(getThemeStyle()) { dialog, value ->
            dialog.dismissAllowingStateLoss()
            when (value) {
                "ok" -> {
                    mViewModel.dispatch(SubscriptionDetailViewAction.DoReactivateSubscription(
                            subscriptionData.subscriptionId))
                }
            }
        }.also {
            it.line = false
            it.message = getString(R.string.active_window_title)
            it.addButton1("ok", getString(R.string.confirm))
            it.addButton3("Cancel", getString(R.string.popup_cancel))
            it.isCancelable = false
        }.show(childFragmentManager, "PopUpFragment")
    }

}
