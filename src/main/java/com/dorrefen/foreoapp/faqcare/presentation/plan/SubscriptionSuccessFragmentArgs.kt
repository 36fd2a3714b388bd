/*
 * Carries the subscription-success screen's four optional arguments between a navigation Bundle or
 * SavedStateHandle and one value, each stored under its property name. Readers take the same keys
 * and use the constructor defaults for absent ones, so an empty Bundle yields (-1, 0, null, null).
 * Neither reader requires any key; only fromSavedStateHandle throws, when an Int key holds null.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SubscriptionSuccessFragmentArgs(
  public val themeStyleIndex: Int = -1,
  public val backToActionId: Int = 0,
  public val title: String? = null,
  public val message: String? = null
) : NavArgs {
  /**
   * title and message are written even when null, so their keys exist and read back as null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putInt("backToActionId", this.backToActionId)
    result.putString("title", this.title)
    result.putString("message", this.message)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("backToActionId", this.backToActionId)
    result.set("title", this.title)
    result.set("message", this.message)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubscriptionSuccessFragmentArgs {
      bundle.setClassLoader(SubscriptionSuccessFragmentArgs::class.java.classLoader)
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        // An absent themeStyleIndex becomes -1, while an absent backToActionId below becomes 0.
        __themeStyleIndex = -1
      }
      val __backToActionId : Int
      if (bundle.containsKey("backToActionId")) {
        __backToActionId = bundle.getInt("backToActionId")
      } else {
        __backToActionId = 0
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // getString returns null both for a key mapped to null and for a value of another type.
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      // title and message are both String?, so swapping them in this positional call would still
      // compile.
      return SubscriptionSuccessFragmentArgs(__themeStyleIndex, __backToActionId, __title, __message)
    }

    /**
     * Same keys and defaults as fromBundle, except that a themeStyleIndex or backToActionId key
     * holding null throws IllegalArgumentException instead of falling back.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionSuccessFragmentArgs {
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __backToActionId : Int?
      if (savedStateHandle.contains("backToActionId")) {
        __backToActionId = savedStateHandle["backToActionId"]
        if (__backToActionId == null) {
          throw IllegalArgumentException("Argument \"backToActionId\" of type integer does not support null values")
        }
      } else {
        __backToActionId = 0
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // Strings are nullable in the constructor, so a stored null is kept without a check.
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
      } else {
        __message = null
      }
      return SubscriptionSuccessFragmentArgs(__themeStyleIndex, __backToActionId, __title, __message)
    }
  }
}
