/*
 * Shows the subscription plans for a device passed in navigation arguments and takes the user from
 * a chosen plan through a Recurly payment dialog to a success screen. initViews picks one of three
 * headers (push plan, welcome or plain), gives the plan list to the selector and sets the view
 * model's planIndex; the planIndexLiveData observer then sets the selector's checked index. Each
 * change of the checked plan calls renderPlan, which fills in the plan details and swaps a new
 * PlanFragment into planContainer. The continue button and the treatment preview dialog both lead
 * to navigateToPay, which loads Recurly account info before opening the pay dialog. On success,
 * RecurlyPaySuccessFragment's continue block can pop the navigation back stack to a destination
 * given in the arguments.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.CreateSubscriptionSuccessNewBean
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.model.SubscriptionBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.getPlanList
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.ChooseYourPlanFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.PushPlan
import com.dorrefen.foreoapp.faqcare.domain.model.toExclusive
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PlanTreatmentPreviewDialog
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportPlanClose
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportPlanContinueClick
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportPlanDisplay
import com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent.reportPlanTreamentClick
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.getColorStateListOrNull
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.TimeZone
import kotlinx.coroutines.launch

class ChooseYourPlanFragment : AppResourceBaseViewBindingDaggerFragment<ChooseYourPlanFragmentBinding>() {
    override val isApplyStatusBar: Boolean = false
    override val isShowFakeStatusBar: Boolean = false
    private lateinit var viewModel: ChooseYourPlanViewModel
    private val args: ChooseYourPlanFragmentArgs by navArgs()
    val device by lazy { args.device }
    private val pushPlan by lazy { args.pushPlan }
    val eventSource by lazy { args.source }
    private val entranceSource by lazy { args.entranceSource }

    /**
     * Computed once, on first use. It takes the plan at args.position in device.plans and finds
     * where that plan sits in the list the selector shows. It falls back to 0 when that list is
     * null, the position is out of range or the plan is not in the shown list. Example:
     * device.plans = [A, B, C] and position 1 picks B; if the shown list is [C, B], the index is
     * 1.
     */
    private val defaultIndex by lazy {
        val index = getPlanList()?.indexOf(device.plans?.getOrNull(args.position)) ?: -1
        if (index == -1) {
            0
        } else {
            index
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ChooseYourPlanFragmentBinding {
        return ChooseYourPlanFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    /**
     * The register entrance, when isPlanPeriod is 0, shows the device's raw plans. Every other
     * case uses the imported Device.getPlanList extension filtered by entranceSource. The call
     * with an argument resolves to that extension, not to this no-argument member.
     */
    private fun getPlanList(): List<PlanItem>? {
        return if (entranceSource == "register" && device.isPlanPeriod == 0) {
            device.plans
        } else {
            device.getPlanList(entranceSource)
        }
    }

    /**
     * Rebuilds the list on each read and counts a null list as 0. The single-plan layout below
     * depends on this count.
     */
    private val planSize get() = getPlanList()?.size ?: 0

    private fun showPushPlan() = pushPlan != null

    /**
     * Only the four listed device types, and only when the screen was opened from registration,
     * get the welcome header.
     */
    private fun showWelcomePlan(): Boolean {
        return args.isFromRegister && when (device.deviceType) {
            DeviceType.Faq401, DeviceType.Faq402, DeviceType.Faq411, DeviceType.Luna4 -> true
            else -> false
        }
    }

    /**
     * View ids that PlanFragment is told to hide inside its own layout.
     */
    private fun getHideViewByIds(): List<Int> {
        return listOf(
            R.id.howToSubscribe
        )
    }

    // 当前选中的方案
    val checkedPlan: PlanItem? get() = binding.selectedPlanLayout.getCheckedPlan()

    /**
     * viewModel is a lateinit that initViews and initObserves read, so it is created before
     * super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackPressedEnable = true
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChooseYourPlanViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        binding.statusBar.isVisible = args.isShowStatusBarHeight
        binding.toolbarSpace.updateLayoutParams {
            // 56dp for the toolbar, plus the status bar height when the arguments ask for it, so
            // content starts below both.
            height = dip2px(56) + if (args.isShowStatusBarHeight) statusBarHeight else 0
        }
        binding.toolbar.titleText.isAllCaps = true
        binding.toolbar.rightBtn.backgroundTintList = context.getColorStateListOrNull(R.color.color_999999)
        binding.toolbar.setClickListenersRight { onBackPressed() }

        binding.exclusive.setThemeStyle(appTheme)
        binding.exclusive.setEntranceSource(entranceSource)
        if (isDark) {
            binding.exclusive.setSubtitleBackgroundResId(R.drawable.ic_dark_plan_exclusive_top_bg)
        } else {
            binding.exclusive.setSubtitleBackgroundResId(R.drawable.ic_light_plan_exclusive_top_bg)
        }
        // Push-plan header: the toolbar background and title start fully transparent, and the
        // scroll callback in addPlanFragment fades them in.
        if (showPushPlan()) {
            binding.toolbarBg.alpha = 0f
            binding.planPush.isVisible = true
            binding.planPush.device = device
            binding.planPush.data = pushPlan
            binding.selectedPlanTitle.isVisible = true
            binding.selectedPlanTitle.text = "%s:".format(resources.getString(R.string.options))
            binding.selectedPlanLayout.showWhenOne = true
            binding.toolbar.titleText.alpha = 0f
        } else {
            if (showWelcomePlan()) {
                binding.planWelcome.isVisible = true
                binding.planWelcome.setDevice(device)
                // The welcome header shows the section title only when there are at least two
                // plans to choose between.
                binding.planTitle.isVisible = planSize >= 2
                binding.toolbar.titleText.text = ""
            } else {
                binding.planTitle.isVisible = false
                // A single plan gets no toolbar title, because its own name and icon are shown
                // just below.
                binding.toolbar.titleText.text = if (planSize == 1) "" else resources.getString(R.string.choose_plan)
            }
            binding.planName.isVisible = planSize == 1
            binding.planIcon.isVisible = planSize == 1

            // Centres the hint text for a single plan and aligns it to the start when several
            // plans are listed.
            binding.planHint.gravity = if (planSize == 1) {
                Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.START
            }
        }

        binding.selectedPlanLayout.themeStyle = appTheme
        // The list is set before planIndex, so the index the observer later applies points into
        // this list.
        binding.selectedPlanLayout.planList = getPlanList()
        viewModel.planIndex = defaultIndex
    }

    override fun initListeners() {
        // Every change of selection re-renders the details and replaces the PlanFragment.
        binding.selectedPlanLayout.onPlanChanged = { renderPlan(it) }
        binding.button.setSafeOnClickListener {
            reportPlanContinueClick()
            // checkedPlan can be null here; it is passed on as is, and the pay arguments then
            // carry null plan fields.
            navigateToPay(checkedPlan)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserves() {
        // Turns the view model's one-shot events into toast, loading and error-screen UI.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                is CommonViewEvent.ShowErrorView -> showErrorScreen {}
                is CommonViewEvent.HideErrorView -> hideErrorScreen()
            }
        }
        viewModel.planIndexLiveData.observe(viewLifecycleOwner) {
            binding.selectedPlanLayout.checkedIndex = it
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderPlan(plan: PlanItem?) {
        // A null plan leaves the current details unchanged.
        plan ?: return
        // Runs on every render, so each selection change is reported as a display.
        reportPlanDisplay()
        binding.planGroup.isVisible = true
        if (showPushPlan()) {
            binding.toolbar.titleText.text = plan.showName
        }
        binding.planIcon.setPlanIcon(plan.tips?.careImage, plan.planForm)
        binding.planName.text = plan.showName
        binding.planHint.text = getTextByKey(plan.description)
        // The plan's price is put into the payment instructions string through toString.
        binding.buttonHint.text = getString(R.string.faqcare_payment_instructions, plan.showPrice.toString())
        binding.exclusive.setData(plan.toExclusive)
        addPlanFragment(plan)
    }

    private fun addPlanFragment(plan: PlanItem) {
        val planFragment = PlanFragment.instance(device, plan, appTheme, getHideViewByIds(), entranceSource) { y ->
            if (showPushPlan()) {
                // Scroll distance over which the toolbar background fades in: 70% of the push
                // card's bottom, minus the status bar and toolbar heights. Example: a bottom of
                // 1000, a status bar of 60 and a toolbar of 140 give 500, so y = 250 gives alpha
                // 0.5 and y ≥ 500 gives 1. A negative distance keeps the background transparent.
                val offsetY = (binding.planPush.bottom) * 0.7f - binding.statusBar.height - binding.toolbar.height
                binding.toolbarBg.alpha = if (offsetY < 0) {
                    0f
                } else {
                    (y / offsetY).coerceIn(0f, 1f)
                }
                binding.toolbar.titleText.alpha = run {
                    // The title fades in by the time the selector reaches the toolbar. Example: a
                    // selector top of 800 with 200 of bars gives 600, so y = 300 gives alpha 0.5.
                    val disappear = binding.selectedPlanLayout.top - binding.statusBar.height - binding.toolbar.height
                    if (disappear >= 0) {
                        (y.toFloat() / disappear).coerceIn(0f, 1f)
                    } else {
                        0f
                    }
                }
            }
        }
        // When the PlanFragment reports an SKU-E treatment, the click does nothing.
        planFragment.onTreatmentClick = { treatment, isSkuE ->
            if (!isSkuE) {
                reportPlanTreamentClick()
                showTreatmentPreviewDialog(treatment)
            }
        }
        // commitNow(true) runs the change right away and allows state loss. replace leaves only
        // this new PlanFragment in planContainer.
        childFragmentManager.commitNow(true) {
            if (!planFragment.isAdded) {
                add(R.id.planContainer, planFragment)
            }
            replace(R.id.planContainer, planFragment)
        }
    }

    private fun showTreatmentPreviewDialog(treatment: PlanItemTreatment) {
        // The dialog uses the currently checked plan, not the treatment's source, and nothing is
        // shown when no plan is checked.
        checkedPlan?.let { plan ->
            val dialog = PlanTreatmentPreviewDialog(
                planType = plan.planForm,
                planIconUrl = plan.tips?.careImage,
                planPrice = plan.showPrice.toString(),
                planTreatment = treatment,
                themeStyle = appTheme,
            ) {
                // Continuing from the preview takes the same report-and-pay path as the main
                // button.
                reportPlanContinueClick()
                navigateToPay(plan)
            }
            dialog.showDialog(childFragmentManager, "PlanTreatmentPreviewDialog")
        }
    }

    /**
     * Runs in the fragment's lifecycleScope. It waits for the suspend account lookup, and a null
     * result is passed on to the dialog unchanged.
     */
    private fun navigateToPay(plan: PlanItem?) = lifecycleScope.launch {
        val recurlyAccountInfo = viewModel.getRecurlyAccountInfo()
        showRecurlyPayDialog(plan, recurlyAccountInfo)
    }

    private fun showRecurlyPayDialog(plan: PlanItem?, recurlyAccountInfo: GetRecurlyAccountInfoData?) {
        // Nothing is shown once the fragment has no activity.
        activity?.let { activity ->
            val recurlyPayDialogFragment = RecurlyPayDialogFragment(themeStyle = appTheme) { error, data ->
                if (error) {
                    // Any error from the pay dialog is shown to the user as an expired login.
                    toast(getString(R.string.login_expired))
                } else {
                    // If the JSON does not parse or has no subscription, the success screen is
                    // still shown, with a null subscription.
                    val successData = GsonUtil.jsonToBean(data, CreateSubscriptionSuccessNewBean::class.java)
                    val subscription = if (successData != null) successData.data?.subscription else null
                    showRecurlyPaySuccessFragment(subscription)
                }
            }
            recurlyPayDialogFragment.arguments = getPayDialogArguments(plan, recurlyAccountInfo)
            recurlyPayDialogFragment.show(activity.supportFragmentManager, "RecurlyPayDialogFragment")
        }
    }

    private fun showRecurlyPaySuccessFragment(data: SubscriptionBean?) {
        activity?.let {
            RecurlyPaySuccessFragment(
                device = device,
                source = eventSource,
                deviceName = device.showName,
                planName = data?.showName,
                finishFlag = args.finishFlag,
                paymentMethod = "card",
                descriptionTextKey = data?.tips?.subscriptionSuccessTips,
                finishHostActivity = true,
                themeStyle = appTheme,
                continueBlock = {
                    if (args.navActionId > 0) {
                        // The block returns true when it handled navigation through navActionId.
                        // Otherwise it returns false and leaves the handling to
                        // RecurlyPaySuccessFragment.
                        val navActionId = args.navActionId
                        doPaySuccessActionBack(navActionId, data?.subscriptionId)
                        true
                    } else {
                        false
                    }
                }
            ).show(it.supportFragmentManager)
        }
    }

    /**
     * For subscriptionFragment, it pops back to that destination and posts the new subscription
     * id, or an empty string, on the "subscription_id" bus. If that destination is not on the
     * stack, it finishes the activity. Any other positive id just pops back to that destination,
     * and a non-positive id pops one entry.
     */
    private fun doPaySuccessActionBack(actionId: Int = 0, subscriptionId: String?) {
        val navController = findNavController()
        if (actionId > 0) {
            if (actionId == R.id.subscriptionFragment) {
                val isBack = navController.popBackStack(actionId, false)
                if (isBack) {
                    LiveEventBus.get("subscription_id", String::class.java)
                        .post(subscriptionId ?: "")
                } else {
                    activity?.finish()
                }
            } else {
                navController.popBackStack(actionId, false)
            }
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Builds the purchase request from device fields and the selected plan. The country comes from
     * the stored preference with "US" as default, and the time zone id is the device's default.
     * The two positional nulls fill constructor slots that are not named here.
     */
    private fun getPayDialogArguments(plan: PlanItem?, recurlyAccountInfo: GetRecurlyAccountInfoData?): Bundle {
        val orderData = RqDoCreatePurchaseBean(
            null,
            countryCode = PreferencesUtil.getString("Lfi_Geo_Country", "US"),
            mac = device.mac,
            planId = plan?.productPlanId,
            productId = device.osProductId,
            purchaseDate = device.purchaseDate.toString(),
            serialNumber = device.serialNumber,
            null,
            userId = AppResourceConfig.handle.appResourceUserProvider?.uuid(),
            timeZone = TimeZone.getDefault().id
        )
        // The display fields and price all come from the plan, so a null plan gives null values
        // here.
        return RecurlyPayDialogFragment.createBundle(
            sourceScreen = eventSource,
            productName = device.showName,
            productPlanName = plan?.showName,
            displayPrice = plan?.showPrice,
            currency = plan?.currency,
            unitAmount = plan?.unitAmount,
            purchaseData = orderData,
            updatePaymentMethodAccount = recurlyAccountInfo
        )
    }

    /**
     * With finishFlag set, back jumps to the all-devices screen and finishes this activity;
     * otherwise it pops this screen. The close event is reported in both cases.
     */
    override fun onBackPressed() {
        reportPlanClose()
        if (args.finishFlag) {
            FaqCareConfig.handle.jumpToGlobalAllDevice(requireActivity(), device, true)
            activity?.finish()
        } else {
            popBackStack()
        }
    }

    /**
     * Login results are ignored on this screen.
     */
    override fun onLoginCallback(loginSuccess: Boolean) { }
}
