/*
 * Builds the navigation action from the full-face measurement screen to the recommended routine
 * screen, carrying the device and the measurement results. The constructor and the action class
 * are private, so the companion factory is the only way to get an instance. The arguments bundle
 * is rebuilt on each read. For each argument it uses Parcelable storage first, then Serializable,
 * and otherwise throws.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoMeasurementResults
import java.io.Serializable

class GlobalLunaFofoAdvancedMeasurementFragmentDirections private constructor() {
  private data class ActionLunaFofoFullFaceFragmentToLunaFofoRecommendedRoutineFragment(
    public val device: Device,
    public val lunaFofoMeasurementResults: LunaFofoMeasurementResults
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_lunaFofoFullFaceFragment_to_lunaFofoRecommendedRoutineFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so every call takes the same
        // branch. If Device implements both interfaces, putParcelable is used.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          // Reached only when Device implements neither interface, in which case every read of
          // arguments throws.
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
          result.putParcelable("lunaFofoMeasurementResults",
              this.lunaFofoMeasurementResults as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)
            ) {
          result.putSerializable("lunaFofoMeasurementResults",
              this.lunaFofoMeasurementResults as Serializable)
        } else {
          throw UnsupportedOperationException(LunaFofoMeasurementResults::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public
        fun actionLunaFofoFullFaceFragmentToLunaFofoRecommendedRoutineFragment(device: Device,
        lunaFofoMeasurementResults: LunaFofoMeasurementResults): NavDirections =
        ActionLunaFofoFullFaceFragmentToLunaFofoRecommendedRoutineFragment(device,
        lunaFofoMeasurementResults)
  }
}
