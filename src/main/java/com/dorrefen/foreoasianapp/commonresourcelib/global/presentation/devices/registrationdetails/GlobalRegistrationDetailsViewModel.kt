/*
 * Backs the screen that shows a registered device's details. It loads purchase sources on
 * creation, keeps the editable purchase date, source and photo in one view state, and sends
 * one-shot events for navigation, toasts and errors. Removing and updating a device go through
 * CommonRxBus: a callback keyed by this view model's hashCode is registered, a request event is
 * sent, and the callback unsubscribes itself once a success or failure event arrives. setDevice
 * has to run first, because it seeds the state and stores the Resources that those callbacks read
 * strings from. Firmware reads, animation files and register plans go straight to use cases and
 * repositories.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.Result
import com.dorrefen.common.model.ConnectFunction
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GetRegisterPlanListEntityData
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DeactivateDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetPurchaseSourcesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRegisterPlanListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.RefreshDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.SaveIsFirstTimeUsingDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register.Photo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.network.PreferencesUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class GlobalRegistrationDetailsViewModel @Inject constructor(
    private val getPurchaseSourcesUseCase: GetPurchaseSourcesUseCase,
    private val refreshDevicesUseCase: RefreshDevicesUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val saveIsFirstTimeUsingDeviceUseCase: SaveIsFirstTimeUsingDeviceUseCase,
    private val deactivateDeviceUseCase: DeactivateDeviceUseCase,
    private val devicesRepository: DevicesRepository,
    private val contentRepository: ContentRepository,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val getRegisterPlanListUseCase: GetRegisterPlanListUseCase,
    private val context:Context,
) : ViewModel() {

    /**
     * Single view state for the screen. It starts with the device, date and sources null and an
     * empty Photo, and each setter replaces it with a modified copy.
     */
    val state = MutableLiveData(createInitialViewState())

    val navigateBackEvent = SingleLiveEvent<Unit>()

    /**
     * Fired after an update is confirmed, so the screen can reload the device it shows.
     */
    val refreshDeviceEvent = SingleLiveEvent<Unit>()
    /**
     * Fired after a non-test device is unregistered.
     */
    val navigateDevicesEvent = SingleLiveEvent<Unit>()

    /**
     * Carries a localised message when a request fails with a non-empty tag.
     */
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Set to true when a failure event arrives with a null or empty tag.
     */
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()

    /**
     * Assigned only in setDevice. The bus callbacks read strings from it, so setDevice must run
     * before removeDevice or updateDevice can report a result.
     */
    private lateinit var mResources: Resources

    val toastEvent = SingleLiveEvent<String>()

    /**
     * Purchase-evidence URL, sent only when non-empty and copied onto the device once an update
     * succeeds.
     */
    var tempPhotoUrl: String? = ""

    init {
        viewModelScope.launch {
            // Runs once per view model. Success and Failure both clear showInternetErrorDialog,
            // which starts as true, and Failure also stores the error text.
            when (val result = getPurchaseSourcesUseCase()) {
                is Result.Success -> state.mutate { copy(purchaseSources = result.data, showInternetErrorDialog = false) }
                is Result.Failure -> state.mutatePost { copy(showInternetErrorDialog = false, errorMessage = result.error.toString()) }
                else -> {}
            }
        }
    }

    /**
     * Deactivates the device over BLE first and only continues to removeDevice on a successful
     * write. A failed write does nothing, so the device stays registered and no event fires.
     */
    fun deactivateDeviceAndRemoveDevice() = viewModelScope.launch {
        // Does nothing when no device has been set.
        state.value?.let { viewState ->
            val device = viewState.device ?: return@launch
            deactivateDeviceUseCase(
                DeactivateDeviceUseCase.Params(
                    device,
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            removeDevice()
                        }

                        override fun onWriteFailure(exception: BleException?) {}
                    }
                )
            )
        }
    }

    fun removeDevice() = viewModelScope.launch {
        state.value?.let { viewState ->
            val device = viewState.device ?: return@launch
            // Test devices (testing == 1) are deleted locally and the app jumps to My Devices
            // without an unregister request or a callback.
            if (device.testing == 1) {
                devicesRepository.deleteTestDevice(device)
                CommonRxBus.send(CommonEvent(EventType.JUMP_TO_MY_DEVICES))
                return@launch
            }
            // Registered before the request is sent at the end, so the reply event has a listener
            // waiting for it.
            CommonRxBus.addCallback(this@GlobalRegistrationDetailsViewModel.hashCode(), object : MySubscriber<CommonEvent>() {
                override fun invoke(commonEvent: CommonEvent) {
                    when (commonEvent.eventType) {
                        // device removed
                        EventType.UNREGISTER_DEVICE_SUCCESS -> {
                            // Marks the device as first-time again (Bear types only), refreshes
                            // the device list in its own coroutine, then navigates.
                            setIsFirstTimeUsingDevice(state.value?.device, true)
                            viewModelScope.launch {
                                refreshDevicesUseCase()
                            }
                            navigateDevicesEvent.value = null
                            unsubscribe(this@GlobalRegistrationDetailsViewModel.hashCode())
                        }
                        // removing the device failed
                        EventType.UNREGISTER_DEVICE_FAIL -> {
                            // An empty tag shows the network dialog. Any other tag shows the
                            // generic removal-failed text rather than the tag itself.
                            if (TextUtils.isEmpty(commonEvent.tag as CharSequence?))
                                showNetworkErrorDialog.value = true
                            else
                                errorMessageEvent.value =
                                    mResources.getString(R.string.remove_device_failed)
                            unsubscribe(this@GlobalRegistrationDetailsViewModel.hashCode())
                        }
                    }
                }
            })
            CommonRxBus.send(CommonEvent(EventType.REQUEST_UNREGISTER_DEVICE, device))
        }
    }

    fun updateDevice(device: Device) = viewModelScope.launch {
        // Source and date are captured when the call is made. These values, not later state, are
        // written onto the device on success.
        val purchaseSource = state.value?.purchaseSource
        val purchaseDate = state.value?.purchaseDate
        CommonRxBus.addCallback(this@GlobalRegistrationDetailsViewModel.hashCode(), object : MySubscriber<CommonEvent>() {
            override fun invoke(commonEvent: CommonEvent) {
                when (commonEvent.eventType) {
                    // device information updated
                    EventType.UPDATE_DEVICE_INFO_SUCCESS -> {
                        // The passed Device is changed only after the update is confirmed, so a
                        // failure leaves it as it was.
                        device.purchaseSource = purchaseSource
                        device.purchaseDate = purchaseDate
                        device.purchaseEvidence = tempPhotoUrl
                        refreshDeviceEvent.value = null
                        toastEvent.value =
                            mResources.getString(R.string.device_info_save_success_message)
                        unsubscribe(this@GlobalRegistrationDetailsViewModel.hashCode())
                    }
                    // updating the device information failed
                    EventType.UPDATE_DEVICE_INFO_FAIL -> {
                        if ((commonEvent.tag as CharSequence?).isNullOrEmpty())
                            showNetworkErrorDialog.value = true
                        else
                            errorMessageEvent.value =
                                mResources.getString(R.string.remove_device_update_data_filed)
                        unsubscribe(this@GlobalRegistrationDetailsViewModel.hashCode())
                    }
                }
            }
        })

        // purchaseDate.toString() yields "null" when no date is set. A null firmware becomes "", a
        // null id becomes "-1", and the photo list is sent only when tempPhotoUrl is neither null
        // nor empty.
        val data = UserDeviceRegisterBean(
            purchaseSource,
            device.mac,
            device.mail,
            purchaseDate.toString(),
            device.osSalesChannel,
            device.serialNumber,
            device.firmware ?: "",
            if (!TextUtils.isEmpty(tempPhotoUrl)) listOf(tempPhotoUrl) else null,
            device.id ?: "-1",
            device.name
        )
        data.device = device
        val event = CommonEvent(EventType.REQUEST_UPDATE_DEVICE_INFO, data)
        CommonRxBus.send(event)
    }

    /**
     * Starts the editable fields from the device's saved purchase data and keeps the Resources for
     * later string lookups.
     */
    fun setDevice(resources: Resources, device: Device) {
        state.mutate {
            mResources = resources
            val purchaseDate = device.purchaseDate
            val purchaseSource = device.purchaseSource
            copy(
                device = device,
                purchaseSource = purchaseSource,
                purchaseDate = purchaseDate
            )
        }
    }

    fun readFirmwareRevision(
        device: Device,
        callback: (ConnectionState, Upgrade?) -> Unit
    ) {
        // Looks up the BLE handle for this device. When there is none, the callback gets
        // Disconnected and a null Upgrade straight away, without launching a coroutine.
        val cmcDevice = devicesRepository.getBleDevice(device)
        val bleDevice = cmcDevice?.bleDevice
        if (bleDevice != null) {
            viewModelScope.launch {
                // The connection-state block is empty, so results reach the caller only through
                // callback.
                connectDevicesUseCase.readFirmwareRevision(
                    ConnectDevicesUseCase.Params(ConnectPage.RegisterSearchPage, ConnectFunction.RegistrationFunctionNameFiled.value, device, connectionStateblock = {}),
                    bleDevice,
                    callback
                )
            }
        } else {
            callback(ConnectionState.Disconnected, null)
        }
    }

    fun setPhotoFile(file: File?) {
        // A new file replaces the old photo and starts as not ready.
        state.mutate { copy(purchaseEvidence = Photo(file)) }
    }

    fun setPhotoReady() {
        // Keeps the same file and only flips the ready flag.
        state.mutate { copy(purchaseEvidence = Photo(purchaseEvidence.file, isReady = true)) }
    }

    fun setPurchaseDate(date: Long) {
        state.mutate { copy(purchaseDate = date) }
    }

    fun setPurchaseSource(source: String) {
        // Skips the update for a repeat selection, so observers are not notified again.
        if (source != state.value?.purchaseSource) {
            state.mutate { copy(purchaseSource = source) }
        }
    }

    private fun setIsFirstTimeUsingDevice(device: Device?, isFirstTime: Boolean) {
        // Only Bear and BearMini store a first-time flag. With a null device both comparisons are
        // false, so nothing is saved.
        if (device?.deviceType == DeviceType.Bear || device?.deviceType == DeviceType.BearMini) {
            saveIsFirstTimeUsingDeviceUseCase(
                SaveIsFirstTimeUsingDeviceUseCase.Params(
                    device?.mac!!,
                    isFirstTime
                )
            )
        }
    }

    private fun createInitialViewState(): RegistrationDetailsViewState {
        return RegistrationDetailsViewState(
            device = null,
            purchaseDate = null,
            purchaseSources = null,
            purchaseSource = null,
            purchaseEvidence = Photo(),
            showInternetErrorDialog = true,
            errorMessage = null
        )
    }


    /**
     * Maps the URL to its file name in the content store and returns it only if it exists as a
     * regular file. Otherwise it returns null.
     */
    fun getDeviceConnectingAnimFile(animUrl: String): File? {
        val filename = FileUtil.getFileName(animUrl)
        val animFile = contentRepository.getDestinationFile(filename!!, true)
        return if (!animFile.exists() || !animFile.isFile) null else animFile
    }

    /**
     * Builds the request from the device, the stored country and the current user. It reports
     * through callback only on success with non-null data, and any other result posts the generic
     * error message.
     */
    suspend fun getRegisterPlanList(
        device: Device,
        callback: (GetRegisterPlanListEntityData) -> Unit
    ) {
        // With no user interface or user id, userId.toString() sends "null".
        val userInterface = commonEventDisposeUtils.commonUserInterface
        val userId = userInterface?.userid
        // Falls back to "US" when no geo country has been stored.
        val lfiGeoCountry = PreferencesUtil.getString("Lfi_Geo_Country", "US")
        val param = RqGetRegisterPlanListBean(
            country = lfiGeoCountry,
            osProductId = device.osProductId.toString(),
            purchaseDate = device.purchaseDate.toString(),
            serialNumber = device.serialNumber.toString(),
            userId = userId.toString()
        )
        val result = getRegisterPlanListUseCase(GetRegisterPlanListUseCase.Params(param))
        if (result is Result.Success) {
            result.data.data?.let(callback)
        } else {
            // postValue is used so the message can be set from whichever thread the suspend call
            // resumes on.
            errorMessageEvent.postValue(context.getString(R.string.an_error_occurred))
        }
    }
}
