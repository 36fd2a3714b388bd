/*
 * Holds a subscription listing result and copies it to and from an Android Parcel by hand.
 * writeToParcel writes each nullable field as an int flag, 0 for null and 1 for present, followed
 * by the value. The CREATOR reads the same sequence in the same order, so any field added, removed
 * or reordered in one method must be changed identically in the other. Nested PlanItem and
 * SubscriptionBean values are written inline through their own writeToParcel and read back through
 * their CREATORs.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GetRecurlyListEntityData(
    val isSubscription: Int?,
    val skuSn: String?,
    val plans: List<PlanItem>?,
    val subscription: SubscriptionBean?,
    val isPlanPeriod: Int?,
)  : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isSubscription)
        }
        // No presence flag here, because Parcel.writeString accepts null and readString returns
        // it.
        parcel.writeString(skuSn)
        if (plans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many PlanItem records to
            // read. For example, two plans are written as 1, 2 and then two plan records.
            parcel.writeInt(plans.size)
            for (plan in plans) {
                plan.writeToParcel(parcel, flags)
            }
        }
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The bean's fields follow in the same stream, so its reader must consume exactly what
            // it wrote, or every field after it is misread.
            subscription.writeToParcel(parcel, flags)
        }
        if (isPlanPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPlanPeriod)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRecurlyListEntityData> {
        override fun createFromParcel(parcel: Parcel): GetRecurlyListEntityData {
            val hasIsSubscription = parcel.readInt()
            val isSubscription = if (hasIsSubscription == 0) {
                null
            } else {
                parcel.readInt()
            }
            val skuSn = parcel.readString()
            val plans = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // A list written as flag 1 with count 0 comes back as an empty list, not null.
                val list = ArrayList<PlanItem>(count)
                for (i in 0 until count) {
                    list.add(PlanItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val subscription = if (parcel.readInt() == 0) {
                null
            } else {
                SubscriptionBean.CREATOR.createFromParcel(parcel)
            }
            val isPlanPeriod = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return GetRecurlyListEntityData(isSubscription, skuSn, plans, subscription, isPlanPeriod)
        }

        override fun newArray(size: Int): Array<GetRecurlyListEntityData?> {
            return arrayOfNulls(size)
        }

    }
}
