/*
 * Builds the navigation directions for the four actions that leave the find-device screen. Two of
 * the actions carry no arguments and use ActionOnlyNavDirections. The other two wrap a Device in a
 * private data class that exposes the action id and puts the device into a Bundle under the key
 * "device". The companion functions are the only way to get these objects, because the constructor
 * is private.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.io.Serializable

class GlobalFindDeviceFragmentDirections private constructor() {
  private data class ActionFindDeviceFragmentToRegisterDeviceFragment(
    public val device: Device,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_findDeviceFragment_to_registerDeviceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        // The check looks at the Device class, not the instance. Parcelable is tried first, then
        // Serializable. If Device implements neither, every read of arguments throws.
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

  private data class ActionFindDeviceFragmentToBarcodeScannerFragment(
    public val device: Device?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_findDeviceFragment_to_barcodeScannerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          // Unlike the register action, the device here may be null, and a null is stored under
          // the key as it is.
          result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable?)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFindDeviceFragmentToScannedDevicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_findDeviceFragment_to_scannedDevicesFragment)

    public fun actionFindDeviceFragmentToRegisterDeviceFragment(device: Device): NavDirections =
        ActionFindDeviceFragmentToRegisterDeviceFragment(device)

    public fun actionFindDeviceFragmentToBarcodeScannerFragment(device: Device?): NavDirections =
        ActionFindDeviceFragmentToBarcodeScannerFragment(device)

    public fun actionFindDeviceFragmentToGlobalAllDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_findDeviceFragment_to_globalAllDeviceFragment)
  }
}
