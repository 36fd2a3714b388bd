/*
 * Parcels a plan protection as one Java-serialized object, so writing and reading both need this
 * same class and all its fields must be serializable.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A protection (warranty or replacement cover) a plan includes.
 */
data class PlanItemProtection(
    val id: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val content: String? = null,
    val image: String? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposed as a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanItemProtection> {
            // Reads back what writeToParcel wrote and casts it to this type.
            override fun createFromParcel(parcel: Parcel): PlanItemProtection =
                parcel.readSerializable() as PlanItemProtection

            override fun newArray(size: Int): Array<PlanItemProtection?> = arrayOfNulls(size)
        }
    }
}
