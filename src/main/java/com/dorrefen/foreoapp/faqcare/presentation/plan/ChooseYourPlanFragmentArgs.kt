/*
 * Carries the plan screen's arguments between a navigation Bundle or SavedStateHandle and one
 * immutable value. toBundle and toSavedStateHandle write every field under a key equal to its
 * property name, and fromBundle and fromSavedStateHandle read the same keys back, so a key renamed
 * on one side breaks the round trip. Only device is required: both readers throw when it is
 * missing or null, while every other absent key falls back to the constructor default. Device and
 * PushPlan travel as Parcelable when their class implements it, otherwise as Serializable; a class
 * that is neither is skipped on write and rejected on read.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoapp.faqcare.domain.model.PushPlan

import java.io.Serializable

/**
 * Device is the only parameter without a default; the other defaults are the same values the
 * readers use for absent keys, so a Bundle holding only a device yields (device, null, 0, 0, -1,
 * false, false, null, true, null).
 */
public data class ChooseYourPlanFragmentArgs(
  public val device: Device,
  public val source: String? = null,
  public val position: Int = 0,
  public val navActionId: Int = 0,
  public val themeStyleIndex: Int = -1,
  public val finishFlag: Boolean = false,
  public val isFromRegister: Boolean = false,
  public val entranceSource: String? = null,
  public val isShowStatusBarHeight: Boolean = true,
  public val pushPlan: PushPlan? = null
) : NavArgs {
  /**
   * Writes the null strings and a null pushPlan too, so those keys are present and read back as
   * null rather than through the absent-key branch, which gives null anyway.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The checks look at the declared classes, not the runtime value, so the branch taken is fixed
    // for each type; when Device implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    }
    result.putString("source", this.source)
    result.putInt("position", this.position)
    result.putInt("navActionId", this.navActionId)
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putBoolean("finishFlag", this.finishFlag)
    result.putBoolean("isFromRegister", this.isFromRegister)
    result.putString("entranceSource", this.entranceSource)
    result.putBoolean("isShowStatusBarHeight", this.isShowStatusBarHeight)
    if (Parcelable::class.java.isAssignableFrom(PushPlan::class.java)) {
      // The nullable cast lets a null pushPlan be stored as a null entry instead of failing the
      // cast.
      result.putParcelable("pushPlan", this.pushPlan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PushPlan::class.java)) {
      result.putSerializable("pushPlan", this.pushPlan as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key so fromSavedStateHandle can read the result back; the Int and
   * Boolean values are stored boxed.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable)
    }
    result.set("source", this.source)
    result.set("position", this.position)
    result.set("navActionId", this.navActionId)
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("finishFlag", this.finishFlag)
    result.set("isFromRegister", this.isFromRegister)
    result.set("entranceSource", this.entranceSource)
    result.set("isShowStatusBarHeight", this.isShowStatusBarHeight)
    if (Parcelable::class.java.isAssignableFrom(PushPlan::class.java)) {
      result.set("pushPlan", this.pushPlan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PushPlan::class.java)) {
      result.set("pushPlan", this.pushPlan as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseYourPlanFragmentArgs {
      // Set before any read so Parcelable or Serializable values of app classes such as Device and
      // PushPlan unmarshal with this class's loader.
      bundle.setClassLoader(ChooseYourPlanFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // Reads untyped and casts, so a value of another class stored under "device" fails here
          // with ClassCastException.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present but mapped to null is rejected like a missing key, because the constructor
        // takes a non-null Device.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
      } else {
        __source = null
      }
      val __position : Int
      // No null check is needed: getInt returns 0 when the key maps to null, the same as the
      // absent-key default.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        __position = 0
      }
      val __navActionId : Int
      if (bundle.containsKey("navActionId")) {
        __navActionId = bundle.getInt("navActionId")
      } else {
        __navActionId = 0
      }
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        // The fallback for themeStyleIndex is -1, not the 0 used by position and navActionId.
        __themeStyleIndex = -1
      }
      val __finishFlag : Boolean
      if (bundle.containsKey("finishFlag")) {
        __finishFlag = bundle.getBoolean("finishFlag")
      } else {
        __finishFlag = false
      }
      val __isFromRegister : Boolean
      if (bundle.containsKey("isFromRegister")) {
        __isFromRegister = bundle.getBoolean("isFromRegister")
      } else {
        __isFromRegister = false
      }
      val __entranceSource : String?
      if (bundle.containsKey("entranceSource")) {
        __entranceSource = bundle.getString("entranceSource")
      } else {
        __entranceSource = null
      }
      val __isShowStatusBarHeight : Boolean
      if (bundle.containsKey("isShowStatusBarHeight")) {
        __isShowStatusBarHeight = bundle.getBoolean("isShowStatusBarHeight")
      } else {
        // The only boolean that falls back to true; a Bundle without these keys gives
        // isShowStatusBarHeight true but finishFlag and isFromRegister false.
        __isShowStatusBarHeight = true
      }
      val __pushPlan : PushPlan?
      if (bundle.containsKey("pushPlan")) {
        // Unlike device, pushPlan has no null check, so both a stored null and an absent key give
        // null.
        if (Parcelable::class.java.isAssignableFrom(PushPlan::class.java) ||
            Serializable::class.java.isAssignableFrom(PushPlan::class.java)) {
          __pushPlan = bundle.get("pushPlan") as PushPlan?
        } else {
          throw UnsupportedOperationException(PushPlan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __pushPlan = null
      }
      // Arguments are positional and must follow constructor order; position, navActionId and
      // themeStyleIndex are all Int, so a misordering would compile and silently swap values.
      return ChooseYourPlanFragmentArgs(__device, __source, __position, __navActionId, __themeStyleIndex, __finishFlag, __isFromRegister, __entranceSource, __isShowStatusBarHeight, __pushPlan)
    }

    /**
     * Uses the same keys and defaults as fromBundle but sets no class loader, and an Int or
     * Boolean key present with a null value throws IllegalArgumentException where fromBundle would
     * fall back to 0 or false.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseYourPlanFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
      } else {
        __source = null
      }
      // Declared Int? so a stored null can be detected; after the check below it is smart-cast to
      // Int for the constructor.
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        __position = 0
      }
      val __navActionId : Int?
      if (savedStateHandle.contains("navActionId")) {
        __navActionId = savedStateHandle["navActionId"]
        if (__navActionId == null) {
          throw IllegalArgumentException("Argument \"navActionId\" of type integer does not support null values")
        }
      } else {
        __navActionId = 0
      }
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __finishFlag : Boolean?
      if (savedStateHandle.contains("finishFlag")) {
        __finishFlag = savedStateHandle["finishFlag"]
        if (__finishFlag == null) {
          throw IllegalArgumentException("Argument \"finishFlag\" of type boolean does not support null values")
        }
      } else {
        __finishFlag = false
      }
      val __isFromRegister : Boolean?
      if (savedStateHandle.contains("isFromRegister")) {
        __isFromRegister = savedStateHandle["isFromRegister"]
        if (__isFromRegister == null) {
          throw IllegalArgumentException("Argument \"isFromRegister\" of type boolean does not support null values")
        }
      } else {
        __isFromRegister = false
      }
      val __entranceSource : String?
      if (savedStateHandle.contains("entranceSource")) {
        __entranceSource = savedStateHandle["entranceSource"]
      } else {
        __entranceSource = null
      }
      val __isShowStatusBarHeight : Boolean?
      if (savedStateHandle.contains("isShowStatusBarHeight")) {
        __isShowStatusBarHeight = savedStateHandle["isShowStatusBarHeight"]
        if (__isShowStatusBarHeight == null) {
          throw IllegalArgumentException("Argument \"isShowStatusBarHeight\" of type boolean does not support null values")
        }
      } else {
        // As in fromBundle, an absent isShowStatusBarHeight becomes true.
        __isShowStatusBarHeight = true
      }
      // pushPlan accepts a stored null, so there is no null check after the read.
      val __pushPlan : PushPlan?
      if (savedStateHandle.contains("pushPlan")) {
        if (Parcelable::class.java.isAssignableFrom(PushPlan::class.java) ||
            Serializable::class.java.isAssignableFrom(PushPlan::class.java)) {
          __pushPlan = savedStateHandle.get<PushPlan?>("pushPlan")
        } else {
          throw UnsupportedOperationException(PushPlan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __pushPlan = null
      }
      return ChooseYourPlanFragmentArgs(__device, __source, __position, __navActionId, __themeStyleIndex, __finishFlag, __isFromRegister, __entranceSource, __isShowStatusBarHeight, __pushPlan)
    }
  }
}
