package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A pending change of plan (upgrade or downgrade) of a subscription.
 */
data class ChangeDto(
    val changeType: String? = null,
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
