package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.text.TextUtils
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.How2UseVideoModel
import com.dorrefen.common.model.KeyValueModel
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.GlobalWebViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.BleWebViewActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {

    lateinit var mViewModelGlobal: GlobalAllDevicesViewModel

    lateinit var device :Device

    private var deviceIndices: List<NewProductFunctions>? = null
    private var actionData: Any? = null

    private var selectFunction: NewProductFunctions? = null

    private var targetResourceKey: String? =null

    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)

    private var functionNameKey: String = ""

    private fun parsingActionData(selectedFunction: NewProductFunctions) {
        // Start-cleansing pages of LUNA 4 devices take their action data from the device's settings function
        val modifiedSelect = if (
                            selectedFunction.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_START_CLEANSING ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4_start_cleansing" ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4Plus_start_cleansing" ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4Mini_start_cleansing" ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4Men_start_cleansing") {
            when {
                // If no settings function matches, or deviceIndices is null, the selected function
                // is used unchanged. The page_luna4Men_start_cleansing page has no branch here, so
                // it also keeps the selected function.
                device.isLuna4() -> deviceIndices?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4 } ?: selectedFunction
                device.isLunaMini4() -> deviceIndices?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_MINI } ?: selectedFunction
                device.isLuna4plus() -> deviceIndices?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS } ?: selectedFunction
                else -> selectedFunction
            }
        } else {
            selectedFunction
        }

        // Call parseActionData with the modified or original selectedFunction
        parseActionData(modifiedSelect)
    }

    fun parseActionData(selectedFunction: NewProductFunctions){
        if (selectedFunction.targetPageTypeNative == "1") {
            for (resource in selectedFunction.targetPageResources.orEmpty()) {
                // When several resources match, the last one in the list wins. If none match, or
                // the page type is not "1", actionData and targetResourceKey keep the values from
                // the previous call.
                if (resource.key == "android_start_massage" ||  resource.key == "android_treatments" || resource.key == "android_setting" || resource.key == "data" || resource.key == "treatments") {
                    actionData = resource.value
                    targetResourceKey = resource.key
                }
            }
        }
    }

    private fun openPdfFragment() {
        // Nothing happens unless actionData is a String.
        if (actionData is String) {
            val data: String = actionData as String
            navigate(R.id.action_alldevicesfragment_to_howtouse_pdffragment, bundleOf("data" to data, "function_name_key" to functionNameKey))
        }
    }

    private fun openWebFragment() {
        val data: String? = if (actionData is String) actionData as String? else null
        if (data != null) {
            GsonUtil.jsonToList(
                data,
                KeyValueModel::class.java
            )?.takeIf { it.isNotEmpty() }?.get(0)?.let { keyValueModel ->
                // The web page URL is looked up by language key
                if ("key".equals(keyValueModel.key, ignoreCase = true)) {
                    // Only the first entry of the JSON list is read, and only when its key is
                    // "key" in any letter case; its value is a language key, not a URL.
                    var url = CommonEventDisposeUtils.languageInterface?.getText(keyValueModel.value)
                    if (TextUtils.isEmpty(url)) {
                        // getIdentifier returns 0 when the video_or_pdf_or_web_url string resource
                        // does not exist, so the fallback is skipped and no navigation happens.
                        val id = resources.getIdentifier("video_or_pdf_or_web_url", "string", context?.packageName)
                        if (id != 0) {
                            url = getString(id)
                        }
                    }
                    if (!TextUtils.isEmpty(url)) {
                        val bmdjBundle = GlobalWebViewFragment.createBundle(functionNameKey, url.toString())
                        navigate(R.id.action_allDevicesFragment_to_webViewFragment, bmdjBundle)
                    }
                }
            }
        }
    }

    private fun openBleWebFragment() {
        val title = AppResourcePhilologyUtils.getTextByKey(functionNameKey)
        val localUrl = actionData.toString()
        BleWebViewActivity.start(requireContext(),title,localUrl,device,getThemeStyle())
    }

    private fun openVideoFragment() {
        val data: String? = if (actionData is String) actionData as String? else null
        if (data != null) {
            val videoData = How2UseVideoModel(null,null, data)
            val action = GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousevideofragment(videoData,functionNameKey)
            navigate(action)
        }
    }

    private fun showErrorDialog() {
        val popup = PopUpFragment.newInstance(::onDialog1ButtonClick)
        popup.setTitle(getString(R.string.popup_error))
        popup.setLine(true)
        popup.setMessage(getString(R.string.error_an_issue_with_device))
        popup.addButton1("positive", getString(R.string.popup_ok))
        popup.addButton3("cancel", getString(R.string.popup_cancel))
        // The popup cannot be cancelled, so the user has to pick a button, and OK closes the
        // activity.
        popup.isCancelable = false
        popup.show(
            childFragmentManager,
            "PopUpFragment"
        )
    }

    private fun showFaqErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setBackground(ResourcesCompat.getDrawable(requireContext().resources, R.drawable.background_shape_loading, null))
            .setCancelable(false)
            .setTitle(getString(R.string.popup_error))
            .setMessage(getString(R.string.error_an_issue_with_device))
            .setPositiveButton(getString(R.string.popup_ok)) { _, _ ->
                activity?.finish()
            }.setCancelable(false).show()
    }

    internal fun onDialog1ButtonClick(dialog: DialogFragment, tag: String) {
        // The positive button also closes the hosting activity. Every button dismisses the dialog.
        if (tag.compareTo("positive") == 0) {
            activity?.finish()
        }
        dialog.dismissAllowingStateLoss()
    }

    private fun onDeviceInfoButtonClicked() {
        val action = GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalRegistrationDetailsFragment(
            device, functionNameKey
        )
        navigate(action)
    }

    fun showMessage(title: String, message: String) {
        // A new popup is created on each call, and the field keeps only the latest one.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(
            childFragmentManager,
            "PopUpFragment"
        )
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag dismisses the dialog; other tags leave it open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    internal fun connectDevice() {
        // The OTA check needs a live connection, so a device that is not connected gets the
        // connecting dialog first. A null OTA result is handled the same as not in OTA.
        if (BleManager.getInstance().isConnected(device.mac)) {
            mViewModelGlobal.viewModelScope.launch {
                val isInOTAStatus = mViewModelGlobal.inOTAStatus(device)
                if (isInOTAStatus == true) {
                    showDeviceOtaFragment()
                } else {
                    navigateToTargetIndex()
                }
            }
        } else {
            showConnectingDialog()
        }
    }

    internal fun navigateToTargetIndex() {
        when(device.deviceType) {
            // These device types check whether a treatment is still running on the device before
            // the chosen function is opened.
            DeviceType.LUNA4hair,
            DeviceType.UfoAdvancedLedPanel,
            DeviceType.UfoLedPanel,
            DeviceType.UfoPanelPalm -> {
                checkTreatmentStatus()
            }
            else -> {
                actionByFunctionClick(selectFunction)
            }
        }
    }

    private fun checkTreatmentStatus() {
        mViewModelGlobal.viewModelScope.launch {
            // The reading flag is set only while the treatment is being read from the device, and
            // is cleared before the result is handled.
            setReadTreatmenting(true)
            val result = mViewModelGlobal.readTreatment(device)
            setReadTreatmenting(false)
            when (result) {
                is BaseResult.Success -> {
                    // A blank dump or one starting with "0000" is treated as no treatment running,
                    // and the normal function flow continues.
                    val byteArray = result.value as ByteArray
                    val hexString = byteArray.joinToHexadecimalString()
                    Log.d("TreatmentStatus", hexString)
                    if(hexString.startsWith("0000") || hexString.isBlank()){
                        functionsOffAfterActionByFunctionClick()
                    } else {
                        val model = FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(
                            requireContext(),
                            device,
                            hexString
                        )
                        if (model != null) {
                            // Only devices that can recover a type-2 treatment and report a
                            // non-zero current state are asked whether to continue. Every other
                            // outcome, including a failed read or an unparsed model, falls back to
                            // the normal flow.
                            if (device.canRecoverableTreatmentType2()) {
                                when (model.currentState) {
                                    0 -> {
                                        functionsOffAfterActionByFunctionClick()
                                    }
                                    else -> {
                                        showAskContinueTreatmentDialog(this@GlobalAllDevicesFragment, model)
                                    }
                                }
                            } else {
                                functionsOffAfterActionByFunctionClick()
                            }
                        } else {
                            functionsOffAfterActionByFunctionClick()
                        }
                    }
                }
                else -> {
                    functionsOffAfterActionByFunctionClick()
                }
            }
        }
    }

}
