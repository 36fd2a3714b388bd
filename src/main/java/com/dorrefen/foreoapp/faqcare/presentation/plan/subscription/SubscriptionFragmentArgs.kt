/*
 * Carries the four optional navigation arguments of the subscription screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same string keys. A missing key falls back to
 * the constructor default: null for the strings and -1 for themeStyleIndex. Each reader and writer
 * pair must use identical keys. If a key is renamed on one side only, that value silently comes
 * back as its default.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SubscriptionFragmentArgs(
  public val eventSource: String? = null,
  public val subscriptionId: String? = null,
  public val themeStyleIndex: Int = -1,
  public val entranceSource: String? = null
) : NavArgs {
  /**
   * All four keys are written, null strings included, so after a round trip containsKey is true
   * for each and fromBundle reads back the stored null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventSource", this.eventSource)
    result.putString("subscriptionId", this.subscriptionId)
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putString("entranceSource", this.entranceSource)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventSource", this.eventSource)
    result.set("subscriptionId", this.subscriptionId)
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("entranceSource", this.entranceSource)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
      bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
      val __eventSource : String?
      if (bundle.containsKey("eventSource")) {
        __eventSource = bundle.getString("eventSource")
      } else {
        __eventSource = null
      }
      val __subscriptionId : String?
      if (bundle.containsKey("subscriptionId")) {
        __subscriptionId = bundle.getString("subscriptionId")
      } else {
        __subscriptionId = null
      }
      // A present key yields the stored int through getInt. An absent key yields -1, matching the
      // constructor default, so both ways of building the args agree.
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        __themeStyleIndex = -1
      }
      val __entranceSource : String?
      if (bundle.containsKey("entranceSource")) {
        __entranceSource = bundle.getString("entranceSource")
      } else {
        __entranceSource = null
      }
      return SubscriptionFragmentArgs(__eventSource, __subscriptionId, __themeStyleIndex, __entranceSource)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionFragmentArgs {
      val __eventSource : String?
      if (savedStateHandle.contains("eventSource")) {
        __eventSource = savedStateHandle["eventSource"]
      } else {
        __eventSource = null
      }
      val __subscriptionId : String?
      if (savedStateHandle.contains("subscriptionId")) {
        __subscriptionId = savedStateHandle["subscriptionId"]
      } else {
        __subscriptionId = null
      }
      // Unlike the Bundle path, a SavedStateHandle can hold null under this key. The Int is
      // therefore read as nullable, and a stored null is rejected instead of becoming -1. For
      // example, set("themeStyleIndex", null) followed by fromSavedStateHandle throws
      // IllegalArgumentException.
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __entranceSource : String?
      if (savedStateHandle.contains("entranceSource")) {
        __entranceSource = savedStateHandle["entranceSource"]
      } else {
        __entranceSource = null
      }
      return SubscriptionFragmentArgs(__eventSource, __subscriptionId, __themeStyleIndex, __entranceSource)
    }
  }
}
