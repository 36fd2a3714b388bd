/*
 * Builds the navigation action that leads from the find-my-device guide screen to the
 * find-my-device screen. The companion factory wraps the four values in a private data class. Each
 * read of its arguments packs them into a new Bundle under the keys "device", "function_name_key",
 * "actionType" and "actionData".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

class FindMyDeviceGuideFragmentDirections private constructor() {
  private data class ActionFindMyDeviceGuideFragmentToFindMyDeviceFragment(
    public val device: Device,
    public val functionNameKey: String?,
    public val actionType: String?,
    public val actionData: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_findMyDeviceGuideFragment_to_findMyDeviceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the Device class, not on the value, so every call takes the same
        // branch. Parcelable wins if Device implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Null strings are stored as null under their keys, not left out of the bundle.
        result.putString("function_name_key", this.functionNameKey)
        result.putString("actionType", this.actionType)
        result.putString("actionData", this.actionData)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to build the action, since both the data class and the outer
     * constructor are private.
     */
    public fun actionFindMyDeviceGuideFragmentToFindMyDeviceFragment(device: Device, functionNameKey: String?, actionType: String?, actionData: String?): NavDirections =
        ActionFindMyDeviceGuideFragmentToFindMyDeviceFragment(device, functionNameKey, actionType, actionData)
  }
}
