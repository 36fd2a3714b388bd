package com.dorrefen.foreoapp.faqcare.presentation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.domain.model.toPlan
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.appbar.CollapsingToolbarLayout

class FaqCareOrderFragment : AppResourceBaseFragment() {

    // region dependency
    private lateinit var mViewModelGlobal: FaqCareOrderViewModel
    // endregion

    // Refreshes the plan-related views for the selected plan, or resets them when the device has no plans.
    private fun checkPlanAndShowRelevantElement(
        planIndex: Int?,
        planList: List<PlanItem>?
    ) {

        if (planList.isNullOrEmpty()) {
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
                .title = resources.getString(R.string.choose_plan)
            requireView().findViewById<TextView>(R.id.choosePlanTitleView).text =
                resources.getString(R.string.choose_plan)
            // Clears the payment hint, which otherwise shows the selected plan's price.
            requireView().findViewById<TextView>(R.id.tvFaqCareHint0).text = ""
            setupTretamentRecycleview(null)
            setupBenefitsSpecialRecycleview(null)
            setupBenefitsRecycleview(null)
            updateProModeView(null)
            updateDeviceIntroView(null)
            requireView().findViewById<PlanLedLightsLayout>(R.id.ledLightsLayout)
                .setPlan(null)
        } else {
            // A non-empty plan list requires a selected index; a null index here throws
            // IllegalStateException.
            checkNotNull(planIndex)
            requireView().findViewById<ChoosePlanCardView>(
                R.id.choosePlanCardView
            )
                .setCardBackground(planIndex, themeResId)

            requireView().findViewById<ChoosePlanCardView>(
                R.id.previewChoosePlanCardView
            )
                .setCardBackground(planIndex, themeResId)
            // The plan is looked up in args.device.plans, not in the parameter; the parameter only
            // decides which branch runs. An index outside the list throws.
            val planList = args.device.plans?.toList()
            val plan = planList?.get(planIndex)

            // add event tracking
            logEventPlanDetailDisplay(
                args.source, plan?.showName, args.device.showName
            )

            updateProModeView(plan)
            updateDeviceIntroView(plan)

            if (hidePlan) {
                requireView().findViewById<PlanLedLightsLayout>(
                    R.id.ledLightsLayout
                ).visibility = View.GONE
            } else {
                requireView().findViewById<PlanLedLightsLayout>(
                    R.id.ledLightsLayout
                )
                    .setPlan(plan.toPlan)
            }

            createFaqCareTreatmentAIAssistantView(planIndex)
            if (hidePlan) {
                requireView().findViewById<FrameLayout>(
                    R.id.treatmentSettingsContainer
                ).visibility = View.GONE
            } else {
                createFaqCareTreatmentSettingsView(planIndex)
            }
            // The preview settings view is built even when hidePlan hides the LED lights and the
            // settings container.
            createFaqCarePreviewTreatmentSettingsView(planIndex)

            requireView().findViewById<TextView>(R.id.tvSelectLayoutHint).text =
                FaqCareConfig.getTextByKey(plan?.description)

            requireView().findViewById<TextView>(R.id.tvFaqCareHint0).text =
                getString(R.string.faqcare_payment_instructions,plan?.showPrice.toString())

            setupTretamentRecycleview(plan)
            setupBenefitsSpecialRecycleview(plan)
            setupBenefitsRecycleview(plan)

            // When called from the planIndex observer, the list passed in comes from the same
            // args.device.plans, so reaching this branch means it is non-null.
            if (planList!!.size > 1) {
                // Several plans keep the generic "choose plan" title; a single plan uses its own
                // name instead.
                requireView().findViewById<CollapsingToolbarLayout>(
                    R.id.collapsing_toolbar_layout
                ).title = resources.getString(R.string.choose_plan)
                requireView().findViewById<TextView>(R.id.choosePlanTitleView).text =
                    resources.getString(R.string.choose_plan)
            } else {
                requireView().findViewById<CollapsingToolbarLayout>(
                    R.id.collapsing_toolbar_layout
                ).title = plan?.showName
                requireView().findViewById<TextView>(R.id.choosePlanTitleView).text =
                    plan?.showName
            }
            requireView().findViewById<ImageView>(R.id.ivFaqCareIcon).setPlanIcon(
                plan?.tips?.careImage, plan?.planType
            )

            requireView().findViewById<ImageView>(R.id.choosePlanIconView)
                .setPlanIcon(plan?.tips?.careImage, plan?.planType)
        }
    }

    /**
     * Cached so the billing from the address-book lookup can be merged into it before the pay
     * dialog opens.
     */
    private var accountInfoData: GetRecurlyAccountInfoData? = null
    private fun setupObserve() {

        mViewModelGlobal.getRecurlyAccountInfo.observe(viewLifecycleOwner) {
            accountInfoData = it
            val billing = it?.billing
            // Without a payment method the loading indicator stays up until the address-book
            // billing event arrives.
            if (billing?.paymentMethod == null) {
                mViewModelGlobal.getRecurlyAccountInfoBillingFromAddressBook(null)
            } else {
                hideFullScreenLoading()
                showRecurlyPayDialog(it)
            }
        }

        mViewModelGlobal.getAccountInfoBillingEvent.observe(viewLifecycleOwner) { accountInfoBilling ->
            hideFullScreenLoading()
            if (accountInfoBilling != null) {
                // Merges the fetched billing into the cached info, or creates info holding only
                // billing. A null billing event still opens the dialog with whatever is cached.
                val data = accountInfoData
                if (data != null) {
                    data.billing = accountInfoBilling
                } else {
                    accountInfoData = GetRecurlyAccountInfoData(accountInfoBilling, null, null, null, null)
                }
            }
            showRecurlyPayDialog(accountInfoData)
        }


        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            // This exact message closes the activity once the toast finishes; any other message is
            // only shown.
            if (it == "Login Expire") {
                toast(getString(R.string.login_expired), callback = { requireActivity().finish() })
            } else {
                toast(it)
            }
        }

        mViewModelGlobal.planIndex.observe(viewLifecycleOwner) { index ->
            checkPlanAndShowRelevantElement(index, args.device.plans?.toList())
        }
    }


}
