/*
 * Carries the plan-sample screen's three optional arguments between a navigation Bundle or
 * SavedStateHandle and one value, writing and reading each under its property name. An absent key
 * yields the constructor default, so an empty Bundle gives themeStyleIndex -1 with productPlanId
 * and useType null. Neither reader has a required key.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.sample

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PlanSampleFragmentArgs(
  public val themeStyleIndex: Int = -1,
  public val productPlanId: String? = null,
  public val useType: String? = null
) : NavArgs {
  /**
   * Null strings are still written, so their keys exist and read back as null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putString("productPlanId", this.productPlanId)
    result.putString("useType", this.useType)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("productPlanId", this.productPlanId)
    result.set("useType", this.useType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PlanSampleFragmentArgs {
      bundle.setClassLoader(PlanSampleFragmentArgs::class.java.classLoader)
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        // -1 is the fallback for an absent themeStyleIndex, the same as the constructor default.
        __themeStyleIndex = -1
      }
      val __productPlanId : String?
      if (bundle.containsKey("productPlanId")) {
        __productPlanId = bundle.getString("productPlanId")
      } else {
        __productPlanId = null
      }
      val __useType : String?
      if (bundle.containsKey("useType")) {
        __useType = bundle.getString("useType")
      } else {
        __useType = null
      }
      // productPlanId and useType are both String?, so swapping them in this positional call would
      // still compile.
      return PlanSampleFragmentArgs(__themeStyleIndex, __productPlanId, __useType)
    }

    /**
     * Same keys and defaults as fromBundle, except that a themeStyleIndex key holding null throws
     * IllegalArgumentException rather than yielding a value.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlanSampleFragmentArgs {
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __productPlanId : String?
      if (savedStateHandle.contains("productPlanId")) {
        // Nullable in the constructor, so a stored null is kept without a check.
        __productPlanId = savedStateHandle["productPlanId"]
      } else {
        __productPlanId = null
      }
      val __useType : String?
      if (savedStateHandle.contains("useType")) {
        __useType = savedStateHandle["useType"]
      } else {
        __useType = null
      }
      return PlanSampleFragmentArgs(__themeStyleIndex, __productPlanId, __useType)
    }
  }
}
