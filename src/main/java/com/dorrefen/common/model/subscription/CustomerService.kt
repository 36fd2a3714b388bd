/*
 * Carries a customer service entry (text, image and type fields, plus a creation time and a
 * deletion flag) and lets Android pass it through a Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two must
 * always change together. CREATOR exposes the Creator where Android expects to find it.
 */
package com.dorrefen.common.model.subscription

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CustomerService(
    val id: String?,
    val title: String?,
    val titleKey: String?,
    val content: String?,
    val description: String?,
    val image: String?,
    val type: String?,
    val subTitle: String?,
    val createTime: Long?,
    val isDeleted: Int?
) : Parcelable, Serializable {

    /**
     * Writes the eight strings first, then each nullable number as a flag int followed by the
     * value only when it is present. For example, a createTime of 1700 writes 1 and then 1700,
     * while a null createTime writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(titleKey)
        parcel.writeString(content)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(type)
        parcel.writeString(subTitle)
        // Nullable values are preceded by a presence flag
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDeleted)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerService> {
        /**
         * Reads the strings in write order, then for each number reads the flag and reads the
         * value only if the flag is nonzero, which keeps the parcel position aligned with
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CustomerService {
            return CustomerService(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readLong(),
                if (parcel.readInt()==0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size with every slot set to null.
         */
        override fun newArray(size: Int): Array<CustomerService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerService> = Creator()
    }
}
