/*
 * Keeps the category list shown on the device list screen and fills each category with the devices
 * whose product id appears in one of its product groups' SKU lists. The result is republished
 * through registerDeviceListData. Construction starts collecting the battery-info flow for the
 * life of viewModelScope. Each emission other than -1 flips refreshDeviceBatteryInfo, so observers
 * see a new value every time. Reminder checks are passed on to ReminderUtils with the injected
 * context and repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveDevicesBatteryInfoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyDeviceListViewModel @Inject constructor(
  private val context: Context,
  private val observeDevicesBatteryInfoUseCase: ObserveDevicesBatteryInfoUseCase,
  private val contentRepository: ContentRepository
) : ViewModel() {

  var deviceType = 0//默认为0 公司设备

  //是否刷新需要监听电池信息的设备项
  val refreshDeviceBatteryInfo: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()

  //设备数据数据
  val registerDeviceListData = MyMutableLiveData<List<SubCategory>>()

  init {
    observeDeviceBatteryInfo()
  }

  fun initData(deviceType: Int) {
    this.deviceType = deviceType
  }

  private fun observeDeviceBatteryInfo() {
    viewModelScope.launch {
      // collectLatest drops unfinished handling of an older emission when a newer one arrives; a
      // value of -1 is ignored.
      observeDevicesBatteryInfoUseCase(Unit).collectLatest {
        if (it != -1) {
          Log.d("tesetset", "observeDeviceBatteryInfo: ${it}")
          // A null current value counts as false, so the first emission posts true and later ones
          // alternate.
          refreshDeviceBatteryInfo.postValue(!(refreshDeviceBatteryInfo.value ?: false))
        }
      }
    }
  }

  /**
   * Map keys are category indexes, so they line up with list positions. A device matching several
   * product groups of one category is added once per group. A null deviceList leaves every
   * category with an empty list.
   */
  fun refreshDeviceData(deviceList: List<Device>?) {
    val categoryListMap = LinkedHashMap<Int, MutableList<Device>>()
    registerDeviceListData.value?.forEachIndexed { index, category ->
      val subDeviceList = mutableListOf<Device>()
      category.productGroupList?.forEach { productGroup ->
        deviceList?.forEach { device ->
          if (productGroup.skuList?.contains(device.osProductId) == true) {
            subDeviceList.add(device)
          }
        }
      }
      categoryListMap[index] = subDeviceList
    }
    registerDeviceListData.value?.let { list ->
      categoryListMap.forEach {
        // Writes into the existing SubCategory objects in place rather than building new ones.
        list[it.key].devices = it.value
      }
    }
    // toList posts a new list instance holding the same categories. If no list was set yet, null
    // is posted.
    registerDeviceListData.postValue(registerDeviceListData.value?.toList())
  }

  suspend fun isShowReminder(devices: List<Device>): Boolean {
    return ReminderUtils.isShowReminder(context, devices, contentRepository)
  }
}
