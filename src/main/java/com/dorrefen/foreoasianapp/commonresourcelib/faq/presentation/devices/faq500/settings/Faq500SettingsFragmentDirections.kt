/*
 * Builds the navigation step from the settings screen to the sensor screen. The companion factory
 * wraps the arguments in a private NavDirections. Its actionId names the navigation action, and
 * its arguments getter packs the values into a fresh Bundle under fixed keys on each read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

class Faq500SettingsFragmentDirections private constructor() {
  private data class ActionFaq500SettingsFragmentToFaq500SensorFragment(
    val device: Device,
    val titleKey: String?,
    val calibrationIndex: Int,
    val deviceCalibrationInfo: DeviceCalibrationInfo?,
    val targetIndex: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_faq500SettingsFragment_to_faq500SensorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Device's type is checked at run time. Parcelable wins if both interfaces are implemented,
      // and if neither is, reading arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
        result.putParcelable("device", this.device as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
        result.putSerializable("device", this.device as Serializable)
      } else {
        throw UnsupportedOperationException(Device::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // These keys must match the argument names the destination reads; a null targetIndex or
      // titleKey is stored as null.
      result.putString("targetIndex", this.targetIndex)
      result.putString("titleKey", this.titleKey)
      result.putInt("calibrationIndex", this.calibrationIndex)
      // DeviceCalibrationInfo implements Parcelable, so this branch is taken, and the nullable
      // cast lets a null value be stored.
      if (Parcelable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
        result.putParcelable("deviceCalibrationInfo", this.deviceCalibrationInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
        result.putSerializable("deviceCalibrationInfo", this.deviceCalibrationInfo as Serializable?)
      } else {
        throw UnsupportedOperationException(DeviceCalibrationInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * targetIndex defaults to null. The result is a data class, so calls with equal arguments give
     * equal directions.
     */
    fun actionFaq500SettingsFragmentToFaq500SensorFragment(
      device: Device,
      titleKey: String?,
      calibrationIndex: Int,
      deviceCalibrationInfo: DeviceCalibrationInfo?,
      targetIndex: String? = null
    ): NavDirections =
        ActionFaq500SettingsFragmentToFaq500SensorFragment(device, titleKey, calibrationIndex,
            deviceCalibrationInfo, targetIndex)
  }
}
