package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview

/**
 * One easy mode of the mask: its colour (index into the colour list), whether it is on, its
 * temperature, motor level and whether the LED shines constantly or pulses.
 */
data class EasyModeEntity(
    var index: Int = 0,
    var available: Boolean = false,
    var temperatureType: TemperatureType = TemperatureType.Off,
    var motorLevel: Int = 0,
    private var ledConstantType: Boolean = true
) {
    fun isLedConstantType(): Boolean = ledConstantType

    fun setLedConstantType(ledConstantType: Boolean) {
        this.ledConstantType = ledConstantType
    }
}
