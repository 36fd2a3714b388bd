package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

/**
 * The week list with exactly 7 entries: a shorter list is padded with false, a longer one is cut to 7,
 * and a null or empty list becomes 7 false entries.
 */
val List<Boolean>?.weekPadding: List<Boolean>
    get() {
        val weekPadding = this
        return if (weekPadding.isNullOrEmpty()) {
            MutableList(7) { false }
        } else {
            when{
                // For example, [true, false, true] becomes [true, false, true, false, false,
                // false, false]. A list of exactly 7 is returned unchanged.
                weekPadding.size < 7 -> weekPadding.plus(MutableList(7 - weekPadding.size){false})
                weekPadding.size > 7 -> weekPadding.take(7)
                else -> weekPadding
            }
        }
    }
