/*
 * Carries the plan-edit screen's arguments between a navigation Bundle or SavedStateHandle and one
 * value, each field under a key equal to its property name. Every argument is optional: an absent
 * key yields the constructor default, so an empty Bundle gives (null, null, -1, null). Device and
 * PlanItem travel as Parcelable when their class implements it, otherwise as Serializable; a class
 * that is neither is skipped on write and makes either reader throw UnsupportedOperationException
 * when its key is present.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem

import java.io.Serializable

/**
 * device is nullable here, and neither reader checks it for null, unlike
 * ChooseYourPlanFragmentArgs, where it is required.
 */
public data class PlanEditFragmentArgs(
  public val device: Device? = null,
  public val plan: PlanItem? = null,
  public val themeStyleIndex: Int = -1,
  public val eventSource: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The checks look at the declared classes, so the branch is fixed for each type, with
    // Parcelable preferred when both apply; the nullable casts store a null device or plan as a
    // null entry.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(PlanItem::class.java)) {
      result.putParcelable("plan", this.plan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PlanItem::class.java)) {
      result.putSerializable("plan", this.plan as Serializable?)
    }
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putString("eventSource", this.eventSource)
    return result
  }

  /**
   * Writes the same keys as toBundle so that fromSavedStateHandle can read them back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(PlanItem::class.java)) {
      result.set("plan", this.plan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PlanItem::class.java)) {
      result.set("plan", this.plan as Serializable?)
    }
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("eventSource", this.eventSource)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlanEditFragmentArgs {
      // Set before any read so Parcelable or Serializable Device and PlanItem values unmarshal
      // with this class's loader.
      bundle.setClassLoader(PlanEditFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // Reads untyped and casts, so a value of another class under "device" throws
          // ClassCastException here.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No required-argument check: an absent device simply becomes null.
        __device = null
      }
      val __plan : PlanItem?
      if (bundle.containsKey("plan")) {
        if (Parcelable::class.java.isAssignableFrom(PlanItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanItem::class.java)) {
          // A stored null passes the cast and becomes a null plan.
          __plan = bundle.get("plan") as PlanItem?
        } else {
          throw UnsupportedOperationException(PlanItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __plan = null
      }
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        // The fallback is -1, matching the constructor default for themeStyleIndex.
        __themeStyleIndex = -1
      }
      val __eventSource : String?
      if (bundle.containsKey("eventSource")) {
        __eventSource = bundle.getString("eventSource")
      } else {
        __eventSource = null
      }
      // Positional call in constructor order; device and plan differ in type, so a swap would not
      // compile, but the order must still match.
      return PlanEditFragmentArgs(__device, __plan, __themeStyleIndex, __eventSource)
    }

    /**
     * Same keys and defaults as fromBundle; only themeStyleIndex gets a null check, since device,
     * plan and eventSource are nullable in the constructor.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlanEditFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __device = null
      }
      val __plan : PlanItem?
      if (savedStateHandle.contains("plan")) {
        if (Parcelable::class.java.isAssignableFrom(PlanItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanItem::class.java)) {
          __plan = savedStateHandle.get<PlanItem?>("plan")
        } else {
          throw UnsupportedOperationException(PlanItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __plan = null
      }
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        // A themeStyleIndex key present with null is rejected here, whereas fromBundle's getInt
        // would return 0 for it.
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __eventSource : String?
      if (savedStateHandle.contains("eventSource")) {
        __eventSource = savedStateHandle["eventSource"]
      } else {
        __eventSource = null
      }
      return PlanEditFragmentArgs(__device, __plan, __themeStyleIndex, __eventSource)
    }
  }
}
