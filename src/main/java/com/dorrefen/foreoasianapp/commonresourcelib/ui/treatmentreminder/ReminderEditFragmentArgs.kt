/*
 * Holds the five navigation arguments of the reminder edit screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. Both directions use the same keys and the
 * same defaults: false, null, 0, true and null. The two object arguments are stored as Parcelable
 * when their class implements it, and otherwise as Serializable. The readers fill any missing key
 * with its default. They throw UnsupportedOperationException for an object argument only when its
 * key is present and its class implements neither interface.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import java.io.Serializable

data class ReminderEditFragmentArgs(
    val fromTreatmentCompleted: Boolean = false,
    val reminderDetailBean: ReminderDetailBean? = null,
    val deviceType: Int = 0,
    val isAddReminder: Boolean = true,
    val completedTreatment: CompletedTreatmentNavArgs? = null
) : NavArgs {
    /**
     * The three primitive fields are always written. A null bean or null completedTreatment is
     * still put under its key as a null value, so fromBundle later finds the key present and reads
     * back null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("from_treatment_completed", fromTreatmentCompleted)
        // The test is on the declared class, not on the runtime value, so the same branch is taken
        // on every call. If the class implements neither interface, the key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(ReminderDetailBean::class.java)) {
            result.putParcelable("reminder_detail_bean", this.reminderDetailBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReminderDetailBean::class.java)) {
            result.putSerializable("reminder_detail_bean", this.reminderDetailBean as Serializable?)
        }

        result.putInt("device_type", this.deviceType)
        result.putBoolean("is_add_reminder", this.isAddReminder)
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
     * Mirrors toBundle with the same keys and the same Parcelable-or-Serializable choice, but
     * stores the values in a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("from_treatment_completed", this.fromTreatmentCompleted)
        if (Parcelable::class.java.isAssignableFrom(ReminderDetailBean::class.java)) {
            result.set("reminder_detail_bean", this.reminderDetailBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReminderDetailBean::class.java)) {
            result.set("reminder_detail_bean", this.reminderDetailBean as Serializable?)
        }

        result.set("device_type", this.deviceType)
        result.set("is_add_reminder", this.isAddReminder)
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.set("completed_treatment", this.completedTreatment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.set("completed_treatment", this.completedTreatment as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderEditFragmentArgs {
            // The class loader must be set before any read so the Bundle can rebuild this module's
            // Parcelable classes. Without it, reading the bean or the completed treatment could
            // fail to find the class.
            bundle.classLoader = ReminderEditFragmentArgs::class.java.classLoader
            val hasFromTreatmentCompleted = bundle.containsKey("from_treatment_completed")
            val fromTreatmentCompleted: Boolean
            if (hasFromTreatmentCompleted) {
                fromTreatmentCompleted = bundle.getBoolean("from_treatment_completed")
            } else {
                fromTreatmentCompleted = false
            }

            val reminderDetailBean: ReminderDetailBean?
            if (bundle.containsKey("reminder_detail_bean")) {
                // The type check runs only when the key exists, so a Bundle without the bean never
                // throws here.
                if (!Parcelable::class.java.isAssignableFrom(ReminderDetailBean::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ReminderDetailBean::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ReminderDetailBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // bundle.get returns the stored object without a type and the cast accepts null,
                // so a key written with a null value gives a null bean.
                reminderDetailBean = bundle.get("reminder_detail_bean") as ReminderDetailBean?
            } else {
                reminderDetailBean = null
            }

            val deviceType: Int
            if (bundle.containsKey("device_type")) {
                deviceType = bundle.getInt("device_type")
            } else {
                deviceType = 0
            }

            val isAddReminder: Boolean
            // A missing key defaults to true here, while the other primitive arguments default to
            // false or 0.
            if (bundle.containsKey("is_add_reminder")) {
                isAddReminder = bundle.getBoolean("is_add_reminder")
            } else {
                isAddReminder = true
            }

            val completedTreatment: CompletedTreatmentNavArgs?
            if (bundle.containsKey("completed_treatment")) {
                if (!Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CompletedTreatmentNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                completedTreatment = bundle.get("completed_treatment") as CompletedTreatmentNavArgs?
            } else {
                completedTreatment = null
            }

            return ReminderEditFragmentArgs(fromTreatmentCompleted, reminderDetailBean, deviceType, isAddReminder, completedTreatment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReminderEditFragmentArgs {
            // Unlike fromBundle, this reader throws IllegalArgumentException when a primitive key
            // is present but holds null, because the Boolean and Int fields cannot be null. An
            // absent key still gets its default.
            val hasFromTreatmentCompleted = savedStateHandle.contains("from_treatment_completed")
            val fromTreatmentCompleted: Boolean
            if (hasFromTreatmentCompleted) {
                fromTreatmentCompleted = savedStateHandle["from_treatment_completed"] ?: throw IllegalArgumentException("Argument \"from_treatment_completed\" of type boolean does not support null values")
            } else {
                fromTreatmentCompleted = false
            }

            val reminderDetailBean: ReminderDetailBean?
            if (savedStateHandle.contains("reminder_detail_bean")) {
                if (!Parcelable::class.java.isAssignableFrom(ReminderDetailBean::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ReminderDetailBean::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ReminderDetailBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Nullable arguments accept a stored null without throwing. The value is returned
                // with the expected type and is not checked at runtime here.
                reminderDetailBean = savedStateHandle["reminder_detail_bean"]
            } else {
                reminderDetailBean = null
            }

            val deviceType: Int
            if (savedStateHandle.contains("device_type")) {
                // For example, a handle holding device_type=3 gives 3, one holding
                // device_type=null throws, and one without the key gives 0.
                deviceType = savedStateHandle["device_type"] ?: throw IllegalArgumentException("Argument \"device_type\" of type integer does not support null values")
            } else {
                deviceType = 0
            }

            val isAddReminder: Boolean
            if (savedStateHandle.contains("is_add_reminder")) {
                isAddReminder = savedStateHandle["is_add_reminder"] ?: throw IllegalArgumentException("Argument \"is_add_reminder\" of type boolean does not support null values")
            } else {
                isAddReminder = true
            }

            val completedTreatment: CompletedTreatmentNavArgs?
            if (savedStateHandle.contains("completed_treatment")) {
                if (!Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CompletedTreatmentNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // As with the bean, the type check before this read runs only when the key exists.
                completedTreatment = savedStateHandle["completed_treatment"]
            } else {
                completedTreatment = null
            }

            return ReminderEditFragmentArgs(fromTreatmentCompleted, reminderDetailBean, deviceType, isAddReminder, completedTreatment)
        }
    }
}
