/*
 * Carries one subscription plan's data and moves it between Android components by flattening it
 * into a Parcel; the data covers pricing, feature sections with their on/off values, subscription
 * and trial state, change and coupon details, and entry-point lists. writeToParcel emits every
 * constructor field in declaration order, and Creator.createFromParcel reads them back in the
 * identical order, passing each value straight into the constructor as it is read. Nullable
 * numbers and nested objects carry a leading int flag, strings and string lists rely on Parcel's
 * own null handling, and object lists add a size count. The two methods share only that positional
 * layout, so any field added, removed or reordered must change in both at the same position.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrefen.common.model.productcoupon.SubscriptionCouponEntity
import com.dorrefen.common.model.subscription.CustomerService
import com.dorrefen.common.model.subscription.PlanExclusive
import com.dorrefen.common.model.subscription.SubscriptionHistory
import com.dorrefen.common.model.subscription.SubscriptionTips
import java.io.Serializable

/**
 * Every property is a nullable constructor parameter, so the generated equals, hashCode, copy and
 * componentN functions cover all of them, including the mutable plusMonth and plusMonthNew;
 * changing either after the item is placed in a hash-based set or map changes its hash. The is*,
 * has*, show* and can* values are Int? rather than Boolean and travel through the parcel as ints.
 * Because createFromParcel builds the object positionally, it depends on this exact parameter
 * order.
 */
