/*
 * Carries the e-mail and password that the activation screen needs, to and from a Bundle or a
 * SavedStateHandle under the keys "email" and "password". toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle, so the key strings in each pair must stay
 * identical. Reading never falls back to a default: a missing key or a null value throws
 * IllegalArgumentException.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ActivateUserFragmentArgs(
  public val email: String,
  public val password: String
) : NavArgs {
  /**
   * Writes both values under the keys fromBundle reads, so a round trip gives back an equal
   * object, since it is a data class.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("password", this.password)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    result.set("password", this.password)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ActivateUserFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.setClassLoader(ActivateUserFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key that is present but holds null is refused like a missing one, because both
        // properties are non-null.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      // Only reached when both values were found and non-null.
      return ActivateUserFragmentArgs(__email, __password)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivateUserFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        // Same checks as fromBundle, in the same order: email is checked first, so when both are
        // missing the error names email.
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (savedStateHandle.contains("password")) {
        __password = savedStateHandle["password"]
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return ActivateUserFragmentArgs(__email, __password)
    }
  }
}
