/*
 * Builds every navigation request that leaves the all-devices screen: one private data class for
 * each action that carries arguments, plus one plain action with none. Callers go through the
 * companion factories, which return NavDirections, and navigation then reads actionId and calls
 * the arguments getter, which fills a new Bundle on each read. An object argument is stored as
 * Parcelable when its class implements it, otherwise as Serializable, and otherwise the getter
 * throws UnsupportedOperationException; the exception is ManualNew, whose key is simply left out
 * in that case. Keys differ by target: some screens get device and others arg_device, so each
 * receiver must read the exact keys its own action writes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.How2UseVideoModel
import com.dorrefen.common.model.ManualNew
import com.dorrefen.common.model.TargetPageSourcesData
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.foreoasianapp.commonresourcelib.R

import java.io.Serializable

/**
 * Never instantiated, because its constructor is private; it only scopes the direction classes and
 * the companion factories that expose them.
 */
class GlobalAllDevicesFragmentDirections private constructor() {
  /**
   * Arguments for the Bear family offline settings action: a required device plus two optional
   * strings.
   */
  private data class ActionAllDevicesFragmentToBearFamilyOfflineSettingsFragment(
    public val device: Device,
    public val functionNameKey: String?,
    public val actionData: String?,
  ) : NavDirections {
    /**
     * Each class fixes its own action id, so the class a factory picks decides the destination,
     * and the fields only fill the bundle.
     */
    public override val actionId: Int = R.id.action_allDevicesFragment_to_bearFamilyOfflineSettingsFragment

    /**
     * The casts below run only after isAssignableFrom has confirmed the interface at run time, so
     * the never-succeeds warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check reads Device's class, not the value, so every call takes the same branch.
        // Parcelable is tried first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString stores null as well, so with a null functionNameKey the function_name_key key
        // is still present, holding null.
        result.putString("function_name_key", this.functionNameKey)
        result.putString("actionData", this.actionData)
        // The bundle holds three entries, device, function_name_key and actionData, and each key
        // is written even when its value is null.
        return result
      }
  }

  /**
   * Besides functionNameKey, this action carries functionName under its own separate key, so the
   * two may be sent with different values.
   */
  private data class ActionAllDevicesFragmentToGlobalBear2FamilySmartControlFragment(
    public val device: Device,
    public val functionNameKey: String?,
    public val functionName: String?,
    public val actionData: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_globalBear2FamilySmartControlFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        // The keys mix naming styles, function_name_key beside functionName and actionData, and
        // each must match the receiver's key exactly.
        result.putString("functionName", this.functionName)
        result.putString("actionData", this.actionData)
        return result
      }
  }

