package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    companion object {
        var DEVICE_REFRESH = false
    }

    private var popupWindow: PopupWindow? = null
    private var photoUrl: String? = null
    private var mFAQOtaStatusFragment: FAQOtaStatusFragment? = null
    private var mGlobalOtaStatusFragment: GlobalOtaStatusFragment? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null

    internal lateinit var mGlobalOtaViewModel: GlobalOtaViewModel
    internal lateinit var mFAQOtaViewModel: FAQOtaViewModel
    internal lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel

    private fun showDeviceDeOtaFragmentV2() {
        // Any earlier instance is dismissed before the field is replaced, so at most one is left
        // showing.
        if (mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        mGlobalDeviceTelinkOtaFragment = GlobalDeviceTelinkOtaFragment.newInstance(
            mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.canUpgrade ?: 0,
            device, mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.releaseNotes,
            false
        )
        mGlobalDeviceTelinkOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object : GlobalDeviceTelinkOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                val showOtaEntrance = mGlobalOtaViewModel.showOtaEntrance.value
                // Confirm starts the update only while showOtaEntrance is true. A null value
                // counts as false.
                if (showOtaEntrance == true) {
                    mGlobalOtaViewModel.connectSuccessStartUpdate()
                }
            }

            override fun onClickCancel() {}
        })
    }

    internal fun showOtaProgress(progress: Int) {
        if (CommonLibConfig.isGlobalType()) {
            // Progress is dropped while the status dialog is not visible. It is not queued for
            // later.
            if (mGlobalOtaStatusFragment?.isVisible == true) {
                mGlobalOtaStatusFragment?.setProgress(progress)
            }
        } else {
            if (mFAQOtaStatusFragment?.isVisible == true) {
                mFAQOtaStatusFragment?.setProgress(progress)
            }
        }
    }

    internal fun showOtaStatusFragment() {
        hideFullScreenLoading()
        if (CommonLibConfig.isGlobalType()) {
            // The status dialog is created once and reused, so the status passed to newInstance is
            // only its starting value. Later changes arrive through setOtaStatus.
            if (mGlobalOtaStatusFragment == null) {
                mGlobalOtaStatusFragment = GlobalOtaStatusFragment.newInstance(
                    mGlobalOtaViewModel.otaStatus.value?.value ?: 0, device
                )
            }
            mGlobalOtaStatusFragment?.let { dialogFragment ->
                childFragmentManager.executePendingTransactions()
                // Pending transactions are flushed first so a show() still queued from an earlier
                // call is seen by isAdded and the tag lookup. Without this, two quick calls could
                // add the dialog twice.
                if (!dialogFragment.isAdded && childFragmentManager.findFragmentByTag("OtaStatusFragment") == null) {
                    dialogFragment.show(childFragmentManager, "OtaStatusFragment")
                } else {
                    mGlobalOtaStatusFragment?.setOtaStatus(mGlobalOtaViewModel.otaStatus.value?.value ?: 0)
                }
            }
        } else {
            if (mFAQOtaStatusFragment == null) {
                mFAQOtaStatusFragment = FAQOtaStatusFragment.newInstance(
                    mFAQOtaViewModel.otaStatus.value?.value ?: 0,
                    device,
                    mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.platform
                )
            }
            mFAQOtaStatusFragment?.let { dialogFragment ->
                childFragmentManager.executePendingTransactions()
                if (!dialogFragment.isAdded && childFragmentManager.findFragmentByTag("OtaStatusFragment") == null) {
                    dialogFragment.show(childFragmentManager, "OtaStatusFragment")
                } else {
                    mFAQOtaStatusFragment?.setOtaStatus(mFAQOtaViewModel.otaStatus.value?.value ?: 0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 272: clear the current receipt photo
        if (resultCode == Activity.RESULT_OK && requestCode == 272) {
            photoUrl = ""
            mViewModelGlobal.setPhotoFile(null)
        }
    }

    private fun refreshUploadReceiptArea(imageUrl: String?) {
        // TextUtils.isEmpty is true for null as well as "", so both clear the receipt area.
        if (TextUtils.isEmpty(imageUrl).not()) {
            photoUrl = imageUrl
            // requireView throws if called after the view is destroyed.
            val rootView = requireView()
            val ivImageReceipt = rootView.findViewById<ImageView>(R.id.iv_image_receipt)
            Glide.with(ivImageReceipt.context).asBitmap().load(imageUrl).into(ivImageReceipt)
            ivImageReceipt.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).visibility = View.GONE

            // INVISIBLE keeps the arrow's space in the layout, unlike GONE in the other branch.
            rootView.findViewById<ImageView>(R.id.iv_upload_receipt_arrow).visibility = View.INVISIBLE
            rootView.findViewById<ImageView>(R.id.iv_display_big_image).visibility = View.VISIBLE

            // The area is enabled only in this branch. The else branch leaves its enabled state
            // unchanged.
            rootView.findViewById<ConstraintLayout>(R.id.cl_upload_receipt).isEnabled = true
        } else {
            photoUrl = ""
            val rootView = requireView()
            rootView.findViewById<ImageView>(R.id.iv_image_receipt).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).visibility = View.VISIBLE

            // The arrow is hidden once a warranty exists for the device
            rootView.findViewById<ImageView>(R.id.iv_upload_receipt_arrow).visibility =
                if (device.isExistWarranty == true) View.GONE else View.VISIBLE
            rootView.findViewById<ImageView>(R.id.iv_display_big_image).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The popup is dismissed while its window is still valid, before the view is torn down.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        // Any BLE scan is cancelled so it does not run on after this screen's view is gone.
        BleManager.getInstance().cancelScan()
        super.onDestroyView()
    }
}
