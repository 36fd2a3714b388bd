/*
 * Exposes the children of one settings layout as typed extension properties on any View. Each
 * getter calls KaceViewUtils.findViewById with the receiver, an id from the imported R class and
 * the class the property is declared as, and returns the result. Nothing is cached in this file
 * and the receiver is never cast, so each read makes the call again.
 */
package kotlinx.android.synthetic.main.layout_faq_settings_advanced_mode.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings.FaqSettingsAdjustValueLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The four phase properties (back, left, right and top) share the FaqSettingsAdjustValueLayout
 * type and differ only in their id, so the compiler would not catch a swapped id.
 */
public val View.back_phase_layout: com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings.FaqSettingsAdjustValueLayout
  inline get() {
    // The getter is inline, so the id and class are built into each caller, and only recompiled
    // callers see a change made here.
    return KaceViewUtils.findViewById(this, R.id.back_phase_layout, FaqSettingsAdjustValueLayout::class.java)
  }

public val View.con: androidx.constraintlayout.widget.ConstraintLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.con, ConstraintLayout::class.java)
  }

public val View.duration_text_value: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.duration_text_value, TextView::class.java)
  }

public val View.image_area: androidx.constraintlayout.widget.ConstraintLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.image_area, ConstraintLayout::class.java)
  }

public val View.image_phase: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.image_phase, ImageView::class.java)
  }

public val View.image_rectangle: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.image_rectangle, ImageView::class.java)
  }

public val View.left_phase_layout: com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings.FaqSettingsAdjustValueLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.left_phase_layout, FaqSettingsAdjustValueLayout::class.java)
  }

public val View.right_phase_layout: com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings.FaqSettingsAdjustValueLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.right_phase_layout, FaqSettingsAdjustValueLayout::class.java)
  }

/**
 * switch_button is looked up and typed as an ImageView, so callers handle it only through
 * ImageView members.
 */
public val View.switch_button: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.switch_button, ImageView::class.java)
  }

public val View.text_image_phase: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.text_image_phase, ImageView::class.java)
  }

public val View.top_phase_layout: com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings.FaqSettingsAdjustValueLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.top_phase_layout, FaqSettingsAdjustValueLayout::class.java)
  }

/**
 * total_duration_text and duration_text_value are two distinct TextView ids, and each property
 * reads only its own.
 */
public val View.total_duration_text: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.total_duration_text, TextView::class.java)
  }
