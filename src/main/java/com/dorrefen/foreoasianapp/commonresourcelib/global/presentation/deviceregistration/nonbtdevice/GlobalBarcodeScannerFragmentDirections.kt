/*
 * Builds the navigation actions that leave the barcode scanner screen for three destinations: find
 * device, register device and the all-devices list. Callers can only get these through the
 * companion factory functions, because the outer constructor and both argument-carrying classes
 * are private. Each action pairs a fixed action id with an arguments Bundle, and that Bundle is
 * rebuilt every time it is read. A destination that reads these values must use the same key
 * strings written here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.io.Serializable

class GlobalBarcodeScannerFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal fields compare equal. When the caller leaves out an
   * optional field, its default (false, -1 or null) still goes into the Bundle.
   */
  private data class ActionBarcodeScannerFragmentToFindDeviceFragment(
    val device: Device,
    val isFromScan: Boolean = false,
    val themeIndex: Int = -1,
    val source: String? = null,
    val productName: String? = null,
    val groupName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_barcodeScannerFragment_to_findDeviceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Whether Device is Parcelable or Serializable is checked at run time, and Parcelable is
        // tried first, so it wins if Device implements both. If it implements neither, the error
        // is thrown when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // All five optional keys are always written, so the Bundle holds six entries even when
        // only device was supplied. Null strings are stored as null values.
        result.putBoolean("isFromScan", this.isFromScan)
        result.putInt("themeIndex", this.themeIndex)
        result.putString("source", this.source)
        result.putString("productName", this.productName)
        result.putString("groupName", this.groupName)
        return result
      }
  }

  /**
   * Packs the device the same way as the find-device action and adds nothing else.
   */
  private data class ActionBarcodeScannerFragmentToRegisterDeviceFragment(
    val device: Device
  ) : NavDirections {
    override val actionId: Int = R.id.action_barcodeScannerFragment_to_registerDeviceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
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

  companion object {
    /**
     * Returns the NavDirections interface so the private class never leaks to callers.
     */
    fun actionBarcodeScannerFragmentToFindDeviceFragment(
      device: Device,
      isFromScan: Boolean = false,
      themeIndex: Int = -1,
      source: String? = null,
      productName: String? = null,
      groupName: String? = null
    ): NavDirections = ActionBarcodeScannerFragmentToFindDeviceFragment(device, isFromScan,
        themeIndex,
        source, productName, groupName)

    fun actionBarcodeScannerFragmentToRegisterDeviceFragment(device: Device): NavDirections =
        ActionBarcodeScannerFragmentToRegisterDeviceFragment(device)

    /**
     * This destination takes no arguments, so a plain action-only direction carrying just the id
     * is enough.
     */
    fun actionBarcodeScannerFragmentToGlobalAllDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_barcodeScannerFragment_to_globalAllDeviceFragment)
  }
}
