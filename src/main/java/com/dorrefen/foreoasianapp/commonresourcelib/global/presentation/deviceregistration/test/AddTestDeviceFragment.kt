/*
 * Shows a dialog for registering a Bluetooth test device by hand, under the brand passed in the
 * arguments. On creation it sizes the window, restores the last typed MAC and serial from
 * PreferencesUtil, wires the listeners, and then fills the product spinner. The spinner sets
 * selectedItem, which both the scan button and the add button need. A scan uses BleManager,
 * filtered by the chosen product's Bluetooth names, and lists the devices found; tapping one
 * copies its MAC into the field. Adding builds a Device, appends it to
 * CommonLibConfig.userDeviceList and recomputes the two filtered device lists from the result.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.test

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isDorrefenType
import com.dorrefen.common.model.isFaqType
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDialogFragment
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FragmentTestDeviceAddBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductGroupMapFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductPropertyMap
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddTestDeviceFragment() :
    AppResourceBaseViewBindingDialogFragment<FragmentTestDeviceAddBinding>() {

    // The brand is kept in the arguments, so a dialog the system recreates (after rotation or
    // process death) through the no-argument constructor still has it.
    constructor(brandName: String) : this() {
        arguments = bundleOf("brandName" to brandName)
    }

    /**
     * Read from the arguments on each access, so it needs the arguments that the brandName
     * constructor sets; requireArguments throws when there are none.
     */
    val brandName: String get() = requireArguments().getString("brandName") as String

    /**
     * Stays null until the spinner reports a choice or a saved product id is restored; the add and
     * scan buttons both refuse to act while it is null.
     */
    var selectedItem: AddTestDeviceSpinnerItem? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTestDeviceAddBinding {
        return FragmentTestDeviceAddBinding.inflate(inflater, parent, false)
    }

    override fun getTheme(): Int {
        return AppResourceConfig.getAppResourceDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        // The fields are filled in initView before initListener registers the text watchers, so
        // restoring the saved text neither saves it again nor updates the add button's enabled
        // state.
        initWindow()
        initView()
        initListener()
        setupSpinner()
    }

    /**
     * Holds the scan results; it is created in initView and is cleared and refilled by each
     * scanDevice call.
     */
    var mAdapter: BaseQuickAdapter<BleDevice, BaseViewHolder>? = null

    private fun initView() {
        // These keys are written by the text watchers below, so the dialog reopens with whatever
        // was last typed.
        binding.etMacAddress.setText(PreferencesUtil.getString(TEMP_INPUT_MAC_KEY))
        binding.etSerialNumber.setText(PreferencesUtil.getString(TEMP_INPUT_SN_KEY))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapter = object :
                BaseQuickAdapter<BleDevice, BaseViewHolder>(com.dorrefen.foreoasianapp.commonresourcelib.R.layout.global_item_ufo_text) {
                override fun convert(holder: BaseViewHolder, item: BleDevice) {
                    holder.setText(
                        com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_mask_list_describe,
                        item.name + " ：" + item.mac
                    )
                    // Setting the text fires the MAC watcher, which saves the MAC and enables the
                    // add button; the device name is stored under its own key.
                    holder.itemView.setOnClickListener {
                        binding.etMacAddress.setText(item.mac)
                        PreferencesUtil.saveValue(TEMP_SELECT_TEST_BLE_NAME_KEY, item.name)
                    }
                }
            }
            adapter = mAdapter
        }
    }

    private fun initWindow() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.TOP)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Cancelling through the dialog is turned off, so the close icon and a successful add are
        // the paths that dismiss it here.
        setCancelable(false)
    }


    private fun setupSpinner() {
        val productDetailsList = mutableListOf<AddTestDeviceSpinnerItem>()
        // Joins two local maps: groups whose brand equals brandName ignoring case, then each
        // product type matched to the first property entry with the same productTypeId. For
        // example, a matching group with type A (isBluetooth "1", has a property entry) and type B
        // (isBluetooth "0") yields only A. Types with no property entry are dropped, and a null
        // context leaves the list empty.
        val ppcDataMap = context?.getProductPropertyMap()
        val productGroupMap = context?.getProductGroupMapFromLocal()
        productGroupMap?.filterValues {
            it.brandName.equals(brandName, true)
        }?.map {
            it.value
        }?.forEach { item ->
            item.productTypeList?.forEach {
                ppcDataMap?.values?.firstOrNull { ppcData ->
                    ppcData.productTypeId == it.id
                }?.let { ppcData ->
                    if (it.isBluetooth == "1") {
                        productDetailsList.add(AddTestDeviceSpinnerItem(
                            productId = ppcData.productId,
                            showName = it.productTypeShowName,
                            productTypeName =  it.productTypeName,
                            productImage = ppcData.productImage
                        )
                        )
                    }
                }
            }
        }
        val adapter = AddTestDeviceAdapter(requireContext(), productDetailsList)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                selectedItem = parent.getItemAtPosition(position) as AddTestDeviceSpinnerItem
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Preselects the product used for the last successful add; -1 means it is not in this
        // brand's list, so the spinner keeps its default position.
        val index = productDetailsList.indexOfFirst {
            it.productId == PreferencesUtil.getString(TEMP_SELECT_PRODUCT_ID_KEY)
        }
        if (index != -1) {
            selectedItem = productDetailsList[index]
            binding.spinner.setSelection(index)
        }
    }

    private fun initListener() {
        binding.ivClose.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
        // Only non-blank text is saved, so clearing the field keeps the previous value in
        // preferences and it comes back on the next opening.
        binding.etMacAddress.doAfterTextChanged {
            if (it != null && it.isNotBlank()) {
                PreferencesUtil.saveValue(TEMP_INPUT_MAC_KEY, it.toString())
            }

            binding.btnAdd.isEnabled = binding.etMacAddress.text.toString().isNotEmpty()
        }
        binding.etSerialNumber.doAfterTextChanged {
            if (it != null && it.isNotBlank()) {
                PreferencesUtil.saveValue(TEMP_INPUT_SN_KEY, it.toString())
            }

            // The serial number is optional, so this watcher, like the MAC watcher, enables the
            // button based on the MAC field alone.
            binding.btnAdd.isEnabled = binding.etMacAddress.text.toString().isNotEmpty()
        }
        binding.btnAdd.setSafeOnClickListener {
            // Checks run in order: a product first, then a MAC, and each failure shows a toast and
            // leaves the dialog open.
            if (selectedItem == null) {
                toast("请选择产品类型")
                return@setSafeOnClickListener
            }
            val mac = binding.etMacAddress.text
            if (mac.isNullOrBlank()) {
                toast("请填写MAC地址")
                return@setSafeOnClickListener
            }
            // An empty field gives "", not "Unknown"; the fallback below only applies when the
            // text itself is null.
            val sn = binding.etSerialNumber.text?.toString()
            // Saved so the next opening preselects this product in setupSpinner.
            PreferencesUtil.saveValue(TEMP_SELECT_PRODUCT_ID_KEY, selectedItem?.productId.toString())
            (CommonLibConfig.userDeviceList.value?.toMutableList()
                ?: mutableListOf<Device>()).apply {
                    add(
                        Device(
                            name = selectedItem!!.showName,
                            mac = mac.toString().uppercase(),
                            registrationDate = System.currentTimeMillis(),
                            osProductId = selectedItem!!.productId,
                            showName = selectedItem!!.showName,
                            serialNumber = sn ?: "Unknown",
                            firmware = "Unknown"
                        )
                    )

                    CommonLibConfig.dorrefenDeviceList.value = this.filter {
                        it.isDorrefenType()
                    }
                    CommonLibConfig.faqDeviceList.value = this.filter {
                        it.isFaqType()
                    }
                    CommonLibConfig.userDeviceList.value = this
                    toast("${selectedItem!!.showName} $mac 添加成功")
                    dismissAllowingStateLoss()

                    // Runs after dismissal on a background coroutine, only to log the updated
                    // list.
                    GlobalScope.launch {
                        Log.d("AddTestDeviceFragment", "user device list -> ${CommonLibConfig.userDeviceList.value}")
                    }
                }
        }
        // The name filter for the scan comes from the selected product, so scanning needs a
        // selection first.
        binding.ivScanDevice.setOnClickListener {
            if (selectedItem != null) {
                scanDevice()
            } else {
                toast("请先选择产品")
            }
        }
    }

    private fun scanDevice() {
        // Clears the earlier results and stops any running scan before installing the new rule.
        mAdapter?.setList(emptyList())
        BleManager.getInstance().cancelScan()
        val bluetoothNames: List<String>? = requireContext().readProductTypeBeanFromLocal(selectedItem?.productId)?.productBluetoothName
        // Times out after 60000 ms (60 s) and matches names fuzzily against the product's
        // Bluetooth names; with no names, an empty array is passed.
        val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(60000)
            .setDeviceName(true, *bluetoothNames?.toTypedArray() ?: arrayOf())
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                toast("开始扫描")
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Each device the scan reports is appended to the list shown in the dialog.
                mAdapter?.addData(bleDevice)
            }

            override fun onScanFailed(errorCode: Int) {}
            override fun onScanFinished(scanResultList: List<BleDevice?>?) {}
        })
    }

    override fun onDestroyView() {
        // Stops the scan so its callbacks do not keep adding rows after the view is gone.
        BleManager.getInstance().cancelScan()
        super.onDestroyView()
    }

    companion object {
        /**
         * These keys hold the dialog's inputs in PreferencesUtil between openings.
         */
        val TEMP_INPUT_MAC_KEY = "temp_input_mac_key"
        val TEMP_INPUT_SN_KEY = "temp_input_snkey"
        val TEMP_SELECT_TEST_BLE_NAME_KEY = "temp_select_test_ble_name"
        val TEMP_SELECT_PRODUCT_ID_KEY = "temp_select_product_id_key"
    }
}
