/*
 * Provides a base bottom sheet that turns the events of a SubscribePayViewModel into toasts,
 * loading overlays and error screens, and runs a card payment flow for a device plan.
 * navigateToPay builds dialog arguments from the device, the plan and the account, then opens
 * RecurlyPayDialogFragment on the host activity. When that dialog succeeds, this sheet is
 * dismissed and RecurlyPaySuccessFragment is shown. The success screen's close result is delegated
 * to subscribePaySuccess. Both screens are opened only while an activity is attached.
 */
package com.dorrefen.foreoapp.faqcare.presentation.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoapp.faqcare.presentation.viewmodel.SubscribePayViewModel
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerBottomSheetDialogFragment
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import java.util.TimeZone

abstract class SubscribePayViewBindingBottomSheetDialogDialogFragment<VB : ViewBinding>(
    private val device: Device? = null,
    private val eventSource: String? = null,
) : AppResourceBaseViewBindingDaggerBottomSheetDialogFragment<VB>() {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payViewModel: SubscribePayViewModel

    /**
     * Invoked when the user closes the payment success screen; its result is handed back to it.
     */
    var subscribePaySuccess: (() -> Boolean)? = null

    var navigateToAddPlan: ((theme: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through the base class's viewModelFactory, so the model is kept
        // only for this sheet's lifetime.
        payViewModel =
            ViewModelProvider(this, viewModelFactory).get(SubscribePayViewModel::class.java)
        // Bound to viewLifecycleOwner so events stop arriving once the view is destroyed; event
        // types not listed fall through to the empty else branch.
        payViewModel.viewEvents.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is CommonViewEvent.ShowToast -> toast(event.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                is CommonViewEvent.ShowErrorView -> {
                    showErrorScreen {}
                }

                is CommonViewEvent.HideErrorView -> {
                    hideErrorScreen()
                }

                else -> {}
            }
        }
    }

    /**
     * Opens the Recurly payment dialog for the given plan, if an account is available.
     */
    fun navigateToPay(item: PlanItem?, recurlyAccount: GetRecurlyAccountInfoData?): Unit? {
        // Returns null and opens nothing when no account is given; a null item still opens the
        // dialog, with every plan field in the arguments left null.
        return recurlyAccount?.let {
            showRecurlyPayDialog(item, it)
        }
    }

    private fun showRecurlyPayDialog(
        item: PlanItem?,
        recurlyAccount: GetRecurlyAccountInfoData,
    ): Unit? {
        // Yields null if the fragment is detached; otherwise the dialog goes on the activity's
        // manager, so it stays up after this sheet is dismissed.
        return activity?.let {
            val payDialogFragment =
                RecurlyPayDialogFragment(themeStyle = appTheme) { expired, _ ->
                    if (expired) {
                        toast(getString(R.string.login_expired))
                    } else {
                        dismissDialog()
                        showRecurlyPaySuccessFragment(item)
                    }
                }
            // Arguments are attached before show so the dialog has them when it is created.
            val bundle = getPayDialogArguments(item, recurlyAccount)
            payDialogFragment.arguments = bundle
            payDialogFragment.show(it.supportFragmentManager, "RecurlyPayDialogFragment")
        }
    }

    private fun showRecurlyPaySuccessFragment(item: PlanItem? = null) {
        activity?.let {
            val fragment =
                RecurlyPaySuccessFragment(
                    device = device,
                    source = eventSource,
                    deviceName = device?.showName,
                    planName = item?.showName,
                    finishFlag = false,
                    paymentMethod = "card",
                    descriptionTextKey = item?.tips?.subscriptionSuccessTips,
                    finishHostActivity = false,
                    themeStyle = appTheme,
                ) {
                    // Without a callback the close result is false.
                    subscribePaySuccess?.invoke() ?: false
                }
            fragment.show(it.supportFragmentManager)
        }
    }


    private fun getPayDialogArguments(
        item: PlanItem?,
        recurlyAccount: GetRecurlyAccountInfoData,
    ): Bundle {
        val deviceName = device?.showName
        val subscriptionName = item?.showName
        val subscriptionPrice = item?.showPrice
        val currency = item?.currency
        val unitAmount = item?.unitAmount
        // Only the plan, device and user fields vary per purchase; skuSn and token are always null
        // here.
        val onlinePayBean =
            RqDoCreatePurchaseBean(
                skuSn = null,
                countryCode = PreferencesUtil.getString(
                    "Lfi_Geo_Country",
                    "US",
                ),
                mac = device?.mac,
                planId = item?.productPlanId,
                productId = device?.osProductId,
                purchaseDate = device?.purchaseDate.toString(),
                serialNumber = device?.serialNumber,
                token = null,
                userId = AppResourceConfig.handle.appResourceUserProvider?.uuid(),
                timeZone = TimeZone.getDefault().id,
            )
        // Combines the display fields (names, price, currency, amount) with the purchase request
        // and the account into one Bundle for the dialog.
        return RecurlyPayDialogFragment.createBundle(
            sourceScreen = eventSource,
            productName = deviceName,
            productPlanName = subscriptionName,
            displayPrice = subscriptionPrice,
            currency = currency,
            unitAmount = unitAmount,
            purchaseData = onlinePayBean,
            updatePaymentMethodAccount = recurlyAccount,
        )
    }

}
