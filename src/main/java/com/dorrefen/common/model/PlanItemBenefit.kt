/*
 * Parcels a plan benefit by writing the whole object as one Java-serialized value, and CREATOR
 * reads it back, so every field must stay Serializable.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A benefit of a plan; special benefits are shown highlighted.
 */
data class PlanItemBenefit(
    val id: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val content: String? = null,
    val image: String? = null,
    val isSpecial: Int? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android finds the creator through a static CREATOR field, which JvmField exposes.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanItemBenefit> {
            override fun createFromParcel(parcel: Parcel): PlanItemBenefit =
                parcel.readSerializable() as PlanItemBenefit

            override fun newArray(size: Int): Array<PlanItemBenefit?> = arrayOfNulls(size)
        }
    }
}
