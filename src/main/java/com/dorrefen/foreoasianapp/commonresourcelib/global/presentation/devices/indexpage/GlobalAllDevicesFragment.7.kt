package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.util.Log
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrefen.common.model.How2UseVideoModel
import com.dorrefen.common.model.HowToUseDataBean
import com.dorrefen.common.model.KeyValueModel
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.TargetPageResource
import com.dorrefen.common.model.hasData
import com.dorrefen.common.model.hasManualNew
import com.dorrefen.common.model.isH5
import com.dorrefen.common.model.isPdf
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductFunctionsListLocal

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {

    private val TAG = GlobalAllDevicesFragment::class.simpleName

    // Variables definition.

    private var deviceButtonAdapter: DeviceButtonsAdapter? = null


    private var isReadTreatmenting = false // Whether to read the Treatment is written.
    private var functionName: String = ""
    var functionNameKey: String = ""
        private set

    var productTypeBean: ProductTypeBean? = null

    var deviceIndices: MutableList<NewProductFunctions>? = null

    private var selectFunction: NewProductFunctions? = null
    private var actionType = ""
    private var actionData: Any? = null


    // Setup listeners.
    private fun setUpListeners() {

        // Listener: header navigation bar.
        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        // The adapter is built only when deviceIndices is set; otherwise the list gets a null
        // adapter and shows no buttons.
        deviceButtonAdapter = deviceIndices?.let {
            val buttonsAdapter = DeviceButtonsAdapter(
                device = device,
                buttonsIndices = it
            ) .apply {
                setAnimationEnable(true)
            }

            device_buttons_recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            buttonsAdapter.setOnItemClickListener { adapter, _, position ->
                if (isReadTreatmenting || PreventFastClickUtil.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                // A disabled list also swallows clicks, even though the adapter still receives
                // them.
                if (!device_buttons_recycler_view.isEnabled) {
                    return@setOnItemClickListener
                }
                // Get element data based on click event.
                val item = adapter.data[position] as NewProductFunctions
                // Stored before dispatch because the navigation arguments below pass
                // functionNameKey on.
                functionNameKey = item.functionNameKey
                val productFunctions = productTypeBean?.productFunctions?.find {
                    it.productFunctionId == item.id
                }

                // With no product function matching the item id, functionName keeps the value from
                // an earlier click.
                if (productFunctions != null) {
                    functionName = productFunctions.eventName
                }
                // The clicked function is written locally before navigating; this is skipped when
                // the fragment has no context.
                context?.let {
                    writeProductFunctionsListLocal(
                        it,
                        listOf<NewProductFunctions>(item)
                    )
                }

                mViewModelGlobal.logEvent(productTypeBean, item, buttonsAdapter.device)

                selectFunction = item
                actionType = item.targetPageIndexAndroid

                // Bluetooth functions and the find-my-device pages need actionData parsed now,
                // before the connection attempt, which only starts the connection and does not
                // navigate itself.
                if (item.isBluetooth == "1" || actionType == DeviceNavigateUtils.PAGE_FAQ_FIND_MY_DEVICE_NEW || actionType == DeviceNavigateUtils.PAGE_FIND_MY_DEVICE_NEW) {
                    parsingActionData(item)
                }

                // Determine whether it is bluetooth.
                if (item.isBluetooth == "1") {
                    // Judge the Bluetooth connection status
                    createConnection()
                } else {
                    actionByFunctionClick(item)
                }

            }
            buttonsAdapter
        }

        device_buttons_recycler_view.adapter = deviceButtonAdapter
        bottom_space_layout?.setSafeOnClickListener {
            expandedRecommendListView()
        }
    }


    /**
     * Routes a clicked function by its targetPageIndexAndroid to the matching page, loading
     * actionData from its resources first where that page needs it.
     */
    private fun actionByFunctionClick(item: NewProductFunctions?) {
        if (item?.targetPageIndexAndroid == "page_pdf") {
            // Every resource value overwrites actionData in turn, so the last entry wins; an empty
            // or null list leaves actionData as the previous click set it.
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            // For the "dorrefen_app_china" group the PDF is not opened here; a CommonEvent with code
            // 35 carries the text looked up for the value, and a non-String actionData sends
            // nothing.
            if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                (actionData as? String)?.let {
                    CommonRxBus.send(CommonEvent(35, CommonEventDisposeUtils.languageInterface?.getText(it)))
                }
            } else {
                openPdfFragment()
            }
        } else if (item?.targetPageIndexAndroid == "page_url") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            openWebFragment()
        } else if (item?.targetPageIndexAndroid == "page_ble_url") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            openBleWebFragment()
        } else if (item?.targetPageIndexAndroid == "page_online_video") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            openWebFragment()
        } else if (item?.targetPageIndexAndroid == "page_offline_video") {
            // Offline video has no action.
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_INFO) {
            onDeviceInfoButtonClicked()
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE) {
            onHowToUseButtonClicked(item)
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V3 || item?.targetPageIndexAndroid == DeviceNavigateUtils.page_how_to_use_faq) {
            onHowToUseV3ButtonClicked(item)
        }  else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V2) {
            onHowToUseV2ButtonClicked(item)
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC || item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V2 || item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V3) {
            // Navigation to the how-to-use picture page.
            if (item.targetPageTypeH5 == "1") {
                onHowToUseButtonClicked()
            } else if (item.targetPageTypeNative == "1") {
                item.targetPageResources?.forEach { s: TargetPageResource ->
                    if (item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V3) {
                        // For PIC_V3 the resource value is a wrapper JSON. With data present,
                        // s.value is replaced by the serialized inner data, and navigation happens
                        // only for the resource keyed "data".
                        val howtouseDataBean = GsonUtil.jsonToBean(s.value, HowToUseDataBean::class.java)
                        if(howtouseDataBean.hasData) {
                            s.value = GsonUtil.toJsonString(howtouseDataBean?.data) ?: ""
                            if (s.key == "data") {
                                navigate(
                                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousepicfragment(
                                        s.value, functionNameKey, howtouseDataBean?.manual, howtouseDataBean?.manualNew))
                            }
                        } else if (howtouseDataBean.hasManualNew) {
                            // With no data but a manualNew, a PDF manualNew goes to the PDF page
                            // and an H5 one to a web view; any other kind does nothing.
                            if(howtouseDataBean?.manualNew.isPdf()) {
                                navigate(
                                    R.id.action_alldevicesfragment_to_howtouse_pdffragment,
                                    bundleOf("data" to howtouseDataBean?.manualNew?.key, "function_name_key" to null)
                                )
                            } else if(howtouseDataBean?.manualNew.isH5()) {
                                openWebViewFragment(getUiStringText(howtouseDataBean?.manualNew?.key))
                            }
                        } else {
                            // With neither data nor manualNew, the older manual field is sent to
                            // the PDF page.
                            navigate(
                                R.id.action_alldevicesfragment_to_howtouse_pdffragment,
                                bundleOf("data" to howtouseDataBean?.manual, "function_name_key" to null)
                            )
                        }
                    } else {
                        // V2 pages keep their images under the key "data"; older picture pages use
                        // "android_how_to_use_pic".
                        if (if(item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V2) s.key == "data" else s.key == "android_how_to_use_pic") {
                            navigate(GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousepicfragment(s.value, functionNameKey, null, null))
                        }
                    }
                }
            }
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO) {
            if (item.targetPageTypeH5 == "1") {
                onHowToUseButtonClicked()
            } else if (item.targetPageTypeNative == "1") {
                item.targetPageResources?.forEach { s: TargetPageResource ->
                    if (s.key == "android_how_to_use_video") {
                        // A malformed JSON, or an empty list that makes index 0 fail, is only
                        // logged, so the click does nothing.
                        try {
                            //decode
                            val videoModels = GsonUtil.jsonToList(s.value, How2UseVideoModel::class.java)
                            navigate(
                                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousevideofragment(
                                    videoModels[0] as How2UseVideoModel,
                                    functionNameKey
                                )
                            )
                        } catch (e: Exception) {
                            Log.d(TAG, "ex$e")
                        }
                    }
                }
            }
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PDF) {
            if (item.targetPageTypeH5 == "1") {
                onHowToUseButtonClicked()
            } else if (item.targetPageTypeNative == "1") {
                // With no resources, the native PDF page falls back to the URL in
                // R.string.dorrefen_sweden_link, opened in a web view.
                if (item.targetPageResources.isNullOrEmpty()) {
                    val defaultPdfUrl = getString(R.string.dorrefen_sweden_link)
                    openWebViewFragment(defaultPdfUrl)
                } else {
                    item.targetPageResources?.forEach { s: TargetPageResource ->
                        if (s.key == "android_how_to_use_pdf") {
                            try {
                                val pdf_models = GsonUtil.jsonToList(s.value, KeyValueModel::class.java)
                                pdf_models.forEach { keyValueModel: KeyValueModel ->
                                    if (keyValueModel.key == "android_how_to_use_pdf_key") {
                                        if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                                            CommonRxBus.send(CommonEvent(35, CommonEventDisposeUtils.languageInterface?.getText(keyValueModel.value)))
                                        } else {
                                            navigate(
                                                GlobalAllDevicesFragmentDirections.actionAlldevicesfragmentToHowtousePdffragment(
                                                    keyValueModel.value,
                                                    functionNameKey
                                                )
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Log.d(TAG, "ex$e")
                            }
                        }
                    }
                }
            }
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_CARE || item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_CARE_V2) {
            // FAQ1-series devices always use their own device care page, whatever the H5 or native
            // flags say.
            if (device.isFAQ1Series()) {
                actionAllDevicesFragmentToDeviceCareFragment(item);
            } else {
                if (item.targetPageTypeH5 == "1") {
                    onHowToUseButtonClicked()
                } else if (item.targetPageTypeNative == "1") {
                    item.targetPageResources?.forEach { s: TargetPageResource ->
                        if (if(item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_CARE_V2) s.key == "data" else s.key == "android_device_care") {
                            try {
                                navigate(
                                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalDeviceCareFragment(
                                        s.value,
                                        functionNameKey
                                    )
                                )
                            } catch (e: Exception) {
                                Log.d(TAG, "ex$e")
                            }
                        }
                    }
                }
            }
        } else {
            // Any unmatched target page, and a null item, ends here.
            actionConnectSuccess();
        }
    }

}
