/*
 * Holds the five arguments of the reminder list screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same snake_case keys in both directions. Writing always stores the
 * four simple values, null strings included. Reading gives a missing key its default of false, 0
 * or null. completedTreatment is stored as a Parcelable or a Serializable, depending on which
 * interface CompletedTreatmentNavArgs implements at runtime, and reading a present
 * completed_treatment fails if the class implements neither.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Every property has a default, so the screen can be opened with no arguments at all.
 */
data class ReminderListFragmentArgs(
    val fromTreatmentCompleted: Boolean = false,
    val deviceType: Int = 0,
    val productTypeId: String? = null,
    val treatmentId: String? = null,
    val completedTreatment: CompletedTreatmentNavArgs? = null
) : NavArgs {
    /**
     * Parcelable is checked first, so a class implementing both interfaces is written as
     * Parcelable. If it implements neither, no completed_treatment entry is written and fromBundle
     * later returns null for it. Each cast is guarded by the reflective check just before it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("from_treatment_completed", this.fromTreatmentCompleted)
        result.putInt("device_type", this.deviceType)
        // putString with a null id still creates the key, so fromBundle finds it present and reads
        // null, which matches the default.
        result.putString("product_type_id", this.productTypeId)
        result.putString("treatment_id", this.treatmentId)
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.putParcelable("completed_treatment",
                this.completedTreatment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.putSerializable("completed_treatment",
                this.completedTreatment as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
     * Parcelable-before-Serializable order for completedTreatment.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("from_treatment_completed", this.fromTreatmentCompleted)
        result.set("device_type", this.deviceType)
        result.set("product_type_id", this.productTypeId)
        result.set("treatment_id", this.treatmentId)
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.set("completed_treatment",
                this.completedTreatment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.set("completed_treatment",
                this.completedTreatment as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderListFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable or
            // Serializable values such as completed_treatment.
            bundle.classLoader = ReminderListFragmentArgs::class.java.classLoader
            val __fromTreatmentCompleted : Boolean
            // Each key is tested before it is read, so absent arguments take the declared
            // defaults; for example, an empty bundle gives ReminderListFragmentArgs(false, 0,
            // null, null, null).
            if (bundle.containsKey("from_treatment_completed")) {
                __fromTreatmentCompleted = bundle.getBoolean("from_treatment_completed")
            } else {
                __fromTreatmentCompleted = false
            }
            val __deviceType : Int
            if (bundle.containsKey("device_type")) {
                __deviceType = bundle.getInt("device_type")
            } else {
                __deviceType = 0
            }
            val __productTypeId : String?
            if (bundle.containsKey("product_type_id")) {
                __productTypeId = bundle.getString("product_type_id")
            } else {
                __productTypeId = null
            }
            val __treatmentId : String?
            if (bundle.containsKey("treatment_id")) {
                __treatmentId = bundle.getString("treatment_id")
            } else {
                __treatmentId = null
            }
            val __completedTreatment : CompletedTreatmentNavArgs?
            if (bundle.containsKey("completed_treatment")) {
                // The value is read only when the key exists. A stored object of another type
                // makes the cast throw ClassCastException, and a class with neither interface
                // throws UnsupportedOperationException even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
                    __completedTreatment = bundle.get("completed_treatment") as CompletedTreatmentNavArgs?
                } else {
                    throw UnsupportedOperationException(CompletedTreatmentNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __completedTreatment = null
            }
            return ReminderListFragmentArgs(__fromTreatmentCompleted, __deviceType, __productTypeId,
                    __treatmentId, __completedTreatment)
        }

        /**
         * Unlike fromBundle, this rejects a key that exists with a null value for the boolean and
         * integer arguments, throwing IllegalArgumentException. The string and completedTreatment
         * arguments accept null, and missing keys still fall back to false, 0 or null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReminderListFragmentArgs {
            val __fromTreatmentCompleted : Boolean?
            if (savedStateHandle.contains("from_treatment_completed")) {
                __fromTreatmentCompleted = savedStateHandle["from_treatment_completed"]
                if (__fromTreatmentCompleted == null) {
                    throw IllegalArgumentException("Argument \"from_treatment_completed\" of type boolean does not support null values")
                }
            } else {
                __fromTreatmentCompleted = false
            }
            val __deviceType : Int?
            if (savedStateHandle.contains("device_type")) {
                __deviceType = savedStateHandle["device_type"]
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"device_type\" of type integer does not support null values")
                }
            } else {
                __deviceType = 0
            }
            val __productTypeId : String?
            if (savedStateHandle.contains("product_type_id")) {
                __productTypeId = savedStateHandle["product_type_id"]
            } else {
                __productTypeId = null
            }
            val __treatmentId : String?
            if (savedStateHandle.contains("treatment_id")) {
                __treatmentId = savedStateHandle["treatment_id"]
            } else {
                __treatmentId = null
            }
            val __completedTreatment : CompletedTreatmentNavArgs?
            if (savedStateHandle.contains("completed_treatment")) {
                if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
                    __completedTreatment =
                            savedStateHandle.get<CompletedTreatmentNavArgs?>("completed_treatment")
                } else {
                    throw UnsupportedOperationException(CompletedTreatmentNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __completedTreatment = null
            }
            return ReminderListFragmentArgs(__fromTreatmentCompleted, __deviceType, __productTypeId,
                    __treatmentId, __completedTreatment)
        }
    }
}
