/*
 * Carries the arguments of the FAQ202 remote control screen and converts them to and from a Bundle
 * and a SavedStateHandle, using the same key strings in both directions. When writing, Parcelable
 * or Serializable storage is chosen by checking at runtime which interface Device and
 * Luna3TreatmentDataBean implement. When reading, device and function_name_key must be present,
 * treatmentData and specialMark are optional with null defaults, and targetIndex defaults to the
 * string "null".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean

import java.io.Serializable

/**
 * device is required and non-null, while functionNameKey must be supplied but may itself be null.
 * targetIndex defaults to the four-character string "null" rather than a null reference, so a
 * caller that passes nothing gets a non-null value.
 */
data class FAQ202RemoteControlFragmentArgs(
    val device: Device,
    val functionNameKey: String?,
    val treatmentData: Luna3TreatmentDataBean? = null,
    val specialMark: String? = null,
    val targetIndex: String? = "null"
) : NavArgs {
    /**
     * Writes each property under a fixed key, and fromBundle reads back from exactly these keys,
     * so a key renamed here must be renamed there too.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable. If Device implements neither, building the bundle fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            bundle.putParcelable("device", device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            bundle.putSerializable("device", device as Serializable)
        } else {
            throw UnsupportedOperationException(
                Device::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key is written even when the value is null, so fromBundle's required-key check still
        // passes and returns null.
        bundle.putString("function_name_key", functionNameKey)
        // Unlike device, a treatmentData type implementing neither interface gets no key written
        // and no exception. A null treatmentData is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
            bundle.putParcelable("treatmentData", treatmentData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
            bundle.putSerializable("treatmentData", treatmentData as Serializable?)
        }
        bundle.putString("specialMark", specialMark)
        // Written even when it holds the default "null" string, so reading it back returns that
        // string.
        bundle.putString("targetIndex", targetIndex)
        return bundle
    }

    /**
     * Mirrors toBundle key for key, producing a SavedStateHandle instead of a Bundle; the same
     * type checks decide how device and treatmentData are stored.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            savedStateHandle.set("device", device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            savedStateHandle.set("device", device as Serializable)
        } else {
            throw UnsupportedOperationException(
                Device::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Null values are stored as entries too, so contains() later reports these keys as
        // present.
        savedStateHandle["function_name_key"] = functionNameKey
        if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
            savedStateHandle["treatmentData"] = treatmentData as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
            savedStateHandle["treatmentData"] = treatmentData as Serializable?
        }
        savedStateHandle["specialMark"] = specialMark
        savedStateHandle["targetIndex"] = targetIndex
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FAQ202RemoteControlFragmentArgs {
            // Setting the class loader before any get lets the bundle unmarshal Device and
            // Luna3TreatmentDataBean instances from this app's classes.
            bundle.classLoader = FAQ202RemoteControlFragmentArgs::class.java.classLoader
            val device: Device?
            if (bundle.containsKey("device")) {
                if (!Parcelable::class.java.isAssignableFrom(Device::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Device::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Device::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected, because the constructor's
                // device parameter is non-null.
                device = bundle.get("device") as Device?
                if (device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }

            // Only the key's presence is required; its value may be null, for example when
            // toBundle was called with functionNameKey = null.
            val functionNameKey = if (bundle.containsKey("function_name_key")) {
                bundle.getString("function_name_key")
            } else {
                throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
            }

            // An absent key and a key holding null both produce null here.
            val treatmentData: Luna3TreatmentDataBean? = if (bundle.containsKey("treatmentData")) {
                if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)
                ) {
                    bundle.get("treatmentData") as Luna3TreatmentDataBean?
                } else {
                    throw UnsupportedOperationException(
                        Luna3TreatmentDataBean::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            val specialMark = if (bundle.containsKey("specialMark")) {
                bundle.getString("specialMark")
            } else {
                null
            }

            // Only a missing key yields the "null" string; a key present with a null value yields
            // a real null.
            val targetIndex =
                if (bundle.containsKey("targetIndex")) bundle.getString("targetIndex") else "null"
            return FAQ202RemoteControlFragmentArgs(
                device,
                functionNameKey,
                treatmentData,
                specialMark,
                targetIndex
            )
        }

        /**
         * Applies the same presence and null rules as fromBundle, reading typed values from the
         * handle; no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FAQ202RemoteControlFragmentArgs {
            val device: Device?
            if (savedStateHandle.contains("device")) {
                if (!Parcelable::class.java.isAssignableFrom(Device::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Device::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Device::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                device = savedStateHandle.get<Device>("device")
                if (device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }

            val functionNameKey = if (savedStateHandle.contains("function_name_key")) {
                savedStateHandle.get<String>("function_name_key")
            } else {
                throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
            }

            // As with the bundle, an absent key and a stored null both give null.
            val treatmentData: Luna3TreatmentDataBean? = if (savedStateHandle.contains("treatmentData")) {
                if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)
                ) {
                    savedStateHandle.get<Luna3TreatmentDataBean>("treatmentData")
                } else {
                    throw UnsupportedOperationException(
                        Luna3TreatmentDataBean::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            val specialMark = if (savedStateHandle.contains("specialMark")) {
                savedStateHandle.get<String>("specialMark")
            } else {
                null
            }

            // As in fromBundle, a missing key gives the "null" string, while a stored null stays
            // null.
            val targetIndex = if (savedStateHandle.contains("targetIndex")) {
                savedStateHandle.get<String>("targetIndex")
            } else {
                "null"
            }
            return FAQ202RemoteControlFragmentArgs(
                device,
                functionNameKey,
                treatmentData,
                specialMark,
                targetIndex
            )
        }
    }
}
