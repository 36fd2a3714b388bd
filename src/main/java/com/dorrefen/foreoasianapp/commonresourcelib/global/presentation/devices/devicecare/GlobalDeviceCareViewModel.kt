package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.devicecare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrefen.common.utils.GsonUtil
import javax.inject.Inject

class GlobalDeviceCareViewModel @Inject constructor() : ViewModel() {

    val inflateUiDataLiveData = MutableLiveData<DeviceCareBean>()

    /**
     * Parses the page's JSON and shows it. Data that does not parse leaves the screen unfilled.
     */
    fun parseData(data: String?) {
        GsonUtil.jsonToBean(data, DeviceCareBean::class.java)?.let {
            inflateUiDataLiveData.value = it
        }
    }
}
