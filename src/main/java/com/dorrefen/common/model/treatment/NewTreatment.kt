package com.dorrefen.common.model.treatment

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A treatment a reminder can be set for: its picture (bundled or by URL), title, length
 * (seconds), whether it uses a sheet mask; membership 1 needs a subscription, isReminder 1 marks
 * it as one a reminder can be set for. A UFO mask also carries its description, mask id, number
 * of steps and the UFO ids it is stored under.
 */
data class NewTreatment(
    val id: String? = null,
    val imageId: Int? = null,
    val image: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val showTitle: String? = null,
    val duration: Int? = null,
    val isSheetMask: Boolean? = null,
    val membership: Int? = null,
    val isReminder: Int? = null,
    val shortDescription: String? = null,
    val maskId: String? = null,
    val stepsCount: Int? = null,
    val subTitle: String? = null,
    val ufoIds: List<String>? = null
) : Parcelable, Serializable {

    val isMembership: Boolean get() = membership == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewTreatment> {
            override fun createFromParcel(parcel: Parcel): NewTreatment =
                parcel.readSerializable() as NewTreatment

            override fun newArray(size: Int): Array<NewTreatment?> = arrayOfNulls(size)
        }
    }
}

/**
 * False for a null treatment.
 */
val NewTreatment?.isMembership: Boolean get() = this?.membership == 1
