/*
 * Builds the navigation action from the registration details screen to the connection devices
 * screen. The companion's factory wraps the four values in a private NavDirections. Its actionId
 * names the graph action, and its arguments Bundle stores the device, the action type, the
 * function name and the function name key under fixed keys that the destination has to read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

class GlobalRegistrationDetailsFragmentDirections private constructor() {
  private data class ActionGlobalRegistrationDetailsFragmentToGlobalConnectionDevicesFragment(
    public val device: Device,
    public val actionType: String,
    public val functionName: String?,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_globalRegistrationDetailsFragment_to_globalConnectionDevicesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Device goes in as a Parcelable when its class implements Parcelable, else as a
        // Serializable; otherwise building the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionType", this.actionType)
        // Null function names are still put under their keys, as null values, rather than left
        // out.
        result.putString("functionName", this.functionName)
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  public companion object {
    public fun actionGlobalRegistrationDetailsFragmentToGlobalConnectionDevicesFragment(device: Device, actionType: String, functionName: String?, functionNameKey: String?): NavDirections =
        ActionGlobalRegistrationDetailsFragmentToGlobalConnectionDevicesFragment(device, actionType, functionName, functionNameKey)
  }
}
