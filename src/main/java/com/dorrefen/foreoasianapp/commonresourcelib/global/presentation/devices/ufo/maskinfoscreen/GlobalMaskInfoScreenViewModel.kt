/*
 * ViewModel for a mask info screen that loads a treatment by key, follows one device's connection
 * state, reads and writes the user's treatment table, and asks for a product price over
 * CommonRxBus. initDevice loads the treatment, runs the caller's callback, then starts the device
 * monitor, whose updates flow into connectionStateEvent. getProductPrice registers a bus callback
 * keyed by this ViewModel's hashCode and then sends the request. The reply either posts Content
 * into state or posts an error message, and then drops the callback. onCleared drops any callback
 * still waiting.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.shareanim.FinishCallback
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalMaskInfoScreenViewModel @Inject constructor(
    clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    val contentRepository: ContentRepository,
    private val context: Context,
    val defaultContentRepository: ContentRepository,
) : ViewModel() {
    init {
        // Init blocks and property initializers run in the order they are written, so this runs
        // before the fields below exist and must not touch them.
        clearScannedDevicesUseCase()
    }

    val state = MutableLiveData<MaskInfoScreenViewState>(MaskInfoScreenViewState.Loading)
    /**
     * Starts as DeviceReady with no device and both flags false, and keeps that value until the
     * monitor reports a real state.
     */
    val connectionStateEvent = MutableLiveData(createInitialViewState())
    var treatment: UfoTreatmentsItem? = null
    val errorMessageEvent = SingleLiveEvent<String>()
    private val isExistLiveData = MutableLiveData(false)

    /**
     * Whether the treatment is in the user's list of this device type, once checked.
     */
    fun isExist(): LiveData<Boolean> = isExistLiveData

    val listMaskIconList = MutableLiveData<List<UfoTreatmentsItem>>()

    private var priceSubscriber: MySubscriber<CommonEvent>? = null

    private fun createInitialViewState() = ConnectionViewState(
        null,
        ConnectionState.DeviceReady,
        false,
        false
    )

    fun isReadyOrGettingReady(): Boolean {
        // Returns false when no view state is set or when its connection state is neither ready
        // nor getting ready.
        return connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true
    }

    fun initDevice(device: Device, maskKey: String, initFinishCallback: FinishCallback) {
        viewModelScope.launch {
            // The treatment is assigned before the callback runs, so the callback can read it, and
            // the monitor starts only after that.
            treatment = getTreatmentByKey(maskKey)
            initFinishCallback.callBack()
            // Each reported state is copied into the current view state, which keeps the other
            // fields unchanged.
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionStateEvent.mutatePost { copy(connectionState = connectionState) }
            })
        }
    }

    suspend fun getTreatmentByKey(maskKey: String): UfoTreatmentsItem? {
        return defaultContentRepository.getTreatmentByKey(maskKey)
    }

    /**
     * Stops the connection updates that initDevice started.
     */
    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun insertOrUpdateUserTreatment(
        deviceType: DeviceType,
        ufoTreatmentsItem: UfoTreatmentsItem,
        sortNum: Int?,
        block: () -> Unit
    ) {
        // Runs on an IO thread, so block is also called on that thread, after the insert or update
        // call has returned.
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.insertOrUpdateUserTreatment(deviceType, ufoTreatmentsItem, sortNum)
            block()
        }
    }

    fun isTreatmentsExistUserTable(device: Device, ufoTreatmentsItem: UfoTreatmentsItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val isExist = contentRepository.isTreatmentsExistUserTable(
                device.deviceType, ufoTreatmentsItem.key
            )
            // The query runs on IO, but LiveData.value must be set on the main thread.
            withContext(Dispatchers.Main) {
                this@GlobalMaskInfoScreenViewModel.isExistLiveData.value = isExist
            }
        }
    }

    fun getListMaskIcons(): LiveData<List<UfoTreatmentsItem>> = listMaskIconList
    suspend fun getUserAllTreatmentByDevice(device: Device): List<UfoTreatmentsItem> {
        return contentRepository.getUserAllTreatmentByDevice(device)
    }

    fun getProductPrice(id: String) {
        // The callback is registered before the request is sent, so the reply cannot arrive before
        // anyone is listening. Its init stores it in priceSubscriber so that onCleared can reach
        // it.
        CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
            init {
                priceSubscriber = this
            }

            override fun invoke(event: CommonEvent) {
                when (event.eventType) {
                    // product price list received
                    EventType.GET_PRODUCT_PRICE_SUCCESS -> {
                        // If the payload is not a List, nothing is posted, but the callback is
                        // still removed below.
                        val list = (event.`object` as? List<SkuProductInfoBean>)
                        list?.forEach {
                            // Only an item whose id equals the requested id becomes the screen's
                            // Content, and other prices in the list are ignored.
                            if (it.id == id){
                                state.mutatePost {
                                    MaskInfoScreenViewState.Content(it)
                                }
                            }
                        }

                        // The callback is removed after the first success event, whether or not
                        // any item matched.
                        unsubscribe(this@GlobalMaskInfoScreenViewModel.hashCode())
                    }
                    // product price request failed
                    EventType.GET_PRODUCT_PRICE_FAIL -> {
                        // A non-empty String tag chooses the content error message. A null, empty
                        // or non-String tag falls back to the generic message.
                        if ((event.tag as? String)?.isNotEmpty() == true) {
                            errorMessageEvent.postValue(context.getString(R.string.api_content_error_occurred))
                        }else{
                            errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
                        }
                        unsubscribe(this@GlobalMaskInfoScreenViewModel.hashCode())
                    }
                }
            }
        })
        // request the product price for the given id
        CommonRxBus.send(CommonEvent(EventType.REQUEST_GET_PRODUCT_PRICE, listOf(id)))
    }

    override fun onCleared() {
        // Removes the callback if the ViewModel is cleared while a price request is still waiting
        // for its reply.
        priceSubscriber?.unsubscribe(hashCode())
        priceSubscriber = null
        super.onCleared()
    }
}
