/*
 * Carries the subscription and plan-period flags together with the plan list, and copies them to
 * and from a Parcel. Each nullable field is written as a presence int, 0 or 1, followed by its
 * value only when present. The plan list also writes its size before its elements, each of which
 * is a PlanItem parcelled inline. createFromParcel must read exactly this order: isSubscription,
 * isPlanPeriod, then plans. The field order here differs from GetRecurlyListEntityData, so records
 * of the two classes are not interchangeable.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GetRegisterPlanListEntityData(
    val isSubscription: Int?,
    val isPlanPeriod: Int?,
    val plans: List<PlanItem>?
): Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, isSubscription = 1 writes the ints 1, 1, and null writes a single 0.
            parcel.writeInt(isSubscription)
        }
        if (isPlanPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPlanPeriod)
        }
        if (plans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a list of three plans writes 1, 3 and then three plan records; an empty
            // list writes 1, 0.
            parcel.writeInt(plans.size)
            for (plan in plans) {
                plan.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRegisterPlanListEntityData> {
        override fun createFromParcel(parcel: Parcel): GetRegisterPlanListEntityData {
            val hasIsSubscription = parcel.readInt()
            val isSubscription = if (hasIsSubscription == 0) {
                null
            } else {
                parcel.readInt()
            }
            val hasIsPlanPeriod = parcel.readInt()
            val isPlanPeriod = if (hasIsPlanPeriod == 0) {
                null
            } else {
                parcel.readInt()
            }
            val hasPlans = parcel.readInt()
            // The count read here sizes the ArrayList, and the loop must read exactly that many
            // PlanItem records so that the parcel position stays aligned.
            val plans = if (hasPlans != 0) {
                val count = parcel.readInt()
                val list = ArrayList<PlanItem>(count)
                for (i in 0 until count) {
                    list.add(PlanItem.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return GetRegisterPlanListEntityData(isSubscription, isPlanPeriod, plans)
        }

        override fun newArray(size: Int): Array<GetRegisterPlanListEntityData?> {
            return arrayOfNulls(size)
        }
    }

}
