/*
 * Parcelable data holder pairing a set-time string with its zone id.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeDto(
    var setTime: String,
    var zoneId: String
) : Parcelable
