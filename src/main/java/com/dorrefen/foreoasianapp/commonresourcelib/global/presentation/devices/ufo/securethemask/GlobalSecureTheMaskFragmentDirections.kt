/*
 * Builds the navigation action from the secure-the-mask screen to the video treatment screen. It
 * packs the same four arguments under the same keys and encoding as
 * GlobalSecureTheMaskFragmentArgs.toBundle. The private constructor leaves the companion factory
 * as the only entry point, and that factory returns the private action class typed as
 * NavDirections.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.UfoNavArgs
import java.io.Serializable

class GlobalSecureTheMaskFragmentDirections private constructor() {
  private data class ActionSecureTheMaskFragmentToVideoTreatmentFragment(
    val device: com.dorrefen.common.model.Device,
    val treatmentKey: String,
    val fromPush: Boolean = false,
    val ufoArgs: UfoNavArgs? = null
  ) : NavDirections {
    /**
     * The navigation controller looks up this action id in the navigation graph to find the
     * destination.
     */
    override val actionId: Int = R.id.action_secureTheMaskFragment_to_videoTreatmentFragment

    /**
     * Because this is a getter, each access builds a fresh Bundle from the current properties. A
     * Device that is neither Parcelable nor Serializable throws on every access.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
        result.putParcelable("device", this.device as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
        result.putSerializable("device", this.device as Serializable)
      } else {
        throw UnsupportedOperationException(com.dorrefen.common.model.Device::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("treatmentKey", this.treatmentKey)
      // Written under from_push, the same key GlobalSecureTheMaskFragmentArgs.fromBundle reads.
      result.putBoolean("from_push", this.fromPush)
      if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
        result.putParcelable("ufoArgs", this.ufoArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
        result.putSerializable("ufoArgs", this.ufoArgs as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * The defaults mirror those of the action class, so callers may pass only device and
     * treatmentKey and get fromPush false and ufoArgs null.
     */
    fun actionSecureTheMaskFragmentToVideoTreatmentFragment(
      device: com.dorrefen.common.model.Device,
      treatmentKey: String,
      fromPush: Boolean = false,
      ufoArgs: UfoNavArgs? = null
    ): NavDirections =
        ActionSecureTheMaskFragmentToVideoTreatmentFragment(device, treatmentKey, fromPush, ufoArgs)
  }
}
