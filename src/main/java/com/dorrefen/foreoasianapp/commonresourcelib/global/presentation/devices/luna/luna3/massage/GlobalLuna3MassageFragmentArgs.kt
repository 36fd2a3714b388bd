/*
 * Holds the arguments of the Luna 3 massage screen and moves them into and out of a Bundle or a
 * SavedStateHandle. The four methods use the same string keys, so a value written by toBundle is
 * read back by fromBundle under the same name, and likewise for the handle pair. device, massage,
 * media_content, media_content_audio and treatment are required: the readers throw
 * IllegalArgumentException if one is missing or null. The subtitle, circular audio and lunaArgs
 * entries may be absent and then come back as null. For each field, the writers pick the
 * Parcelable or the Serializable form by testing the declared class, not the value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3MassageInfo
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.luna3.MediaContents
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs

import java.io.Serializable

/**
 * fromBundle and fromSavedStateHandle pass the eight values to this constructor by position, so
 * reordering these properties means reordering both of those calls.
 */
public data class GlobalLuna3MassageFragmentArgs(
  public val device: Device,
  public val massage: Luna3MassageInfo,
  public val mediaContent: MediaContent,
  public val mediaContentAudio: MediaContents,
  public val mediaContentSubtitle: MediaContent? = null,
  public val mediaContentCircularAudio: MediaContent? = null,
  public val treatment: Luna3Treatment,
  public val lunaArgs: LunaNavArgs? = null
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call and fills it field by field in property order; if a
   * required field's type is neither Parcelable nor Serializable, the exception leaves the method
   * and no Bundle is returned.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class Device itself, so every call takes the same branch; a type that
    // implements both interfaces is always stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      // Reached only if Device implements neither interface, which makes the whole argument set
      // impossible to write.
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Luna3MassageInfo::class.java)) {
      result.putParcelable("massage", this.massage as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Luna3MassageInfo::class.java)) {
      result.putSerializable("massage", this.massage as Serializable)
    } else {
      throw UnsupportedOperationException(Luna3MassageInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.putParcelable("media_content", this.mediaContent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.putSerializable("media_content", this.mediaContent as Serializable)
    } else {
      throw UnsupportedOperationException(MediaContent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MediaContents::class.java)) {
      result.putParcelable("media_content_audio", this.mediaContentAudio as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaContents::class.java)) {
      result.putSerializable("media_content_audio", this.mediaContentAudio as Serializable)
    } else {
      throw UnsupportedOperationException(MediaContents::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Optional field: a null value is still written, so the key exists with a null value and
    // fromBundle returns null for it. Unlike the required fields, there is no else branch here, so
    // a type that fits neither interface is not written and is read back as absent.
    if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.putParcelable("media_content_subtitle", this.mediaContentSubtitle as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.putSerializable("media_content_subtitle", this.mediaContentSubtitle as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.putParcelable("media_content_circular_audio", this.mediaContentCircularAudio as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.putSerializable("media_content_circular_audio", this.mediaContentCircularAudio as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.putParcelable("treatment", this.treatment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.putSerializable("treatment", this.treatment as Serializable)
    } else {
      throw UnsupportedOperationException(Luna3Treatment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // lunaArgs follows the same optional rule: null is written under the key, and the key is
    // skipped only if LunaNavArgs fits neither interface.
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.putParcelable("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.putSerializable("lunaArgs", this.lunaArgs as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same order of branches, so the result can be
   * passed to fromSavedStateHandle or read by a ViewModel that expects these names.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same class test as in toBundle; the casts only choose which set overload is called, and
    // the handle stores the object under the key.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Luna3MassageInfo::class.java)) {
      result.set("massage", this.massage as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Luna3MassageInfo::class.java)) {
      result.set("massage", this.massage as Serializable)
    } else {
      throw UnsupportedOperationException(Luna3MassageInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.set("media_content", this.mediaContent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.set("media_content", this.mediaContent as Serializable)
    } else {
      throw UnsupportedOperationException(MediaContent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MediaContents::class.java)) {
      result.set("media_content_audio", this.mediaContentAudio as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MediaContents::class.java)) {
      result.set("media_content_audio", this.mediaContentAudio as Serializable)
    } else {
      throw UnsupportedOperationException(MediaContents::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null subtitle is stored as a null value under its key, so contains returns true for it
    // later and fromSavedStateHandle reads back null.
    if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.set("media_content_subtitle", this.mediaContentSubtitle as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.set("media_content_subtitle", this.mediaContentSubtitle as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.set("media_content_circular_audio", this.mediaContentCircularAudio as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
      result.set("media_content_circular_audio", this.mediaContentCircularAudio as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.set("treatment", this.treatment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.set("treatment", this.treatment as Serializable)
    } else {
      throw UnsupportedOperationException(Luna3Treatment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As in toBundle, lunaArgs is not written at all when LunaNavArgs fits neither interface, and
    // no exception is raised for it.
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalLuna3MassageFragmentArgs {
      // Without this loader, the Bundle may not find the app's own Parcelable classes when it
      // unpacks its values, and reading would fail before any of the checks below run.
      bundle.setClassLoader(GlobalLuna3MassageFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // bundle.get returns an untyped value; the cast throws ClassCastException if another
          // type was stored under "device".
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected just as a missing key is, because device is
        // non-null in the constructor.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a Bundle holding device, massage, media_content and media_content_audio but no
        // treatment gets past those four blocks and throws here for treatment; the order of the
        // blocks decides which missing key is reported first.
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __massage : Luna3MassageInfo?
      if (bundle.containsKey("massage")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3MassageInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3MassageInfo::class.java)) {
          __massage = bundle.get("massage") as Luna3MassageInfo?
        } else {
          throw UnsupportedOperationException(Luna3MassageInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__massage == null) {
          throw IllegalArgumentException("Argument \"massage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"massage\" is missing and does not have an android:defaultValue")
      }
      val __mediaContent : MediaContent?
      if (bundle.containsKey("media_content")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          __mediaContent = bundle.get("media_content") as MediaContent?
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaContent == null) {
          throw IllegalArgumentException("Argument \"media_content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"media_content\" is missing and does not have an android:defaultValue")
      }
      val __mediaContentAudio : MediaContents?
      if (bundle.containsKey("media_content_audio")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContents::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContents::class.java)) {
          __mediaContentAudio = bundle.get("media_content_audio") as MediaContents?
        } else {
          throw UnsupportedOperationException(MediaContents::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaContentAudio == null) {
          throw IllegalArgumentException("Argument \"media_content_audio\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"media_content_audio\" is missing and does not have an android:defaultValue")
      }
      // Optional: unlike the required fields, a present key with a null value is accepted and
      // passed on as null.
      val __mediaContentSubtitle : MediaContent?
      if (bundle.containsKey("media_content_subtitle")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          __mediaContentSubtitle = bundle.get("media_content_subtitle") as MediaContent?
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent subtitle key gives null, the same result as a key stored with a null value.
        __mediaContentSubtitle = null
      }
      val __mediaContentCircularAudio : MediaContent?
      if (bundle.containsKey("media_content_circular_audio")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          __mediaContentCircularAudio = bundle.get("media_content_circular_audio") as MediaContent?
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mediaContentCircularAudio = null
      }
      val __treatment : Luna3Treatment?
      if (bundle.containsKey("treatment")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
          __treatment = bundle.get("treatment") as Luna3Treatment?
        } else {
          throw UnsupportedOperationException(Luna3Treatment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__treatment == null) {
          throw IllegalArgumentException("Argument \"treatment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatment\" is missing and does not have an android:defaultValue")
      }
      // Example: a Bundle with the five required keys and no lunaArgs key builds args whose
      // lunaArgs, subtitle and circular audio are all null.
      val __lunaArgs : LunaNavArgs?
      if (bundle.containsKey("lunaArgs")) {
        if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
          __lunaArgs = bundle.get("lunaArgs") as LunaNavArgs?
        } else {
          throw UnsupportedOperationException(LunaNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lunaArgs = null
      }
      // Arguments go in constructor order; the smart casts after the null checks make the required
      // values non-null here.
      return GlobalLuna3MassageFragmentArgs(__device, __massage, __mediaContent, __mediaContentAudio, __mediaContentSubtitle, __mediaContentCircularAudio, __treatment, __lunaArgs)
    }

    /**
     * Same rules and order as fromBundle, but the values are taken from the handle, so there is no
     * class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalLuna3MassageFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A required key stored with a null value, as toSavedStateHandle can do only for optional
        // fields, is rejected here.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
        }
      } else {
        // Raised when the handle was not filled by toSavedStateHandle or lacks the device entry.
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __massage : Luna3MassageInfo?
      if (savedStateHandle.contains("massage")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3MassageInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3MassageInfo::class.java)) {
          __massage = savedStateHandle.get<Luna3MassageInfo?>("massage")
        } else {
          throw UnsupportedOperationException(Luna3MassageInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__massage == null) {
          throw IllegalArgumentException("Argument \"massage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"massage\" is missing and does not have an android:defaultValue")
      }
      val __mediaContent : MediaContent?
      if (savedStateHandle.contains("media_content")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          __mediaContent = savedStateHandle.get<MediaContent?>("media_content")
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaContent == null) {
          throw IllegalArgumentException("Argument \"media_content\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"media_content\" is missing and does not have an android:defaultValue")
      }
      val __mediaContentAudio : MediaContents?
      if (savedStateHandle.contains("media_content_audio")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContents::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContents::class.java)) {
          __mediaContentAudio = savedStateHandle.get<MediaContents?>("media_content_audio")
        } else {
          throw UnsupportedOperationException(MediaContents::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaContentAudio == null) {
          throw IllegalArgumentException("Argument \"media_content_audio\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"media_content_audio\" is missing and does not have an android:defaultValue")
      }
      // Optional entries are read only if the key exists; a null stored under the key is kept as
      // null.
      val __mediaContentSubtitle : MediaContent?
      if (savedStateHandle.contains("media_content_subtitle")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          __mediaContentSubtitle = savedStateHandle.get<MediaContent?>("media_content_subtitle")
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mediaContentSubtitle = null
      }
      val __mediaContentCircularAudio : MediaContent?
      if (savedStateHandle.contains("media_content_circular_audio")) {
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          __mediaContentCircularAudio = savedStateHandle.get<MediaContent?>("media_content_circular_audio")
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent circular audio key gives null, the same result as a null stored under the key.
        __mediaContentCircularAudio = null
      }
      val __treatment : Luna3Treatment?
      if (savedStateHandle.contains("treatment")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
          __treatment = savedStateHandle.get<Luna3Treatment?>("treatment")
        } else {
          throw UnsupportedOperationException(Luna3Treatment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__treatment == null) {
          throw IllegalArgumentException("Argument \"treatment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatment\" is missing and does not have an android:defaultValue")
      }
      // Same optional handling as the subtitle and circular audio entries: absent or stored null
      // both give null.
      val __lunaArgs : LunaNavArgs?
      if (savedStateHandle.contains("lunaArgs")) {
        if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
          __lunaArgs = savedStateHandle.get<LunaNavArgs?>("lunaArgs")
        } else {
          throw UnsupportedOperationException(LunaNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lunaArgs = null
      }
      // Builds the args in constructor order, as fromBundle does, so the two readers return equal
      // objects for the same stored values.
      return GlobalLuna3MassageFragmentArgs(__device, __massage, __mediaContent, __mediaContentAudio, __mediaContentSubtitle, __mediaContentCircularAudio, __treatment, __lunaArgs)
    }
  }
}
