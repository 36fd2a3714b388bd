/*
 * Carries the reminder calendar screen's navigation arguments: whether it was opened from the
 * completed treatment screen, the device type, and the finished treatment. toBundle and
 * toSavedStateHandle write these under the keys from_treatment_completed, device_type and
 * completed_treatment. fromBundle and fromSavedStateHandle read them back, using false, 0 and null
 * for any key that is absent. For example, a bundle holding only device_type 1 gives (false, 1,
 * null).
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.CompletedTreatmentNavArgs

import java.io.Serializable

/**
 * The defaults match the ones the from methods use for absent keys, so the screen can be opened
 * without arguments.
 */
public data class ReminderCalendarFragmentArgs(
  public val fromTreatmentCompleted: Boolean = false,
  public val deviceType: Int = 0,
  public val completedTreatment: CompletedTreatmentNavArgs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("from_treatment_completed", this.fromTreatmentCompleted)
    result.putInt("device_type", this.deviceType)
    // CompletedTreatmentNavArgs is Parcelable, so the treatment is stored with putParcelable, a
    // null treatment included.
    if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
      result.putParcelable("completed_treatment", this.completedTreatment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
      result.putSerializable("completed_treatment", this.completedTreatment as Serializable?)
    }
    return result
  }

  /**
   * Holds the same three keys and values as toBundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("from_treatment_completed", this.fromTreatmentCompleted)
    result.set("device_type", this.deviceType)
    if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
      result.set("completed_treatment", this.completedTreatment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
      result.set("completed_treatment", this.completedTreatment as Serializable?)
    }
    return result
  }

  public companion object {
    /**
     * A missing key falls back to its default here instead of throwing.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReminderCalendarFragmentArgs {
      // Set so the Parcelable treatment can be rebuilt with this module's classes when the bundle
      // is read.
      bundle.setClassLoader(ReminderCalendarFragmentArgs::class.java.classLoader)
      val __fromTreatmentCompleted : Boolean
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
      val __completedTreatment : CompletedTreatmentNavArgs?
      if (bundle.containsKey("completed_treatment")) {
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
          // A key stored with a null value yields a null treatment; a value of another type makes
          // the cast throw ClassCastException.
          __completedTreatment = bundle.get("completed_treatment") as CompletedTreatmentNavArgs?
        } else {
          throw UnsupportedOperationException(CompletedTreatmentNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __completedTreatment = null
      }
      return ReminderCalendarFragmentArgs(__fromTreatmentCompleted, __deviceType, __completedTreatment)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReminderCalendarFragmentArgs {
      val __fromTreatmentCompleted : Boolean?
      if (savedStateHandle.contains("from_treatment_completed")) {
        // Unlike fromBundle, this method rejects a present key holding null for the two primitive
        // arguments, while the treatment below may be null.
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
      val __completedTreatment : CompletedTreatmentNavArgs?
      if (savedStateHandle.contains("completed_treatment")) {
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
          __completedTreatment = savedStateHandle.get<CompletedTreatmentNavArgs?>("completed_treatment")
        } else {
          throw UnsupportedOperationException(CompletedTreatmentNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __completedTreatment = null
      }
      return ReminderCalendarFragmentArgs(__fromTreatmentCompleted, __deviceType, __completedTreatment)
    }
  }
}
