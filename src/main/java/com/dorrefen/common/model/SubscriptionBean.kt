/*
 * Describes a device subscription: its plan, price, billing and trial state, dates, and nested
 * tips, benefits, treatments, pro mode and history. Parcelling goes through Java serialization, so
 * every non-null nested value has to be Serializable for writeToParcel to succeed.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrefen.common.model.subscription.SubscriptionHistory
import com.dorrefen.common.model.subscription.SubscriptionTips
import java.io.Serializable

/**
 * The subscription of a device as the Recurly list API returns it. It is parcelled through its
 * Serializable form, so writeToParcel and CREATOR always agree.
 */
data class SubscriptionBean(
    val subscriptionId: String? = null,
    val productPlanId: String? = null,
    val planName: String? = null,
    @get:JvmName("showNameValue")
    val showName: String? = null,
    val showPrice: String? = null,
    val planType: String? = null,
    val planForm: String? = null,
    val productTypeKey: String? = null,
    val productTypeName: String? = null,
    val skuSn: String? = null,
    val currency: String? = null,
    val unitAmount: Double? = null,
    val state: String? = null,
    val subState: String? = null,
    val payState: String? = null,
    val isPeriod: Int? = null,
    val isTrial: Int? = null,
    val createdAt: Long? = null,
    val nextBillingAt: Long? = null,
    val renewsDate: String? = null,
    val expiredDate: String? = null,
    val benefitDay: Int? = null,
    val showTreatmentSettings: Int? = null,
    val tips: SubscriptionTips? = null,
    val benefits: List<PlanItemBenefit>? = null,
    val treatments: List<PlanItemTreatment>? = null,
    val proMode: ProMode? = null,
    val historyList: List<SubscriptionHistory>? = null,
    val purchaseEntranceList: List<String>? = null,
) : Parcelable, Serializable {

    /**
     * The flags are ignored, and the whole object graph is written as one serialized value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents(): Int = 0

    fun getShowName(): String? = showName

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionBean> {
            override fun createFromParcel(parcel: Parcel): SubscriptionBean =
                parcel.readSerializable() as SubscriptionBean

            override fun newArray(size: Int): Array<SubscriptionBean?> = arrayOfNulls(size)
        }
    }
}
