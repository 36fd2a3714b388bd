/*
 * Shows a device's care subscription and billing card, and lets the user cancel its renewal
 * through a popup menu, a reason dialog and a confirmation popup. On view creation the view model
 * is created first, then views, listeners and observers are set up, and only then is account data
 * loaded, either from the back stack entry's saved state or by a fetch shown under a full-screen
 * loading overlay. Account info without a payment method triggers a second billing lookup from the
 * address book. Whichever result arrives is cached in accountInfoData and drawn into the billing
 * card. Confirming cancellation sends the chosen reasons and the device ids to the view model,
 * whose success event navigates to the success screen and whose error event shows a toast.
 */
package com.dorrefen.foreoapp.faqcare.presentation.cancel

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.common.model.isApplePay
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.recurly.androidsdk.utils.RecurlyUtils

class FaqCareCancelFragment : AppResourceBaseFragment() {

    private val args by navArgs<FaqCareCancelFragmentArgs>()
    /**
     * Assigned in onViewCreated before any other setup step, because initView already reads its
     * current account value.
     */
    private lateinit var mViewModelGlobal: FaqCareCancelViewModel

    /**
     * Filled by the account-info observer or built from the billing event, and handed to the
     * billing screen; it stays null until one of them delivers data.
     */
    private var accountInfoData: GetRecurlyAccountInfoData? = null

    /**
     * Kept so onDestroyView can dismiss a menu that is still showing; each showPopMenu call
     * replaces it.
     */
    private var popupWindow: PopupWindow? = null

    override fun initLayoutResId(): Int = R.layout.global_device_faq_care_cancel_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[FaqCareCancelViewModel::class.java]

