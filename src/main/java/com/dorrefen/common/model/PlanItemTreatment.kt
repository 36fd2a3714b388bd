/*
 * Parcels a plan treatment by Java serialization of the whole object: writeToParcel writes it as
 * one value and CREATOR casts it back, so both sides must agree on this class.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A treatment a plan includes, shown in the plan's treatment list.
 */
data class PlanItemTreatment(
    val id: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val content: String? = null,
    val image: String? = null,
    val imageType: Int? = null,
    val bgImage: String? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanItemTreatment> {
            override fun createFromParcel(parcel: Parcel): PlanItemTreatment =
                parcel.readSerializable() as PlanItemTreatment

            // Android calls this to build typed arrays of this type.
            override fun newArray(size: Int): Array<PlanItemTreatment?> = arrayOfNulls(size)
        }
    }
}
