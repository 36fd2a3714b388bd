/*
 * Typed View extension properties for the children of the circular setting layout: a circle image,
 * the setting container, a tooth phase image, left and right texts, four phase duration views, and
 * a total-time title and value. Each getter passes its receiver, an id from the shared resource R
 * class and the expected class to KaceViewUtils.findViewById, so the search starts from whatever
 * view the property is read on. Nothing is stored, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.issa4_circular_setting_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4TsonicDurationValueView
import com.kanyun.kace.KaceViewUtils

public val View.imageCircle: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.imageCircle, ImageView::class.java)

public val View.settingLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.settingLayout, ConstraintLayout::class.java)

public val View.toothPhase: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.toothPhase, ImageView::class.java)

public val View.leftText: TextView
  get() = KaceViewUtils.findViewById(this, R.id.leftText, TextView::class.java)

public val View.rightText: TextView
  get() = KaceViewUtils.findViewById(this, R.id.rightText, TextView::class.java)

/**
 * The four phase properties pass the project's Issa4TsonicDurationValueView class instead of a
 * platform widget. Their ids need to resolve to views of that custom class in the layout that is
 * searched.
 */
public val View.firstPhase: Issa4TsonicDurationValueView
  get() = KaceViewUtils.findViewById(this, R.id.firstPhase, Issa4TsonicDurationValueView::class.java)

public val View.secondPhase: Issa4TsonicDurationValueView
  get() = KaceViewUtils.findViewById(this, R.id.secondPhase, Issa4TsonicDurationValueView::class.java)

public val View.thirdPhase: Issa4TsonicDurationValueView
  get() = KaceViewUtils.findViewById(this, R.id.thirdPhase, Issa4TsonicDurationValueView::class.java)

public val View.fourthPhase: Issa4TsonicDurationValueView
  get() = KaceViewUtils.findViewById(this, R.id.fourthPhase, Issa4TsonicDurationValueView::class.java)

public val View.totalTimeTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.totalTimeTitle, TextView::class.java)

public val View.totalTime: TextView
  get() = KaceViewUtils.findViewById(this, R.id.totalTime, TextView::class.java)
