/*
 * Holds the three arguments of the subscription detail screen and converts them into, and back
 * from, a Bundle or a SavedStateHandle under the same three keys. Each reader checks that a key is
 * there before reading it, so a missing argument takes the constructor default: null for
 * eventSource and subscriptionId, and -1 for themeStyleIndex. A key renamed on the writing side
 * must be renamed on the reading side too, or that value comes back as its default.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SubscriptionDetailFragmentArgs(
  public val eventSource: String? = null,
  public val subscriptionId: String? = null,
  public val themeStyleIndex: Int = -1
) : NavArgs {
  /**
   * Every argument is written, nulls included, so fromBundle finds all three keys present.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventSource", this.eventSource)
    result.putString("subscriptionId", this.subscriptionId)
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventSource", this.eventSource)
    result.set("subscriptionId", this.subscriptionId)
    result.set("themeStyleIndex", this.themeStyleIndex)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubscriptionDetailFragmentArgs {
      bundle.setClassLoader(SubscriptionDetailFragmentArgs::class.java.classLoader)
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
      val __themeStyleIndex : Int
      // The key is checked first because getInt returns 0 for a missing key, so an absent index
      // would otherwise read as 0 instead of -1.
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        __themeStyleIndex = -1
      }
      return SubscriptionDetailFragmentArgs(__eventSource, __subscriptionId, __themeStyleIndex)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionDetailFragmentArgs {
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
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        // A SavedStateHandle can hold null under this key, but the Int field cannot take it. A
        // present but null index therefore fails here instead of falling back to -1.
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      return SubscriptionDetailFragmentArgs(__eventSource, __subscriptionId, __themeStyleIndex)
    }
  }
}
