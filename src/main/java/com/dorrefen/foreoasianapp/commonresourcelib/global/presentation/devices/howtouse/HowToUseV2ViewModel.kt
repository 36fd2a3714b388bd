/*
 * Lets the how-to-use V2 screen drive a device and log analytics: two injected use cases send
 * Bluetooth commands, and logEvent sends an event that carries the device, language, user and last
 * known position. requestSingleLocation should run first if an event is to carry coordinates,
 * because logEvent reads locationInfo once, at call time, and sends empty strings when it is still
 * empty. Every device call and every log runs on Dispatchers.IO in viewModelScope, so these
 * methods return nothing, and the work is cancelled once the ViewModel is cleared.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceInfoUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HowToUseV2ViewModel @Inject constructor(
    private val context: Context,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
) : ViewModel() {

    /**
     * Holds the last position found. Only requestSingleLocation's listener sets it, and logEvent
     * reads it.
     */
    val locationInfo = MyMutableLiveData<DorrefenLocation>()

    fun requestSingleLocation() {
        LocationUtils.requestSingleLocationListen(context, object : DorrefenLocationListener() {
            override fun onLocationChanged(location: Location) {
                // DorrefenLocation takes longitude before latitude, in that order.
                locationInfo.value = DorrefenLocation(location.longitude, location.latitude)
            }
        })
    }

    /**
     * Switches off every function running on the device.
     */
    fun allFunctionsOff(device: Device) {
        viewModelScope.launch(Dispatchers.IO) {
            allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
        }
    }

    /**
     * Writes a page's command (hex) to the characteristic uuid; nothing without both.
     */
    fun write(device: Device, uuid: String?, writeData: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The optional hex string becomes a one-element list, so "0102" is sent as
            // listOf("0102"), while a null one stays null.
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(device, null, uuid, writeData?.let { listOf(it) })
            )
        }
    }

    /**
     * Logs the how-to-use item's event with the device's parameters and the last known position
     * (empty when none is known). Nothing is logged without a product type or an event name.
     */
    fun logEvent(productTypeBean: ProductTypeBean?, eventName: String?, device: Device?) {
        productTypeBean ?: return
        eventName ?: return
        // Read before the launch, so the event uses the position known at call time even if a new
        // fix arrives while the coroutine waits.
        val location = locationInfo.value
        // Runs on IO because building the bundle looks up the network address.
        viewModelScope.launch(Dispatchers.IO) {
            // A null device makes the product id the text "null", because toString is called on
            // the nullable result. A missing user id becomes an empty string, and a missing
            // language interface falls back to "en".
            val bundle = FbAnalyzeUtils.generateDeviceCommonParamsBundle(
                location?.longitude?.toString() ?: "",
                location?.latitude?.toString() ?: "",
                CommonEventDisposeUtils.languageInterface?.languageCode ?: "en",
                DeviceInfoUtils.getNetIp(),
                device?.osProductId.toString(),
                commonEventDisposeUtils.commonUserInterface?.userid ?: ""
            )
            FbAnalyzeUtils.logEvent(eventName, bundle)
        }
    }
}
