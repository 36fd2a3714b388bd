/*
 * Shows the details of one subscription plan and lets the user manage it: cancel or resume
 * renewal, undo a pending downgrade or upgrade, update the payment card, claim offers and move to
 * plan editing or plan choice. SubscriptionViewModel loads the plan and publishes a view state.
 * renderViewState then fills the summary, history, tip, billing and exclusive-offer views, and
 * either hides the bottom plan sheet for expired plans or fills it with a child PlanFragment. The
 * listeners open dialogs or navigate, then call view-model methods that reload the plan.
 * LiveEventBus sticky messages from other screens can also trigger a reload.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.UpdateRecurlyAccountInfoBilling
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.common.model.displayPrice
import com.dorrefen.common.model.hasSubscriptionId
import com.dorrefen.common.model.toSubscriptionStatus
import com.dorrefen.common.model.productcoupon.SubscriptionCouponEntity
import com.dorrefen.common.model.subscription.SubscriptionOffers
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.toExclusive
import com.dorrefen.foreoapp.faqcare.domain.model.toStatusSummary
import com.dorrefen.foreoapp.faqcare.domain.model.toSubscriptionTip
import com.dorrefen.foreoapp.faqcare.domain.model.getToSummaryInfoPlan
import com.dorrefen.foreoapp.faqcare.presentation.cancel.SubscriptionCancelReasonDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.PlanFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.dialog.ClaimYourOfferDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.dialog.SubscriptionTermsConditionsDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportActiveRenewalClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportAddPlanClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportBillingClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportCancelClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportCancelDowngradeClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportCancelUpgradeClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportCopyClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportEditClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportEvent
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportViewMore
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.SubscriptionNavArguments
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.getDrawableOrNull
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.getScreenHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.TimeZone
import kotlin.properties.Delegates.vetoable
import kotlinx.coroutines.launch

/**
 * The screen reads its plan from viewModel.subscription through getSubscription(), so nearly every
 * handler acts on whatever plan was loaded last, not on a captured copy.
 */
class SubscriptionFragment : AppResourceBaseViewBindingDaggerFragment<SubscriptionFragmentBinding>() {

  private val args: SubscriptionFragmentArgs by navArgs()
  /**
   * The id this screen was opened with; error retries and offer-claim refreshes reload by this id,
   * not by the id of the plan currently shown.
   */
  internal val subscriptionId by lazy { args.subscriptionId }
  private val entranceSource by lazy { args.entranceSource }
  val eventSource by lazy { args.eventSource }
  internal lateinit var viewModel: SubscriptionViewModel
  override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
    SubscriptionFragmentBinding.inflate(inflater, container, false)

  /**
   * The theme comes from the index passed in the navigation arguments.
   */
  override fun getThemeStyle() = ThemeStyle.fromIndex(args.themeStyleIndex)

  override val isSetFitsSystemWindows = true

  override val isShowFakeStatusBar = false

  /**
   * Set in initBottomSheetBehavior; it stays null until the view is created, which is why every
   * use goes through a safe call.
   */
  private var behavior: BottomSheetBehavior<NestedScrollView>? = null
  /**
   * Last state reported by the bottom sheet callback. It starts as expanded to match
   * planSlideOffset = 1f, and it decides both what a plan bar tap does and which state is restored
   * on re-render.
   */
  private var planBehaviorState: Int? = BottomSheetBehavior.STATE_EXPANDED
  /**
   * Last slide offset from the sheet callback, from 0 (collapsed) to 1 (expanded); it is reapplied
   * to the touch overlay and the arrow when the view is rendered again.
   */
  private var planSlideOffset = 1f
  /**
   * The vetoable callback returns true, so every assignment is accepted and the property acts as a
   * plain boolean.
   */
  private var triggerPlanGuide: Boolean by vetoable(false) { _, _, _ ->
    true
  }
  private var reportDisplayEvent: Boolean by vetoable(false) { _, _, _ ->
    true
  }
  /**
   * Ids of views that PlanFragment is told to hide; a new list is built on each read.
   */
  private val hideViewByIds: List<Int>
    get() {
      return listOf(
        R.id.howToSubscribe
      )
    }

