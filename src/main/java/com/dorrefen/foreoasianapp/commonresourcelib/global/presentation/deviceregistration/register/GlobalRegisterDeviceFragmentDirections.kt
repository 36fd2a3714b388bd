/*
 * Builds the navigation actions that leave the register-device screen: one carries a Device to the
 * ActiviteFragment destination, three carry no arguments. Callers use the companion factory
 * methods, which return NavDirections; the argument-carrying class is private and rebuilds its
 * Bundle each time arguments is read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

/**
 * The private constructor leaves the class only as a namespace for the companion's factory
 * methods.
 */
class GlobalRegisterDeviceFragmentDirections private constructor() {
  private data class ActionRegisterDeviceFragmentToActiviteFragment(
    val device: Device
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerDeviceFragment_to_activiteFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable takes precedence over Serializable; a Device implementing neither makes
        // reading arguments throw, not creating the action.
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
    fun actionRegisterDeviceFragmentToActiviteFragment(device: Device): NavDirections =
        ActionRegisterDeviceFragmentToActiviteFragment(device)

    /**
     * Argument-free destinations reuse ActionOnlyNavDirections, which carries only the action id.
     */
    fun actionRegisterDeviceFragmentToGlobalAllDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerDeviceFragment_to_globalAllDeviceFragment)

    fun actionRegisterDeviceFragmentToFaqCareOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerDeviceFragment_to_faqCareOrderFragment)

    fun actionRegisterDeviceFragmentToChooseYourPlanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerDeviceFragment_to_chooseYourPlanFragment)
  }
}
