/*
 * Shows the plans available for one device's subscription, lets the user pick another, and then
 * upgrades, downgrades or cancels it. onViewCreated creates the view model and asks it to load the
 * plans. Each viewState emission fills the plan selector with a filtered list and checks the
 * current subscription. Every change of selection re-renders the description, the exclusive panel,
 * the child PlanFragment and the button label. The button compares the checked plan with the
 * current one and opens an upgrade or downgrade dialog whose success navigates away, while the
 * cancel entry chains a reason dialog, a confirm dialog and viewModel.cancelSubscription.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.edit

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.isCarePlus
import com.dorrefen.common.model.isEssentials
import com.dorrefen.common.model.showPlan
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionChangePlanTip
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.PlanEditFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.toExclusive
import com.dorrefen.foreoapp.faqcare.domain.model.toStatusSummary
import com.dorrefen.foreoapp.faqcare.presentation.cancel.SubscriptionCancelReasonDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.PlanFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan.SubscriptionDowngradeDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan.SubscriptionUpgradeDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportCancelClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportDowngradeClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportDowngradeDisplay
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportDowngradeSuccess
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportEvent
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportUpgradeClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportUpgradeDisplay
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportUpgradeSuccess
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.SubscriptionNavArguments
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class PlanEditFragment :
    AppResourceBaseViewBindingDaggerFragment<PlanEditFragmentBinding>() {

    override val isSetFitsSystemWindows = true

    override val isShowFakeStatusBar = false

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException, so every use below depends on that assignment having
     * happened.
     */
    lateinit var viewModel: PlanEditViewModel

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlanEditFragmentBinding {
        return PlanEditFragmentBinding.inflate(inflater, container, false)
    }

    private val args: PlanEditFragmentArgs by navArgs()
    /**
     * The plan, device and event source are read once from the navigation arguments and may each
     * be null, so callers use safe calls throughout.
     */
    val plan: PlanItem? by lazy {
        args.plan
    }
    val device: Device? by lazy {
        args.device
    }
    val eventSource: String? by lazy {
        args.eventSource
    }

    /**
     * The same theme index is passed on to the success screens, with -1 when appTheme is null.
     */
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    /**
     * Passed to each PlanFragment so that it hides the howToSubscribe view on this screen.
     */
    private fun getHideViewByIds(): List<Int> {
        return listOf(R.id.howToSubscribe)
    }

    /**
     * Finds the current subscription in the filtered list by trying a case-insensitive planForm
     * match with the argument plan, then the first item flagged isSubscription == 1, then 0. For
     * example, with [Essentials, Care, CarePlus] and planForm "care", the result is 1. An empty
     * list also gives 0, which getSubscriptionPlan absorbs through getOrNull.
     */
    private fun getSubscriptionIndex(): Int {
        val planList = getFilteredPlanList() ?: return 0
        var index =
            planList.indexOfFirst { it.planForm.equals(plan?.planForm, ignoreCase = true) }
        if (index == -1) {
            index = planList.indexOfFirst { it.isSubscription == 1 }
        }
        return if (index > -1) index else 0
    }

    /**
     * Keeps the argument plan's form, the active subscription and any plan that showPlan allows
     * for "edit plan". Returns null when the view model has no list yet.
     */
    private fun getFilteredPlanList(): List<PlanItem>? {
        return viewModel.getPlanList()?.filter {
            it.planForm.equals(
                plan?.planForm,
                ignoreCase = true
            ) || it.isSubscription == 1 || it.showPlan("edit plan")
        }
    }

    /**
     * Null when the list is null or empty, which makes getPlanGrade fall through to 0.
     */
    private fun getSubscriptionPlan(): PlanItem? {
        val planList = getFilteredPlanList()
        val index = getSubscriptionIndex()
        return planList?.getOrNull(index)
    }

    fun getCheckedPlan(): PlanItem? {
        return binding.selectedPlanLayout.getCheckedPlan()
    }

    // -1: downgrade, 0: no change, 1: upgrade
    private fun getPlanGrade(): Int {
        val planType = getSubscriptionPlan().toPlanType
        when (planType) {
            PlanType.CarePlus -> {
                return if (getCheckedPlan().isCarePlus()) 0 else -1
            }

            PlanType.Care -> {
                when (getCheckedPlan().toPlanType) {
                    PlanType.CarePlus -> return 1
                    PlanType.Care -> return 0
                    PlanType.Essentials -> return -1
                    else -> {}
                }
            }

            PlanType.Essentials -> {
                return if (getCheckedPlan().isEssentials()) 0 else 1
            }
            else -> {}
        }
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 处理手势的返回键
        handleBackPressedEnable = true
        // Created before super.onViewCreated so that the lateinit field is already set for any
        // base-class setup that uses it.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[PlanEditViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        // The result arrives later through viewState and is rendered by renderViewState.
        viewModel.getPlanList(plan?.subscriptionId, device?.purchaseDate)
    }

    override fun initViews() {
        binding.toolbar.titleText.isAllCaps = true
        // The cancel view summarises the plan passed in the arguments, not the plan checked in the
        // selector.
        binding.cancel.data = plan.toStatusSummary

        binding.selectedPlanLayout.themeStyle = appTheme

        binding.exclusive.setThemeStyle(appTheme)
        binding.exclusive.setEntranceSource("edit plan")
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }

        binding.cancel.onCancelClick = {
            reportCancelClick()
            showCancelSubscriptionReasonDialog()
        }

        // Fires on every change of selection, so the button label and child fragment always follow
        // the checked plan.
        binding.selectedPlanLayout.onPlanChanged = { planItem ->
            renderPlan(planItem)
        }

        binding.button.setSafeOnClickListener {
            buttonClick()
        }
    }

    /**
     * Runs in lifecycleScope because fetching the tips suspends; the coroutine is cancelled with
     * the fragment's lifecycle. An unchanged plan just leaves the screen, without a request.
     */
    private fun buttonClick() = lifecycleScope.launch {
        val planGrade = getPlanGrade()
        if (planGrade == 0) {
            onBackPressed()
            return@launch
        }
        // A null tip ends the click with no dialog.
        val gradeTip =
            viewModel.getChangeSubscriptionGradeTips(
                plan?.subscriptionId,
                getCheckedPlan()?.productPlanId
            )
                ?: return@launch

        // Only -1 and 1 can reach here, since 0 returned earlier.
        when (planGrade) {
            -1 -> {
                reportDowngradeClick()
                showDowngradeConfirmDialog(gradeTip)
            }

            1 -> {
                reportUpgradeClick()
                showUpgradeConfirmDialog(gradeTip)
            }
        }
    }

    override fun initObserves() {
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is CommonViewEvent.ShowToast -> {
                    toast(event.message)
                }
                is CommonViewEvent.ShowLoadingDialog -> {
                    showFullScreenLoading()
                }
                is CommonViewEvent.DismissLoadingDialog -> {
                    hideFullScreenLoading()
                }
                is CommonViewEvent.ShowErrorView -> {
                    // Retrying reloads the plans with the same subscription id and purchase date.
                    showErrorScreen {
                        viewModel.getPlanList(plan?.subscriptionId, device?.purchaseDate)
                    }
                }
                is CommonViewEvent.HideErrorView -> {
                    hideErrorScreen()
                }
                else -> {}
            }
        }

        // The emitted value is ignored; rendering reads the list from the view model again.
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState()
        }
    }

    private fun renderViewState() {
        val planList = getFilteredPlanList()
        // The list is assigned before checkedIndex so that the index refers to the newly set
        // items. A null or empty list shows the error screen with a reload retry.
        if (planList.isNullOrEmpty().not()) {
            binding.planGroup.visibility = View.VISIBLE
            binding.selectedPlanLayout.planList = getFilteredPlanList()
            binding.selectedPlanLayout.checkedIndex = getSubscriptionIndex()
        } else {
            showErrorScreen {
                viewModel.getPlanList(plan?.subscriptionId, device?.purchaseDate)
            }
        }
    }

    /**
     * Builds the cancel-success arguments from the given plan; backToActionId points the result
     * screen back to the subscription screen.
     */
    fun navigateToCancelRenewalSuccessFragment(plan: PlanItem?) {
        navigate(
            R.id.action_planEditFragment_to_subscriptionCancelSuccessFragment,
            bundleOf(
                "navArguments" to SubscriptionNavArguments(
                    planName = plan?.showName,
                    deviceName = plan?.productTypeKey,
                    nextBillingAt = plan?.nextBillingAt,
                    canceledSubscriptionSuccessTextKey = plan?.tips?.canceledSuccessTips
                ),
                "themeStyleIndex" to (appTheme?.index ?: -1),
                "backToActionId" to R.id.subscriptionFragment
            )
        )
    }

    private fun navigateToSubscriptionSuccessFragment(title: String, message: String) {
        navigate(
            R.id.action_planEditFragment_to_subscriptionSuccessFragment,
            bundleOf(
                "title" to title,
                "message" to message,
                "themeStyleIndex" to (appTheme?.index ?: -1),
                "backToActionId" to R.id.subscriptionFragment
            )
        )
    }

    private fun renderPlan(planItem: PlanItem?) {
        // Null selections are ignored and leave the previous rendering in place.
        if (planItem == null) return
        binding.selectedPlanDesc.text =
            FaqCareConfig.getTextByKey(planItem.description)

        // When the current subscription is CarePlus, its plusMonth is copied onto the selected
        // item, which changes that PlanItem object in the list.
        if (getSubscriptionPlan().isCarePlus()) {
            planItem.plusMonth = getSubscriptionPlan()?.plusMonth
        }

        binding.exclusive.setData(planItem.toExclusive)
        // The warning is cleared first, so only the downgrade branch leaves it set.
        binding.exclusive.setWarn(false)
        addPlanFragment(planItem)
        // The display events are reported on each render, so reselecting a plan reports again.
        when (getPlanGrade()) {
            1 -> {
                binding.button.text = resources.getString(R.string.upgrade)
                reportUpgradeDisplay()
            }
            0 -> {
                binding.button.text = resources.getString(R.string.edit_ok)
            }
            else -> {
                binding.button.text = resources.getString(R.string.downgrade)
                binding.exclusive.setWarn(true)
                reportDowngradeDisplay()
            }
        }
    }

    private fun addPlanFragment(planItem: PlanItem) {
        // A new PlanFragment is built on every selection. replace swaps whatever planContainer
        // holds, and commitNowAllowingStateLoss applies it at once without throwing after state
        // has been saved.
        val planFragment = PlanFragment.instance(
            device = device,
            plan = planItem,
            themeStyle = appTheme,
            hideViewByIds = getHideViewByIds(),
            entranceSource = "edit plan"
        )
        val transaction = childFragmentManager.beginTransaction()
        if (!planFragment.isAdded) {
            transaction.add(R.id.planContainer, planFragment)
        }
        transaction.replace(R.id.planContainer, planFragment)
        transaction.commitNowAllowingStateLoss()
    }

    private fun showDowngradeConfirmDialog(gradeTip: SubscriptionChangePlanTip) {
        // The server tip is overridden with the checked plan's tips and planForm and the device
        // purchase date before display.
        val dialog = SubscriptionDowngradeDialogFragment(
            gradeTip.copy(
                tips = getCheckedPlan()?.tips,
                purchaseDate = device?.purchaseDate,
                planForm = getCheckedPlan()?.planForm
            ),
            resources.getString(R.string.edit_downgrade_window_title),
            appTheme,
            {
                reportDowngradeSuccess()
                // Posting true on this key tells listeners of "is_refresh_subscription_detail" to
                // refresh before the success screen opens.
                LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.java).post(true)
                navigateToSubscriptionSuccessFragment(
                    resources.getString(R.string.edit_downgrade_finish_title),
                    resources.getString(R.string.edit_downgrade_finish_message)
                )
            }
        )
        dialog.showDialog(
            activity?.supportFragmentManager,
            "SubscriptionDowngradeDialogFragment"
        )
    }

    private fun showUpgradeConfirmDialog(gradeTip: SubscriptionChangePlanTip) {
        // Mirrors the downgrade dialog, with upgrade strings and report events.
        val dialog = SubscriptionUpgradeDialogFragment(
            gradeTip.copy(
                tips = getCheckedPlan()?.tips,
                purchaseDate = device?.purchaseDate,
                planForm = getCheckedPlan()?.planForm
            ),
            resources.getString(R.string.edit_upgrade_window_title),
            appTheme,
            {
                reportUpgradeSuccess()
                LiveEventBus.get("is_refresh_subscription_detail", Boolean::class.java).post(true)
                navigateToSubscriptionSuccessFragment(
                    resources.getString(R.string.edit_upgrade_finish_title),
                    resources.getString(R.string.edit_upgrade_finish_message)
                )
            }
        )
        dialog.showDialog(
            activity?.supportFragmentManager,
            "SubscriptionUpgradeDialogFragment"
        )
    }

    private fun showCancelSubscriptionReasonDialog() {
        // The reason the user picks is forwarded unchanged into the confirm dialog.
        val dialog = SubscriptionCancelReasonDialogFragment(
            plan?.subscriptionId,
            plan?.skuSn,
            plan?.productId,
            appTheme,
            {
                showCancelSubscriptionConfirmDialog(it)
            }
        )
        dialog.showDialog(
            activity?.supportFragmentManager,
            "SubscriptionCancelReasonDialogFragment"
        )
    }

    private fun showCancelSubscriptionConfirmDialog(
        reason: SubscriptionCanceledReasonRequest
    ) {
        // Fills the canceledTips text with the device name, plan name and formatted next billing
        // date under the placeholder keys shown.
        val message = FaqCareConfig.getTextByKey(
            plan?.tips?.canceledTips,
            bundleOf(
                "_DeviceName_" to plan?.productTypeKey,
                "_PlanName_" to plan?.showName,
                "_PlanExpireDate_" to TimeUtils.formatDayTime(plan?.nextBillingAt)
            )
        )
        showConfirmDialog(
            resources.getString(R.string.cancel_plan_window_title),
            message,
            Gravity.START,
            resources.getString(R.string.cancel_renewal_pop_confirm_button),
            resources.getString(R.string.popup_cancel),
            {
                reportEvent("managePlan_cancelConfirmClick")
                // Navigation happens only when cancelSubscription returns non-null; otherwise the
                // screen stays as it is.
                lifecycleScope.launch {
                    viewModel.cancelSubscription(reason)?.let {
                        navigateToCancelRenewalSuccessFragment(plan)
                    }
                }
            }
        )
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    /**
     * Also used by the unchanged-plan branch of buttonClick and by the toolbar's left button.
     */
    override fun onBackPressed() {
        popBackStack()
    }
}