  /**
   * Looks up the device by the loaded plan's skuSn, so the lookup runs with a null sku when no
   * plan is loaded yet.
   */
  private fun getDevice(): Device? {
    return FaqCareConfig.getDevice(getSubscription()?.skuSn)
  }

  /**
   * Builds the view model before calling super, because the init callbacks and getSubscription()
   * read viewModel and would fail on an uninitialized lateinit.
   */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Sets handleBackPressedEnable before super so the base class routes back presses to
    // onBackPressed.
    handleBackPressedEnable = true
    viewModel =
      ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
    super.onViewCreated(view, savedInstanceState)
    // The sheet behavior must exist before any render, because renderBottomSheetBehavior and the
    // plan bar click read it.
    initBottomSheetBehavior()
    (findNavController().currentBackStackEntry?.savedStateHandle?.get<Any>("accountInfoData")
      as? GetRecurlyAccountInfoData)?.let {
        // An account left in the back stack entry's saved state under "accountInfoData" replaces
        // the view model's account. The safe cast skips values of any other type.
        viewModel.account = it
      }
    // When the view model already holds a plan, for example after returning to this fragment and
    // recreating its view, the cached view state is drawn again and no new request is made.
    if (getSubscription() == null) {
      viewModel.getSubscription(subscriptionId)
    } else {
      renderViewState(viewModel.subscriptionViewState)
    }
  }


  override fun initViews() {
    binding.toolbar.titleText.setAllCaps(true)
    binding.toolbar.rightBtn.isVisible = false

    // Wraps the privilege title in dashes, for example "- Your Privilege -".
    binding.planTitle.text = "- %s -".format(resources.getString(R.string.faq_care_your_privilege))
    // The two exclusive views share the same setup; only one of them is shown later, chosen by
    // whether the plan is expired.
    binding.exclusive.setThemeStyle(appTheme)
    binding.subscriptionExclusive.setThemeStyle(appTheme)
    binding.exclusive.setEntranceSource(null)
    binding.subscriptionExclusive.setEntranceSource(null)
    if (isDark) {
      binding.exclusive.setSubtitleBackgroundResId(R.drawable.ic_dark_plan_exclusive_top_bg)
      binding.subscriptionExclusive.setSubtitleBackgroundResId(R.drawable.ic_dark_plan_exclusive_top_bg)
    } else {
      binding.exclusive.setSubtitleBackgroundResId(R.drawable.ic_light_plan_exclusive_top_bg)
      binding.subscriptionExclusive.setSubtitleBackgroundResId(R.drawable.ic_light_plan_exclusive_top_bg)
    }
    // Runs here with whatever plan is already loaded, and runs again from
    // renderBottomSheetBehavior once a trial plan is rendered.
    setPlanBarBackgroundDrawable()
  }

  /**
   * Trial plans get a flat bar without the rotate arrow, because their sheet cannot be dragged.
   * Every other plan, including a null isTrial, gets the grooved bar with the arrow.
   */
  private fun setPlanBarBackgroundDrawable() {
    val isTrial = getSubscription()?.isTrial
    if (isTrial == 1) {
      binding.rotateArrowView.isVisible = false
      binding.planBar.background = if (isDark) {
        context.getDrawableOrNull(R.drawable.ic_dark_plan_bar_bg)
      } else context.getDrawableOrNull(R.drawable.ic_light_plan_bar_bg)
    } else {
      binding.rotateArrowView.isVisible = true
      binding.planBar.background = if (isDark) {
        context.getDrawableOrNull(R.drawable.ic_dark_plan_groove_bar_bg)
      } else context.getDrawableOrNull(R.drawable.ic_light_plan_groove_bar_bg)
    }
  }

  override fun initListeners() {
    binding.toolbar.setClickListenersLeft {
      onBackPressed()
    }
    // Toggles the sheet only from a settled state: collapsed expands, expanded collapses and
    // reports "click". Taps while dragging or settling do nothing, and trial plans ignore taps
    // entirely.
    binding.planBar.setSafeOnClickListener {
      if (getSubscription()?.isTrial == 1) return@setSafeOnClickListener
      if (planBehaviorState == BottomSheetBehavior.STATE_COLLAPSED) {
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
      } else {
        if (planBehaviorState == BottomSheetBehavior.STATE_EXPANDED) {
          reportViewMore("click")
          behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
      }
    }
    binding.summary.onCopyClick = {
      reportCopyClick()
    }
    binding.statusSummary.navigateToEditPlan = {
      reportEditClick()
      navigateToPlanEditFragment(it)
    }
    binding.statusSummary.navigateToAddPlan = {
      reportAddPlanClick("expiry")
      navigateToChooseYourPlanFragment(it)
    }
    binding.statusSummary.onCancelSubscriptionButtonClick = {
      reportCancelClick()
      showCancelSubscriptionReasonDialog()
    }
    // The upgrade navigation is launched in lifecycleScope, while the add-plan path above
    // navigates directly.
    binding.statusSummary.navigateToUpgradePlan = {
      reportAddPlanClick("trial")
      lifecycleScope.launch { navigateToChooseYourPlanFragment(it) }
    }

    // 0: resume renewal, 1: cancel downgrade, 2: cancel upgrade
    binding.tip.onTipClick = {
      when (it) {
        0 -> {
          reportActiveRenewalClick()
          showResumentSubscriptionConfirmDialog()
        }
        1 -> {
          reportCancelDowngradeClick()
          showCancelDowngradeConfirmDialog()
        }
        2 -> {
          reportCancelUpgradeClick()
          showCancelUpgradeConfirmDialog()
        }
      }
    }

    // Passes the plan and account as they are at tap time; both can be null and are handled inside
    // the dialog builder.
    binding.billingLayout.navigateToUpdate = {
      reportBillingClick()
      val subscription = getSubscription()
      val account = viewModel.account
      showUpdatePaymentMethodDialog(subscription, account)
    }
    // The overlay passes a finger lift at raw screen coordinates first to the status summary's
    // plan button and then, if that did not handle it, to the tip. Returning false leaves the
    // touch unconsumed so views underneath still get it.
    binding.touchOutside.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        val rawX = event.rawX
        val rawY = event.rawY

        if (!binding.statusSummary.performPlanButtonClick(rawX, rawY)) {
          binding.tip.performTipClick(rawX, rawY)
        }
      }
      return@setOnTouchListener false
    }
    // Offers are fetched in a coroutine, and the claim dialog opens only when the view model
    // returns a non-null list.
    binding.exclusive.setNavigateToClaimYourOffer {
      lifecycleScope.launch {
        viewModel.getSubscriptionOffers(getSubscription()?.productId)?.let { showClaimYourOfferDialogFragment(it) }
      }
    }
    binding.exclusive.setNavigateToTermsConditions {
      showTermsConditionsDialogFragment(it)
    }
    // Only the first entry of the supplied list, or null, is passed to the order detail screen.
    binding.exclusive.setNavigateToViewOrderDetail {
      context?.let { context ->
        FaqCareConfig.handle.navigateToViewOrderDetail(
          context,
          it?.firstOrNull()
        )
      }
    }
    // Same handlers as the non-expired exclusive view, because renderSubscription shows either
    // one.
    binding.subscriptionExclusive.setNavigateToClaimYourOffer {
      lifecycleScope.launch {
        viewModel.getSubscriptionOffers(getSubscription()?.productId)?.let { showClaimYourOfferDialogFragment(it) }
      }
    }
    binding.subscriptionExclusive.setNavigateToTermsConditions {
      showTermsConditionsDialogFragment(it)
    }
    binding.subscriptionExclusive.setNavigateToViewOrderDetail {
      context?.let { context ->
        FaqCareConfig.handle.navigateToViewOrderDetail(
          context,
          it?.firstOrNull()
        )
      }
    }
  }

  private fun showTermsConditionsDialogFragment(claimOfferNeedModel: SubscriptionCouponEntity) {
    val fragment = SubscriptionTermsConditionsDialogFragment.newInstance(
      appTheme,
      claimOfferNeedModel
    )
    // Shown on the activity's fragment manager, not the child manager, so the dialog does not
    // belong to this fragment.
    fragment.showDialog(activity?.supportFragmentManager, "SubscriptionTermsConditionsDialogFragment")
  }

  /**
   * Product, sku and subscription ids are read from the current plan when the dialog is built.
   * When the dialog's callback runs, the plan is reloaded by the original navigation id.
   */
  internal fun showClaimYourOfferDialogFragment(couponPosition: List<SubscriptionOffers>) {
    val fragment =
      ClaimYourOfferDialogFragment.newInstance(
        appTheme,
        couponPosition,
        getSubscription()?.productId,
        getSubscription()?.skuSn,
        getSubscription()?.subscriptionId
      ) {
        viewModel.getSubscription(subscriptionId)
      }
    fragment.showDialog(activity?.supportFragmentManager, "ClaimYourOfferDialogFragment")
  }

  /**
   * Two sticky bus channels let other screens ask for a reload. Each handler posts a reset value
   * right away, so the sticky value seen again on the next observe does not trigger a second
   * reload.
   */
  override fun initObserves() {
    LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.java)
      .observeSticky(viewLifecycleOwner) {
        if (it) {
          LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.java)
            .post(false)
          // Uses the loaded plan's id when present, otherwise the navigation id, and also passes
          // the plan's productPlanId; after a reload the subscription list is told to refresh.
          val id = getSubscription()?.subscriptionId ?: subscriptionId
          viewModel.getSubscription(id, getSubscription()?.productPlanId, true)
          LiveEventBus.get("is_refresh_subscription_list", Boolean::class.java)
            .post(true)
        }
      }

    // The lambda parameter hides the subscriptionId property, so this reloads by the id that was
    // posted. Blank or null ids, including the reset value "", are ignored.
    LiveEventBus.get("subscription_id", String::class.java)
      .observeSticky(viewLifecycleOwner) { subscriptionId ->
        if (!subscriptionId.isNullOrBlank()) {
          LiveEventBus.get("subscription_id", String::class.java)
            .post("")
          viewModel.getSubscription(subscriptionId)
          LiveEventBus.get("is_refresh_subscription_list", Boolean::class.java)
            .post(true)
        }
      }
    // One-shot events from the view model drive the toast, loading overlay and error screen; the
    // error screen's retry reloads by the navigation id.
    viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
      when (it) {
        is CommonViewEvent.ShowToast -> {
          toast(it.message)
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
            viewModel.getSubscription(subscriptionId)
          }
        }
      }
    }
    // Each new view state redraws the whole screen through renderViewState.
    viewModel.viewState.observe(viewLifecycleOwner) {
      renderViewState(it)
    }
  }


  /**
   * Does nothing when no plan is loaded. The reason dialog's callback passes the chosen reason on
   * to the confirmation dialog.
   */
  private fun showCancelSubscriptionReasonDialog() {
    getSubscription()?.let {
      val fragment =
        SubscriptionCancelReasonDialogFragment(
          it.subscriptionId,
          it.skuSn,
          it.productId,
          appTheme
        ) { cancelledReason ->
          showCancelSubscriptionConfirmDialog(cancelledReason)
        }
      fragment.showDialog(activity?.supportFragmentManager, "SubscriptionCancelReasonDialogFragment")
    }
  }

  /**
   * The message comes from the plan's canceledTips text key, with placeholders filled from the
   * plan: device name, plan name and next billing date formatted as a day. The view model's
   * cancelSubscription must return true before the success screen opens.
   */
  private fun showCancelSubscriptionConfirmDialog(cancelledReason: SubscriptionCanceledReasonRequest) {
    getSubscription()?.let { plan ->
      showConfirmDialog(
        title = resources.getString(R.string.cancel_plan_window_title),
        message = FaqCareConfig.getTextByKey(
          plan.tips?.canceledTips, bundleOf(
            "_DeviceName_" to plan.productTypeKey,
            "_PlanName_" to plan.showName,
            "_PlanExpireDate_" to TimeUtils.formatDayTime(plan.nextBillingAt)
          )
        ),
        cancelButtonText = resources.getString(R.string.cancel_renewal_pop_confirm_button),
        confirmButtonText = resources.getString(R.string.popup_cancel)
      ) {
        reportEvent("managePlan_cancelConfirmClick")
        lifecycleScope.launch {
          if (viewModel.cancelSubscription(cancelledReason, plan)) {
            navigateToCancelRenewalSuccessFragment(plan)
          }
        }
      }
    }
  }

  /**
   * Bundles plan name, device name, next billing time and the cancel-success text key for the
   * success screen. A missing theme is sent as index -1.
   */
  internal fun navigateToCancelRenewalSuccessFragment(subscription: PlanItem?) {
    navigate(
      R.id.action_subscriptionFragment_to_subscriptionCancelSuccessFragment, bundleOf(
        "navArguments" to SubscriptionNavArguments(
          planName = subscription?.showName,
          deviceName = subscription?.productTypeKey,
          nextBillingAt = subscription?.nextBillingAt,
          canceledSubscriptionSuccessTextKey = subscription?.tips?.canceledSuccessTips,
        ),
        "themeStyleIndex" to (appTheme?.index ?: -1)
      )
    )
  }

  /**
   * Kept as a field so the payment callback can dismiss the same dialog instance it belongs to.
   */
  private var updatePaymentMethodDialogFragment: RecurlyPayDialogFragment? = null
  private fun showUpdatePaymentMethodDialog(
    subscription: PlanItem?,
    account: GetRecurlyAccountInfoData?
  ) {
    // The callback either reports an expired login with a toast, or dismisses the dialog and
    // parses the returned JSON as UpdateRecurlyAccountInfoBilling. Only a parsed result with
    // success == true updates the account's billing, sends it to the view model and redraws the
    // billing view. The success screen follows whenever the token was not expired, whatever the
    // parse gave.
    activity?.let { fragmentActivity ->
      updatePaymentMethodDialogFragment = RecurlyPayDialogFragment(
        themeStyle = getThemeStyle()
      ) { isTokenExpired, tokenJson ->
        if (isTokenExpired) {
          toast(getString(R.string.login_expired))
        } else {
          updatePaymentMethodDialogFragment?.dismissDialog()
          GsonUtil.jsonToBean(
            tokenJson,
            UpdateRecurlyAccountInfoBilling::class.java
          )?.let {
            if (it.success == true) {
              viewModel.account?.billing = it.data
              viewModel.updateRecurlyAccountInfo(viewModel.account)
              renderBillingPaymentMethod(it.data)
            }
          }
          showUpdatePaymentMethodSuccessFragment(subscription)
        }
      }
      updatePaymentMethodDialogFragment?.let {
        // Arguments are attached before show so the dialog has them when it is created.
        it.arguments = getUpdatePaymentMethodDialogArguments(subscription, account)
        it.show(fragmentActivity.supportFragmentManager, "RecurlyPayDialogFragment")
      }
    }
  }

  /**
   * Builds the pay dialog arguments in update-payment mode. With a known device, the purchase data
   * carries device fields such as MAC, OS product id, purchase date and serial number. If that
   * bundle comes back null, or no device is found, a plan-only purchase built from productPlanId
   * and skuSn is used. Country comes from the "Lfi_Geo_Country" preference, defaulting to "US",
   * and the time zone id comes from the system default.
   */
  private fun getUpdatePaymentMethodDialogArguments(
    subscription: PlanItem?,
    account: GetRecurlyAccountInfoData?
  ): Bundle? {
    val device = getDevice()
    if (device != null) {
      return RecurlyPayDialogFragment.createBundle(
        sourceScreen = eventSource,
        sourceData = eventSource,
        productName = device.showName,
        productPlanName = subscription?.showName,
        displayPrice = subscription?.showPrice,
        currency = subscription?.currency,
        unitAmount = subscription?.unitAmount,
        purchaseData = RqDoCreatePurchaseBean(
          null,
          PreferencesUtil.getString("Lfi_Geo_Country", "US"),
          device.mac,
          subscription?.productPlanId,
          device.osProductId,
          device.purchaseDate.toString(),
          device.serialNumber,
          null,
          AppResourceConfig.handle.appResourceUserProvider?.uuid(),
          TimeZone.getDefault().id
        ),
        updatePaymentMethodAccount = account,
        isUpdatePaymentMethod = true
      ) ?: RecurlyPayDialogFragment.createBundle(
        sourceScreen = eventSource,
        sourceData = eventSource,
        productName = subscription?.productTypeKey,
        productPlanName = subscription?.showName,
        displayPrice = subscription.displayPrice,
        currency = subscription?.currency,
        unitAmount = subscription?.unitAmount,
        purchaseData = RqDoCreatePurchaseBean(
          subscription?.productPlanId,
          PreferencesUtil.getString("Lfi_Geo_Country", "US"),
          subscription?.skuSn,
          AppResourceConfig.handle.appResourceUserProvider?.uuid(),
          TimeZone.getDefault().id
        ),
        updatePaymentMethodAccount = account,
        isUpdatePaymentMethod = true
      )
    } else {
      return RecurlyPayDialogFragment.createBundle(
        sourceScreen = eventSource,
        sourceData = eventSource,
        productName = subscription?.productTypeKey,
        productPlanName = subscription?.showName,
        displayPrice = subscription.displayPrice,
        currency = subscription?.currency,
        unitAmount = subscription?.unitAmount,
        purchaseData = RqDoCreatePurchaseBean(
          subscription?.productPlanId,
          PreferencesUtil.getString("Lfi_Geo_Country", "US"),
          subscription?.skuSn,
          AppResourceConfig.handle.appResourceUserProvider?.uuid(),
          TimeZone.getDefault().id
        ),
        updatePaymentMethodAccount = account,
        isUpdatePaymentMethod = true
      )
    }
  }

  /**
   * The success screen gets the device and its name when the device is known, and otherwise the
   * plan's productTypeKey as the device name. finishFlag and finishHostActivity are false, so the
   * host activity stays open after the card update.
   */
  private fun showUpdatePaymentMethodSuccessFragment(subscription: PlanItem?) {
    activity?.let { fragmentActivity ->
      val device = getDevice()
      if (device != null) {
        RecurlyPaySuccessFragment(
          device = device,
          source = eventSource,
          deviceName = device.showName,
          planName = subscription?.showName,
          finishFlag = false,
          paymentMethod = "card",
          titleText = resources.getString(R.string.popup_success1),
          descriptionText = resources.getString(R.string.faqCare_billing_update_success_desc),
          finishHostActivity = false,
          themeStyle = appTheme
        ).show(fragmentActivity.supportFragmentManager)
      } else {
        RecurlyPaySuccessFragment(
          source = eventSource,
          deviceName = subscription?.productTypeKey,
          planName = subscription?.showName,
          finishFlag = false,
          paymentMethod = "card",
          titleText = resources.getString(R.string.popup_success1),
          descriptionText = resources.getString(R.string.faqCare_billing_update_success_desc),
          finishHostActivity = false,
          themeStyle = appTheme
        ).show(fragmentActivity.supportFragmentManager)
      }
    }
  }

  /**
   * Reads the view model each time, so it returns null until the first load completes.
   */
  fun getSubscription(): PlanItem? = viewModel.subscription

  private fun renderBillingPaymentMethod(billing: GetRecurlyAccountInfoBilling?) {
    binding.billingLayout.billing = billing
  }

  /**
   * Billing is taken from the view state's account, and the billing layout's status comes from the
   * same plan that renderSubscription draws.
   */
  private fun renderViewState(viewState: SubscriptionViewState?) {
    reportDisplayEvent = true
    renderBillingPaymentMethod(viewState?.account?.billing)
    binding.billingLayout.status = viewState?.subscription.toSubscriptionStatus
    renderSubscription(viewState?.subscription)
  }

  private fun renderSubscription(subscription: PlanItem?) {
    // hasSubscriptionId is an extension, so it is called on a nullable PlanItem, and the
    // coordinator hides when it is false.
    binding.coordinator.isVisible = subscription.hasSubscriptionId
    binding.toolbar.titleText.text = subscription?.showName
    // The history title is hidden, but keeps its space, when the plan has no history entries.
    binding.historyTitle.isInvisible = subscription?.historyList.isNullOrEmpty()
    binding.statusSummary.data = subscription.toStatusSummary
    binding.summary.subscriptionSummary = subscription.getToSummaryInfoPlan()
    binding.history.setData(subscription?.historyList)
    binding.tip.data = subscription.toSubscriptionTip
    // Both exclusive views are hidden first, and then one is filled with data copied with
    // isVisible = true. The choice reads isExpired, which checks viewModel.subscription and not
    // the subscription parameter.
    binding.exclusive.isVisible = false
    binding.subscriptionExclusive.isVisible = false
    if (isExpired) {
      binding.subscriptionExclusive.setData(subscription.toExclusive?.copy(isVisible = true))
    }else{
      binding.exclusive.setData(subscription.toExclusive?.copy(isVisible = true))
    }
    renderSubscriptionStatus(subscription)
  }

  /**
   * An expired plan hides the plan sheet and its bottom spacer, and dims every direct child of the
   * scroll layout except the status summary to 30% alpha. Any other status restores full alpha,
   * attaches a fresh PlanFragment and sizes the sheet.
   */
  private fun renderSubscriptionStatus(subscription: PlanItem?) {
    if (subscription.toSubscriptionStatus == SubscriptionStatus.Expired) {
      binding.planBottomSheet.isVisible = false
      binding.bottomSpace.isVisible = false
      binding.subscriptionScrollLayout.children.filter { it.id != R.id.statusSummary }
        .forEach { it.alpha = 0.3f }
    } else {
      binding.planBottomSheet.isVisible = true
      binding.bottomSpace.isVisible = true
      binding.subscriptionScrollLayout.children.filter { it.id != R.id.statusSummary }
        .forEach { it.alpha = 1f }
      addPlanFragment(subscription)
      renderBottomSheetBehavior(subscription)
    }
  }
  /**
   * True only when the view model's current plan maps to SubscriptionStatus.Expired.
   */
  private val isExpired get() = getSubscription().toSubscriptionStatus is SubscriptionStatus.Expired
  private fun initBottomSheetBehavior() {
    behavior = BottomSheetBehavior.from(binding.planBottomSheet).apply {
      addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
          bottomSheet: View,
          newState: Int
        ) {
          // Reports "pull down" only when a drag begins from the expanded state, and the state is
          // recorded after the check so the comparison sees the previous state.
          if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            if (planBehaviorState == BottomSheetBehavior.STATE_EXPANDED) {
              reportViewMore("pull down")
            }
          }
          planBehaviorState = newState
        }

        override fun onSlide(
          bottomSheet: View,
          slideOffset: Float
        ) {
          // The overlay height follows the sheet. With the tip visible, planOffsetHeight is 224dp
          // - 20dp = 204dp, so an offset of 0.5 gives an overlay about 102dp tall, and full
          // collapse gives 0.
          planSlideOffset = slideOffset
          binding.rotateArrowView.setThreshold(slideOffset)
          binding.touchOutside.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = (planOffsetHeight * slideOffset).toInt()
          }
        }
      })
      //展开的部分内容全部显示
      this.isFitToContents = true
      //控件默认显示的最小的高度
      this.peekHeight = dip2px(70)

    }
  }

  /**
   * Height the sheet moves between collapsed and expanded: 224dp - 20dp = 204dp with the tip
   * shown, or (200 - 38)dp - 20dp = 142dp without it, converted to pixels.
   */
  private val planOffsetHeight: Int
    get() {
      return (if (binding.tip.isVisible) {
        dip2px(224)
      } else {
        dip2px(200 - 38)
      }) - dip2px(20)
    }

  /**
   * Recomputes sizes on every render because planOffsetHeight depends on whether the tip is
   * visible. The plan content's minimum height is the screen height minus the status bar, 56dp,
   * planOffsetHeight and 30dp. With no context, nothing changes.
   */
  private fun renderBottomSheetBehavior(subscription: PlanItem?) {
    context?.let {
      val screenHeight = it.getScreenHeight() - it.getStatusBarHeight()
      binding.touchOutside.updateLayoutParams<ConstraintLayout.LayoutParams> {
        height = (planSlideOffset * planOffsetHeight).toInt()
      }
      binding.planScrollContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
        matchConstraintMinHeight =
          (screenHeight - dip2px(56) - planOffsetHeight) - dip2px(30)

      }
      binding.rotateArrowView.setThreshold(planSlideOffset)

      // Trial plans lock the sheet expanded and non-draggable. Other plans restore the last
      // settled state; a recorded dragging or settling state, or null, is replaced by expanded,
      // because neither can be set as a target state.
      if (subscription?.isTrial == 1) {
        setPlanBarBackgroundDrawable()
        behavior?.isDraggable = false
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
      } else {
        behavior?.isDraggable = true
        behavior?.state = planBehaviorState?.takeIf {
          it != BottomSheetBehavior.STATE_DRAGGING && it != BottomSheetBehavior.STATE_SETTLING
        } ?: BottomSheetBehavior.STATE_EXPANDED
        triggerPlanGuide = true
      }
    }

  }

  /**
   * Ends the plan guide: the sheet, nudged down by PlanBottomSheetVisibility, slides back up.
   */
  internal fun triggerPlanGuide() {
    binding.planBottomSheet.animate().translationY(0f).setDuration(400).start()
  }

  /**
   * A PlanFragment for the current device and plan is built on each call and placed in
   * planContainer with commitNowAllowingStateLoss. The commit runs at once and is allowed even
   * after state is saved.
   */
  private fun addPlanFragment(subscription: PlanItem?) {
    val planFragment = PlanFragment.instance(
      getDevice(),
      subscription,
      appTheme,
      hideViewByIds,
      null
    )
    // Treatment taps open the treatment screen only when the tap is an adjustment.
    planFragment.onTreatmentClick = { treatment, isAdjustTreatment ->
      if (isAdjustTreatment) {
        context?.let {
          FaqCareConfig.handle.navigateToTreatment(
            it,
            getDevice(),
            treatment.titleKey,
            subscription?.productTypeName
          )
        }
      }
    }
    childFragmentManager.beginTransaction().apply {
      if (!planFragment.isAdded) {
        add(R.id.planContainer, planFragment)
      }
      replace(R.id.planContainer, planFragment)
    }.commitNowAllowingStateLoss()
  }

  /**
   * Passes the current plan along with the device and event source to the edit screen.
   */
  private fun navigateToPlanEditFragment(device: Device?) {
    navigate(
      R.id.action_subscriptionFragment_to_planEditFragment,
      bundleOf(
        "device" to device,
        "plan" to getSubscription(),
        "themeStyleIndex" to (appTheme?.index ?: -1),
        "eventSource" to eventSource
      )
    )
  }

  /**
   * A null device stops navigation without any feedback. The plan chooser gets "my plan" as its
   * source and this fragment's destination id as navActionId.
   */
  internal fun navigateToChooseYourPlanFragment(device: Device?) {
    if (device == null) return
    navigate(
      R.id.action_subscriptionFragment_to_chooseYourPlanFragment,
      bundleOf(
        "device" to device,
        "source" to "my plan",
        "navActionId" to R.id.subscriptionFragment,
        "themeStyleIndex" to (appTheme?.index ?: -1),
        "entranceSource" to entranceSource
      )
    )
  }

  /**
   * Resume, cancel-downgrade and cancel-upgrade confirmations follow the same pattern: on confirm,
   * the matching suspend call runs in lifecycleScope with the current plan, which may be null.
   */
  private fun showResumentSubscriptionConfirmDialog() {
    showConfirmDialog(
      title = resources.getString(R.string.faq_care_resume_subscription_title),
      message = resources.getString(R.string.resume_subscription_message),
      confirmButtonText = resources.getString(R.string.popup_cancel)
    ) {
      lifecycleScope.launch { viewModel.resumeSubscription(getSubscription()) }
    }
  }

  private fun showCancelDowngradeConfirmDialog() {
    showConfirmDialog(
      title = resources.getString(R.string.faq_care_cancel_downgrade_title),
      message = resources.getString(R.string.faq_care_cancel_downgrade_message),
      confirmButtonText = resources.getString(R.string.faq_care_keep_downgrade_button)
    ) {
      lifecycleScope.launch { viewModel.cancelDowngrade(getSubscription()) }
    }
  }

  private fun showCancelUpgradeConfirmDialog() {
    showConfirmDialog(
      title = resources.getString(R.string.faq_care_cancel_upgrade_title),
      message = resources.getString(R.string.faq_care_cancel_upgrade_message),
      confirmButtonText = resources.getString(R.string.faq_care_keep_upgrade_button)
    ) {
      lifecycleScope.launch { viewModel.cancelUpgrade(getSubscription()) }
    }
  }

  /**
   * When this destination's grandparent graph starts at faqcare_nav_host_fragment, the host
   * activity is finished; otherwise one back stack entry is popped.
   */
  override fun onBackPressed() {
    val navController = findNavController()
    val currentParent =
      navController.currentDestination?.parent?.parent?.startDestinationId
    if (currentParent == R.id.faqcare_nav_host_fragment) {
      activity?.finish()
    } else {
      navController.popBackStack()
    }
  }

  override fun onLoginCallback(loginSuccess: Boolean) {

  }
}
