/*
 * Holds the wake-up alarm settings that the reducers copy and replace.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

/**
 * Week list and time fields start null until a reducer fills them; every field is var, so a copied
 * state can still be changed in place.
 */
data class WakeUpViewState(var durationIndex: Int = 0,
                                       var lightIntensityIndex: Int = 0,
                                       var isChecked: Boolean = false,
                                       var weekList: List<Boolean>? = null,
                                       var hour: Int? = null,
                                       var minute: Int? = null,
                                       var isAnteMeridiem: Boolean? = null,
                                       var showReminder: Boolean = false)
