/*
 * Builds the NavDirections for the four actions that leave the fofo main destination: family
 * settings, basic measurement, LUNA 4 play smart measurement and advanced measurement. Each action
 * is a private data class that pairs a navigation action resource id with its arguments. Callers
 * reach them only through the companion factories, which return the plain NavDirections interface.
 * The arguments getter builds a new Bundle on every read, storing the device as Parcelable or
 * Serializable and the optional strings under the keys that the target screens read, such as
 * "function_name_key".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

/**
 * The private constructor leaves the class as nothing more than a holder for the companion
 * factories.
 */
class GlobalLunaFofoMainFragmentDirections private constructor() {
  private data class ActionLunaFofoMainFragmentToLunaFamilySettingsFragment(
    public val device: Device,
    public val functionNameKey: String? = null,
  ) : NavDirections {
    /**
     * Resource id of the navigation action; NavController resolves the target destination from
     * this id.
     */
    public override val actionId: Int = R.id.action_lunaFofoMainFragment_to_lunaFamilySettingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same device rule as the argument classes: Parcelable wins when Device implements both,
        // and implementing neither throws.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored even when null, so the receiving side finds the key present with a null value.
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  private data class ActionLunaFofoMainFragmentToLunaFofoMeasureFragment(
    public val device: Device,
    public val functionNameKey: String? = null,
  ) : NavDirections {
    /**
     * Action to the basic measurement screen, whose fragment reads "device" and
     * "function_name_key" from its arguments.
     */
    public override val actionId: Int = R.id.action_lunaFofoMainFragment_to_lunaFofoMeasureFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Unlike the other three actions, it also carries targetIndex. Its default is the text "null",
   * not a null reference, and GlobalLuna4PlaySmartMeasureFragmentArgs falls back to the same text
   * when the key is absent.
   */
  private data class ActionLunaFofoMainFragmentToLuna4PlaySmartMeasureFragment(
    public val device: Device,
    public val targetIndex: String? = "null",
    public val functionNameKey: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_lunaFofoMainFragment_to_luna4PlaySmartMeasureFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null targetIndex is written as a present key, so the receiver reads null back rather
        // than its default.
        result.putString("targetIndex", this.targetIndex)
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  private data class ActionLunaFofoMainFragmentToLunaFofoAdvancedMeasurementFragment(
    public val device: Device,
    public val functionNameKey: String? = null,
  ) : NavDirections {
    /**
     * Same argument set as the family-settings and basic-measurement actions; only the action id
     * differs.
     */
    public override val actionId: Int = R.id.action_lunaFofoMainFragment_to_lunaFofoAdvancedMeasurementFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  public companion object {
    /**
     * The factories keep the defaults of the data classes, so functionNameKey can be left out.
     * Because they are data classes, two directions built with equal arguments compare equal.
     */
    public fun actionLunaFofoMainFragmentToLunaFamilySettingsFragment(device: Device, functionNameKey: String? = null): NavDirections =
        ActionLunaFofoMainFragmentToLunaFamilySettingsFragment(device, functionNameKey)

    public fun actionLunaFofoMainFragmentToLunaFofoMeasureFragment(device: Device, functionNameKey: String? = null): NavDirections =
        ActionLunaFofoMainFragmentToLunaFofoMeasureFragment(device, functionNameKey)

    /**
     * The only factory that takes targetIndex; leaving it out sends the text "null".
     */
    public fun actionLunaFofoMainFragmentToLuna4PlaySmartMeasureFragment(device: Device, targetIndex: String? = "null", functionNameKey: String? = null): NavDirections =
        ActionLunaFofoMainFragmentToLuna4PlaySmartMeasureFragment(device, targetIndex, functionNameKey)

    public fun actionLunaFofoMainFragmentToLunaFofoAdvancedMeasurementFragment(device: Device, functionNameKey: String? = null): NavDirections =
        ActionLunaFofoMainFragmentToLunaFofoAdvancedMeasurementFragment(device, functionNameKey)
  }
}
