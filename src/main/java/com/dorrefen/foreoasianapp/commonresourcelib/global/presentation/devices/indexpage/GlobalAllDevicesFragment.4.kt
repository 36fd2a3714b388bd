package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.clj.fastble.BleManager
import com.clj.fastble.scan.GlobalBleScanner
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getToPlanType
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.foreoapp.faqcare.R as FaqCareR
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DefaultSettingUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment(){

    var cautionDialog: DialogFragment? = null

    private var behavior: BottomSheetBehavior<View>?=null

    lateinit var device: Device


    private fun setupFaqCareUI() {
        val faqCareDeviceList = CommonLibConfig.userDeviceList.value
        if (faqCareDeviceList != null && faqCareDeviceList.isNotEmpty()) {
            // Copies subscription state from the shared user device list onto this device, matched
            // by serial number. If no entry matches, the device keeps its own values.
            faqCareDeviceList.firstOrNull { it.serialNumber == device.serialNumber }
                ?.let { faqCareDevice ->
                    device.apply {
                        isSubscription = faqCareDevice.isSubscription
                        subscription = faqCareDevice.subscription
                        plans = faqCareDevice.plans
                    }
                }
        }
        val planItem = getPlan()

        val title = requireView().findViewById<View>(R.id.recommend_title_layout)
            .findViewById<TextView>(R.id.subtitle)
        title.isVisible = !device.plans.isNullOrEmpty()
        // The plan card is hidden while the bottom sheet is expanded. This is re-evaluated on
        // every onResume.
        requireView().findViewById<View>(R.id.cv_faq_layout).isVisible =
            behavior?.state != BottomSheetBehavior.STATE_EXPANDED && getShowPlanEntrance()
        if (!device.plans.isNullOrEmpty()) {
            firebaseLogEvent(
                "deviceIndex_planDisplay",
                bundleOf(
                    "device_name" to device.showName,
                    "plan_name" to planItem?.showName
                )
            )
            requireView().findViewById<TextView>(R.id.tvFaqCareName).text =
                planItem?.showName
            val planType = planItem.getToPlanType()
            requireView().findViewById<ImageView>(R.id.iv_faq_logo)
                .setPlanIcon(planItem?.tips?.careImage, planType)
            when (planType) {
                is PlanType.Care, is PlanType.CarePlus -> {
                    //若Care CarePlus计划剩余小于1月显示剩余天数
                    planItem?.remainDay?.let { day ->
                        if (day in 1..30) {
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).setVisible(true)
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).typeface =
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        R.font.avenir_medium
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).text =
                                resources.getString(R.string.days_remaining, day.toString())
                        } else {
                            requireView().findViewById<TextView>(R.id.tvRightTitle1).setVisible(false)
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).typeface =
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        R.font.avenir_heavy
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).text =
                                resources.getString(R.string.faq_care_essentials_upgrade_now)
                        }
                    } ?: run {
                        requireView().findViewById<TextView>(R.id.tvRightTitle1)
                            .setTextColor(resources.getColor(R.color.slate))
                        requireView().findViewById<TextView>(R.id.tvRightTitle2).setVisible(false)
                    }
                }
                is PlanType.Essentials -> {
                    //若为Essentials 显示立即升级
                    requireView().findViewById<TextView>(R.id.tvRightTitle1).setVisible(false)
                    requireView().findViewById<TextView>(R.id.tvRightTitle2).typeface =
                        context?.let {
                            ResourcesCompat.getFont(
                                it,
                                R.font.avenir_heavy
                            )
                        }
                    requireView().findViewById<TextView>(R.id.tvRightTitle2).text =
                        resources.getString(R.string.faq_care_essentials_upgrade_now)
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tvRightTitle1).setVisible(false)
                    requireView().findViewById<TextView>(R.id.tvRightTitle2).setVisible(false)
                }
            }
            requireView().findViewById<View>(R.id.cv_faq_layout).setSafeOnClickListener {
                // position is the index of planItem in device.plans. It is -1 when the plan is not
                // in the list and null when plans is null.
                FaqCareNavHostActivity.start(
                    requireActivity(),
                    FaqCareR.id.jump_to_faqcare_chooseYourPlan,
                    bundleOf(
                        "device" to device,
                        "position" to device.plans?.indexOf(planItem),
                        "source" to "device index",
                        "themeStyleIndex" to themeStyle.index,
                        "entranceSource" to "device index"
                    )
                )
            }
        }
    }

    fun checkIsFirstUseDevice(){
        //首次使用设备时弹出注意事项弹框
        if (mViewModelGlobal.checkIsFirstUseDevice(device) && !device.mac.isNullOrBlank()) {
            // Waits until the fragment is resumed, so the dialog is not shown through
            // childFragmentManager while the fragment is in the background.
            lifecycleScope.launchWhenResumed {
                // Dismisses any earlier caution dialog before the field is overwritten, so the
                // field always refers to the one on screen.
                cautionDialog?.dismiss()
                cautionDialog = CommonWarningTipsDialogFragment.newInstance(
                    mDevice = device,
                    finishJobAction = { checkOTAFlag() },
                    cancelAction = { cautionDialog?.dismiss() }
                )
                cautionDialog?.show(childFragmentManager, "CommonWarningTipsDialogFragment")
            }
        } else {
            checkOTAFlag()
        }
    }

    fun refreshBatteryView() {
        // The cached battery info is used only while the device is not connected. While it is
        // connected, the scan is stopped instead and the battery view is left unchanged.
        if (!BleManager.getInstance().isConnected(device.mac)) {
            // If the map or the MAC is null, the battery view is left as it was. A missing map
            // entry or the "NO_BATTERY_INFO" status hides it.
            CommonLibConfig.devicesBatteryInfoMap?.let { listMap ->
                device.mac?.let { mac ->
                    listMap[mac]?.let { battery ->
                        if (battery.status == "NO_BATTERY_INFO") {
                            view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)
                                ?.let {
                                    it.setVisible(false)
                                }
                        } else {
                            // The percent is set before the view is made visible, so it never
                            // shows stale values.
                            view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)
                                ?.let { batteryInfo ->
                                    batteryInfo.setBatteryPercent(
                                        battery.status, battery.batteryPercent
                                    )
                                }
                            view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)
                                ?.let { batteryInfo ->
                                    batteryInfo.setVisible(true)
                                }

                        }
                    } ?: run {
                        view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)?.let {
                            it.setVisible(false)
                        }
                    }
                }
            }
        } else {
            GlobalBleScanner.getInstance().stopLeScan()
        }
    }

    private fun setDefaultData(context: Context) {
        DefaultSettingUtils.saveLocalSpDefaultValue(context, device)
    }

    /**
     * Runs on every resume, so the connection status, video playback and plan card are refreshed
     * after returning from FaqCareNavHostActivity or the caution dialog.
     */
    override fun onResume() {
        super.onResume()
        showDeviceConnectStatusView()
        // Stops any video still playing when the page comes back into view.
        Jzvd.releaseAllVideos()
        setupFaqCareUI()
    }
}
