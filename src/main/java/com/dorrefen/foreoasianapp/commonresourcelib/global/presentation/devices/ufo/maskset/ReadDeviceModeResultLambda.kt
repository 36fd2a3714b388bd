/*
 * Turns a hex string read from the device into an easy-mode on/off flag and an auto-off time. Byte
 * 0 equal to zero means on, and byte 1 times five is the posted time. A null, blank or unparsable
 * reply falls back to on with 90.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.common.utils.hexStringToByteArray

/**
 * @Description: 查询当前Easy Mode ， 是否开
 */
internal class ReadDeviceModeResultLambda(
    private val viewModel: GlobalUfoMaskSetViewModel,
    private val callback: (Boolean) -> Unit
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        val isEasyModeOn = true
        val easyModeAutoTimeOut = 90
        if (value.isNullOrBlank()) { //默认是开的
           viewModel.defaultEasyModeAutoOffTimeEvent.postValue(easyModeAutoTimeOut)
           callback(isEasyModeOn)
        } else {
             try {
                 val byteArray = value.hexStringToByteArray()
                 // For example, hex 0012 gives bytes 0x00 and 0x12, so 18 × 5 = 90 and the
                 // callback gets true. A reply shorter than two bytes throws here and takes the
                 // fallback.
                 val autoTimeOut = byteArray[1] * 5
                 viewModel .defaultEasyModeAutoOffTimeEvent.postValue(autoTimeOut)
                 callback(byteArray[0] == 0x00.toByte())
             }catch (e: Exception){
                 viewModel.defaultEasyModeAutoOffTimeEvent.postValue(easyModeAutoTimeOut)
                 callback(isEasyModeOn)
             }
        }
    }
}
