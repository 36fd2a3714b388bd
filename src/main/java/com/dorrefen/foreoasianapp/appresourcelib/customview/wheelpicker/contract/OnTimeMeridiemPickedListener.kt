package com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.contract

/**
 * Gets the time picked on a 12-hour picker: hour 1 to 12, and whether it is before noon.
 */
fun interface OnTimeMeridiemPickedListener {
    fun onTimePicked(hour: Int, minute: Int, second: Int, isAnteMeridiem: Boolean)
}
