/*
 * Builds the three navigation requests for actions that leave the how-to-use V2 screen: to the
 * picture page, to the how-to-use V2 action and to video playback. Callers use only the companion
 * factories, which return a private data class typed as NavDirections. Navigation then reads
 * actionId and calls the arguments getter, which packs each field into a new Bundle under a fixed
 * string key. Object fields are stored as Parcelable or Serializable according to a check on their
 * class, so every instance of one type takes the same branch. A receiving screen must read exactly
 * these keys.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ManualNew
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only scopes the private
 * direction classes and the companion factories that expose them.
 */
class HowToUseV2FragmentDirections private constructor() {
  /**
   * Carries the picture page's arguments. data is the only non-null field, and manualKey and
   * manualNew default to null when a caller leaves them out.
   */
  private data class ActionHowToUseFragmentV2ToHowtousepicfragment(
    public val data: String,
    public val functionNameKey: String?,
    public val manualKey: String? = null,
    public val manualNew: ManualNew? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_howToUseFragmentV2_to_howtousepicfragment

    /**
     * The casts below are reached only after isAssignableFrom has confirmed the interface at run
     * time, so the never-succeeds warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("data", this.data)
        // putString stores null as well, so a null functionNameKey or the default null manualKey
        // still leaves its key present in the bundle, holding null.
        result.putString("function_name_key", this.functionNameKey)
        result.putString("manual_key", this.manualKey)
        // This chain has no else, unlike the Device and TargetPageSourcesItemV2 checks: if
        // ManualNew implemented neither interface, manual_new would be left out with no exception.
        // A null manualNew passes the nullable cast and is written as null.
        if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java)) {
          result.putParcelable("manual_new", this.manualNew as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
          result.putSerializable("manual_new", this.manualNew as Serializable?)
        }
        return result
      }
  }

  /**
   * Writes the same six keys as the all-devices screen's action to how-to-use V2. argDevice and
   * manualKey are nullable but have no default.
   */
  private data class ActionHowToUseFragmentV2ToHowToUseFragmentV2(
    public val argDevice: Device?,
    public val actionType: String?,
    public val actionData: String?,
    public val functionNameKey: String?,
    public val manualKey: String?,
    public val manualNew: ManualNew? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_howToUseFragmentV2_to_howToUseFragmentV2

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces goes in as
        // Parcelable. The check reads the class rather than the value, so the throw below would
        // happen even for a null argDevice.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("arg_device", this.argDevice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("arg_device", this.argDevice as Serializable?)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("actionType", this.actionType)
        result.putString("actionData", this.actionData)
        result.putString("function_name_key", this.functionNameKey)
        result.putString("manual_key", this.manualKey)
        if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java)) {
          result.putParcelable("manual_new", this.manualNew as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
          result.putSerializable("manual_new", this.manualNew as Serializable?)
        }
        return result
      }
  }

  private data class ActionHowToUseFragmentV2ToGlobalVideoPlayFragment(
    public val argDevice: Device?,
    public val argComeFrom: String?,
    public val argVideoType: Int,
    public val functionNameKey: String?,
    public val argTargetPageItem: TargetPageSourcesItemV2?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_howToUseFragmentV2_to_globalVideoPlayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("arg_device", this.argDevice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("arg_device", this.argDevice as Serializable?)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("arg_come_from", this.argComeFrom)
        result.putInt("arg_video_type", this.argVideoType)
        result.putString("function_name_key", this.functionNameKey)
        // Unlike ManualNew, TargetPageSourcesItemV2 must implement one of the two interfaces, or
        // reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
          result.putParcelable("arg_target_page_item", this.argTargetPageItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
          result.putSerializable("arg_target_page_item", this.argTargetPageItem as Serializable?)
        } else {
          throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Only these factories create the private classes, and their defaults mirror the data class.
     * For example, passing just data and functionNameKey yields a bundle whose manual_key and
     * manual_new keys both hold null.
     */
    public fun actionHowToUseFragmentV2ToHowtousepicfragment(data: String, functionNameKey: String?, manualKey: String? = null, manualNew: ManualNew? = null): NavDirections =
        ActionHowToUseFragmentV2ToHowtousepicfragment(data, functionNameKey, manualKey, manualNew)

    public fun actionHowToUseFragmentV2ToHowToUseFragmentV2(argDevice: Device?, actionType: String?, actionData: String?, functionNameKey: String?, manualKey: String?, manualNew: ManualNew? = null): NavDirections =
        ActionHowToUseFragmentV2ToHowToUseFragmentV2(argDevice, actionType, actionData, functionNameKey, manualKey, manualNew)

    public fun actionHowToUseFragmentV2ToGlobalVideoPlayFragment(argDevice: Device?, argComeFrom: String?, argVideoType: Int, functionNameKey: String?, argTargetPageItem: TargetPageSourcesItemV2?): NavDirections =
        ActionHowToUseFragmentV2ToGlobalVideoPlayFragment(argDevice, argComeFrom, argVideoType, functionNameKey, argTargetPageItem)
  }
}
