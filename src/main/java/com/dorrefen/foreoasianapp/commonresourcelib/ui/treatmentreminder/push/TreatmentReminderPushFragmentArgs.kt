/*
 * Holds the single required reminderPush navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "reminder_push". toBundle and toSavedStateHandle store the
 * value as Parcelable when ReminderPushNavArgs implements Parcelable, otherwise as Serializable,
 * and throw if it is neither. fromBundle and fromSavedStateHandle read it back with the same type
 * check, and reject both a missing key and a key mapped to null. Writers and readers must use the
 * same key string for a round trip to work.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.push

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TreatmentReminderPushFragmentArgs(
    val reminderPush: ReminderPushNavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java)) {
            result.putParcelable("reminder_push", this.reminderPush as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java)) {
            result.putSerializable("reminder_push", this.reminderPush as Serializable)
        } else {
            throw UnsupportedOperationException(ReminderPushNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java)) {
            result.set("reminder_push", this.reminderPush as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java)) {
            result.set("reminder_push", this.reminderPush as Serializable)
        } else {
            throw UnsupportedOperationException(ReminderPushNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreatmentReminderPushFragmentArgs {
            // The class loader is set before any read so the Bundle can find the app's
            // ReminderPushNavArgs class when it unparcels the value.
            bundle.classLoader = TreatmentReminderPushFragmentArgs::class.java.classLoader
            val __reminderPush : ReminderPushNavArgs?
            if (bundle.containsKey("reminder_push")) {
                if (Parcelable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java)) {
                    // The cast to ReminderPushNavArgs? throws ClassCastException if a value of
                    // another type sits under the key.
                    __reminderPush = bundle.get("reminder_push") as ReminderPushNavArgs?
                } else {
                    throw UnsupportedOperationException(ReminderPushNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from an absent key,
                // and gets its own message.
                if (__reminderPush == null) {
                    throw IllegalArgumentException("Argument \"reminder_push\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent key always fails here rather than
                // yielding a fallback.
                throw IllegalArgumentException("Required argument \"reminder_push\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return TreatmentReminderPushFragmentArgs(__reminderPush)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TreatmentReminderPushFragmentArgs {
            val __reminderPush : ReminderPushNavArgs?
            if (savedStateHandle.contains("reminder_push")) {
                if (Parcelable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReminderPushNavArgs::class.java)) {
                    __reminderPush = savedStateHandle.get<ReminderPushNavArgs?>("reminder_push")
                } else {
                    throw UnsupportedOperationException(ReminderPushNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reminderPush == null) {
                    throw IllegalArgumentException("Argument \"reminder_push\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                // As in fromBundle, there is no fallback, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"reminder_push\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return TreatmentReminderPushFragmentArgs(__reminderPush)
        }
    }
}
