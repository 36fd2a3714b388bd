/*
 * Carries a subscription plan's coupon and the benefit texts of its terms, and makes it Parcelable
 * by sending the whole object through Java serialization: writeToParcel stores it as one
 * Serializable and CREATOR reads it back and casts it.
 */
package com.dorrefen.common.model.productcoupon

import android.os.Parcel
import android.os.Parcelable
import com.dorrefen.common.model.ImageResource
import java.io.Serializable

/**
 * The coupon that comes with a subscription plan, with the benefit texts shown in its terms.
 */
data class SubscriptionCouponEntity(
    val couponCode: String? = null,
    val endDate: Long? = null,
    val redeemed: Int? = null,
    val orderIdList: List<String?>? = null,
    val subscriptionBenefitsData: SubscriptionBenefitsData? = null
) : Parcelable, Serializable {

    /**
     * Serializable so that serializing the coupon carries it along.
     */
    data class SubscriptionBenefitsData(
        val title: String? = null,
        val heading: String? = null,
        val image: ImageResource? = null
    ) : Serializable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One Serializable value holds every field, so createFromParcel must read it back the same
        // way.
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionCouponEntity> {
            override fun createFromParcel(parcel: Parcel): SubscriptionCouponEntity =
                parcel.readSerializable() as SubscriptionCouponEntity

            override fun newArray(size: Int): Array<SubscriptionCouponEntity?> = arrayOfNulls(size)
        }
    }
}
