/*
 * Converts the single navigation argument, a LoginTarget stored under the key "target", between a
 * Bundle or SavedStateHandle and this typed object. The write methods choose Parcelable or
 * Serializable storage with a runtime check of which interface LoginTarget implements. The read
 * methods make the same check and reject a key that is present but null. A missing key yields
 * LoginTarget.LOGIN, so navigation without arguments still produces a valid object.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.state.LoginTarget
import java.io.Serializable

data class CreateAccountFragmentArgs(
  val target: LoginTarget = LoginTarget.LOGIN
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If LoginTarget implements neither interface, nothing is written. The result is then an empty
    // bundle, which fromBundle reads back as the LOGIN default.
    if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java)) {
      result.putParcelable("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
      result.putSerializable("target", this.target as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java)) {
      result.set("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
      result.set("target", this.target as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
      // Setting the class loader lets the bundle unparcel LoginTarget with this module's classes.
      bundle.classLoader = CreateAccountFragmentArgs::class.java.classLoader
      val __target : LoginTarget?
      if (bundle.containsKey("target")) {
        // Java enums are Serializable, so this check passes when LoginTarget is an enum.
        if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
          __target = bundle.get("target") as LoginTarget?
          if (__target == null) {
            // A key mapped to null is an error, unlike a missing key, which falls back to the
            // default.
            throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LoginTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __target = LoginTarget.LOGIN
      }
      return CreateAccountFragmentArgs(__target)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateAccountFragmentArgs {
      val __target : LoginTarget?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
          __target = savedStateHandle.get<LoginTarget?>("target")
          if (__target == null) {
            throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(LoginTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __target = LoginTarget.LOGIN
      }
      return CreateAccountFragmentArgs(__target)
    }
  }
}
