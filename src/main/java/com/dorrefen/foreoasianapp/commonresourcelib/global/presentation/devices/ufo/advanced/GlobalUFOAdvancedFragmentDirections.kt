/*
 * Builds the navigation action from the UFO settings screen to the mask selection list. The
 * companion's factory returns a private NavDirections whose only argument is the device, stored
 * under the key "device".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

class GlobalUFOAdvancedFragmentDirections private constructor() {
  private data class ActionUfosettingToMaskSelectListFragment(
    public val device: Device,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ufosetting_to_maskSelectListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when Device implements both; a Device class that implements neither
        // makes the arguments getter throw.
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
    public fun actionUfosettingToMaskSelectListFragment(device: Device): NavDirections =
        ActionUfosettingToMaskSelectListFragment(device)
  }
}
