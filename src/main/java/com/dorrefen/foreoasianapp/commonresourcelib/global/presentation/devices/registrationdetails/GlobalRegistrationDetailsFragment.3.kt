package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    private lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel
    private lateinit var mGlobalOtaViewModel: GlobalOtaViewModel
    private lateinit var mFAQOtaViewModel: FAQOtaViewModel
    private var photoUrl: String = ""
    private var productProperty: Ppc?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productProperty = context?.readProductPropertyFromLocal(getDevice().osProductId)
        initView()
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalRegistrationDetailsViewModel::class.java]
        mGlobalOtaViewModel = ViewModelProvider(this, viewModelFactory)[GlobalOtaViewModel::class.java]
        mFAQOtaViewModel = ViewModelProvider(this, viewModelFactory)[FAQOtaViewModel::class.java]
        photoUrl = device.purchaseEvidence
        mViewModelGlobal.setDevice(resources, getDevice())
        tv_save_changes.setVisible(true)
        // Local devices cannot save changes, and INVISIBLE keeps the icon's space in the toolbar
        // layout.
        tv_save_changes.isEnabled = !getDevice().isLocal
        toolbar.iv_right_one.visibility = if (!getDevice().isLocal) View.VISIBLE else View.INVISIBLE
        // Runs after the toolbar line above so that a test device always shows the right icon,
        // even when it is local.
        initTestDeviceView()
        setListeners()
        setObservers()
        setOtaStatusListener()
    }

    override fun onResume() {
        super.onResume()
        setupFaqCareUI()
    }

    /**
     * Runs on every resume, so subscription changes made on the subscription page show when the
     * user comes back.
     */
    private fun setupFaqCareUI() {
        // Copy the latest subscription info from the user's device list
        CommonLibConfig.userDeviceList.value?.let { newest ->
            newest.find { it.serialNumber == args.device.serialNumber }?.also {
                args.device.isSubscription = it.isSubscription
                args.device.subscription = it.subscription
                args.device.plans = it.plans
            }
        }

        renderFaqcare(getDevice())

    }


    private fun renderFaqcare(device: Device) {
        if (CommonLibConfig.isGlobalType()) {
            tv_faqcare.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_303F49))
            tv_faqcare.background = ContextCompat.getDrawable(requireContext(), com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.shape_gray_e8e8e8_line_bg)
        } else {
            tv_faqcare.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_ffffff))
            tv_faqcare.background = ContextCompat.getDrawable(requireContext(), com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.shape_stroke_1dp_393939_solid_303030)
        }
        val planIconResId = FaqCareConfig.getPlanIconResId(device?.subscription?.planForm)
        val careImageUrl = device.subscription?.tips?.careImage
        // A plan icon id of -1 means no icon, so the arrow is added only when there is an icon or
        // a non-blank care image to show.
        if (planIconResId != -1 || !careImageUrl.isNullOrBlank()) {
            val arrowId = if (CommonLibConfig.isGlobalType()) {
                com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.icon_slate_arrow_right
            } else {
                com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.icon_white_arrow_right
            }
            val arrow = ResourcesCompat.getDrawable(
                resources,
                arrowId,
                null
            )
            arrow?.let {
                // setCompoundDrawables does not size the drawable itself, so without bounds the
                // arrow would not be drawn.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            tv_faqcare.setCompoundDrawables(null, null, arrow, null)
        }
        tv_faqcare.textAppendImage(
            device.subscription?.showName, planIconResId,
            careImageUrl, 15, 15, true
        )
        // Shown only when the flag is exactly 1 and a subscription object exists.
        tv_faqcare.setVisible(device.isSubscription == 1 && device.subscription != null)
        tv_faqcare.setSafeOnClickListener {
            startSubscriptionDetailPage()
        }
    }

    private fun startSubscriptionDetailPage() {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_subscription, bundleOf(
                "eventSource" to  "device info", "entranceSource" to "repurchase",
                "subscriptionId" to getDevice().subscription?.subscriptionId,
                "themeStyleIndex" to when (CommonLibConfig.currentDeviceType) {
                    // Device type 1 maps to FAQ and 2 to LELO; any other value falls back to
                    // DORREFEN.
                    1 -> ThemeStyle.FAQ.index
                    2 -> ThemeStyle.LELO.index
                    else -> ThemeStyle.DORREFEN.index
                },
                "extra_enter_anim" to com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_in_right,
                "extra_exit_anim" to com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_out_right
            )
        )
    }

    private fun initTestDeviceView() {
        // Only testing == 1 counts as a test device, which hides the registration, channel,
        // receipt and bottom sections. The other branch leaves the big test icon as it is.
        if (getDevice().testing == 1) {
            toolbar.iv_right_one.setVisible(true)

            cl_register_date.visibility = View.GONE
            cl_buy_channel.visibility = View.GONE
            cl_upload_receipt.visibility = View.GONE
            cl_bottom_button.visibility = View.GONE
            iv_test_icon_big.visibility = View.VISIBLE
        } else {
            cl_register_date.visibility = View.VISIBLE
            cl_buy_channel.visibility = View.VISIBLE
            cl_upload_receipt.visibility = View.VISIBLE
            cl_bottom_button.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Launched in the view model's scope rather than the fragment's, so the check is not
        // cancelled by onStop. It runs again on every onStart.
        mViewModelGlobal.viewModelScope.launch {
            refreshOtaEntrance()
        }
    }

    private suspend fun refreshOtaEntrance() {
        if (CommonLibConfig.isGlobalType()) {
            mGlobalOtaViewModel.checkDeviceFirmwareUpgrade(getDevice())
        } else {
            mFAQOtaViewModel.checkDeviceFirmwareUpgrade(getDevice())
        }
    }

    companion object {
        var DEVICE_REFRESH = false
    }

}