data class PlanItem(
    val benefits: List<PlanItemBenefit>?,
    val code: String?,
    val currency: String?,
    val description: String?,
    val id: String?,
    val isPlus: Int?,
    val name: String?,
    val showName: String?,
    val showPrice: String?,
    val productPlanId: String?,
    val planType: String?,
    val icon: String?,
    val protections: List<PlanItemProtection>?,
    val treatments: List<PlanItemTreatment>?,
    val unitAmount: Double?,

    val remainDay: Int?,
    val showTreatmentSettings: Int?,
    val isProMode: Int?,
    val isDeviceIntro: Int?,
    val proMode: ProMode?,
    val deviceIntro: DeviceIntro?,
    val sub_description: String?,
    val tips: SubscriptionTips?,
    val isAiAssistant: Int?,
    val aiAssistant: ProModeItem?,
    val showLedSettings: Int?,
    val led: String?,

    val subscriptionId: String?,
    val state: String?,
    val payState: String?,
    val expiresAt: Long?,
    val createdAt: Long?,
    val symbol: String?,
    val nextBillingAt: Long?,

    val planName: String?,
    val skuSn: String?,
    val productId: String?,
    val productTypeId: String?,
    val productTypeName: String?,
    val productTypeImage: String?,
    val planId: String?,
    val useType: String?,
    val isCustomerService: Int?,
    val customerService: CustomerService?,
    val historyList: List<SubscriptionHistory>?,

    val isExclusive: Int?,
    val exclusive: PlanExclusive?,
    val exclusiveDisplay: Int?,

    val totalMonth: Int?,

    var plusMonth: Int?,
    var plusMonthNew: Int?,
    val isTrial: Int?,
    val trialStartTime: Long?,
    val trialEndTime: Long?,

    val isSubscription: Int?,

    val purchaseEntranceList: List<String>?,
    val entrancePlanList: List<String>?,
    val entranceTreatmentList: List<String>?,
    val entranceProModeList: List<String>?,
    val entranceAiAssistantList: List<String>?,
    val entranceDeviceIntroList: List<String>?,
    val entranceLedList: List<String>?,
    val entranceCustomerServiceList: List<String>?,
    val entranceExclusiveList: List<String>?,

    val hasGradeChange: Int?,
    val changeDto: ChangeDto?,
    val planForm: String?,
    val productTypeKey: String?,
    val canChange: Int?,
    val canChangeNew: Int?,
    val hasCoupon: Int?,
    val hasCouponNew: Int?,
    val couponValid: Int?,
    val couponValidNew: Int?,
    val coupon: SubscriptionCouponEntity?,
    val couponNew: SubscriptionCouponEntity?,

    val isWakeupLight: Int?,
    val wakeupLight: ProModeItem?,
    val entranceWakeupLightList: List<String>?,

    val isSleepLight: Int?,
    val sleepLightList: List<ProModeItem>?,
    val entranceSleepLightList: List<String>?,

) : Parcelable, Serializable {

    // Writes fields strictly in constructor order because the reader has no tags or names, only
    // position. A nullable Int, Long or Double, or a nested Parcelable, is written as 0 when null,
    // otherwise as 1 followed by the value; for isPlus = 5 the parcel gets 1, 5, and for null just
    // 0. Writing anything extra or skipping a flag shifts every later read in createFromParcel and
    // corrupts or breaks the rest of the object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Object lists write presence, count, then each element's own writeToParcel output; two
        // benefits give 1, 2, then benefit A's fields, then benefit B's. An empty list writes 1, 0
        // and reads back as an empty list, distinct from null, which writes only 0. No per-element
        // length is stored, so each element type must read back exactly what it writes.
        when (benefits) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(benefits.size)
                for (i in benefits) {
                    i.writeToParcel(parcel,flags)
                }
            }
        }
        // Strings need no flag: Parcel.writeString records null itself and readString returns it,
        // so code through id are restored with plain readString calls.
        parcel.writeString(code)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeString(id)
        // The reader restores this as `if (readInt() == 0) null else readInt()`, so the flag and
        // the value occupy two consecutive ints.
        when (isPlus) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isPlus)
            }
        }
        parcel.writeString(name)
        parcel.writeString(showName)
        parcel.writeString(showPrice)
        parcel.writeString(productPlanId)
        parcel.writeString(planType)
        parcel.writeString(icon)

        when (protections) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(protections.size)
                for (i in protections) {
                    i.writeToParcel(parcel,flags)
                }
            }
        }

        when (treatments) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(treatments.size)
                for (i in treatments) {
                    i.writeToParcel(parcel,flags)
                }
            }
        }

        // The only Double in the layout; the reader pairs it with readDouble, so changing its type
        // means changing both sides.
        when (unitAmount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(unitAmount)
            }
        }

        when (remainDay) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(remainDay)
            }
        }

        when (showTreatmentSettings) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(showTreatmentSettings)
            }
        }

        when (isProMode) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isProMode)
            }
        }

        when (isDeviceIntro) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isDeviceIntro)
            }
        }

        // Nested objects delegate to their own writeToParcel rather than writeParcelable, so no
        // class name is written and the reader must call the matching CREATOR directly, as
        // createFromParcel does for ProMode.
        when (proMode) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                proMode.writeToParcel(parcel,flags)
            }
        }

        when (deviceIntro) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                deviceIntro.writeToParcel(parcel,flags)
            }
        }

        // sub_description sits between deviceIntro and tips here and must keep that position in
        // the constructor call as well.
        parcel.writeString(sub_description)

        when (tips) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                tips.writeToParcel(parcel,flags)
            }
        }

        when (isAiAssistant) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isAiAssistant)
            }
        }

        when (aiAssistant) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                aiAssistant.writeToParcel(parcel,flags)
            }
        }

        when (showLedSettings) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(showLedSettings)
            }
        }

        parcel.writeString(led)

        parcel.writeString(subscriptionId)
        parcel.writeString(state)
        parcel.writeString(payState)

        // expiresAt, createdAt, nextBillingAt and the trial times are written with writeLong after
        // the flag and read with readLong; reading one with readInt would consume only part of the
        // value and misalign every later read.
        when (expiresAt) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(expiresAt)
            }
        }

        when (createdAt) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(createdAt)
            }
        }

        parcel.writeString(symbol)
        when (nextBillingAt) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(nextBillingAt)
            }
        }

        parcel.writeString(planName)
        parcel.writeString(skuSn)
        parcel.writeString(productId)
        parcel.writeString(productTypeId)
        parcel.writeString(productTypeName)
        parcel.writeString(productTypeImage)
        parcel.writeString(planId)
        parcel.writeString(useType)

        when (isCustomerService) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isCustomerService)
            }
        }

        when (customerService) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                customerService.writeToParcel(parcel,flags)
            }
        }

        when (historyList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(historyList.size)
                for (i in historyList) {
                    i.writeToParcel(parcel,flags)
                }
            }
        }

        when (isExclusive) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isExclusive)
            }
        }

        when (exclusive) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                exclusive.writeToParcel(parcel,flags)
            }
        }

        when (exclusiveDisplay) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(exclusiveDisplay)
            }
        }

        when (totalMonth) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(totalMonth)
            }
        }

        // plusMonth is a var, so Kotlin cannot smart-cast the property to Int inside the branch;
        // binding it to a local val in the when subject gives one stable value that is both tested
        // and written.
        when (val plusMonth = plusMonth) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(plusMonth)
            }
        }

        // Same local binding as for plusMonth, applied to the other mutable field.
        when (val plusMonthNew = plusMonthNew) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(plusMonthNew)
            }
        }

        when (isTrial) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isTrial)
            }
        }

        when (trialStartTime) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(trialStartTime)
            }
        }

        when (trialEndTime) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(trialEndTime)
            }
        }

        when (isSubscription) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isSubscription)
            }
        }

        // writeStringList encodes null itself, so these nine lists carry no extra flag; the
        // reader's createStringArrayList calls restore them in the same order as ArrayList
        // instances.
        parcel.writeStringList(purchaseEntranceList)
        parcel.writeStringList(entrancePlanList)


        parcel.writeStringList(entranceTreatmentList)

        parcel.writeStringList(entranceProModeList)
        parcel.writeStringList(entranceAiAssistantList)
        parcel.writeStringList(entranceDeviceIntroList)
        parcel.writeStringList(entranceLedList)

        parcel.writeStringList(entranceCustomerServiceList)


        parcel.writeStringList(entranceExclusiveList)



        when (hasGradeChange) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(hasGradeChange)
            }
        }

        // changeDto and the fields after it follow the same flag-then-writeToParcel pattern;
        // coupon and couponNew share SubscriptionCouponEntity, so swapping their order on one side
        // would silently exchange their values rather than fail.
        when (changeDto) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                changeDto.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(planForm)
        parcel.writeString(productTypeKey)

        // canChange and canChangeNew, like the hasCoupon and couponValid pairs after them, are
        // same-typed neighbours, so a reorder on only one side would swap values without any
        // error.
        when (canChange) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(canChange)
            }
        }
        when (canChangeNew) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(canChangeNew)
            }
        }

        when (hasCoupon) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(hasCoupon)
            }
        }

        when (hasCouponNew) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(hasCouponNew)
            }
        }

        when (couponValid) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(couponValid)
            }
        }
        when (couponValidNew) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(couponValidNew)
            }
        }

        when (coupon) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                coupon.writeToParcel(parcel,flags)
            }
        }

        when (couponNew) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                couponNew.writeToParcel(parcel,flags)
            }
        }

        when (isWakeupLight) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isWakeupLight)
            }
        }

        when (wakeupLight) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                wakeupLight.writeToParcel(parcel,flags)
            }
        }

        parcel.writeStringList(entranceWakeupLightList)

        when (isSleepLight) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(isSleepLight)
            }
        }

        // sleepLightList is the last object list: flag, count, then ProModeItem entries, matching
        // the MutableList reader near the end of createFromParcel.
        when (sleepLightList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(sleepLightList.size)
                for (i in sleepLightList) {
                    i.writeToParcel(parcel,flags)
                }
            }
        }

        // This is the final value written, and createFromParcel's last argument reads it; a field
        // appended to the class must be written after this line and read after that argument.
        parcel.writeStringList(entranceSleepLightList)


    }

    // Returns 0, meaning the flattened form reports no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A named class rather than an object; the companion creates the single instance used as
    // CREATOR.
    class Creator : Parcelable.Creator<PlanItem> {
        // Lists are stored as a presence flag, then the size, then the elements
        override fun createFromParcel(parcel: Parcel): PlanItem {
            // Kotlin evaluates constructor arguments left to right, so each expression consumes
            // the next value in the parcel, and the argument list must mirror writeToParcel entry
            // for entry. Each flag check treats any nonzero value as present, while the writer
            // only ever writes 1.
            return PlanItem(
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // MutableList(n) runs this block n times in sequence, each call reading one
                    // whole element; the size is read only inside the non-null branch, so nothing
                    // past the flag is consumed for null.
                    PlanItemBenefit.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    PlanItemProtection.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    PlanItemTreatment.CREATOR.createFromParcel(parcel)
                },
                when(parcel.readInt()){
                    // Reads the unitAmount flag; 0 yields null without touching the double.
                    0->null
                    else->parcel.readDouble()
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProMode.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeviceIntro.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SubscriptionTips.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProModeItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else CustomerService.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Restores historyList after isCustomerService and customerService, mirroring
                    // the write order.
                    SubscriptionHistory.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PlanExclusive.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),

                if (parcel.readInt() == 0) null else parcel.readInt(),

                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ChangeDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else SubscriptionCouponEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubscriptionCouponEntity.CREATOR.createFromParcel(parcel),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProModeItem.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Rebuilds sleepLightList; the count read just before sets how many
                    // ProModeItem entries are consumed, so a wrong count on the write side would
                    // misalign the trailing string list.
                    ProModeItem.CREATOR.createFromParcel(parcel)
                },
                parcel.createStringArrayList()
            )
        }

        /**
         * Supplies a typed array of nulls of the requested size for the framework to fill when
         * reading arrays of PlanItem.
         */
        override fun newArray(size: Int): Array<PlanItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanItem> = Creator()
    }

}
