/*
 * Holds one subscription log entry and flattens it to an Android Parcel and back so it can pass
 * between components; it is also Serializable. writeToParcel writes the nine fields in declaration
 * order and createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.dorrefen.common.model.subscription

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 获取会员记录数据
 *
 */
data class SubscriptionHistory(
    /**
     * 会员ID
     */
    val subscriptionId: String?,
    /**
     * 订阅的ID
     */
    val productPlanId: String?,
    /**
     * 订阅计划的ID
     */
    val planId: String?,
    /**
     * 主计划名称
     */
    val planName: String?,

    /**
     * @property logType 日志
     * @property  logTypeKey 日志key
     * @property  createTime 创建时间
     * @property  invoiceNumber 账单ID
     * @property  showName 显示名称
     */
    val logType: String?,
    val logTypeKey: String?,
    val createTime: Long?,
    val invoiceNumber: Int?,
    val showName: String?

) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionHistory> {
            // Reads values in exactly the order writeToParcel wrote them; each nullable number is
            // read only when the flag int before it is nonzero, e.g. a flag of 0 yields a null
            // createTime without consuming a long.
            override fun createFromParcel(parcel: Parcel): SubscriptionHistory {
                return SubscriptionHistory(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            override fun newArray(size: Int): Array<SubscriptionHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which accepts null, while the two numbers need the flag
     * scheme below because writeLong and writeInt take only non-null primitives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        parcel.writeString(productPlanId)
        parcel.writeString(planId)
        parcel.writeString(planName)
        parcel.writeString(logType)
        parcel.writeString(logTypeKey)
        // A presence flag precedes each nullable number
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        if (invoiceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invoiceNumber)
        }
        parcel.writeString(showName)

    }
}
