/*
 * Wraps one nullable gift total price so it can be passed as a Parcelable or through Java
 * serialization; the parcel holds just that one serialized value.
 */
package com.dorrefen.common.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.dorrefen.common.model.PriceValue
import java.io.Serializable

data class IncludedGifts(
        val gifts_total_price: PriceValue?) : Serializable, android.os.Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(gifts_total_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncludedGifts> {
        override fun createFromParcel(parcel: Parcel): IncludedGifts {
            // A null written by writeToParcel reads back as null, so the nullable cast holds.
            return IncludedGifts(parcel.readSerializable() as PriceValue?)
        }

        override fun newArray(size: Int): Array<IncludedGifts?> {
            return arrayOfNulls(size)
        }
    }

}
