package com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.entity

/**
 * A time of day: hour 0 to 23, minute and second 0 to 59.
 */
data class TimeEntity(
    val hour: Int,
    val minute: Int,
    val second: Int
) {
    companion object {
        fun target(hour: Int, minute: Int, second: Int): TimeEntity = TimeEntity(hour, minute, second)
    }
}
