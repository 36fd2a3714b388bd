/*
 * View-model logic for the reminder edit screen. It builds a list of reminder-eligible treatments
 * for the user's devices and posts it, with one entry per product type. It also sends add, edit
 * and delete reminder requests to the reminder repository. Each request's outcome is posted as a
 * Boolean on its own LiveData, so the screen observes results rather than awaiting calls.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.treatment.NewTreatment
import com.dorrefen.common.model.treatment.isMembership
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceReminderTreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderTreatmentDataInfo
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductAllTreatmentFromLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected context is used both to read locally stored treatment data and to show toasts.
 */
class ReminderEditViewModel @Inject constructor(
        private val context: Context,
        private val reminderRepository: ReminderRepository,
        private val contentRepository: ContentRepository
) : BaseViewModel() {
    /**
     * Holds at most one entry per product type, so a user with two devices of the same type sees a
     * single entry.
     */
    val reminderDeviceTypeInfoListLiveData = MyMutableLiveData<List<DeviceReminderTreatmentBean>>()

    /**
     * These flags are true only when the repository returns Success and the response's success
     * flag is set. They are false for a false flag or a Result.Failure, and no value is posted for
     * any other Result type.
     */
    val addReminderResultLiveData = MyMutableLiveData<Boolean>()
    val editReminderResultLiveData = MyMutableLiveData<Boolean>()
    val deleteReminderResultLiveData = MyMutableLiveData<Boolean>()

    private var reminderDetailBean: ReminderDetailBean? = null
    private var deviceType: Int = 0

    /**
     * Only stores the given values on the view model; nothing else here reads them.
     */
    fun initData(
            reminderDetailBean: ReminderDetailBean?,
            deviceType: Int
    ) {
        this.reminderDetailBean = reminderDetailBean
        this.deviceType = deviceType
    }


    /**
     * When deviceList is null, the filtering step returns at once and an empty list is still
     * posted.
     */
    fun getTreatmentDataInfoList(addReminder: Boolean, deviceList: List<Device>? = null) {
        viewModelScope.launch {
            val treatmentList = readProductAllTreatmentFromLocal(context)
            val result = mutableListOf<DeviceReminderTreatmentBean>()
            filterReminderTreatmentDataInfo(deviceList, treatmentList, result)
            reminderDeviceTypeInfoListLiveData.postValue(result)
        }
    }

    /**
     * Appends to result in device order, keeping one bean per product type. Example: device A
     * without a subscription and device B with one share a type. A is added with its
     * non-membership treatments, then B replaces A at the same index with its full list. If B's
     * filtered list were empty, A would be removed instead. A later duplicate never replaces an
     * earlier one unless the subscription case above applies.
     */
    private suspend fun filterReminderTreatmentDataInfo(
            deviceList: List<Device>?,
            treatmentList: List<ReminderTreatmentDataInfo>,
            result: MutableList<DeviceReminderTreatmentBean>,
    ) {
        if (deviceList == null) return
        deviceList.forEach { device ->
            val info = if (device.isUFO1Series || device.isUFO2Series || device.isUFO3Series) {
                ReminderUtils.readUfoTreatmentDataInfo(context, device, contentRepository, treatmentList)
            } else {
                ReminderUtils.readTreatmentDataInfo(context, device, treatmentList)
            }
            info?.let {
                // Working on a copy means reassigning treatments below changes the copy, not the
                // object the reader returned.
                val copied = it.copy()
                // Duplicates are matched by the product type id stored inside each existing bean's
                // treatment info.
                val hasDeviceType = result.firstOrNull { d -> d.treatment?.productTypeId == copied.productTypeId }
                if (hasDeviceType == null) {
                    copied.treatments = filterTreatmentList(device, copied.treatments)
                    // A device whose filtered list is null or empty adds no entry.
                    if (copied.treatments?.isNotEmpty() == true) {
                        result.add(DeviceReminderTreatmentBean(device, copied))
                    }
                } else {
                    // A device with an active subscription replaces one without for the same product type
                    if (!hasDeviceType.device.isSubscriptionActive && device.isSubscriptionActive) {
                        copied.treatments = filterTreatmentList(device, copied.treatments)
                        if (copied.treatments?.isNotEmpty() == true) {
                            result[result.indexOf(hasDeviceType)] = DeviceReminderTreatmentBean(device, copied)
                        } else {
                            result.remove(hasDeviceType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Testing devices keep every treatment. Other devices drop membership treatments unless their
     * subscription is active. Null treatments give null, which callers treat as empty.
     */
    private fun filterTreatmentList(device: Device, treatments: List<NewTreatment>? = null) =
            treatments?.filter { if (!device.isTesting) (if (it.isMembership) device.isSubscriptionActive else true) else true }

    fun addNewReminder(reminderDetailBean: ReminderDetailBean) {
        // Runs on the IO dispatcher, so results go out through postValue instead of setting the
        // value directly.
        viewModelScope.launch(Dispatchers.IO) {
            val result = reminderRepository.addReminder(reminderDetailBean)
            (result as? Result.Success)?.run {
                if (!data.success) {
                    addReminderResultLiveData.postValue(false)
                } else {
                    // The popup message is toasted only for this group version, and the toast
                    // switches to the main thread.
                    if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                        data.popup?.let {
                            withContext(Dispatchers.Main) {
                                context.toast(it)
                            }
                        }
                    }
                    addReminderResultLiveData.postValue(true)
                }
            } ?: (result as? Result.Failure)?.run {
                addReminderResultLiveData.postValue(false)
            }
        }
    }

    fun editReminder(reminderDetailBean: ReminderDetailBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = reminderRepository.editReminder(reminderDetailBean)
            (result as? Result.Success)?.run {
                if (data.success) {
                    editReminderResultLiveData.postValue(true)
                } else {
                    editReminderResultLiveData.postValue(false)
                }
            } ?: (result as? Result.Failure)?.run {
                editReminderResultLiveData.postValue(false)
            }
        }
    }

    fun deleteReminder(reminderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = reminderRepository.deleteReminderByReminderId(reminderId)
            (result as? Result.Success)?.run {
                if (data.success) {
                    deleteReminderResultLiveData.postValue(true)
                } else {
                    deleteReminderResultLiveData.postValue(false)
                }
            } ?: (result as? Result.Failure)?.run {
                deleteReminderResultLiveData.postValue(false)
            }
        }
    }
}
