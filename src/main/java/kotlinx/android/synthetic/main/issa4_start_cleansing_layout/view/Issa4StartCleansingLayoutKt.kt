/*
 * Gives any Android View read-only extension properties, each of which fetches one child widget by
 * resource id through KaceViewUtils.findViewById, passing the widget class it expects along with
 * the id. The getters keep no state of their own, and every property read makes a fresh call into
 * KaceViewUtils. The properties are not tied to one layout, so the receiver must be a view whose
 * hierarchy contains the matching id. The JvmName annotation fixes the facade class name that Java
 * callers use to reach these properties.
 */
@file:JvmName("Issa4StartCleansingLayoutKt")

package kotlinx.android.synthetic.main.issa4_start_cleansing_layout.view

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * kace视图注入
 */
public val android.view.View.tip: android.widget.TextView
  get() {
    // Ids come from the commonresourcelib R class imported above, so this id and every one below
    // resolve in that module's resources. The class argument given with each id must match the
    // declared property type.
    return KaceViewUtils.findViewById(this, R.id.tip, android.widget.TextView::class.java)
  }

public val android.view.View.imageCircle: android.widget.ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.imageCircle, android.widget.ImageView::class.java)
  }

public val android.view.View.cleaningLayout: androidx.constraintlayout.widget.ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.cleaningLayout, androidx.constraintlayout.widget.ConstraintLayout::class.java)
  }

public val android.view.View.imageRectangle: android.widget.ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.imageRectangle, android.widget.ImageView::class.java)
  }

public val android.view.View.toothPhase: android.widget.ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.toothPhase, android.widget.ImageView::class.java)
  }

public val android.view.View.leftText: android.widget.TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.leftText, android.widget.TextView::class.java)
  }

public val android.view.View.rightText: android.widget.TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.rightText, android.widget.TextView::class.java)
  }

/**
 * The four numbered phase views share one custom widget class, each found under its own id. If the
 * layout renames or retypes one of them, the matching getter here must change too, so that the id
 * and class stay in step.
 */
public val android.view.View.firstPhase: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView
  get() {
    return KaceViewUtils.findViewById(this, R.id.firstPhase, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView::class.java)
  }

public val android.view.View.secondPhase: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView
  get() {
    return KaceViewUtils.findViewById(this, R.id.secondPhase, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView::class.java)
  }

public val android.view.View.thirdPhase: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView
  get() {
    return KaceViewUtils.findViewById(this, R.id.thirdPhase, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView::class.java)
  }

public val android.view.View.fourthPhase: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView
  get() {
    return KaceViewUtils.findViewById(this, R.id.fourthPhase, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView::class.java)
  }

/**
 * This single phase view uses a different widget class from the four numbered ones above, so the
 * two kinds cannot stand in for each other at call sites.
 */
public val android.view.View.phase: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CleansingTsonicDurationValueView
  get() {
    return KaceViewUtils.findViewById(this, R.id.phase, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CleansingTsonicDurationValueView::class.java)
  }

/**
 * The four Space views are looked up like any other child. Space draws nothing, so these getters
 * only give callers access to the views' position and size.
 */
public val android.view.View.view_space_top: android.widget.Space
  get() {
    return KaceViewUtils.findViewById(this, R.id.view_space_top, android.widget.Space::class.java)
  }

public val android.view.View.view_space_right: android.widget.Space
  get() {
    return KaceViewUtils.findViewById(this, R.id.view_space_right, android.widget.Space::class.java)
  }

public val android.view.View.view_space_left: android.widget.Space
  get() {
    return KaceViewUtils.findViewById(this, R.id.view_space_left, android.widget.Space::class.java)
  }

public val android.view.View.view_space_bottom: android.widget.Space
  get() {
    return KaceViewUtils.findViewById(this, R.id.view_space_bottom, android.widget.Space::class.java)
  }

/**
 * The container is returned as a LinearLayout, but the title and value views below are reached by
 * their own ids rather than through this container.
 */
public val android.view.View.totalDurationLayout: android.widget.LinearLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.totalDurationLayout, android.widget.LinearLayout::class.java)
  }

public val android.view.View.totalDurationTitle: android.widget.TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.totalDurationTitle, android.widget.TextView::class.java)
  }

public val android.view.View.totalDurationValue: android.widget.TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.totalDurationValue, android.widget.TextView::class.java)
  }

/**
 * Like every getter here, this only locates the view. Nothing in these properties sets the text it
 * shows; callers do that.
 */
public val android.view.View.countTimeValue: android.widget.TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.countTimeValue, android.widget.TextView::class.java)
  }
