/*
 * Carries the navigation arguments of the billing information screen and converts them to and from
 * a Bundle and a SavedStateHandle. Six values travel under keys equal to their property names:
 * device, accountInfo and navArgs as objects, a Boolean and an Int with defaults true and -1, and
 * a nullable eventSource. The writers always store the Boolean, Int and string keys, and store
 * each object key only when its class is Parcelable or Serializable. The readers fill any absent
 * key with the constructor's default.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.SubscriptionNavArguments

import java.io.Serializable

/**
 * The defaults match the fallbacks in both readers, so reading an empty Bundle gives an object
 * equal to the no-argument constructor's.
 */
public data class FaqCareBillingInfomationFragmentArgs(
  public val device: Device? = null,
  public val accountInfo: GetRecurlyAccountInfoData? = null,
  public val isShowSubscriptionList: Boolean = true,
  public val themeStyleIndex: Int = -1,
  public val eventSource: String? = null,
  public val navArgs: SubscriptionNavArguments? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a class that implements both is written with
    // putParcelable. A null device still writes the key with a null value, and fromBundle reads it
    // back as null.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable?)
    }
    // If the class implemented neither interface, no accountInfo key would be written, and
    // fromBundle would fall back to null.
    if (Parcelable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java)) {
      result.putParcelable("accountInfo", this.accountInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java)) {
      result.putSerializable("accountInfo", this.accountInfo as Serializable?)
    }
    result.putBoolean("isShowSubscriptionList", this.isShowSubscriptionList)
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putString("eventSource", this.eventSource)
    if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
      result.putParcelable("navArgs", this.navArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
      result.putSerializable("navArgs", this.navArgs as Serializable?)
    }
    return result
  }

  /**
   * Stores the same keys and values as toBundle in a new SavedStateHandle; the Boolean and Int go
   * in boxed, which is why fromSavedStateHandle reads them as nullable.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java)) {
      result.set("accountInfo", this.accountInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java)) {
      result.set("accountInfo", this.accountInfo as Serializable?)
    }
    result.set("isShowSubscriptionList", this.isShowSubscriptionList)
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("eventSource", this.eventSource)
    if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
      result.set("navArgs", this.navArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
      result.set("navArgs", this.navArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FaqCareBillingInfomationFragmentArgs {
      // The class loader is set before any get, so the Bundle can load the app's Parcelable and
      // Serializable classes while reading device, accountInfo and navArgs.
      bundle.setClassLoader(FaqCareBillingInfomationFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        // A class with neither interface throws UnsupportedOperationException, but only when the
        // key is present; an absent key always gives null.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // bundle.get returns whatever is stored under the key; a value of another class fails
          // this cast with ClassCastException, and a stored null becomes a null device.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __device = null
      }
      val __accountInfo : GetRecurlyAccountInfoData?
      if (bundle.containsKey("accountInfo")) {
        if (Parcelable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java) ||
            Serializable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java)) {
          __accountInfo = bundle.get("accountInfo") as GetRecurlyAccountInfoData?
        } else {
          throw UnsupportedOperationException(GetRecurlyAccountInfoData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __accountInfo = null
      }
      val __isShowSubscriptionList : Boolean
      if (bundle.containsKey("isShowSubscriptionList")) {
        // getBoolean returns false when the key maps to null or to a non-Boolean, so a present but
        // bad value yields false here, while fromSavedStateHandle throws in the same case.
        __isShowSubscriptionList = bundle.getBoolean("isShowSubscriptionList")
      } else {
        __isShowSubscriptionList = true
      }
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        // Likewise, getInt yields 0, not -1, for a key that is present with a null or non-Int
        // value; -1 comes only when the key is absent.
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        __themeStyleIndex = -1
      }
      val __eventSource : String?
      if (bundle.containsKey("eventSource")) {
        __eventSource = bundle.getString("eventSource")
      } else {
        __eventSource = null
      }
      val __navArgs : SubscriptionNavArguments?
      if (bundle.containsKey("navArgs")) {
        if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
          __navArgs = bundle.get("navArgs") as SubscriptionNavArguments?
        } else {
          throw UnsupportedOperationException(SubscriptionNavArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navArgs = null
      }
      return FaqCareBillingInfomationFragmentArgs(__device, __accountInfo, __isShowSubscriptionList, __themeStyleIndex, __eventSource, __navArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqCareBillingInfomationFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __device = null
      }
      val __accountInfo : GetRecurlyAccountInfoData?
      if (savedStateHandle.contains("accountInfo")) {
        if (Parcelable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java) ||
            Serializable::class.java.isAssignableFrom(GetRecurlyAccountInfoData::class.java)) {
          __accountInfo = savedStateHandle.get<GetRecurlyAccountInfoData?>("accountInfo")
        } else {
          throw UnsupportedOperationException(GetRecurlyAccountInfoData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __accountInfo = null
      }
      val __isShowSubscriptionList : Boolean?
      if (savedStateHandle.contains("isShowSubscriptionList")) {
        // The value is read boxed, so a key that exists with a null value throws instead of
        // falling back; a handle holding isShowSubscriptionList = null fails here, while one
        // without the key gives true.
        __isShowSubscriptionList = savedStateHandle["isShowSubscriptionList"]
        if (__isShowSubscriptionList == null) {
          throw IllegalArgumentException("Argument \"isShowSubscriptionList\" of type boolean does not support null values")
        }
      } else {
        __isShowSubscriptionList = true
      }
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __eventSource : String?
      if (savedStateHandle.contains("eventSource")) {
        // eventSource accepts null either way: an absent key and a stored null both give null.
        __eventSource = savedStateHandle["eventSource"]
      } else {
        __eventSource = null
      }
      val __navArgs : SubscriptionNavArguments?
      if (savedStateHandle.contains("navArgs")) {
        if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
          __navArgs = savedStateHandle.get<SubscriptionNavArguments?>("navArgs")
        } else {
          throw UnsupportedOperationException(SubscriptionNavArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navArgs = null
      }
      // The arguments are passed by position, so their order must match the constructor's, from
      // device first to navArgs last.
      return FaqCareBillingInfomationFragmentArgs(__device, __accountInfo, __isShowSubscriptionList, __themeStyleIndex, __eventSource, __navArgs)
    }
  }
}
