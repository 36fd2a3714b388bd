/*
 * Holds three calibration integers and lets them pass between Android components, either as a
 * Parcelable with a hand-written field order or as a Serializable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class DeviceCalibrationInfo(
    var deviceCalibrationValue: Int,
    var calibrationTouchValue: Int,
    var calibrationNoTouchValue: Int
) : Parcelable, Serializable {
    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceCalibrationValue)
        parcel.writeInt(calibrationTouchValue)
        parcel.writeInt(calibrationNoTouchValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceCalibrationInfo> {
        override fun createFromParcel(parcel: Parcel) =
            DeviceCalibrationInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        /**
         * Returns empty slots for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<DeviceCalibrationInfo?>(size)
    }
}
