/*
 * Shows a connected toy's index page, built from product data cached locally under the device's
 * osProductId, with one button per filtered product function. The toolbar battery view follows the
 * view model's connection and battery events. A button click first records the function's event
 * name, target key and target value in fields. It then either opens a localized video, PDF or web
 * page, or checks the Bluetooth connection and hands those fields to DeviceNavigateUtils or to
 * ConnectionFragment. Removing the toy and every back press disconnect the device and finish the
 * host activity.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LeloSettingsEntity
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.LeloBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.BlogWebViewDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.VideoFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter.IndexPageButtonAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.ConnectionFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.web.HowToUsePDFFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductFunctionsListLocal
import kotlinx.coroutines.launch
import java.util.Locale

class IndexPageFragment : LeloBaseBluetoothFragment() {
    private val args: IndexPageFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use; later calls and every screen opened from
     * here share this same Device instance.
     */
    val device: Device by lazy { args.device }

    private var deviceIndices: List<NewProductFunctions>? = null
    private var propertyTypeFunctions: List<NewProductFunctions>? = null
    private var functionName = ""
    private var actionType = ""
    /**
     * Holds the value of the last target resource of the most recently clicked function; the open
     * methods read it as a language key, and the connection path forwards it unchanged.
     */
    private var actionData: Any? = null
    private var targetResourceKey: String? = null
    private var productTypeBean: ProductTypeBean? = null
    /**
     * Set from the modes type of the "page_set_v2" settings JSON and only passed on to
     * ConnectionFragment.
     */
    private var deviceSettingType: Int? = null
    private var isReadMotorLevel: Boolean = false

    private var indexPageButtonAdapter: IndexPageButtonAdapter? = null

    /**
     * Replaced by showMessage and showRemoveToyDialog, so this field always refers to the most
     * recently created popup.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onDialogButtonClick(dialog, tag)
    }

    private var productProperty: Ppc? = null

    override fun initLayoutResId(): Int = R.layout.fragment_index_page
    lateinit var viewModel: IndexPageViewModel

    /**
     * Only the "ok" tag dismisses the dialog; any other tag is ignored here.
     */
    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before setViews, which reads the serial number through it and
        // installs click handlers that log through it.
        viewModel = ViewModelProvider(this, viewModelFactory)[IndexPageViewModel::class.java]
        setHandleBackPressedEnable(true)
        setViews(device)
        viewModel.setConnectedDevice(device)
        setListeners()
        setObservers()
    }

    private fun setObservers() {
        // A Disconnected state hides the battery icon. Any other state shows it and launches
        // connectedStateWork again for every such emission.
        viewModel.connectionStateEvent.observe(viewLifecycleOwner) { data ->
            if (data.connectionState is ConnectionState.Disconnected) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_index).batteryView?.visibility = View.INVISIBLE
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_index).batteryView?.visibility = View.VISIBLE
                // This coroutine is tied to the view lifecycle. It is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    connectedStateWork(this@IndexPageFragment)
                }
            }
        }
        viewModel.batteryLevelDataEvent.observe(viewLifecycleOwner) { data ->
            if (data == BatteryLevel.Unknown) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_index).batteryView?.setNotAvailableState()
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_index).batteryView?.visibility = View.VISIBLE
                // Any level other than Unknown is cast to BatteryLevel.Value, so the observer
                // relies on those being the only two kinds emitted.
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_index).batteryView?.setBatteryLevel((data as BatteryLevel.Value).batteryLevel)
            }
        }
    }

    /**
     * With a null device nothing is read or shown, and the button list stays without an adapter.
     */
    private fun setViews(device: Device?) {
        device?.also { dev ->
            // 1. read from local
            propertyTypeFunctions = context?.readProductFunctionsListFromLocal(dev.osProductId)
            productProperty = context?.readProductPropertyFromLocal(dev.osProductId)
            productTypeBean = context?.readProductTypeBeanFromLocal(dev.osProductId)

            // 2. filter
            propertyTypeFunctions?.let {
                // A missing cached list becomes an empty list, so deviceIndices is non-null from
                // here on and the adapter below is always created.
                deviceIndices = GlobalAllDevicesFragment.filterFunctions(it)
            } ?: run {
                deviceIndices = ArrayList()
            }

            requireView().findViewById<TextView>(R.id.index_page_toy_name).text =
                productTypeBean?.productTypeShowName ?: dev.name
            requireView().findViewById<TextView>(R.id.index_page_remove_toy).paint.flags =
                Paint.UNDERLINE_TEXT_FLAG
            Glide.with(requireView().findViewById<ImageView>(R.id.index_page_image).context)
                .load(productProperty?.productImage)
                .into(requireView().findViewById<ImageView>(R.id.index_page_image))
            requireView().findViewById<ImageView>(R.id.index_page_image).setVisible(true)

            indexPageButtonAdapter = deviceIndices?.let { indices ->

                // settings page config tells the settings type and whether motor level is readable
                val page_set_v2 =
                    indices.firstOrNull { it.targetPageIndexAndroid == "page_set_v2" }
                // When several target resources exist, each is parsed in turn and the last one
                // wins. JSON that parses to null leaves deviceSettingType null and
                // isReadMotorLevel false.
                page_set_v2?.also { pageSet ->
                    pageSet.targetPageResources?.forEach { target ->
                        val data = GsonUtil.jsonToBean<LeloSettingsEntity>(
                            target.value,
                            LeloSettingsEntity::class.java
                        )
                        deviceSettingType = data?.modesData?.type
                        isReadMotorLevel = data?.motorLevel != null
                    }
                }

                IndexPageButtonAdapter(indices).apply {

                    animationEnable = true

                    setOnItemClickListener { adapter, view, i ->
                        val indexFunction = adapter.data[i] as NewProductFunctions
                        productTypeBean?.productFunctions?.firstOrNull { it.productFunctionId == indexFunction.id }?.apply {
                            functionName = this.eventName
                        }
                        // Clears the new-insert flag in memory and writes the function back to
                        // local storage, so the cleared flag is also kept in the stored list.
                        if (indexFunction.isNewInsert) {
                            indexFunction.isNewInsert = false
                            this@IndexPageFragment.context?.let { writeProductFunctionsListLocal(it, listOf(indexFunction)) }
                        }


                        // As with the settings, the last resource entry wins. A null or empty map
                        // leaves actionData and targetResourceKey as they were from the previous
                        // click.
                        indexFunction.targetPageResources?.forEach { target ->
                            actionData = target.value
                            targetResourceKey = target.key
                        }
                        // "page_offline_video" does nothing. The three page kinds that follow open
                        // content directly. Any other kind becomes actionType and goes through the
                        // connection check.
                        when (indexFunction.targetPageIndexAndroid) {
                            "page_offline_video" -> {
                            }
                            "page_online_video" -> {
                                openVideoFragment()
                            }
                            "page_url" -> {
                                openWebViewFragment()
                            }
                            "page_pdf" -> {
                                openPdfFragment()
                            }
                            else -> {
                                actionType = indexFunction.targetPageIndexAndroid
                                //check device connection status
                                createConnection()
                            }
                        }
                        // Logged for every click, whichever branch ran, including the offline
                        // video case.
                        viewModel.logEvent(productTypeBean, indexFunction, dev)
                    }
                }
            }

            requireView().findViewById<RecyclerView>(R.id.index_page_button_recycler_view).layoutManager =
                LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.index_page_button_recycler_view).adapter =
                indexPageButtonAdapter

            // A null mac becomes the string "null" here, and that string is passed on to the view
            // model.
            val mac = dev.mac.toString()
            val firmware = viewModel.getSnAndFirmwareData(mac)
            // The serial number is written only when non-blank; otherwise the layout's own text
            // stays.
            if (firmware.first.isNotBlank()) {
                requireView().findViewById<TextView>(R.id.index_page_device_sn).text =
                    "Serial Number: ${firmware.first}"
            }
        }
    }

    /**
     * actionData must be a String key. A non-String value or missing localized text means nothing
     * opens.
     */
    private fun openVideoFragment() {
        (actionData as? String)?.also { key ->
            val text = CommonEventDisposeUtils.languageInterface?.getText(key)
            text?.also {
                navigate(
                    R.id.action_indexPageFragment_to_videoFragment,
                    VideoFragment.createBundle(it.toString())
                )
            }
        }
    }

    private fun openPdfFragment() {
        (actionData as? String)?.also { key ->
            val text = CommonEventDisposeUtils.languageInterface?.getText(key)
            text?.also {
                navigate(
                    R.id.action_indexPageFragment_to_howToUsePDFFragment,
                    HowToUsePDFFragment.createBundle(it.toString())
                )
            }
        }
    }

    private fun openWebViewFragment() {
        (actionData as? String)?.also { key ->
            val text = CommonEventDisposeUtils.languageInterface?.getText(key)
            text?.also {
                val webViewDialogFragment = BlogWebViewDialogFragment()
                // The localized text goes in as the second bundle argument, with an empty string
                // as the first.
                webViewDialogFragment.arguments = BlogWebViewDialogFragment.createBundle("", text.toString())
                webViewDialogFragment.show(childFragmentManager, "WebViewDialogFragment")
            }
        }
    }

    private fun createConnection() {
        // checkDeviceConnectStatus runs as the block handed to doConnectCheck.
        doConnectCheck {
            checkDeviceConnectStatus()
        }
    }

    fun checkDeviceConnectStatus() {
        if (device.mac != null) {
            // Uppercasing with Locale.ENGLISH keeps the MAC string the same on every device
            // locale; for example, a Turkish locale would otherwise map "i" to a dotted capital.
            if (BleManager.getInstance().isConnected(device.mac!!.uppercase(Locale.ENGLISH))) {
                // Forwards the state captured on the last click. If DeviceNavigateUtils leaves the
                // action untreated, an "Error" popup is shown.
                DeviceNavigateUtils.actionOnConnectSuccess(
                    this,
                    actionType,
                    actionData,
                    null,
                    functionName,
                    device,
                    viewModel.readSoftwareVersion(device),
                    null,
                    targetResourceKey,
                untreatedBlock = {showMessage("Error")}
                )
            } else {
                // A device that is not connected is sent to the connection screen, which also
                // receives the pending action.
                actionDevicesFragmentToConnectionDevicesFragment()
            }
        } else {
            // Without a MAC address the connection state cannot be queried, so the connection
            // screen is opened as well.
            actionDevicesFragmentToConnectionDevicesFragment()
        }
    }

    private fun showMessage(message: String) {
        // A fresh popup with the plain "ok" handler replaces whatever popup the field held before.
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.message = message
        popUpFragment.line = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun actionDevicesFragmentToConnectionDevicesFragment() {
        // Copies the product's video data onto the shared device object, so ConnectionFragment
        // receives it inside the device.
        device.powerOnVideo = productTypeBean?.powerOnVideo
        device.activeVideo = productTypeBean?.activeVideo
        // deviceSettingType is passed positionally among named arguments, so it has to stay in the
        // same position as its parameter in ConnectionFragment.createBundle.
        navigate(
            R.id.action_indexPageFragment_to_connectionFragment,
            ConnectionFragment.createBundle(
                device = device,
                actionType = actionType,
                functionName = functionName,
                actionData = actionData,
                targetResourceKey = targetResourceKey,
                deviceSettingType,
                isReadMotorLevel = isReadMotorLevel
            )
        )
    }

    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar_index).setClickListenersLeft {
            onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.index_page_remove_toy).setOnClickListener {
            showRemoveToyDialog()
        }
    }

    private fun showRemoveToyDialog() {
        // An already shown popup is dismissed before the field is pointed at the new one, so two
        // popups never stack under the same tag.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            removeToyButtonClick(dialog, tag)
        }
        popUpFragment.title = getString(R.string.dialog_delete_toy)
        popUpFragment.line = false
        popUpFragment.addButton1(
            "positive",
            getString(R.string.btn_yes)
        )
        popUpFragment.addButton3(
            "cancel",
            getString(R.string.btn_cancel)
        )
        // Not cancelable, so the dialog closes only through one of its two buttons.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun removeToyButtonClick(dialog: DialogFragment, tag: String) {
        // Every button dismisses the dialog; only "positive" removes the stored device entry,
        // keyed by its MAC string, and then goes back.
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "positive" -> {
                viewModel.removeDeviceFromSharedPreferences(device.mac.toString())
                onBackPressed()
            }
        }
    }

    /**
     * Every back path, including the toolbar button and toy removal, runs the base handling,
     * disconnects the device and then finishes the whole activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.disconnectTheDevice(device)
        activity?.finish()
    }

    companion object {
        /**
         * Builds arguments under the keys "device" and "isOpenFromConnectPager"; this fragment
         * itself reads only the device through navArgs.
         */
        fun createBundle(device: Device, isOpenFromConnectPager: Boolean): Bundle {
            return bundleOf(
                "device" to device,
                "isOpenFromConnectPager" to isOpenFromConnectPager
            )
        }

    }
}
