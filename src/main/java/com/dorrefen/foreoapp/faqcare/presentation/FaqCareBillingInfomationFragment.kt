/*
 * Shows a subscription account's saved payment method, lets the user replace it through a payment
 * dialog, and can list the devices with active subscriptions. On view creation it gets the view
 * model, sets up the toolbar, update card and optional list, starts observing account info, and
 * then either fetches that info or republishes info it already holds into the same LiveData. The
 * observer keeps the latest account info in a field and fills the card from its billing. A
 * successful update from the dialog changes that cached billing, sends it to the view model,
 * refreshes the card and opens a success screen. Going back hands the cached info to the previous
 * destination.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.UpdateRecurlyAccountInfoBilling
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.model.isApplePay
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.SubscriptionNavArguments
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.recurly.androidsdk.utils.RecurlyUtils
import java.util.TimeZone

class FaqCareBillingInfomationFragment : AppResourceBaseFragment() {
    /**
     * Assigned in onViewCreated before setObserve and initData run, because both read it; touching
     * it earlier throws.
     */
    private lateinit var mViewModelGlobal: FaqCareBillingInfomationViewModel

    private val args: FaqCareBillingInfomationFragmentArgs by navArgs()

    /**
     * Lazily read from the navigation arguments and may be null; only the no-device branches of
     * payDialogArguments and showRecurlyPaySuccessFragment use it.
     */
    private val navArgs: SubscriptionNavArguments? by lazy {
        args.navArgs
    }

    /**
     * Latest account info, set by the observer and changed in place by a successful update. It
     * lives on the fragment, not the view, so it outlasts a recreated view, and initData then
     * reuses it instead of fetching again.
     */
    private var accountInfoData: GetRecurlyAccountInfoData? = null

    /**
     * Kept so the success callback can dismiss the dialog; a new dialog replaces it on every tap
     * of the update card.
     */
    private var recurlyPayDialogFragment: RecurlyPayDialogFragment? = null

    override fun initLayoutResId(): Int {
        return R.layout.faqcare_fragment_billing_infomation
    }

    override fun getThemeStyle(): ThemeStyle? {
        // The same theme is passed on to the payment dialog and the success screen.
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[FaqCareBillingInfomationViewModel::class.java]
        // Views are wired first, then the observer is attached, and only then is data fetched or
        // republished, so the result reaches an observer that already exists.
        initView()
        setObserve()
        initData()
    }

    private fun initData() {
        val accountInfo= args.accountInfo
        // A fetch happens only when neither the navigation argument nor the cached field has data.
        // Otherwise the cached value wins over the argument, e.g. after a round trip where the
        // view was rebuilt, the updated cached billing is shown rather than the stale argument.
        if (accountInfo == null && accountInfoData==null){
            // The overlay is hidden again in the observer set up by setObserve.
            showFullScreenLoading()
            mViewModelGlobal.getRecurlyAccountInfo()
        }else{
            mViewModelGlobal.getRecurlyAccountInfo.value = accountInfoData?:args.accountInfo
        }
    }

    private fun initView(){
        setFakeStatusBarPadding(false)
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text =
            resources.getString(R.string.address_form_activity_screen_title_billing)
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersLeft { onBackPressed() }
        //添加点击事件
        requireView().findViewById<ConstraintLayout>(R.id.update_payMethod_CardView).setSafeOnClickListener {
            FbAnalyzeUtils.logEvent("billingInformation_updateClick")
            showRecurlyPayDialog()
        }
        // The active subscriptions title and list are only made visible and filled when the
        // navigation flag asks for them.
        if (args.isShowSubscriptionList){
            initSubscriptionsActiveRecyclerView()
        }
    }

    override fun onBackPressed() {
        // Writes the current account info into the previous entry's saved state under
        // "accountInfoData" before popping, so that screen sees the updated billing. Nothing is
        // written when there is no previous entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("accountInfoData",accountInfoData)
        findNavController().popBackStack()
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    private fun initSubscriptionsActiveRecyclerView(){
        requireView().findViewById<TextView>(R.id.subscriptions_Active_Title_View).isVisible = true
        requireView().findViewById<RecyclerView>(R.id.subscriptions_Active_RecyclerView).isVisible = true
            // Keeps only devices whose subscription is active; if the device list is null, the
            // adapter is built with a null list.
            val devices = FaqCareConfig.handle.getDeviceList() ?.filter { device -> device.isSubscriptionActive }
                requireView().findViewById<RecyclerView>(R.id.subscriptions_Active_RecyclerView).apply {
                    isNestedScrollingEnabled = false
                    //解决刷新闪烁问题
                    itemAnimator?.changeDuration = 0
                    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                    // Removing the animator afterwards means no item animations run at all, not
                    // just change animations.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(this@FaqCareBillingInfomationFragment.context)
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            // Every row, the first included, gets a 10dp gap above it.
                            outRect.top = this@FaqCareBillingInfomationFragment.dip2px(10f)
                        }
                    })
                    adapter = object : BaseQuickAdapter<Device?, BaseViewHolder>(
                        R.layout.faqcare_adapter_active_subscriptions,
                        devices?.toMutableList()
                    ) {
                        override fun convert(holder: BaseViewHolder, data: Device?) {
                            // Null entries bind nothing, so their row keeps whatever its views
                            // already held.
                            data?.let { device ->
                                Glide.with(holder.itemView.context).load(device.photo)
                                    .into(holder.itemView.findViewById<ImageView>(R.id.device_Icon_View))
                                holder.itemView.findViewById<TextView>(R.id.device_Name_View).text = device.showName
                                holder.itemView.findViewById<TextView>(R.id.device_Sn_view).text = "SN:${device.serialNumber}"
                                holder.itemView.findViewById<ImageView>(R.id.plan_Icon_View).setPlanIcon(device.subscription?.tips?.careImage,device.subscription?.planForm)
                                holder.itemView.findViewById<TextView>(R.id.plan_Name_View).text = device.subscription?.showName
                                holder.itemView.findViewById<TextView>(R.id.plan_Price_View).text = device.subscription?.showPrice
                                holder.itemView.findViewById<TextView>(R.id.plan_Unit_view).text = "/${resources.getString(R.string.month)}"
                                // Case-insensitive match on "canceled" shows the expired date; any
                                // other state, including a null one, shows the renewal date.
                                holder.itemView.findViewById<TextView>(R.id.plan_Expire_Date_View).text = if (device.subscription?.subState.equals("canceled", true)) {
                                    resources.getString(R.string.expired)+ " " + device.subscription?.expiredDate
                                } else {
                                    resources.getString(R.string.renews)+ " " + device.subscription?.renewsDate
                                }
                            }

                        }
                    }
                }
    }

    private fun showRecurlyPayDialog() {
        // A login-expired result only shows a toast and leaves the dialog open. Otherwise the
        // dialog is closed, the posted JSON is parsed, and the success screen is shown whether or
        // not parsing or the update worked.
        recurlyPayDialogFragment = RecurlyPayDialogFragment(themeStyle = getThemeStyle(), successCallback = { isLoginExpired, postMessageEvent ->
            if (isLoginExpired) {
                toast(getString(R.string.login_expired))
            } else {
                recurlyPayDialogFragment?.dismissDialog()
                GsonUtil.jsonToBean(
                    postMessageEvent,
                    UpdateRecurlyAccountInfoBilling::class.java
                )?.let { data ->
                    if(data.success == true){
                        // With no cached account info the billing cannot be stored, the view model
                        // is sent null, but the card still shows the new billing.
                        accountInfoData?.billing = data.data
                        mViewModelGlobal.updateRecurlyAccountInfo(accountInfoData)
                        updateBillingCardView(data.data)
                    }
                }
                //显示支付成功页面
                showRecurlyPaySuccessFragment()
            }
        }).apply {
            // Arguments are attached before showDialog so the dialog has them when it is created.
            arguments = payDialogArguments()
        }
        recurlyPayDialogFragment?.showDialog(childFragmentManager)
    }

    private fun payDialogArguments(): Bundle? {
        // Country code comes from preferences, falling back to "US" when none is stored.
        val geoCountryCode = PreferencesUtil.getString(
            "Lfi_Geo_Country", "US"
        )
        // With a device argument, the purchase request and the dialog labels come from that device
        // and its subscription. Without one they come from the subscription navigation arguments,
        // which supply the plan id, serial and display texts. Both paths pass the cached account
        // info and the same event source twice.
        return args.device?.let {
            val mRqDoCreatePurchaseBean = RqDoCreatePurchaseBean(
                null,
                geoCountryCode,
                it.mac,
                it.subscription?.productPlanId,
                it.osProductId,
                it.purchaseDate.toString(),
                it.serialNumber,
                null,
                AppResourceConfig.handle.appResourceUserProvider?.uuid(),
                TimeZone.getDefault().id,
            )
            RecurlyPayDialogFragment.createBundle(
                args.eventSource,
                args.eventSource,
                it.showName,
                it.subscription?.showName,
                it.subscription?.showPrice,
                it.subscription?.currency,
                it.subscription?.unitAmount,
                mRqDoCreatePurchaseBean,
                accountInfoData,
                true
            )
        } ?: run {
            val mRqDoCreatePurchaseBean = RqDoCreatePurchaseBean(
                navArgs?.productPlanId,
                geoCountryCode,
                navArgs?.skuSn,
                AppResourceConfig.handle.appResourceUserProvider?.uuid(),
                TimeZone.getDefault().id,
            )
            RecurlyPayDialogFragment.createBundle(
                args.eventSource,
                args.eventSource,
                navArgs?.deviceName,
                navArgs?.showName,
                navArgs?.price,
                navArgs?.currency,
                navArgs?.unitAmount,
                mRqDoCreatePurchaseBean,
                accountInfoData,
                true
            )
        }
    }

    private fun showRecurlyPaySuccessFragment() {
        // Nothing is shown if the fragment is not attached to an activity; the success screen is
        // shown on the activity's fragment manager, not this fragment's child manager.
        activity?.let {
            (args.device?.let {
                RecurlyPaySuccessFragment(
                    it,
                    args.eventSource,
                    it.showName,
                    it.subscription?.showName,
                    false,
                    "card",
                    resources.getString(R.string.popup_success1),
                    resources.getString(R.string.faqCare_billing_update_success_desc),
                    null,
                    false,
                    themeStyle = getThemeStyle()
                )
            } ?: RecurlyPaySuccessFragment(
                null,
                args.eventSource,
                navArgs?.deviceName,
                navArgs?.showName,
                false,
                "card",
                resources.getString(R.string.popup_success1),
                resources.getString(R.string.faqCare_billing_update_success_desc),
                null,
                false,
                themeStyle=getThemeStyle()
            )).show(it.supportFragmentManager)
        }
    }

    private fun setObserve() {
        // Bound to the view lifecycle, so it is attached again each time the view is recreated. It
        // hides the loading overlay on every value, even when no fetch started it.
        mViewModelGlobal.getRecurlyAccountInfo.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            accountInfoData = it
            updateBillingCardView(accountInfoData?.billing)
        }
    }

    private fun updateBillingCardView(billing: GetRecurlyAccountInfoBilling?){
        // Without a payment method nothing on the card changes, so the payment group keeps the
        // visibility set in the layout.
        billing?.paymentMethod?.let {
            requireView().findViewById<Group>(R.id.payment_method_Group).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_card_last).text = it.lastFour
            if(it.isApplePay()){
                requireView().findViewById<ImageView>(R.id.iv_icon_card).setImageResource(R.drawable.ic_apple_pay)
            }else{
                // For non-Apple Pay methods the card brand icon comes from the first six digits; a
                // null firstSix or a detached context sets a null drawable and clears the icon.
                requireView().findViewById<ImageView>(R.id.iv_icon_card).setImageDrawable(it.firstSix?.let { firstSix ->
                    context?.let { ctx ->
                        RecurlyUtils.getCardIcon(ctx,
                            firstSix
                        )
                    }
                })
            }
            // Month and year are passed as plain strings, so an expMonth of 3 becomes "3" with no
            // zero padding added here.
            requireView().findViewById<TextView>(R.id.tv_expire_date).text = getContext()?.getString(R.string.recurly_card_expire_date, it.expMonth.toString(),it.expYear.toString())
        }
    }

}
