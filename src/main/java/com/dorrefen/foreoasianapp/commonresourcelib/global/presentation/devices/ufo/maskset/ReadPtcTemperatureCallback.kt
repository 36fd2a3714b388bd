/*
 * Handles a BLE read of the hot and cool temperatures. It starts from the view model's current
 * defaults, overwrites them with parsed values, and replaces out-of-range values with 43 and 18.
 * It then posts both values and writes them to the device, and notifications start only after that
 * write reports back. A failed read skips all of this and starts notifications at once.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.constants.ConstantData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils

internal class ReadPtcTemperatureCallback(
    private val viewModel: GlobalUfoMaskSetViewModel,
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray) {
        val s = Utils.byte2String(data)

        var hotTemperature = viewModel.defaultHotSetEvent.value//一开始推荐温度
        var coolTemperature = viewModel.defaultCoolSetEvent.value

        // If parsing throws partway, any value assigned before the failure is kept and the other
        // stays at its default.
        try {
            // An 8-character reply holds two 4-character fields, and a field's value is the hex
            // text after its marker (01 for hot, 02 for cool). For example, 0128 splits into ""
            // and "28", which gives 40. An 18-character reply uses 6-character fields whose values
            // are mapped through ConstantData. Any other length keeps the defaults.
            if (s.length == 8) {
                hotTemperature= Utils.hex2Decimal(s.substring(0, 4).split("01")[1])//热温度下标为01
                coolTemperature= Utils.hex2Decimal(s.substring(4, 8).split("02")[1])//冷温度
            } else if (s.length == 18) {
                hotTemperature = ConstantData.getTemperatureByMap(Utils.hex2Decimal(s.substring(0, 6).split("01")[1])
                )//热温度下标为01
                coolTemperature = ConstantData.getTemperatureByMap(Utils.hex2Decimal(s.substring(6, 12).split("02")[1])
                )//冷温度
            }
        } catch (e: Exception) {
        }

        // Hot must lie in 37..45 and cool in 5..24 below, otherwise the value is reset. A null
        // default stays null.
        if (hotTemperature != null && (hotTemperature > 45 || hotTemperature < 37)) {
            hotTemperature = 43
        }
        if (coolTemperature != null && (coolTemperature > 24 || coolTemperature < 5)) {
            coolTemperature = 18
        }
        viewModel.defaultHotSetEvent.postValue(hotTemperature)
        viewModel.defaultCoolSetEvent.postValue(coolTemperature)

        viewModel.writePtcTemperatureSetToUfo2AndUfo3(hotTemperature, coolTemperature) {
            viewModel.startPtcTemperatureNotify()
        }
    }

    override fun onReadFailure(exception: BleException?) {
        // Without a reply nothing is written to the device, but notifications still start.
        viewModel.startPtcTemperatureNotify()
    }
}
