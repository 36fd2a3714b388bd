/*
 * Wraps a plan-listing response, made of optional data and a success flag, and copies it to and
 * from a Parcel. writeToParcel writes a presence int and then the data's own fields inline,
 * followed by success as 1 or 0. createFromParcel reads these in the same order, so the two
 * methods must stay in step.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GetRegisterPlanListEntity(
    val data: GetRegisterPlanListEntityData?,
    val success: Boolean
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // Parcel has no boolean write in this code path, so the flag travels as an int; on
        // reading, any nonzero value becomes true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRegisterPlanListEntity> {
        override fun createFromParcel(parcel: Parcel): GetRegisterPlanListEntity {
            val hasData = parcel.readInt()
            var data: GetRegisterPlanListEntityData? = null
            // A zero flag means no data bytes follow, so reading goes straight to the success int.
            if (hasData != 0) {
                data = GetRegisterPlanListEntityData.CREATOR.createFromParcel(parcel)
            }
            val success = parcel.readInt() != 0
            return GetRegisterPlanListEntity(data, success)
        }

        override fun newArray(size: Int): Array<GetRegisterPlanListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
