/*
 * Holds the single navigation argument "target" for the login screen and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. The to-methods store the value as Parcelable
 * when LoginTarget implements it, otherwise as Serializable, and store nothing if it implements
 * neither. The from-methods fall back to LoginTarget.LOGIN when the key is absent, so reading an
 * empty container gives the default, and they throw when the key is present but holds null.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.state.LoginTarget
import java.io.Serializable

/**
 * Defaulting target to LOGIN makes the no-argument constructor agree with the fallback used by
 * both from-methods.
 */
data class LoginFragmentArgs(val target: LoginTarget = LoginTarget.LOGIN): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written with
        // putParcelable, not putSerializable.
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
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Setting the class loader before reading lets the Bundle resolve the stored target's
            // class when its contents are unparcelled.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __target : LoginTarget?
            if (bundle.containsKey("target")) {
                if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
                    // The untyped get is followed by a cast, so a value of another type under
                    // "target" throws ClassCastException here.
                    __target = bundle.get("target") as LoginTarget?
                    if (__target == null) {
                        throw IllegalArgumentException("Argument \"target\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    // Reached only when the key exists but LoginTarget implements neither
                    // interface; an absent key still takes the default below.
                    throw UnsupportedOperationException(LoginTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error; it gives the same default as the constructor.
                __target = LoginTarget.LOGIN
            }
            return LoginFragmentArgs(__target)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __target : LoginTarget?
            if (savedStateHandle.contains("target")) {
                if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
                    // The key exists here, so a null result means null was stored explicitly, and
                    // the next check rejects it.
                    __target = savedStateHandle.get<LoginTarget?>("target")
                    if (__target == null) {
                        throw IllegalArgumentException("Argument \"target\" is marked as non-null " +
                                "but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(LoginTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __target = LoginTarget.LOGIN
            }
            return LoginFragmentArgs(__target)
        }
    }
}