  /**
   * Same three arguments and keys as the Bear family offline settings action, but with a different
   * action id.
   */
  private data class ActionGlobalAllDevicesFragmentToGlobalKiwiFamilySmartControlFragment(
    public val device: Device,
    public val functionNameKey: String?,
    public val actionData: String?,
  ) : NavDirections {
    /**
     * This id name begins with globalAllDevicesFragment, while the Bear actions' ids begin with
     * allDevicesFragment. Each id must match an R entry exactly as written.
     */
    public override val actionId: Int = R.id.action_globalAllDevicesFragment_to_globalKiwiFamilySmartControlFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        result.putString("actionData", this.actionData)
        return result
      }
  }

  /**
   * The factory takes actionType and actionData before device. The order in which keys are written
   * does not matter to a Bundle.
   */
  private data class ActionGlobalAllDevicesFragmentToGlobalKiwiFamilyOfflineSettingsFragment(
    public val actionType: String?,
    public val actionData: String?,
    public val device: Device,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_globalAllDevicesFragment_to_globalKiwiFamilyOfflineSettingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // actionType and actionData are written before the device check, so if that check throws,
        // the partly filled bundle is dropped and nothing is returned.
        result.putString("actionType", this.actionType)
        result.putString("actionData", this.actionData)
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Same fields, order and keys as the Kiwi family offline settings action, with its own action
   * id.
   */
  private data class ActionAllDevicesFragmentToBear2FamilyOfflineSettingsFragment(
    public val actionType: String?,
    public val actionData: String?,
    public val device: Device,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_bear2FamilyOfflineSettingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("actionType", this.actionType)
        result.putString("actionData", this.actionData)
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Sends only the device and its function name key.
   */
  private data class ActionAllDevicesFragmentToGlobalFindMyDeviceFragment(
    public val device: Device,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_globalFindMyDeviceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Writes the same six keys as the how-to-use V2 screen's action to how-to-use V2, so both routes
   * fill bundles of the same shape.
   */
  private data class ActionAllDevicesFragmentToHowToUseV2Fragment(
    public val argDevice: Device?,
    public val actionType: String?,
    public val actionData: String?,
    public val functionNameKey: String?,
    public val manualKey: String?,
    public val manualNew: ManualNew? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_howToUseV2Fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // argDevice is nullable, yet the class check throws whenever Device supports neither
        // interface, even if the value passed is null.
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
        // This chain has no else: if ManualNew implemented neither interface, manual_new would be
        // left out with no exception. A null manualNew is written as null.
        if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java)) {
          result.putParcelable("manual_new", this.manualNew as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
          result.putSerializable("manual_new", this.manualNew as Serializable?)
        }
        // The bundle holds at most six entries. manual_new is the only one that can be missing,
        // and only when ManualNew implements neither interface.
        return result
      }
  }

  /**
   * data is the only required argument. For example, calling the factory with "guide" and "k"
   * leaves manualKey and manualNew null, and both keys are still written, holding null.
   */
  private data class ActionAllDevicesFragmentToHowtousepicfragment(
    public val data: String,
    public val functionNameKey: String?,
    public val manualKey: String? = null,
    public val manualNew: ManualNew? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_howtousepicfragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // data comes from a non-null String, so this key never holds null here, unlike the PDF and
        // device care actions, whose data may be null.
        result.putString("data", this.data)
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

  /**
   * Targets general video playback and puts a TargetPageSourcesItemV2 under arg_target_page_item.
   * The FAQ video action uses the same key with TargetPageSourcesItem instead.
   */
  private data class ActionAllDevicesFragmentToGlobalVideoPlayFragment(
    public val argDevice: Device?,
    public val argComeFrom: String?,
    public val argVideoType: Int,
    public val functionNameKey: String?,
    public val argTargetPageItem: TargetPageSourcesItemV2?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_globalVideoPlayFragment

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
        // argVideoType is a non-null Int, so this key is always present with a number such as 1
        // and never holds null.
        result.putInt("arg_video_type", this.argVideoType)
        result.putString("function_name_key", this.functionNameKey)
        // TargetPageSourcesItemV2 must implement one of the interfaces, or the getter throws, even
        // for a null argTargetPageItem.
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

  /**
   * Two class checks guard this bundle, one for Device and one for TargetPageSourcesData, and
   * either can throw. manualKey defaults to null.
   */
  private data class ActionAllDevicesFragmentToZhHowToUseFragment(
    public val argDevice: Device?,
    public val argPageSources: TargetPageSourcesData?,
    public val functionNameKey: String?,
    public val manualKey: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_zhHowToUseFragment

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
        // This check runs after the arg_device check, so a Device failure throws first.
        // TargetPageSourcesData is tested on its class, so a null argPageSources does not avoid
        // the throw.
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
          result.putParcelable("arg_page_sources", this.argPageSources as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
          result.putSerializable("arg_page_sources", this.argPageSources as Serializable?)
        } else {
          throw UnsupportedOperationException(TargetPageSourcesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        result.putString("manual_key", this.manualKey)
        return result
      }
  }

  /**
   * videoRes is an Int written with putInt. The nullable device goes under device, not under
   * arg_device as in the general and FAQ video actions.
   */
  private data class ActionAllDevicesFragmentToLocalvideotutorialfragment(
    public val videoRes: Int,
    public val device: Device?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_localvideotutorialfragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("videoRes", this.videoRes)
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable?)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same five keys as the general video action, but arg_target_page_item holds a
   * TargetPageSourcesItem, not a TargetPageSourcesItemV2.
   */
  private data class ActionAllDevicesFragmentToFaqVideoPlayFragment(
    public val argDevice: Device?,
    public val argComeFrom: String?,
    public val argVideoType: Int,
    public val functionNameKey: String?,
    public val argTargetPageItem: TargetPageSourcesItem?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_faqVideoPlayFragment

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

  /**
   * Writes data and function_name_key, the two keys that
   * GlobalHowToUseVideoFragmentArgs.fromBundle requires. data is non-null here, so that reader's
   * null check cannot fire for bundles from this action, and function_name_key is always present,
   * even when it holds null.
   */
  private data class ActionAllDevicesFragmentToHowtousevideofragment(
    public val data: How2UseVideoModel,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_howtousevideofragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(How2UseVideoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Writes only strings and runs no class checks, so this getter never throws.
   */
  private data class ActionAlldevicesfragmentToHowtousePdffragment(
    public val data: String?,
    public val functionNameKey: String?,
  ) : NavDirections {
    /**
     * The id is spelled in lower case, action_alldevicesfragment_to_howtouse_pdffragment, and the
     * class and factory names follow that spelling.
     */
    public override val actionId: Int = R.id.action_alldevicesfragment_to_howtouse_pdffragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null data is stored as a null value, so the receiver finds the data key present but
        // holding null.
        result.putString("data", this.data)
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Same shape and keys as the PDF action; the two differ only in action id.
   */
  private data class ActionAllDevicesFragmentToGlobalDeviceCareFragment(
    public val data: String?,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_globalDeviceCareFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("data", this.data)
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * functionNameKey is a non-null String here, unlike the optional key of the other actions, so
   * the bundle always holds text for it.
   */
  private data class ActionAllDevicesFragmentToGlobalRegistrationDetailsFragment(
    public val device: Device,
    public val functionNameKey: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_globalRegistrationDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // device is non-null, so the cast has no ? and the bundle always holds a device object.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * actionType is required and non-null. functionName and functionNameKey are optional and written
   * under separate keys.
   */
  private data class ActionAllDevicesFragmentToGlobalConnectionDevicesFragment(
    public val device: Device,
    public val actionType: String,
    public val functionName: String?,
    public val functionNameKey: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_allDevicesFragment_to_globalConnectionDevicesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // actionType is non-null, so this key always holds text for this action.
        result.putString("actionType", this.actionType)
        result.putString("functionName", this.functionName)
        result.putString("function_name_key", this.functionNameKey)
        return result
      }
  }

  /**
   * Each factory only wraps its arguments in the matching private class and returns it as
   * NavDirections. Nothing is checked until navigation reads the arguments, which is when an
   * UnsupportedOperationException would surface.
   */
  public companion object {
    public fun actionAllDevicesFragmentToBearFamilyOfflineSettingsFragment(device: Device, functionNameKey: String?, actionData: String?): NavDirections =
        ActionAllDevicesFragmentToBearFamilyOfflineSettingsFragment(device, functionNameKey, actionData)

    /**
     * Parameters pass through in declaration order. functionNameKey comes before functionName, and
     * both are plain strings, so swapping them at a call site compiles and sends each value under
     * the other's key.
     */
    public fun actionAllDevicesFragmentToGlobalBear2FamilySmartControlFragment(device: Device, functionNameKey: String?, functionName: String?, actionData: String?): NavDirections =
        ActionAllDevicesFragmentToGlobalBear2FamilySmartControlFragment(device, functionNameKey, functionName, actionData)

    public fun actionGlobalAllDevicesFragmentToGlobalKiwiFamilySmartControlFragment(device: Device, functionNameKey: String?, actionData: String?): NavDirections =
        ActionGlobalAllDevicesFragmentToGlobalKiwiFamilySmartControlFragment(device, functionNameKey, actionData)

    /**
     * The parameter order actionType, actionData, device, functionNameKey differs from the Kiwi
     * smart control factory, which starts with device.
     */
    public fun actionGlobalAllDevicesFragmentToGlobalKiwiFamilyOfflineSettingsFragment(actionType: String?, actionData: String?, device: Device, functionNameKey: String?): NavDirections =
        ActionGlobalAllDevicesFragmentToGlobalKiwiFamilyOfflineSettingsFragment(actionType, actionData, device, functionNameKey)

    public fun actionAllDevicesFragmentToBear2FamilyOfflineSettingsFragment(actionType: String?, actionData: String?, device: Device, functionNameKey: String?): NavDirections =
        ActionAllDevicesFragmentToBear2FamilyOfflineSettingsFragment(actionType, actionData, device, functionNameKey)

    /**
     * Requires a device; only functionNameKey may be null.
     */
    public fun actionAllDevicesFragmentToGlobalFindMyDeviceFragment(device: Device, functionNameKey: String?): NavDirections =
        ActionAllDevicesFragmentToGlobalFindMyDeviceFragment(device, functionNameKey)

    /**
     * manualNew defaults to null. manualKey has no default and must be passed, though it may be
     * null.
     */
    public fun actionAllDevicesFragmentToHowToUseV2Fragment(argDevice: Device?, actionType: String?, actionData: String?, functionNameKey: String?, manualKey: String?, manualNew: ManualNew? = null): NavDirections =
        ActionAllDevicesFragmentToHowToUseV2Fragment(argDevice, actionType, actionData, functionNameKey, manualKey, manualNew)

    public fun actionAllDevicesFragmentToHowtousepicfragment(data: String, functionNameKey: String?, manualKey: String? = null, manualNew: ManualNew? = null): NavDirections =
        ActionAllDevicesFragmentToHowtousepicfragment(data, functionNameKey, manualKey, manualNew)

    /**
     * The general and FAQ video factories share one parameter list except for the last type:
     * TargetPageSourcesItemV2 here and TargetPageSourcesItem for the FAQ action.
     */
    public fun actionAllDevicesFragmentToGlobalVideoPlayFragment(argDevice: Device?, argComeFrom: String?, argVideoType: Int, functionNameKey: String?, argTargetPageItem: TargetPageSourcesItemV2?): NavDirections =
        ActionAllDevicesFragmentToGlobalVideoPlayFragment(argDevice, argComeFrom, argVideoType, functionNameKey, argTargetPageItem)

    public fun actionAllDevicesFragmentToZhHowToUseFragment(argDevice: Device?, argPageSources: TargetPageSourcesData?, functionNameKey: String?, manualKey: String? = null): NavDirections =
        ActionAllDevicesFragmentToZhHowToUseFragment(argDevice, argPageSources, functionNameKey, manualKey)

    /**
     * videoRes comes first and device second. A null device still passes the factory, and only the
     * Device class check can throw later.
     */
    public fun actionAllDevicesFragmentToLocalvideotutorialfragment(videoRes: Int, device: Device?): NavDirections =
        ActionAllDevicesFragmentToLocalvideotutorialfragment(videoRes, device)

    public fun actionAllDevicesFragmentToFaqVideoPlayFragment(argDevice: Device?, argComeFrom: String?, argVideoType: Int, functionNameKey: String?, argTargetPageItem: TargetPageSourcesItem?): NavDirections =
        ActionAllDevicesFragmentToFaqVideoPlayFragment(argDevice, argComeFrom, argVideoType, functionNameKey, argTargetPageItem)

    /**
     * No arguments travel with this action: ActionOnlyNavDirections supplies only the action id
     * and an empty Bundle.
     */
    public fun actionAllDevicesFragmentToDeviceCareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allDevicesFragment_to_deviceCareFragment)

    /**
     * data must be non-null, matching the non-null data that the how-to-use video arguments
     * require.
     */
    public fun actionAllDevicesFragmentToHowtousevideofragment(data: How2UseVideoModel, functionNameKey: String?): NavDirections =
        ActionAllDevicesFragmentToHowtousevideofragment(data, functionNameKey)

    public fun actionAlldevicesfragmentToHowtousePdffragment(data: String?, functionNameKey: String?): NavDirections =
        ActionAlldevicesfragmentToHowtousePdffragment(data, functionNameKey)

    /**
     * Same parameters as the PDF factory; the two differ only in the action they produce.
     */
    public fun actionAllDevicesFragmentToGlobalDeviceCareFragment(data: String?, functionNameKey: String?): NavDirections =
        ActionAllDevicesFragmentToGlobalDeviceCareFragment(data, functionNameKey)

    public fun actionAllDevicesFragmentToGlobalRegistrationDetailsFragment(device: Device, functionNameKey: String): NavDirections =
        ActionAllDevicesFragmentToGlobalRegistrationDetailsFragment(device, functionNameKey)

    /**
     * actionType must be non-null here, unlike the optional actionType of the offline settings
     * factories.
     */
    public fun actionAllDevicesFragmentToGlobalConnectionDevicesFragment(device: Device, actionType: String, functionName: String?, functionNameKey: String?): NavDirections =
        ActionAllDevicesFragmentToGlobalConnectionDevicesFragment(device, actionType, functionName, functionNameKey)
  }
}
