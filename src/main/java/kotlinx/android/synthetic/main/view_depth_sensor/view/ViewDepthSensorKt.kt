/*
 * Exposes three child views of one layout as typed extension properties on any View. Each property
 * is a KaceViewUtils.findViewById call with the receiver, an id and a class, and sensorDepthText
 * is requested only as a plain View.
 */
package kotlinx.android.synthetic.main.view_depth_sensor.view

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.depthProgressBar: android.widget.ProgressBar
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.depthProgressBar, ProgressBar::class.java)
  }

public val View.sensorDepthText: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.sensorDepthText, View::class.java)
  }

public val View.sensorSwitch: androidx.appcompat.widget.SwitchCompat
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.sensorSwitch, SwitchCompat::class.java)
  }
