package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.warrantyYears
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register.Photo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PurchaseSourcesMapper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toLocalDateDisplayString
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import java.util.Locale

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {
    companion object {
        /**
         * This flag lives in the companion, so it is shared by every instance for the life of the
         * process.
         */
        var DEVICE_REFRESH = true
    }
    lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel
    private var photoUrl: String? = null
    private lateinit var popUpFragment : PopUpFragment

    private fun renderContent(
        purchaseSources: List<String>,
        deviceInfo: Device,
        purchaseSource: String?,
        registerDate: Long?,
        receipt: Photo
    ) {
        // A null purchase source leaves the field untouched. Global builds map the stored value to
        // a display string, and other builds show it raw.
        purchaseSource?.let {
            requireView().findViewById<TextView>(R.id.tv_buy_channel).text = if (CommonLibConfig.groupVersion.value == "faq_app_global" ||
                CommonLibConfig.groupVersion.value == "dorrefen_app_global") {
                PurchaseSourcesMapper.toPurchaseSourceString(it, context)
            } else {
                it
            }
        }
        requireView().findViewById<TextView>(R.id.tv_sn).text = deviceInfo.serialNumber
        // The China build always shows a fixed 2-year warranty, and only when the locally stored
        // product property has warrantyclaimShow equal to "1". Other builds take the value from
        // warrantyYears.
        if(CommonLibConfig.groupVersion.value == "dorrefen_app_china"){
            if (context?.readProductPropertyFromLocal(deviceInfo.osProductId)?.warrantyclaimShow == "1"){
                requireView().findViewById<TextView>(R.id.tv_warranty).text = "2 ${getString(R.string.device_registration_years)}"
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.VISIBLE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.GONE
            }
        }else{
            // A warrantyYears of -1 hides the warranty row entirely.
            if (deviceInfo.warrantyYears == -1) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.GONE
            }else{
                // For example, warrantyYears 2 gives "2" followed by a space and the localized
                // years string.
                requireView().findViewById<TextView>(R.id.tv_warranty).text = String.format(Locale.getDefault(), "%d %s", deviceInfo.warrantyYears, getString(R.string.device_registration_years))
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.VISIBLE
            }
        }
        // isExistWarranty is nullable, so null counts as no existing warranty. An existing
        // warranty locks the date, channel and receipt rows, hides save and the arrows, and turns
        // the button into "view warranty".
        if (deviceInfo.isExistWarranty == true) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_register_date).isEnabled = false
            requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).isEnabled = false
            requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).text = getString(R.string.view_warranty)
            requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_save_changes).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_register_date_arrow).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_buy_channel_arrow).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_upload_receipt_arrow).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_display_big_image).setVisible(false)
        } else {
            // The apply button appears only when isSupportWarranty is exactly 1.
            if (deviceInfo.isSupportWarranty == 1) {
                requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).text = getString(R.string.apply_for_warranty)
                requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).visibility = View.GONE
            }
            // The rows are re-enabled explicitly so a later render undoes the locking done for an
            // existing warranty.
            requireView().findViewById<ConstraintLayout>(R.id.cl_register_date).isEnabled = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).isEnabled = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).isEnabled = true
        }
        if (deviceInfo.firmware.isNullOrBlank()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_firmware_version).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_firmware_version).text = deviceInfo.firmware
            requireView().findViewById<ConstraintLayout>(R.id.cl_firmware_version).visibility = View.VISIBLE
        }
        if (CommonLibConfig.isGlobalType()) {
            // Prefer the locally stored product image, fall back to the device photo
            requireView().findViewById<ImageView>(R.id.imageView).context.readProductPropertyFromLocal(
                deviceInfo.osProductId
            )?.let {
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context)
                    .load(it.productImage).into(requireView().findViewById<ImageView>(R.id.imageView))
            } ?: run {
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context)
                    .load(deviceInfo.photo).into(requireView().findViewById<ImageView>(R.id.imageView))
            }
        } else {
            // Non-global builds hide the loaded image and show imageView2 in its place.
            requireView().findViewById<ImageView>(R.id.imageView).setVisible(false)
            requireView().findViewById<ImageView>(R.id.imageView2).setVisible(true)
        }
        // A newly picked date wins over the stored purchase date. If both are null, the date text
        // keeps whatever it showed before.
        setDatePicker(registerDate ?: deviceInfo.purchaseDate)
        setPurchaseEvidence(receipt)
    }

    private fun setDatePicker(dateEpochMilli: Long?) {
        dateEpochMilli?.let {
            requireView().findViewById<TextView>(R.id.tv_register_date).text = it.toLocalDateDisplayString()
        }
        // The date text is set first, and the error popup only reports that no activity is
        // attached.
        activity ?: let {
            showMessage(getString(R.string.popup_error), getString(R.string.device_registration_fragment_not_attached))
        }
    }

    private fun setPurchaseEvidence(receipt: Photo) {
        // A local receipt file is used only when it exists and is ready. Otherwise the earlier
        // photoUrl is used, which may be null.
        val receiptPath = if (receipt.file != null && receipt.isReady()) {
            receipt.file!!.absolutePath
        } else {
            photoUrl
        }
        // The view model receives the same path that the receipt area displays.
        mViewModelGlobal.setTempPhotoUrl(receiptPath)
        refreshUploadReceiptArea(receiptPath)
    }

    private fun showMessage(title: String, error: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, error)
        popUpFragment.show(childFragmentManager,  "PopUpFragment")
    }

    /**
     * Only the "ok" tag dismisses. Any other tag leaves the dialog open.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun showRemoveDeviceDialog(deviceName: String) {
        // An open popup is dismissed first so that only one "PopUpFragment" is shown at a time.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onRemoveDeviceDialogButtonClick)
        popUpFragment.setTitle(getString(R.string.Alert))
        popUpFragment.setLine(true)
        var text =
            getString(R.string.remove_device_message)

        popUpFragment.setMessage(text)
        popUpFragment.addButton1("positive", getString(R.string.popup_ok))
        popUpFragment.addButton3("cancel", getString(R.string.popup_cancel))
        // The dialog can't be dismissed by back or outside taps, so one of the two buttons must be
        // chosen.
        popUpFragment.setCancelable(false)

        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }
}
