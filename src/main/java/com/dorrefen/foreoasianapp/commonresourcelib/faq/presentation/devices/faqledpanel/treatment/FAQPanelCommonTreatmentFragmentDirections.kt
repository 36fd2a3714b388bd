/*
 * Builds the navigation action from the LED panel treatment screen to the treatment feedback
 * screen. It packs device, treatmentKey and the optional commonArgs into a new Bundle each time
 * arguments is read. The action class is private and the class cannot be instantiated, so the
 * companion function is the only way to create one.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs

import java.io.Serializable

class FAQPanelCommonTreatmentFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal arguments compare equal.
   */
  private data class ActionFaqPanelCommonTreatmentFragmentToFaqTreatmentFeedbackFragment(
    public val device: Device,
    public val treatmentKey: String,
    public val commonArgs: CommonNavArgs? = null,
  ) : NavDirections {
    /**
     * Resource id of the navigation action this object triggers.
     */
    public override val actionId: Int = R.id.action_faqPanelCommonTreatmentFragment_to_faqTreatmentFeedbackFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changes to one returned Bundle do not reach
        // the next.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("treatmentKey", this.treatmentKey)
        // No actionType is passed on this action; commonArgs is left out without an exception when
        // its class implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
          result.putParcelable("commonArgs", this.commonArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
          result.putSerializable("commonArgs", this.commonArgs as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * commonArgs may be omitted and then travels as a null entry.
     */
    public fun actionFaqPanelCommonTreatmentFragmentToFaqTreatmentFeedbackFragment(device: Device, treatmentKey: String, commonArgs: CommonNavArgs? = null): NavDirections =
        ActionFaqPanelCommonTreatmentFragmentToFaqTreatmentFeedbackFragment(device, treatmentKey, commonArgs)
  }
}
