/*
 * Carries one product type's reminder defaults and its treatment list between Android components
 * through hand-written Parcelable code. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order, so a new constructor field has to be added to both at the same
 * position. Each nullable value is written after a presence marker, and each list also after its
 * size.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorrefen.common.model.treatment.NewTreatment
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

data class ReminderTreatmentDataInfo(
    var productTypeId: String? = null,
    var productTypeName: String? = null,
    var productTypeImage: String? = null,
    var productTypeKey: String? = null,

/**
     * 是否是APP端的默认提醒
     * ，0:否 1:是
     */

    val isDefaultReminder: Int = 0,
    val defaultWeekList: List<Int>? = null,
    val defaultTimeDto: TimeDto? = null,
    var treatments: List<NewTreatment>? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTypeId)
        parcel.writeString(productTypeName)
        parcel.writeString(productTypeImage)
        parcel.writeString(productTypeKey)
        parcel.writeInt(isDefaultReminder)

        // each nullable value is preceded by a 0 (null) / 1 (present) marker
        if (defaultWeekList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many ints to read; for
            // example, [1, 3, 5] is written as 1, 3, 1, 3, 5.
            parcel.writeInt(defaultWeekList.size)
            for (i in defaultWeekList ) {
                parcel.writeInt(i)
            }
        }

        if (defaultTimeDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // TimeDto writes its fields inline with no class name, so the reader calls
            // TimeDto's creator directly.
            defaultTimeDto.writeToParcel(parcel, flags)
        }

        // treatments is a var, so it is copied into a local val to allow the smart cast to a
        // non-null list.
        val treatmentList = treatments
        if (treatmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(treatmentList.size)
            for (i in treatmentList) {
                // writeParcelable writes each element's class name before its content, which
                // readParcelable needs in order to find the element's creator.
                parcel.writeParcelable(i, flags)
            }
        }
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int =0

    companion object CREATOR : Parcelable.Creator<ReminderTreatmentDataInfo> {
        override fun createFromParcel(parcel: Parcel): ReminderTreatmentDataInfo {
            val productTypeId=parcel.readString()
            val productTypeName=parcel.readString()
            val productTypeImage=parcel.readString()
            val productTypeKey=parcel.readString()
            val isDefaultReminder =parcel.readInt()
            // Marker 0 gives null, so an empty list, written as 1 then 0, reads back as an empty
            // list and not as null.
            val defaultWeekList=if(parcel.readInt()==0)  null else {
                val listSize=parcel.readInt()
                ArrayList<Int>(listSize).apply {
                    for (i in 0 until listSize){
                        add(parcel.readInt())
                    }
                }
            }

            // parcelableCreator looks up TimeDto's CREATOR, which reads the fields that
            // TimeDto.writeToParcel wrote inline.
            val defaultTimeDto=if(parcel.readInt()==0) null else
                parcelableCreator<TimeDto>().createFromParcel(parcel)

            val treatmentList=if(parcel.readInt()==0)  null else{
                val treatmentListSize=parcel.readInt()
                ArrayList<NewTreatment>(treatmentListSize).apply {
                    for (i in 0 until treatmentListSize){
                        // This class's loader is passed so that the class name written for each
                        // element can be resolved.
                        add(parcel.readParcelable(ReminderTreatmentDataInfo::class.java.classLoader))
                    }
                }
            }

            // The arguments are positional and must follow the constructor's parameter order.
            return ReminderTreatmentDataInfo(
                productTypeId,productTypeName,productTypeImage,productTypeKey,
                isDefaultReminder,defaultWeekList,defaultTimeDto,treatmentList
            )

        }

        override fun newArray(size: Int): Array<ReminderTreatmentDataInfo?> {
            return  arrayOfNulls(size)
        }
    }
}
