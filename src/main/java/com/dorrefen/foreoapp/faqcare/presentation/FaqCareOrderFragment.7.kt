package com.dorrefen.foreoapp.faqcare.presentation

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.TimeZone

class FaqCareOrderFragment : AppResourceBaseFragment() {

    private var fromAdvancedSetting = false
    private var isProMode: Boolean = false
    private lateinit var mViewModelGlobal: FaqCareOrderViewModel


    private fun showRecurlyPayDialog(accountInfoData: GetRecurlyAccountInfoData) {
        // Picks the plan at the view model's planIndex, defaulting to 0. If plans is null, plan is
        // null and every plan field sent below is null. An index past the end throws.
        val plan = args.device.plans?.toList()?.get(mViewModelGlobal.planIndex.value ?: 0)
        val fragment = RecurlyPayDialogFragment(themeStyle = themeStyle, listener = { isLoginExpired, _ ->
            if (isLoginExpired) {
                val msg = getString(R.string.login_expired)
                toast(msg, callback = {})
            } else {
                // A successful payment reuses the plan captured when the dialog opened, even if
                // planIndex changes later.
                showRecurlyPaySuccessFragment(plan)
            }
        })
        fragment.arguments = RecurlyPayDialogFragment.createBundle(
            args.source,
            planName = plan?.showName,
            deviceName = args.device.showName,
            planShowName = plan?.showPrice,
            currencyCode = plan?.currency,
            unitAmount = plan?.unitAmount,
            rqDoCreatePurchaseBean = RqDoCreatePurchaseBean(
                null,
                countryCode = PreferencesUtil.getString("Lfi_Geo_Country", "US"),
                mac = args.device.mac,
                planId = plan?.productPlanId,
                productId = args.device.osProductId,
                purchaseDate = args.device.purchaseDate.toString(),
                serialNumber = args.device.serialNumber,
                token = null,
                userId = AppResourceConfig.handle.appResourceUserProvider?.uuid(),
                timeZone = TimeZone.getDefault().id,
            ),
            getRecurlyAccountInfoData = accountInfoData,
        )
        fragment.show(childFragmentManager, "recurlyPayDialogFragment")
    }

    private fun showRecurlyPaySuccessFragment(plan: PlanItem? = null) {

        // Returning false tells the success page that no navigation target was given. It returns
        // true only after popping back to navActionId.
        val callback: () -> Boolean = {
            if (args.navActionId <= 0) {
                false
            } else {
                doPaySuccessActionBack(args.navActionId)
                true
            }
        }
        activity?.run {
            val fragment = RecurlyPaySuccessFragment(
                deviceItem = args.device,
                source = args.source,
                deviceName = args.device.showName,
                planName = plan?.showName,
                isDeviceFinishPage = args.finishFlag,
                paymentMethod = "card",
                tips = plan?.tips?.subscriptionSuccessTips,
                showCancelSubscription = !fromAdvancedSetting,
                themeStyle = themeStyle,
                callback = callback
            )
            fragment.show(supportFragmentManager)
        }
    }

    private fun doPaySuccessActionBack(actionId: Int = 0) {
        val navController = findNavController()
        if (actionId > 0) {
            if (actionId == R.id.subscriptionListFragment) {
                mViewModelGlobal.refreshDeviceSubscriptionList()
                // popBackStack returns false when the subscription list is not on the back stack.
                // In that case the activity is finished, because there is no page to return to.
                if (navController.popBackStack(actionId, false)) {
                    // Notify the subscription list page to refresh its data
                    LiveEventBus.get("is_refresh_subscription_list", Boolean::class.java).post(true)
                } else {
                    activity?.finish()
                }
            } else {
                // For other destinations the result of the pop is ignored, and the activity is
                // never finished.
                navController.popBackStack(actionId, inclusive = false)
            }
        } else {
            navController.popBackStack()
        }
    }

    private fun setupBenefitsSpecialRecycleview(plan: PlanItem? = null) {
        val list =
            plan?.benefits?.toMutableList()?.filter { it.isSpecial == 1 }?.toMutableList()
                ?: mutableListOf()
        cvPlusTreatmentTitleRecyclerView.setVisible(list.isNotEmpty())
        plusTreatmentTitleRecyclerView.apply {
            isNestedScrollingEnabled = false

            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = SpecialBenefitsAdapter(list, this, plan, R.layout.item_device_faq_care_faqcare_plus_treatment_title)
        }

    }

    private fun setupBenefitsRecycleview(plan: PlanItem? = null) {
        val planType = plan?.planType
        val list = plan?.benefits?.toMutableList() ?: mutableListOf()
        tvRecyclerViewHead.setVisible(list.isNotEmpty())
        // A null planType compares as not equal, so it gets the premium heading.
        tvRecyclerViewHead.text = if (planType.equals("essentials", true)) {
            resources.getString(R.string.faq_care_benefits)
        } else {
            resources.getString(R.string.premium_protection_plan)
        }

        benefitsRecycleview.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = BenefitsAdapter(list, planType, this, plan, R.layout.item_device_faq_care_desc_list)
        }
    }

    private fun setupTretamentRecycleview(plan: PlanItem?) {
        val planType = plan?.planType

        val list: MutableList<PlanItemTreatment?> =
            plan?.treatments?.toMutableList<PlanItemTreatment?>() ?: mutableListOf()
        // The header shows whenever there are treatments. With none, it shows only when
        // showTreatmentSettings is 1.
        tvTreatmentRecyclerViewHead.isVisible = if (list.isEmpty()) plan?.showTreatmentSettings == 1 else true
        tvTreatmentRecyclerViewSubHead.setVisible(list.isNotEmpty())
        tvTreatmentRecyclerViewFoot.setVisible(list.isNotEmpty())

        tvTreatmentRecyclerViewFoot.text = when {
            planType.equals("care", true) -> {
                resources.getString(R.string.unlock_exclusive_treatments_desc)
            }
            planType.equals("essentials", true) -> {
                resources.getString(R.string.unlock_exclusive_treatments_desc_2)
            }
            else -> ""
        }
        treatmentRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // A single treatment is padded with an empty slot
            if (list.size == 1) {
                // The null entry pads a single treatment so the horizontal list always has at
                // least two slots. The list is a fresh copy, so plan.treatments is not changed.
                list.add(null)
            }

            adapter = TreatmentAdapter(list, planType, this, this@FaqCareOrderFragment, plan, R.layout.item_device_faq_care_treatment_list)
        }
    }

    override fun onBackPressed() {
        firebaseLogEvent(
            "planDetail_close", bundleOf(
                "device_name" to args.device.showName,
            )
        )

        // A finish flow first opens the all-devices page with a reset stack and then closes this
        // activity, rather than popping back.
        if (args.finishFlag) {
            FaqCareConfig.handle.jumpToGlobalAllDevice(requireActivity(), args.device, reSetStack = true)
            activity?.finish()
        } else {
            if (isProMode) {
                activity?.finish()
                // Called right after finish so the page leaves with the slide-down animation
                // instead of the default one.
                activity?.overridePendingTransition(
                    com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_bottom,
                    com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_down
                )
            } else {
                popBackStack()
            }

        }
    }

    companion object
}
