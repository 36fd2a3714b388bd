package com.dorrefen.foreoapp.faqcare.presentation.pay

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * The payment sheet of a plan: what is bought and its price, the card on file and the billing
 * address. Paying opens the payment page (RecurlyWebViewFragment) with the purchase data; whether
 * anything is paid is decided by that page and the backend behind it. The page's answer is handed
 * to successCallback as (false, answer); an expired login is handed over as (true, message).
 *
 * A user without a payment account gets one made from the billing address first. With
 * isUpdatePaymentMethod the sheet only replaces the card on file.
 */
class RecurlyPayDialogFragment @JvmOverloads constructor(
    private val themeStyle: ThemeStyle? = null,
    private val successCallback: ((isTokenExpired: Boolean, data: String?) -> Unit)? = null
) : BaseDialogFragment() {

    companion object {
        private const val SOURCE_SCREEN = "source_screen"
        private const val SOURCE_DATA = "source_data"
        private const val PRODUCT_NAME = "product_name"
        private const val PRODUCT_PLAN_NAME = "product_plan_name"
        private const val DISPLAY_PRICE = "display_price"
        private const val CURRENCY = "currency"
        private const val UNIT_AMOUNT = "unit_amount"
        private const val PURCHASE_DATA = "purchase_data"
        private const val ACCOUNT = "update_payment_method_account"
        private const val IS_UPDATE_PAYMENT_METHOD = "is_update_payment_method"

        private const val PAY_TYPE_STORED_CARD = "storedCard"
        private const val PAY_TYPE_NEW_CARD = "newCard"
        private const val PAY_TYPE_UPDATE_CARD = "updateCard"

        /**
         * Request codes of the address book screens whose results come back here.
         */
        const val REQUEST_CODE_ADDRESS_BOOK = 778
        const val REQUEST_CODE_NEW_ADDRESS = 7777
        const val REQUEST_CODE_EDIT_ADDRESS = 7778

        fun createBundle(
            sourceScreen: String?,
            sourceData: String? = null,
            productName: String?,
            productPlanName: String?,
            displayPrice: String?,
            currency: String?,
            unitAmount: Double?,
            purchaseData: RqDoCreatePurchaseBean?,
            updatePaymentMethodAccount: GetRecurlyAccountInfoData?,
            isUpdatePaymentMethod: Boolean = false
        ): Bundle = bundleOf(
            SOURCE_SCREEN to sourceScreen,
            SOURCE_DATA to sourceData,
            PRODUCT_NAME to productName,
            PRODUCT_PLAN_NAME to productPlanName,
            DISPLAY_PRICE to displayPrice,
            CURRENCY to currency,
            UNIT_AMOUNT to unitAmount,
            PURCHASE_DATA to purchaseData,
            ACCOUNT to updatePaymentMethodAccount,
            IS_UPDATE_PAYMENT_METHOD to isUpdatePaymentMethod
        )
    }

    lateinit var viewModel: RecurlyPayViewModel

    val source: String? get() = arguments?.getString(SOURCE_SCREEN)
    val deviceName: String? get() = arguments?.getString(PRODUCT_NAME)
    val planName: String? get() = arguments?.getString(PRODUCT_PLAN_NAME)
    val currency: String? get() = arguments?.getString(CURRENCY)
    val unitAmount: Double? get() = arguments?.getSerializable(UNIT_AMOUNT) as? Double
    private val displayPrice: String? get() = arguments?.getString(DISPLAY_PRICE)
    private val purchaseData: RqDoCreatePurchaseBean? get() = arguments?.getSerializable(PURCHASE_DATA) as? RqDoCreatePurchaseBean
    private val isUpdatePaymentMethod: Boolean get() = arguments?.getBoolean(IS_UPDATE_PAYMENT_METHOD) ?: false

    private var account: GetRecurlyAccountInfoData? = null
    private var useNewCard = false

    private lateinit var contentView: LinearLayout
    private lateinit var cardView: TextView
    private lateinit var addressView: TextView

    override fun initLayoutResId(): Int = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        contentView = buildContent(inflater)
        return ViewBinding { contentView }
    }

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    override fun getTheme(): Int = when (themeStyle) {
        null -> AppResourceConfig.getAppResourceBottomSheetDialogStyle()
        ThemeStyle.FAQ, ThemeStyle.LELO -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Faq_BottomSheetDialog
        else -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Global_BottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[RecurlyPayViewModel::class.java]
        account = arguments?.getSerializable(ACCOUNT) as? GetRecurlyAccountInfoData
        useNewCard = isUpdatePaymentMethod || account?.billing?.paymentMethod == null
        renderBilling(account?.billing)
        initObservers()
    }

    private fun buildContent(inflater: LayoutInflater): LinearLayout {
        val context = inflater.context
        val padding = context.dip2px(20)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                text = planName
            })
            addView(TextView(context).apply { text = deviceName })
            addView(TextView(context).apply {
                text = "${displayPrice.orEmpty()} ${context.getString(R.string.recurly_monthly)}"
            })
            addView(TextView(context).apply { text = context.getString(R.string.recurly_pay_dialog_desc) })
            cardView = TextView(context).apply {
                setPadding(0, padding / 2, 0, padding / 2)
                setSafeOnClickListener { switchCard(!useNewCard) }
            }
            addView(cardView)
            addView(TextView(context).apply {
                text = context.getString(R.string.address_form_activity_screen_title_billing)
            })
            addressView = TextView(context).apply {
                setPadding(0, padding / 2, 0, padding / 2)
                setSafeOnClickListener {
                    activity?.let { FaqCareConfig.handle.toAddressBook(it, themeStyle) }
                }
            }
            addView(addressView)
            addView(Button(context).apply {
                text = context.getString(R.string.subscribe_now)
                setSafeOnClickListener { pay() }
            })
        }
    }

    private fun initObservers() {
        viewModel.createAccountEvent.observe(viewLifecycleOwner) { created ->
            account = created
            openPaymentPage()
        }
        viewModel.getAccountInfoBillingEvent.observe(viewLifecycleOwner) { billing ->
            val data = account ?: GetRecurlyAccountInfoData()
            data.billing = billing
            account = data
            renderBilling(billing)
        }
        viewModel.failureEvent.observe(viewLifecycleOwner, RecurlyPayDialogObserverAdapter { message ->
            hideFullScreenLoading()
            if (message == getString(R.string.login_expired)) {
                successCallback?.invoke(true, message as String)
            } else if (!(message as String?).isNullOrBlank()) {
                toast(message as String)
            }
        })
    }

    /**
     * Shows the card on file or, for a new card, nothing; switching animates and is reported.
     */
    private fun switchCard(newCard: Boolean) {
        // Without a card on file there is nothing to switch to.
        if (!newCard && account?.billing?.paymentMethod == null) return
        useNewCard = newCard
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { cardView.alpha = it.animatedValue as Float }
            doOnEnd(RecurlyPayDialogShowNewCardAction(newCard, this@RecurlyPayDialogFragment))
            start()
        }
        renderCard()
    }

    private fun renderBilling(billing: GetRecurlyAccountInfoBilling?) {
        addressView.text = listOfNotNull(
            listOfNotNull(billing?.firstName, billing?.lastName).joinToString(" ").takeIf { it.isNotBlank() },
            billing?.address?.street1,
            billing?.address?.street2,
            listOfNotNull(billing?.address?.postalCode, billing?.address?.city).joinToString(" ").takeIf { it.isNotBlank() },
            billing?.address?.region,
            billing?.address?.country
        ).joinToString("\n")
        renderCard()
    }

    private fun renderCard() {
        val paymentMethod = account?.billing?.paymentMethod
        cardView.text = if (useNewCard || paymentMethod == null) {
            "+"
        } else {
            "\u2022\u2022\u2022\u2022 ${paymentMethod.lastFour.orEmpty()}  " + getString(
                R.string.recurly_card_expire_date,
                paymentMethod.expMonth?.toString().orEmpty(),
                paymentMethod.expYear?.toString().orEmpty()
            )
        }
    }

    /**
     * A user without a payment account gets one made from the billing address first.
     */
    private fun pay() {
        if (account?.account == null && account?.billing?.paymentMethod == null) {
            showFullScreenLoading()
            viewModel.toCreateAccount(account?.billing)
        } else {
            openPaymentPage()
        }
    }

    private fun openPaymentPage() {
        hideFullScreenLoading()
        val bean = purchaseData ?: return
        val paymentMethod = account?.billing?.paymentMethod
        val payType = when {
            isUpdatePaymentMethod -> PAY_TYPE_UPDATE_CARD
            useNewCard || paymentMethod == null -> PAY_TYPE_NEW_CARD
            else -> PAY_TYPE_STORED_CARD
        }
        val payData = viewModel.getPayDataBeanString(
            bean,
            paymentMethod?.lastFour.orEmpty(),
            paymentMethod?.type.orEmpty(),
            planName,
            displayPrice,
            deviceName,
            payType
        )
        RecurlyWebViewFragment(themeStyle = themeStyle) { answer ->
            successCallback?.invoke(false, answer)
        }.apply {
            arguments = RecurlyWebViewFragment.createBundle(payData)
        }.show(childFragmentManager, "RecurlyWebViewFragment")
    }

    /**
     * An address picked or added in the address book becomes the billing address.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_ADDRESS_BOOK || requestCode == REQUEST_CODE_NEW_ADDRESS ||
            requestCode == REQUEST_CODE_EDIT_ADDRESS
        ) {
            val addressId = data?.getIntExtra("addressId", -1)?.takeIf { it >= 0 }
            viewModel.getRecurlyAccountInfoBillingFromAddressBook(addressId)
        }
    }

    fun showDialog(manager: FragmentManager?, tag: String? = null) {
        if (manager == null || manager.isDestroyed || isAdded) return
        val tagName = tag ?: javaClass.simpleName
        if (manager.findFragmentByTag(tagName) == null) {
            show(manager, tagName)
        }
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dismissAllowingStateLoss()
    }
}
