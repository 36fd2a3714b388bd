package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One feature of a plan's pro mode (or its AI assistant, wake-up or sleep light): title, text and
 * an image or video.
 */
data class ProModeItem(
    val id: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val subTitle: String? = null,
    val content: String? = null,
    val image: String? = null,
    val type: String? = null,
    val subType: String? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProModeItem> {
            override fun createFromParcel(parcel: Parcel): ProModeItem =
                parcel.readSerializable() as ProModeItem

            override fun newArray(size: Int): Array<ProModeItem?> = arrayOfNulls(size)
        }
    }
}
