package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.AnimatorUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenSize
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import kotlinx.android.synthetic.main.global_fragment_all_devices.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file shows part 12 of 13 of the GlobalAllDevicesFragment class. It covers the
// side-panel slide animation, the firmware version and battery check, showing the OTA
// dialog, and the check of the pending OTA flag.
// Members used here but declared in other parts:
//   fun getDevice(): Device
//   fun dismissConnectingDialog()
class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {

    private var deviceButtonAdapter: DeviceButtonsAdapter? = null

    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null

    lateinit var mViewModelGlobal: GlobalAllDevicesViewModel

    /**
     * 点击选择设备弹出按钮列表时视图变化动画
     */
    private fun animSideView(slideOffset: Float) {

        // Waits until the fragment is resumed, so the synthetic views and the activity used below
        // are available when the offsets are read.
        lifecycleScope.launchWhenResumed {

            // Index 0 is taken as the screen width.
            val screenWidth = getScreenSize(activity)[0]

            /**
             * 侧边栏长度
             */
            val sideViewLength = screenWidth * 0.68f

            /**
             * 设备图片偏移长度
             */
            val deviceImageTranslationX = screenWidth * 0.7f * slideOffset

            val deviceButtonsTranslationX = sideViewLength * slideOffset

            val maxButtonTranXLength = sideViewLength - DensityUtils.dp2px(65)

            // Tells the adapter whether the button shift has reached the cap.
            deviceButtonAdapter?.setFlags(deviceButtonsTranslationX > maxButtonTranXLength)
            // Caps the button shift at the side panel width minus 65dp. For a 1080 px screen at 3x
            // density and slideOffset 1, the panel is 734.4 px, the raw shift is 734.4 and the cap
            // is 539.4 px.
            val realDeviceButtonsTranslationX =
                if (deviceButtonsTranslationX > maxButtonTranXLength) maxButtonTranXLength else deviceButtonsTranslationX

            AnimatorUtils.createAnimator()
                .play(my_device_image, "TranslationX", null, 0, 0, -deviceImageTranslationX)
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_buttons_recycler_view,
                        "TranslationX",
                        null,
                        0,
                        0,
                        realDeviceButtonsTranslationX
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_name_text,
                        "TranslationY",
                        null,
                        0,
                        0,
                        -(((device_name_text.bottom - device_name_text.measuredHeight / 2)
                                - toolbar.top - toolbar.measuredHeight / 2) * slideOffset)
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_name_text,
                        "ScaleX",
                        null,
                        0,
                        0,
                        if (1 - slideOffset < 0.65f) 0.65f else 1 - slideOffset
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_name_text,
                        "ScaleY",
                        null,
                        0,
                        0,
                        if (1 - slideOffset < 0.65f) 0.65f else 1 - slideOffset
                    )
                )
                .with(
                    AnimatorUtils.createAnimator()
                        .play(toolbar.logoView, "Alpha", null, 0, 0, 1 - slideOffset)
                )
                .with(
                    AnimatorUtils.createAnimator()
                        .play(
                            index_searching_device,
                            "Alpha",
                            null,
                            0,
                            0,
                            1 - slideOffset
                        )
                )
                .with(
                    AnimatorUtils.createAnimator().play(cv_faq_layout, "Alpha", null, 0, 0, 1 - slideOffset)
                )
                .playAnim()
        }
    }

    /**
     * 检查设备固件版本
     */
    fun checkFirmwareVersionAndBatteryLevel() {
        dismissConnectingDialog()
        // Loading is shown on the UI thread. If the activity is null, no loader is shown, but the
        // check still runs.
        activity?.runOnUiThread {
            showFullScreenLoading()
        }
        mViewModelGlobal.checkDeviceFirmwareVersionAndBatteryLevel(
            getDevice()
        ) {

            hideFullScreenLoading()

            // A non-null first value opens the OTA dialog.
            if (it?.first != null) {
                showDevicDeOtaFragmentV2()
            } else {
                /**通过版本号接口确认当前设备是需要进行连接的设备**/
                if (mViewModelGlobal.viewState.value?.connectionState == ConnectionState.ConnectedNeedOTA) {
                    if (BleManager.getInstance().isConnected(getDevice().mac)) {
                        // If the state is already ConnectedNeedOTA and the device is still
                        // connected, the same state is written back to viewState.
                        mViewModelGlobal.viewState.mutatePost { model ->
                            model.copy(connectionState = ConnectionState.ConnectedNeedOTA)
                        }
                    }
                }
            }
        }
    }

    private fun showDevicDeOtaFragmentV2() {
        // Closes any earlier OTA dialog first, so only one is shown at a time.
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        // Runs in the ViewModel's scope on the main thread, not in this fragment's lifecycle
        // scope. The dialog is shown from the main thread.
        mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
            val log =
                mViewModelGlobal.getDeviceFirmwareUpgradeLog(getDevice().mac.toString())
            // canUpgrade falls back to 0 when no upgrade log is returned.
            mGlobalDeviceTelinkOtaFragment = GlobalDeviceTelinkOtaFragment.newInstance(
                log?.canUpgrade ?: 0,
                getDevice(),
                log?.releaseNotes,
                false

            )
            mGlobalDeviceTelinkOtaFragment?.show(
                childFragmentManager,
                "DeviceOtaFragment"
            )
            // The listener is attached after show() and only closes the dialog.
            mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object :
                GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                override fun onConfirm() {
                    this@GlobalAllDevicesFragment.mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
                }
            })
        }
    }

    fun checkOTAFlag() {
        // The body waits for the resumed state. The shared flag is then cleared whether or not a
        // check ran, so a pending OTA request is handled at most once.
        this@GlobalAllDevicesFragment.lifecycleScope.launchWhenResumed {
            if (isConnectedNeedOTAFlag && BleManager.getInstance()
                    .isConnected(getDevice().mac)
            ) {
                if (CommonLibConfig.isGlobalType) {
                    checkFirmwareVersionAndBatteryLevel()
                } else if (CommonLibConfig.isFaqType) {
                    checkFaqFirmwareVersionAndBatteryLevel()
                }
            }
            isConnectedNeedOTAFlag = false
        }
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance of this fragment and
         * outlives any single instance.
         */
        var isConnectedNeedOTAFlag = false
    }
}
