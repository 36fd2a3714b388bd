package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The user's reminders for the reminder list, read page by page. The rows are posted to
 * ReminderUtils.reminderListData, which the list and the edit screen share. deviceType 0 takes the
 * product images from the Dorrefen devices, any other value from the FAQ devices.
 */
class ReminderViewModel @Inject constructor(
    private val context: Context,
    private val reminderRepository: ReminderRepository
) : BaseViewModel() {

    val errorMsg = MyMutableLiveData<String>()

    /**
     * The reminder after it was switched on or off; null when the server refused the change.
     */
    val openOrCloseReminderResultLiveData = MyMutableLiveData<ReminderDetailBean?>()

    /**
     * True while the last page read was full, so another page may follow.
     */
    var hasMoreData = false
        private set

    private var deviceType = 0
    private var page = FIRST_PAGE

    fun setDeviceType(deviceType: Int) {
        this.deviceType = deviceType
    }

    fun refreshData() {
        loadPage(FIRST_PAGE)
    }

    fun loadMore() {
        loadPage(page + 1)
    }

    private fun loadPage(targetPage: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = reminderRepository.getReminderList(targetPage, PAGE_SIZE)) {
                is Result.Success -> {
                    if (!result.data.success) {
                        errorMsg.postValue("Fail")
                        return@launch
                    }
                    val list = result.data.data ?: emptyList()
                    ReminderUtils.filterReminderDetailBeanData(context, findDevices(), list)
                    page = targetPage
                    // Set before the list is posted, because the list observer reads it.
                    hasMoreData = list.size >= PAGE_SIZE
                    val previous = if (targetPage == FIRST_PAGE) emptyList() else ReminderUtils.reminderListData.value ?: emptyList()
                    ReminderUtils.reminderListData.postValue(previous + list)
                }

                is Result.Failure -> errorMsg.postValue(result.error.toString())
            }
        }
    }

    /**
     * Saves the reminder switched on (isOpen) or off; the row changes only once the server agrees.
     */
    fun openOrCloseReminder(reminderDetailBean: ReminderDetailBean, isOpen: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val changed = reminderDetailBean.copy(isEffect = if (isOpen) 1 else 0)
            when (val result = reminderRepository.editReminder(changed)) {
                is Result.Success -> if (result.data.success) {
                    reminderDetailBean.isEffect = changed.isEffect
                    openOrCloseReminderResultLiveData.postValue(reminderDetailBean)
                } else {
                    openOrCloseReminderResultLiveData.postValue(null)
                }

                is Result.Failure -> errorMsg.postValue(result.error.toString())
            }
        }
    }

    private fun findDevices() =
        (if (deviceType == 0) CommonLibConfig.dorrefenDeviceList else CommonLibConfig.faqDeviceList).value

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }
}
