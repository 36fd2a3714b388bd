/*
 * Parcels a plan's pro mode as one Java-serialized object that CREATOR reads back; its list of
 * serializable items goes with it.
 */
package com.dorrefen.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The pro mode of a plan: its features.
 */
data class ProMode(
    val title: String? = null,
    @get:JvmName("dataValue")
    val data: List<ProModeItem>? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    /**
     * The property's getter is renamed dataValue on the JVM, so this method can use the name
     * getData without a clash.
     */
    fun getData(): List<ProModeItem>? = data

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProMode> {
            override fun createFromParcel(parcel: Parcel): ProMode = parcel.readSerializable() as ProMode

            override fun newArray(size: Int): Array<ProMode?> = arrayOfNulls(size)
        }
    }
}
