/*
 * Builds the navigation action that leads from the local video tutorial screen to the device
 * questionnaire screen. The companion factory wraps a nullable device and a source tag in a
 * private data class. Each read of its arguments puts them into a new Bundle under "device" and
 * "arg_come_from".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.video.localplay

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

class LocalVideoTutorialFragmentDirections private constructor() {
  private data class ActionLocalvideotutorialfragmentToDeviceQuestionnairefragment(
    public val device: Device?,
    public val argComeFrom: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_localvideotutorialfragment_to_deviceQuestionnairefragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          // The nullable cast lets a null device be stored as null instead of failing the cast.
          result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable?)
        } else {
          // Reached only when Device implements neither interface, and then on each read of
          // arguments, not when the action is built.
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("arg_come_from", this.argComeFrom)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to build the action, since both the data class and the outer
     * constructor are private.
     */
    public fun actionLocalvideotutorialfragmentToDeviceQuestionnairefragment(device: Device?, argComeFrom: String?): NavDirections =
        ActionLocalvideotutorialfragmentToDeviceQuestionnairefragment(device, argComeFrom)
  }
}
