/*
 * Builds the two navigation actions that leave the FAQ remote control screen. One goes to the
 * local video tutorial with a video resource and a device. The other goes to the video play screen
 * with a device, an origin, a video type, a function name key and a target page item. Callers
 * reach them only through the companion's factory functions. Each factory returns a NavDirections
 * whose actionId names the action and whose arguments getter packs the values into a new Bundle on
 * every read. Every object argument is nullable, and a null is stored under its key rather than
 * left out.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to build directions.
 */
class FAQRemoteControlFragmentDirections private constructor() {
  private data class ActionFaqremotecontrolfragmentToDeviceLocalvideotutorialfragment(
    public val videoRes: Int,
    public val device: Device?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_faqremotecontrolfragment_to_deviceLocalvideotutorialfragment

    /**
     * Silences Kotlin's warning on the casts below. Each cast runs only in the branch whose
     * run-time check found that Device implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the destination reads. For example, this action
        // uses "videoRes" and "device", while the other action uses "arg_device".
        result.putInt("videoRes", this.videoRes)
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable?)
        } else {
          // This is thrown on every read of arguments, not when the object is built, if Device
          // implements neither interface.
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFaqremotecontrolfragmentToFaqVideoPlayFragment(
    public val argDevice: Device?,
    public val argComeFrom: String?,
    public val argVideoType: Int,
    public val functionNameKey: String?,
    public val argTargetPageItem: TargetPageSourcesItem?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_faqremotecontrolfragment_to_faqVideoPlayFragment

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
        // TargetPageSourcesItem follows the same Parcelable-then-Serializable choice as Device.
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItem::class.java)) {
          result.putParcelable("arg_target_page_item", this.argTargetPageItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesItem::class.java)) {
          result.putSerializable("arg_target_page_item", this.argTargetPageItem as Serializable?)
        } else {
          throw UnsupportedOperationException(TargetPageSourcesItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFaqremotecontrolfragmentToDeviceLocalvideotutorialfragment(videoRes: Int, device: Device?): NavDirections =
        ActionFaqremotecontrolfragmentToDeviceLocalvideotutorialfragment(videoRes, device)

    /**
     * argVideoType is the only non-null argument and is stored with putInt; the four others may
     * each be null.
     */
    public fun actionFaqremotecontrolfragmentToFaqVideoPlayFragment(argDevice: Device?, argComeFrom: String?, argVideoType: Int, functionNameKey: String?, argTargetPageItem: TargetPageSourcesItem?): NavDirections =
        ActionFaqremotecontrolfragmentToFaqVideoPlayFragment(argDevice, argComeFrom, argVideoType, functionNameKey, argTargetPageItem)
  }
}
