/*
 * Holds one plan record of eight optional strings and three optional numbers, and moves it between
 * Android components through a Parcel or through Java serialization. writeToParcel writes the
 * strings in declaration order, then each number behind an int presence flag.
 * Creator.createFromParcel reads them back positionally, so adding or reordering a field means
 * changing both methods together.
 */
package com.dorrefen.common.model.subscription

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PlanExclusive(
    val id : String?,
    val title : String?,
    val titleKey : String?,
    val content : String?,
    val description : String?,
    val image : String?,
    val type : String?,
    val subTitle : String?,
    val createTime : Long?,
    val isDeleted : Int?,
    val isTotal : Int?
) : Parcelable, Serializable {
    class Creator : Parcelable.Creator<PlanExclusive> {
        override fun createFromParcel(parcel: Parcel): PlanExclusive {
            // Each read consumes the next value, so any mismatch with writeToParcel's order shifts
            // every later field; for numbers the flag is read first and a 0 flag yields null
            // without reading a value.
            return PlanExclusive(
                parcel.readString(),    // id : String
                parcel.readString(),    // title : String
                parcel.readString(),    // titleKey : String
                parcel.readString(),    // content : String
                parcel.readString(),    // description : String
                parcel.readString(),    // image : String
                parcel.readString(),    // type : String
                parcel.readString(),    // subTitle : String
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlanExclusive?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlanExclusive> = Creator()
    }

    override fun describeContents(): Int {
        // 0 reports that the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(titleKey)
        out.writeString(content)
        out.writeString(description)
        out.writeString(image)
        out.writeString(type)
        out.writeString(subTitle)
        // nullable values are prefixed with a presence flag
        if(createTime==null){
            // Example: createTime null writes just 0; createTime 5 writes 1 then 5L, which the
            // reader turns back into 5.
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(createTime)
        }
        if(isDeleted==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(isDeleted)
        }
        if(isTotal==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(isTotal)
        }
    }
}
