package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A pending change of plan of a subscription: changeType 0 is a downgrade, 1 an upgrade, from
 * plan type planTypeFrom to planTypeTo.
 */
data class ChangeDto(
    val changeType: Int? = null,
    val planTypeFrom: String? = null,
    val planTypeTo: String? = null,
    val productPlanId: String? = null,
    val showName: String? = null,
    val effectiveDate: Long? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeDto> {
            override fun createFromParcel(parcel: Parcel): ChangeDto = parcel.readSerializable() as ChangeDto

            override fun newArray(size: Int): Array<ChangeDto?> = arrayOfNulls(size)
        }
    }
}
