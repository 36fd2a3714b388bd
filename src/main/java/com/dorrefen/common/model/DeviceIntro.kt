package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The device introduction a plan shows: an image with a title and a text, both text keys.
 */
data class DeviceIntro(
    val image: String? = null,
    val titleKey: String? = null,
    val content: String? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceIntro> {
            override fun createFromParcel(parcel: Parcel): DeviceIntro = parcel.readSerializable() as DeviceIntro

            override fun newArray(size: Int): Array<DeviceIntro?> = arrayOfNulls(size)
        }
    }
}
