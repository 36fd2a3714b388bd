/*
 * Exposes the child views of one settings layout as typed extension properties on View. Each
 * getter calls KaceViewUtils.findViewById with the receiver, an id from the imported R class and
 * the class the property is declared as. The getters keep no state and can be read on any View.
 */
package kotlinx.android.synthetic.main.layout_settings_massage_child_view.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * This view is requested as a plain View, as are the pattern arrow and the two lines below, so
 * callers get only View members unless they cast.
 */
public val View.cl_ems_select: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.cl_ems_select, View::class.java)
  }

public val View.cl_massage_pattern: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.cl_massage_pattern, View::class.java)
  }

public val View.container_inside: androidx.constraintlayout.widget.ConstraintLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.container_inside, ConstraintLayout::class.java)
  }

/**
 * The EMS minus and plus controls are ImageView lookups, while the intensity controls are
 * ImageButton lookups; each property's type follows its own class argument, so callers cannot use
 * the two pairs interchangeably.
 */
public val View.ems_minus: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.ems_minus, ImageView::class.java)
  }

public val View.ems_number: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.ems_number, TextView::class.java)
  }

public val View.ems_plus: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.ems_plus, ImageView::class.java)
  }

public val View.intensity_minus: android.widget.ImageButton
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.intensity_minus, ImageButton::class.java)
  }

public val View.intensity_number: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.intensity_number, TextView::class.java)
  }

public val View.intensity_plus: android.widget.ImageButton
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.intensity_plus, ImageButton::class.java)
  }

public val View.iv_pattern: android.widget.ImageView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.iv_pattern, ImageView::class.java)
  }

public val View.iv_pattern_arrow: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.iv_pattern_arrow, View::class.java)
  }

public val View.line: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.line, View::class.java)
  }

public val View.line_ems: android.view.View
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.line_ems, View::class.java)
  }

/**
 * tryNowButton is typed as a TextView rather than a Button, so any click handling is set on a
 * TextView.
 */
public val View.tryNowButton: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tryNowButton, TextView::class.java)
  }
