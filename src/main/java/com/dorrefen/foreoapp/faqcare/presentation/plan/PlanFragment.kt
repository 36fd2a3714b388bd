/*
 * Fills a plan detail screen from a PlanItem and the Device it belongs to. Most sections get data
 * only when their entrance list matches entranceSource. Sections listed in hideViewByIds are then
 * removed, and each group title is shown only if its sections are visible. Scroll events from the
 * nearest NestedScrollView ancestor go to the optional onScrollChange callback and to the
 * treatment settings section. Terms, contact and treatment clicks are routed in initListeners, and
 * three sections are released before the view is destroyed.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.PlanLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.toAiAssistant
import com.dorrefen.foreoapp.faqcare.domain.model.toBenefits
import com.dorrefen.foreoapp.faqcare.domain.model.toCustomerService
import com.dorrefen.foreoapp.faqcare.domain.model.toPlan
import com.dorrefen.foreoapp.faqcare.domain.model.toProMode
import com.dorrefen.foreoapp.faqcare.domain.model.toSleep
import com.dorrefen.foreoapp.faqcare.domain.model.getToTreatmentList
import com.dorrefen.foreoapp.faqcare.domain.model.getToTreatmentSettings
import com.dorrefen.foreoapp.faqcare.domain.model.toWakeUp
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment

class PlanFragment @JvmOverloads constructor(
    val device: Device? = null,
    val plan: PlanItem? = null,
    private val themeStyle: ThemeStyle? = null,
    private val hideViewByIds: List<Int>? = null,
    private val entranceSource: String? = null,
    private val onScrollChange: ((isScroll: Int) -> Unit)? = null
) : AppResourceBaseViewBindingFragment<PlanLayoutBinding>() {
    override fun getThemeStyle() = themeStyle
    companion object {
        fun instance(
            device: Device? = null,
            plan: PlanItem? = null,
            themeStyle: ThemeStyle? = null,
            hideViewByIds: List<Int>? = null,
            entranceSource: String? = null,
            onScrollChange: ((isScroll: Int) -> Unit)? = null
        ) =
            PlanFragment(device, plan, themeStyle, hideViewByIds, entranceSource, onScrollChange)
    }

    override val isShowFakeStatusBar: Boolean
        get() = false
    override val isSetFitsSystemWindows: Boolean
        get() = false

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PlanLayoutBinding =
        PlanLayoutBinding.inflate(inflater, parent, false)

    /**
     * These sections go through the hideViewByIds filter in initViews. wakeUpLight and sleepLight
     * are not in the list, so their visibility comes only from their own data.
     */
    private val planViews: List<ConstraintLayout> by lazy {
        listOf(
            binding.treatmentsList,
            binding.aiAssistant,
            binding.treatmentSettings,
            binding.proMode,
            binding.ledLights,
            binding.customerCare,
            binding.protectionPlan,
            binding.howToSubscribe
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no NestedScrollView ancestor, no listener is set, and neither onScrollChange nor
        // treatmentSettings ever sees a scroll.
        view.findNestedScrollView()?.let { nestedScrollView ->
            nestedScrollView.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, scrollY, oldScrollX, oldScrollY ->
                    onScrollChange?.invoke(scrollY)
                    // The section receives the scroll view and the previous scroll offsets, not
                    // the new scrollY.
                    binding.treatmentSettings.onScrollChange(nestedScrollView, oldScrollX, oldScrollY)
                }
            )
        }
    }

    override fun initViews() {
        binding.apply {
            treatmentsList.setThemeStyle(themeStyle)
            aiAssistant.themeStyle = themeStyle
            treatmentSettings.themeStyle = themeStyle
            proMode.themeStyle = themeStyle
            customerCare.setThemeStyle(themeStyle)
            ledLights.themeStyle = themeStyle

            treatmentsList.device = device
            treatmentSettings.device = device

            // The treatment list and protection plan are filled whatever the entrance source is;
            // only the sections below are gated by showEntrance.
            treatmentsList.setData(plan.getToTreatmentList())
            protectionPlan.setData(plan.toBenefits)
            aiAssistant.data =
                if (plan?.entranceAiAssistantList.showEntrance()) {
                    plan.toAiAssistant
                } else {
                    null
                }
            treatmentSettings.data =
                if (plan?.entranceTreatmentList.showEntrance()) {
                    plan.getToTreatmentSettings()
                } else {
                    null
                }
            proMode.data = if (plan?.entranceProModeList.showEntrance()) plan.toProMode else null
            ledLights.plan = if (plan?.entranceLedList.showEntrance()) plan.toPlan else null
            customerCare.setData(
                customerService = if (plan?.entranceCustomerServiceList.showEntrance()) {
                    plan.toCustomerService
                } else {
                    null
                }
            )

            wakeUpLight.data = if (plan?.entranceWakeupLightList.showEntrance()) plan.toWakeUp else null
            sleepLight.data = if (plan?.entranceSleepLightList.showEntrance()) plan.toSleep else null

            // A section stays visible only if it is already visible after its data was set and its
            // id is not in hideViewByIds. For example, a visible aiAssistant whose id is listed
            // becomes GONE, and a section that is already hidden stays GONE.
            planViews.forEach {
                it.visibility = if (it.isVisible && !shouldHideViewById(it.id)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Titles are set after the filter above so they match the final section visibility. A
            // group title such as treatmentModeTitle shows when at least one of its two sections
            // is visible.
            treatmentsListTitle.isVisible = treatmentsList.isVisible
            treatmentModeTitle.isVisible = aiAssistant.isVisible || treatmentSettings.isVisible
            deviceSettingsTitle.isVisible = proMode.isVisible || ledLights.isVisible
            customerCareTitle.isVisible = customerCare.isVisible
            protectionPlanTitle.isVisible = protectionPlan.isVisible
            howToSubscribeTitle.isVisible = howToSubscribe.isVisible

            wakeUpLightTitle.isVisible = wakeUpLight.isVisible
            sleepLightTitle.isVisible = sleepLight.isVisible
        }
    }

    /**
     * Sections are released while binding is still available, before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        binding.proMode.release()
        binding.wakeUpLight.release()
        binding.sleepLight.release()
        super.onDestroyView()
    }

    /**
     * A null hideViewByIds hides nothing.
     */
    private fun shouldHideViewById(@IdRes viewId: Int): Boolean {
        return hideViewByIds?.contains(viewId) == true
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    // Without an entrance source every entry is shown; otherwise only entries listing that source
    private fun List<String>?.showEntrance(): Boolean {
        // With entranceSource "home", the list ["Home", "shop"] gives true because case is
        // ignored, while a null list gives false.
        return if (entranceSource.isNullOrBlank()) {
            true
        } else {
            this?.any { it.equals(entranceSource, ignoreCase = true) } == true
        }
    }

    override fun initListeners() {
        // The terms link is string-resource based and goes through openWebViewFragment, so a link
        // ending in .pdf opens in the PDF reader instead of the web page.
        binding.termsConditions.navigateToTermsConditions = {
            openWebViewFragment(
                link = resources.getString(R.string.faqCare_termsLink),
                title = resources.getString(R.string.faqcare_terms_and_conditions)
            )
        }

        // The analytics event is logged after the contact-us navigation call, with a fixed source
        // label for this screen.
        binding.termsConditions.navigateToContactUs = {
            FaqCareConfig.handle.toContactUs(requireActivity())
            FbAnalyzeUtils.logEvent(
                "contactSupport_click",
                bundleOf("source" to "FAQ Care plan detail bottom")
            )
        }
        // onTreatmentClick is read each time a treatment is clicked. A handler assigned after
        // initListeners still receives clicks, and a null handler drops them.
        binding.treatmentsList.setOnTreatmentClick { treatment, isLock ->
            onTreatmentClick?.invoke(treatment, isLock)
        }
    }

    /**
     * The extension check ignores case, so "guide.PDF" also opens in the PdfReadFragment dialog.
     * That dialog is shown through childFragmentManager, so it belongs to this fragment. Any other
     * link starts the web view activity with the same theme style.
     */
    private fun openWebViewFragment(link: String, title: String? = null) {
        if (link.endsWith(".pdf", ignoreCase = true)) {
            PdfReadFragment().also {
                it.arguments = PdfReadFragment.createBundle(title, link, themeStyle)
            }.show(childFragmentManager, "PdfReadActivity")
        } else {
            AppResourceWebViewActivity.start(
                requireContext(),
                title,
                link,
                false,
                themeStyle = themeStyle
            )
        }
    }

    /**
     * The search starts at the view's parent, so the view itself is never returned, and the
     * nearest NestedScrollView ancestor wins.
     */
    private fun View.findNestedScrollView(): NestedScrollView? {
        var parent: ViewParent? = this.parent
        while (parent != null) {
            if (parent is NestedScrollView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * The handler is set from outside the fragment and receives the clicked treatment and its lock
     * flag from the treatment list.
     */
    var onTreatmentClick: ((treatment: PlanItemTreatment, isLock: Boolean) -> Unit)? = null
}
