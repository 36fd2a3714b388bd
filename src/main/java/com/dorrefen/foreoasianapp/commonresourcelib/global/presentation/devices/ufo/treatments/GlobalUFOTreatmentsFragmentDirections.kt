/*
 * Builds the navigation directions for leaving the UFO treatments screen toward four destinations,
 * each tied to an action ID in R. Two destinations carry arguments, which private data classes
 * pack into a Bundle each time arguments is read. The other two use ActionOnlyNavDirections and
 * carry no arguments. The outer constructor and the data classes are private, so callers can only
 * obtain these objects through the companion factory functions.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.io.Serializable

public class GlobalUFOTreatmentsFragmentDirections private constructor() {
  /**
   * Packs its arguments under the keys device, treatmentKey, from_push and ufoArgs, which must
   * match the argument names expected by the destination of this action.
   */
  private data class ActionUfotreatmentsfragmentToSecureTheMaskFragment(
    public val device: Device,
    public val treatmentKey: String,
    public val fromPush: Boolean = false,
    public val ufoArgs: UfoNavArgs? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ufotreatmentsfragment_to_secureTheMaskFragment

    public override val arguments: Bundle
      /**
       * Builds a new Bundle on every read of the property, so changes a caller makes to one
       * returned Bundle do not carry over to later reads.
       */
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tried first, and a Device implementing neither interface throws when
        // arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("treatmentKey", this.treatmentKey)
        result.putBoolean("from_push", this.fromPush)
        // With no else branch, the ufoArgs entry is left out when UfoNavArgs implements neither
        // interface. A null ufoArgs is written as an explicit null entry.
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
          result.putParcelable("ufoArgs", this.ufoArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
          result.putSerializable("ufoArgs", this.ufoArgs as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries only the device, packed under the key device with the same
   * Parcelable-then-Serializable choice.
   */
  private data class ActionUfotreatmentsfragmentToUfoTreatmentsDetailFragment(
    public val device: Device,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ufotreatmentsfragment_to_ufoTreatmentsDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
        return result
      }
  }

  public companion object {
    /**
     * The defaults mirror those of the data class, so calling this with only a device and a key,
     * for example "k", yields a Bundle with from_push false and ufoArgs null.
     */
    public fun actionUfotreatmentsfragmentToSecureTheMaskFragment(
      device: Device,
      treatmentKey: String,
      fromPush: Boolean = false,
      ufoArgs: UfoNavArgs? = null,
    ): NavDirections = ActionUfotreatmentsfragmentToSecureTheMaskFragment(device, treatmentKey,
        fromPush, ufoArgs)

    public fun actionUfotreatmentsfragmentToCustomModeDescFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ufotreatmentsfragment_to_customModeDescFragment)

    public fun actionUfotreatmentsfragmentToUfoTreatmentsDetailFragment(device: Device):
        NavDirections = ActionUfotreatmentsfragmentToUfoTreatmentsDetailFragment(device)

    public fun actionUfotreatmentsfragmentToMaskInfoScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ufotreatmentsfragment_to_maskInfoScreenFragment)
  }
}
