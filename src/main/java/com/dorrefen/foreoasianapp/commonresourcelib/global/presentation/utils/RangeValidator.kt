/*
 * A date validator for the Material date picker that accepts dates in a half-open range and keeps
 * its two bounds across parceling.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class RangeValidator(private val minDate: Long, private val maxDate: Long) : CalendarConstraints.DateValidator {

    /**
     * Reads the bounds in the order writeToParcel writes them, minDate first and then maxDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(minDate)
        dest.writeLong(maxDate)
    }

    override fun isValid(date: Long): Boolean {
        // The lower bound is inclusive and the upper exclusive: with bounds 100 and 200, dates 100
        // and 199 pass and 200 fails.
        return minDate <= date && date < maxDate
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun from(minDate: Long?, maxDate: Long?): RangeValidator {
            // A null bound leaves that side open, though the date Long.MAX_VALUE itself is still
            // excluded.
            return RangeValidator(minDate ?: Long.MIN_VALUE, maxDate ?: Long.MAX_VALUE)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RangeValidator> {

            override fun createFromParcel(parcel: Parcel): RangeValidator {
                return RangeValidator(parcel)
            }

            override fun newArray(size: Int): Array<RangeValidator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
