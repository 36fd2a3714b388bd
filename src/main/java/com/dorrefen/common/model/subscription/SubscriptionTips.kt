/*
 * Holds the tip texts for a subscription plan and carries them through an Android Parcel; it is
 * also Serializable. Five strings are written and read in the same order, followed by the nullable
 * order int.
 */
package com.dorrefen.common.model.subscription

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 获取会员订阅和计划的tips语集合
 *
 */
data class SubscriptionTips(
    val canceledSuccessTips: String?,
    val canceledTips: String?,
    val careImage: String?,
    val planType: String?,
    val subscriptionSuccessTips: String?,
    val order: Int?
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionTips> {
            // Mirrors the order of writeToParcel; the last int is read only when the flag before
            // it is nonzero, so a flag of 0 gives a null order.
            override fun createFromParcel(parcel: Parcel): SubscriptionTips {
                return SubscriptionTips(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Returns an array of the requested size holding only nulls.
            override fun newArray(size: Int): Array<SubscriptionTips?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canceledSuccessTips)
        parcel.writeString(canceledTips)
        parcel.writeString(careImage)
        parcel.writeString(planType)
        parcel.writeString(subscriptionSuccessTips)
        // A presence flag precedes the nullable order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }
}