        initView()
        setUpListeners()
        initObservers()
        initData()

    }

    private fun initData() {
        // The safe cast turns a missing key or a value of another type into null, which falls back
        // to the fetch below.
        val accountInfoDataTmp = findNavController().currentBackStackEntry?.savedStateHandle?.get<Any>("accountInfoData") as? GetRecurlyAccountInfoData
        if (accountInfoDataTmp != null) {
            // Setting the value directly reuses the observer path, so saved data is drawn without
            // a request and without the loading overlay.
            mViewModelGlobal.getRecurlyAccountInfo.value = accountInfoDataTmp
        }
        else {
            // The overlay is hidden by whichever observer ends the flow: account info with a
            // payment method, the billing event or the error event.
            showFullScreenLoading()
            mViewModelGlobal.getRecurlyAccountInfo()
        }
    }

    private fun navigateCancelRenewalSuccessFragment() {
        // Keys must match what the success destination reads; the subscription fields are nullable
        // and may be put into the bundle as null.
        val bundle = bundleOf(
            "device" to args.device,
            "deviceName" to args.device.showName,
            "planName" to args.device.subscription?.showName,
            "destinationId" to R.id.faqCareManageFragment,
            "canceledSuccessTips" to args.device.subscription?.tips?.canceledSuccessTips,
        )
        navigate(R.id.action_faqCareCancelFragment_to_faqCareCancelSuccessFragment, bundle)
    }

    private fun initObservers() {
        // Each event observer hides the overlay first, so a result never leaves the screen
        // blocked.
        mViewModelGlobal.doCancelSubscriptionEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            navigateCancelRenewalSuccessFragment()
        }
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            toast(it)
        }
        // LiveData redelivers its last value to a new observer, so this also runs again when the
        // view is recreated with a retained value.
        mViewModelGlobal.getRecurlyAccountInfo.observe(viewLifecycleOwner) { accountInfo ->
            this.accountInfoData = accountInfo
            val paymentMethod = accountInfo?.billing?.paymentMethod
            // A null accountInfo or missing billing also lands here and falls back to the address
            // book lookup.
            if (paymentMethod == null) {
                // No Payment Method
                mViewModelGlobal.getRecurlyAccountInfoBillingFromAddressBook(null)
            }
            else {
                // Only this branch hides the overlay; the other keeps it until the billing event
                // arrives.
                hideFullScreenLoading()
                updateBillingCardView(accountInfo?.billing)
            }
        }
        mViewModelGlobal.getAccountInfoBillingEvent.observe(viewLifecycleOwner) { billing ->
            hideFullScreenLoading()
            if (billing != null) {
                // 如果不為 null，判斷 accountInfoData 是否為 null
                accountInfoData?.let {
                    // 如果 accountInfoData 不為 null，則更新其內部的 billing
                    it.billing = billing
                } ?: run {
                    // 如果 accountInfoData 為 null，則初始化該對象
                    accountInfoData = GetRecurlyAccountInfoData(billing, null, null, null, null)
                }
            }
            // Draws from the event's billing, not from accountInfoData; a null billing leaves the
            // card unchanged.
            updateBillingCardView(billing)
        }
    }

    /**
     * Shows the group only when both billing and a payment method exist, and never hides it again,
     * so a later null leaves earlier content on screen.
     */
    private fun updateBillingCardView(billing: GetRecurlyAccountInfoBilling?) {
        if (billing != null) {
            billing.paymentMethod?.let { paymentMethod ->
                val group = requireView().findViewById<Group>(R.id.billing_Information_Group)
                group.visibility = View.VISIBLE

                requireView().findViewById<EditText>(R.id.tv_card_middle).setText("0000")

                requireView().findViewById<TextView>(R.id.tv_card_last).text = paymentMethod.lastFour

//                CardType
                val isApplePay = isApplePay(paymentMethod)
                // Apple Pay gets a fixed icon; cards get an icon picked by RecurlyUtils from the
                // first six digits.
                if (isApplePay) {
                    requireView().findViewById<ImageView>(R.id.iv_icon_card).setImageResource(R.drawable.ic_apple_pay)
                } else {
                    val cardIconResource = paymentMethod.firstSix?.let { firstSix ->
                        context?.let { RecurlyUtils.getCardIcon(it, firstSix) }
                    }
                    // If firstSix or the context is null, the drawable is null and the image is
                    // cleared.
                    requireView().findViewById<ImageView>(R.id.iv_icon_card).setImageDrawable(cardIconResource)
                }

                // Month and year fill the two format arguments in that order; with no attached
                // context the text becomes null.
                requireView().findViewById<TextView>(R.id.tv_expire_date).text = context?.getString(
                    R.string.recurly_card_expire_date,
                    paymentMethod.expMonth.toString(),
                    paymentMethod.expYear.toString(),
                )
            }
        }
    }

    private fun initView() {
        setFakeStatusBarPadding(false)

        requireView().findViewById<ImageView>(R.id.ivFaqCareIcon).setPlanIcon(args.device.subscription?.tips?.careImage, planForm = args.device.subscription?.planForm)
        requireView().findViewById<TextView>(R.id.tvFaqCareIconTitle).text = args.device.subscription?.showName

        // The summary rows and the option row both show the price and renewal date, built by
        // joining resource strings with the subscription fields.
        requireView().findViewById<TextView>(R.id.tvOptionTitle).text = "1"+" "+resources.getString(R.string.month)
        requireView().findViewById<TextView>(R.id.tvFaqCareDataDesc).text = "1"+" "+resources.getString(R.string.month)+", "+args.device.subscription?.showPrice
        requireView().findViewById<TextView>(R.id.tvFaqCareValidityDesc).text = resources.getString(R.string.renews)+" "+args.device.subscription?.renewsDate
        requireView().findViewById<TextView>(R.id.tvFaqCareAgreementDesc).text = resources.getString(R.string.agreement)+":"+args.device.subscription?.subscriptionId
        requireView().findViewById<TextView>(R.id.tvFaqCareSerialNumberDesc).text = args.device.showName+" "+args.device.serialNumber

        requireView().findViewById<TextView>(R.id.tvOptionPrice).text = args.device.subscription?.showPrice
        requireView().findViewById<TextView>(R.id.tvOptionDesc).text = resources.getString(R.string.renews)+" "+args.device.subscription?.renewsDate

        // The format arguments are passed in order: device name, plan name, renewal date.
        requireView().findViewById<TextView>(R.id.tvCanceledHint).text = getString(R.string.cancel_renewal_desc, args.device.showName, args.device.subscription?.showName, args.device.subscription?.renewsDate)

        // Draws the card from a value the view model may still hold from an earlier view; with no
        // value it does nothing.
        updateBillingCardView(mViewModelGlobal.getRecurlyAccountInfo.value?.billing)
    }

    private fun openWebViewFragment(link: String, titleTexts: String? = null) {
        // A link ending in ".pdf", in any case such as "Terms.PDF", opens in a PdfReadFragment
        // dialog on the child fragment manager; any other link starts the web view activity.
        if (link.endsWith(".pdf", ignoreCase = true)) {
            PdfReadFragment().apply {
                arguments = PdfReadFragment.createBundle(
                    titleTexts,
                    link
                )
            }.show(childFragmentManager, "PdfReadActivity")
        } else {
            AppResourceWebViewActivity.start(
                requireContext(),
                titleTexts,
                link,
                false,
            )
        }
    }

    private fun setUpListeners() {
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text = resources.getString(R.string.manage_plan_button)
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }
        // The right toolbar button logs an event and opens the overflow menu anchored to it.
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersRight{
            FbAnalyzeUtils.logEvent("managePlan_moreClick")
            showPopMenu()
        }
        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is turned back on in the next step.
        requireView().findViewById<TextView>(R.id.tvTermsConditions).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.tvTermsConditions).paint.isAntiAlias = true
        requireView().findViewById<TextView>(R.id.tvTermsConditions).setSafeOnClickListener {
            openWebViewFragment(resources.getString(R.string.faqCare_termsLink), resources.getString(R.string.faqcare_terms_and_conditions))
        }

        // The card opens the billing screen with whatever account data is cached at that moment.
        requireView().findViewById<CardView>(R.id.billing_Information_CardView).setSafeOnClickListener {
            navigateBillingInfomationFragment()
        }
    }

    private fun navigateBillingInfomationFragment() {
        FbAnalyzeUtils.logEvent("managePlan_manageBillingClick")
        // accountInfoData may still be null here if neither lookup has finished.
        navigate(R.id.action_faqCareCancelFragment_to_faqCareBillingInfomationFragment, bundleOf(
            "device" to args.device,
            "accountInfo" to accountInfoData,
        ))
    }

    /**
     * Submitting the dialog only moves on to the confirmation popup; no cancellation is sent at
     * this step.
     */
    private fun showSubscriptionCancelReasonDialog() {
        SubscriptionCancelReasonDialogFragment(
            args.device.subscription?.subscriptionId,
            args.device.serialNumber,
            args.device.osProductId,
            onSubmit = {
                showCancelHintMessage(it)
            }
        ).showDialog(childFragmentManager)
    }

    private fun showCancelHintMessage(data: SubscriptionCanceledReasonRequest) {
        // Only the button keyed "ok" sends the request; any other result, including the "Cancel"
        // button, just closes the popup.
        PopUpFragment.newInstance { simFragment, result ->
            simFragment.dismissAllowingStateLoss()
            when (result) {
                "ok" -> {
                    showFullScreenLoading()

                    FbAnalyzeUtils.logEvent("managePlan_cancelConfirmClick")
                    // The overlay shown above stays up until the success or error event arrives.
                    mViewModelGlobal.doCancelSubscription(
                        RqDoCancelSubscriptionBean(
                            data.desc,
                            data.optionIdList,
                            args.device.osProductId,
                            args.device.serialNumber,
                            args.device.subscription?.subscriptionId
                        )
                    )
                }
                else -> {
                }
            }
        }.apply {
            title = this@FaqCareCancelFragment.getString(R.string.cancel_renewal_pop_title)
            line = true
            // The plan's cancel-tips key is resolved with a bundle mapping each placeholder token
            // to the device name, plan name and renewal date.
            message =
                FaqCareConfig.getTextByKey(args.device.subscription?.tips?.canceledTips, bundleOf(
                "_DeviceName_" to args.device.showName,
                "_PlanName_" to args.device.subscription?.showName,
                "_PlanExpireDate_" to args.device.subscription?.renewsDate,))
            addButton1("ok", this@FaqCareCancelFragment.getString(R.string.cancel_renewal_pop_confirm_button))
            addButton3("Cancel", this@FaqCareCancelFragment.getString(R.string.cancel_renewal_pop_cancel_button))
            // Not cancelable, so back presses and outside touches cannot close it without a button
            // choice.
            setCancelable(false)
        }.show(childFragmentManager, "PopUpFragment")
    }

    private fun showPopMenu() {
        // A new window is created on each call, and the field then refers to the newest one.
        popupWindow = PopupWindow(context)

        val wrapper = ContextThemeWrapper(requireActivity(), AppResourceConfig.getAppTheme())
        // The inflater is cloned with the app theme, so the menu layout resolves that theme's
        // attributes rather than the fragment context's.
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)

        val view = inflater.inflate(R.layout.faqcare_cancel_layout_pop_menu, null)
        popupWindow?.contentView = view
        popupWindow?.isOutsideTouchable = true

        // set background color
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        // The offsets are in pixels: no horizontal shift, and 15 px up from the bottom edge of the
        // anchor.
        popupWindow?.showAsDropDown(requireView().findViewById<AppResourceToolbar>(R.id.toolbar).rightBtn, 0, -15)

        // The menu is dismissed before the reason dialog opens, so the two never show together.
        view.findViewById<ConstraintLayout>(R.id.cl_delete).setOnClickListener {
            popupWindow?.dismiss()
            FbAnalyzeUtils.logEvent("managePlan_cancelClick")
            showSubscriptionCancelReasonDialog()
        }
    }

    override fun onLoginCallback(isLoginSuccess: Boolean) {}

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the window does not outlive the toolbar it is
        // anchored to.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
        super.onDestroyView()
    }
}
