package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.IndexSearchingDeviceAnimView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import kotlinx.coroutines.launch

/**
 * Device index page. It loads the device from the "device" argument, reads its product data from
 * local storage and shows connection, battery and recommended products.
 */
class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {
    private var propertyTypeFunctions: List<NewProductFunctions>? = null
    private var productProperty: Ppc? = null
    private val recommendAdapter = AllDeviceProductAdapter()
    private var isFromRegister = false
    private var isReadTreatmenting = false
    private var productTypeBean: ProductTypeBean? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setHandleBackPressedEnable(true)
        isReadTreatmenting = false
        mFaqAllDevicesViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[FaqAllDevicesViewModel::class.java]
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory)[GlobalAllDevicesViewModel::class.java]
        mViewModelGlobal.setMResources(resources)
        (arguments?.getSerializable("device") as? Device)?.let {
            device = it
            mViewModelGlobal.initDeviceMonitor(device)

            isFromRegister = arguments?.getBoolean("from_register", false) ?: false
            // For a freshly registered device, the entry in the user's device list with the same
            // serial number replaces the argument copy. It is also written back into the
            // arguments, so a recreated fragment starts from the stored copy.
            if (isFromRegister) {
                // Prefer the user's stored copy of the freshly registered device
                val newNiyoId = CommonLibConfig.userDeviceList.value?.find { device ->
                    it.serialNumber == device?.serialNumber
                }
                // If no stored entry matches, the device passed in the arguments is kept.
                newNiyoId?.let {
                    device = it
                    arguments?.putSerializable("device", it)
                }
            }
            setDefaultData(view.context)
            propertyTypeFunctions = context?.run {
                readProductFunctionsListFromLocal(
                    this,
                    device.osProductId
                )
            }
            productProperty =
                context?.run { readProductPropertyFromLocal(this, device.osProductId) }
            productTypeBean =
                context?.run { readProductTypeBeanFromLocal(this, device.osProductId) }
            setUpDeviceViews()
            // Logs when either the product functions or the product property could not be read
            // locally. The view setup above still runs with null values.
            if (propertyTypeFunctions == null || productProperty == null) {
                mViewModelGlobal.recordLogUseFun(
                    device,
                    "device error",
                    "[propertyTypeFunctions==null||propertyTypeFunctions==null] ${
                        GsonUtil.toJsonString(
                            device
                        )
                    }"
                )
            }
            // The recommendation info is saved only when osProductId is non-null.
            device.osProductId?.run {
                mViewModelGlobal.saveProductRecommendInfo(this)
                Unit
            }
        } ?: if (CommonLibConfig.isGlobalType()) showErrorDialog() else showFaqErrorDialog()

        if (isFromRegister) FbAnalyzeUtils.logEvent("deviceindex_display",bundleOf("source" to "register"))
        observeConnectBle()

        mViewModelGlobal.recommendedDataEvent.observe(viewLifecycleOwner) { list ->
            setupBottomView(false)
            recommendAdapter.setList(list)
            if (list.isNullOrEmpty().not()) {
                if (CommonLibConfig.groupVersion.value == "dorrefen_app_global") {
                    // Fewer than 4 items shows the fixed footer under the sheet. With 4 or more,
                    // the footer goes inside the list instead, so it appears after the last item.
                    val isScrollity = (list?.size
                        ?: 4) < 4
                    val footView = requireView().findViewById<View>(R.id.bottom_sheet_foot_textview_dorrefen_com)
                    footView.setVisible(isScrollity)
                    if (!isScrollity) {
                        // Existing footers are removed first so that repeated emissions do not
                        // stack duplicate footers.
                        recommendAdapter.removeAllFooterView()
                        val foot = View.inflate(requireContext(), R.layout.common_foot_textview_dorrefen_com, null)
                        recommendAdapter.addFooterView(foot)
                    }
                } else {
                    val footView = requireView().findViewById<View>(R.id.bottom_sheet_foot_textview_dorrefen_com)
                    footView.visibility = View.GONE
                }
                val recommendTitleLayout = requireView().findViewById<View>(R.id.recommend_title_layout)
                recommendTitleLayout.visibility = View.VISIBLE

                val subtitle = requireView().findViewById<View>(R.id.recommend_title_layout)
                    .findViewById<TextView>(R.id.subtitle)
                // The "_DeviceName_" placeholder becomes the device's showName, or an empty string
                // when showName is null.
                subtitle.text = context?.getString(R.string.device_index_recommend_subTitle)
                    ?.run {
                        replace(
                            "_DeviceName_",
                            device.showName ?: ""
                        )
                    }
                mViewModelGlobal.viewModelScope.launch {
                    recommendAdapter.notifyDataSetChanged()
                }
            }
        }

        mViewModelGlobal.viewState.observe(viewLifecycleOwner, ::render)
        mViewModelGlobal.uiConnectionState.observe(viewLifecycleOwner) {
            showDeviceConnectStatusView()
            // On disconnect, the battery view is reinitialised so it does not keep showing the
            // last reading.
            if (it == ConnectionState.Disconnected) {
                initBatteryView()
            }
        }
        mViewModelGlobal.readUsageLogEvent.observe(viewLifecycleOwner) {
            requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device).setDeviceStatus("CONNECTED")

            val searchingView =
                requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device)
            searchingView.setVisible(true)
            mViewModelGlobal.checkDeviceDefaultSetings(device) {
                showDeviceConnectStatusView()
            }
        }

        mViewModelGlobal.updateDeviceInfoSuccessEvent.observe(viewLifecycleOwner) {
            mViewModelGlobal.navigateConnectDevicesEvent.postValue(null)
        }
        mViewModelGlobal.updateDeviceInfoerrorEvent.observe(viewLifecycleOwner) {
            // A failed device info update ends the session: the dialog is closed and every BLE
            // connection is dropped before the error is shown.
            dismissConnectingDialog()
            BleManager.getInstance().disconnectAllDevice()
            showMessage(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            showMessage(getString(R.string.popup_error), it)
        }
        initBatteryView()
        // The initial treatment check only runs for UFO 1, 2 and 3 series devices.
        if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
            mViewModelGlobal.checkUfoInitTreatments(device)
        }
        mViewModelGlobal.refreshDeviceBatteryInfo.observe(viewLifecycleOwner) {
            // The refresh waits until the fragment is resumed, so the battery view is not updated
            // while it is in the background.
            lifecycleScope.launchWhenResumed {
                initBatteryView()
            }
        }
        setFaqObserver(this)
    }
}
