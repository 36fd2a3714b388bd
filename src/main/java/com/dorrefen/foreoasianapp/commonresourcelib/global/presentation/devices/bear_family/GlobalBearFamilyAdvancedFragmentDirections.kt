/*
 * Builds the navigation step from the Bear advanced screen to the Bear settings screen. Callers
 * get it only through the companion factory, which returns the private action class typed as
 * NavDirections; the outer constructor is private as well. The action pairs a fixed action id with
 * a Bundle built on each read of arguments, in which device and mediaContent are required,
 * actionDataItem, preflightEMSLevels and bearArgs may be null, and treatmentTitle is a plain
 * string.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

class GlobalBearFamilyAdvancedFragmentDirections private constructor() {
  private data class ActionBearFamilyAdvancedFragmentToBearFamilySettingsFragment(
    public val device: Device,
    public val treatmentTitle: String,
    public val mediaContent: MediaContent,
    public val actionDataItem: CommonTreatmentActionDataItem?,
    public val preflightEMSLevels: CommonTreatmentEmsData?,
    public val bearArgs: BearNavArgs? = null,
  ) : NavDirections {
    /**
     * Resource id of the action to the settings screen; NavController looks this id up in the
     * navigation graph when the directions are used.
     */
    public override val actionId: Int = R.id.action_bearFamilyAdvancedFragment_to_bearFamilySettingsFragment

    /**
     * Each cast below runs only after an isAssignableFrom check on the same type has passed, which
     * is why the never-succeeds cast check is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is made on every read, so changes to a returned Bundle do not reach later
        // reads.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("treatmentTitle", this.treatmentTitle)
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putParcelable("mediaContent", this.mediaContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putSerializable("mediaContent", this.mediaContent as Serializable)
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CommonTreatmentActionDataItem::class.java)) {
          // A null actionDataItem is stored under its key through the nullable cast rather than
          // being left out.
          result.putParcelable("actionDataItem", this.actionDataItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CommonTreatmentActionDataItem::class.java)) {
          result.putSerializable("actionDataItem", this.actionDataItem as Serializable?)
        } else {
          throw UnsupportedOperationException(CommonTreatmentActionDataItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CommonTreatmentEmsData::class.java)) {
          result.putParcelable("preflightEMSLevels", this.preflightEMSLevels as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CommonTreatmentEmsData::class.java)) {
          result.putSerializable("preflightEMSLevels", this.preflightEMSLevels as Serializable?)
        } else {
          throw UnsupportedOperationException(CommonTreatmentEmsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // BearNavArgs implements Serializable only, so it goes in with putSerializable; unlike the
        // other types, a failing check here leaves the key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
          result.putParcelable("bearArgs", this.bearArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
          result.putSerializable("bearArgs", this.bearArgs as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * bearArgs defaults to null, and that null is still written under its key when arguments is
     * read.
     */
    public fun actionBearFamilyAdvancedFragmentToBearFamilySettingsFragment(device: Device, treatmentTitle: String, mediaContent: MediaContent, actionDataItem: CommonTreatmentActionDataItem?, preflightEMSLevels: CommonTreatmentEmsData?, bearArgs: BearNavArgs? = null): NavDirections =
        ActionBearFamilyAdvancedFragmentToBearFamilySettingsFragment(device, treatmentTitle, mediaContent, actionDataItem, preflightEMSLevels, bearArgs)
  }
}
