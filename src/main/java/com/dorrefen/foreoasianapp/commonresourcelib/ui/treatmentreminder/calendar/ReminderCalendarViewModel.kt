package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter.ReminderCalendarItem
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter.ReminderCalendarListRvAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The reminder calendar, read a month at a time and cached per month. deviceType 0 takes the
 * product images from the Dorrefen devices, any other value from the FAQ devices.
 */
class ReminderCalendarViewModel @Inject constructor(
    private val context: Context,
    private val reminderRepository: ReminderRepository
) : BaseViewModel() {

    /**
     * Month key (first day followed by last day, "yyyy-MM-dd") to that month's days ("yyyy-MM-dd")
     * and their rows. Empty until the first month is read: each read month goes into the map it
     * holds, and a first value of MyMutableLiveData set again is not delivered to the screen.
     */
    val reminderCalendarMapData =
        MyMutableLiveData<ConcurrentHashMap<String, ConcurrentHashMap<String, List<ReminderCalendarItem>>>>()

    val errorMsg = MyMutableLiveData<String>()

    private var deviceType = 0

    private val loadedMonths = ConcurrentHashMap<String, ConcurrentHashMap<String, List<ReminderCalendarItem>>>()

    fun setDeviceType(deviceType: Int) {
        this.deviceType = deviceType
    }

    fun getTreatmentReminderCalendar(startDate: String, endDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = reminderRepository.getReminderCalendar(startDate, endDate)) {
                is Result.Success -> {
                    if (!result.data.success) {
                        errorMsg.postValue("Fail")
                        return@launch
                    }
                    val devices = findDevices()
                    val monthMap = ConcurrentHashMap<String, List<ReminderCalendarItem>>()
                    result.data.data?.forEach { (day, list) ->
                        monthMap[day] = ReminderUtils.filterReminderCalendarListRequestEntity(context, devices, list).map {
                            ReminderCalendarItem(
                                if (it.isLog == 1) ReminderCalendarListRvAdapter.ITEM_TYPE_LOG else ReminderCalendarListRvAdapter.ITEM_TYPE_REMINDER,
                                it
                            )
                        }
                    }
                    val allMonths = loadedMonths
                    allMonths[startDate + endDate] = monthMap
                    reminderCalendarMapData.postValue(allMonths)
                }

                is Result.Failure -> errorMsg.postValue(result.error.toString())
            }
        }
    }

    private fun findDevices() =
        (if (deviceType == 0) CommonLibConfig.dorrefenDeviceList else CommonLibConfig.faqDeviceList).value
}
