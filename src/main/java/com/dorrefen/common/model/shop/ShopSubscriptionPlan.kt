/*
 * Describes a subscription plan that can be passed as a Parcelable or through Java serialization.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. An int flag
 * marks whether the optional IncludedGifts is present, and its fields are then written inline into
 * the same parcel.
 */
package com.dorrefen.common.model.shop

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShopSubscriptionPlan(
        val id: String?,
        val perks: List<String>?,
        val subtitle: String?,
        val title: String?,
        val single_serve_price: String?,
        val subscription_cart_subtitle: String?,
        val subscription_image: String?,
        val subscription_included: String?,
        val included_gifts: IncludedGifts?) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null list is written as a length marker that createStringArrayList turns back into
        // null.
        parcel.writeStringList(perks)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(single_serve_price)
        parcel.writeString(subscription_cart_subtitle)
        parcel.writeString(subscription_image)
        parcel.writeString(subscription_included)
        // The 0/1 flag lets the reader tell a missing gift block from one whose fields follow.
        if (included_gifts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            included_gifts.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopSubscriptionPlan> {
        override fun createFromParcel(parcel: Parcel): ShopSubscriptionPlan {
            // Reads must follow the write order above, or every later value shifts.
            return ShopSubscriptionPlan(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else IncludedGifts.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ShopSubscriptionPlan?> {
            return arrayOfNulls(size)
        }
    }
}
