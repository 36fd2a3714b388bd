/*
 * Exposes each child view of the treatment_multiitem_t_sonic_ems_expanded layout as a typed
 * extension property on View. Code that holds the inflated item, or a view above it, can then read
 * children by name. Every getter passes three things to KaceViewUtils.findViewById: the receiver,
 * an id from the common resource library's R, and the expected class. None of these properties
 * stores its result, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.treatment_multiitem_t_sonic_ems_expanded.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.SwapChildLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be the inflated item or one of its ancestors, because the id is searched
 * within the receiver's own hierarchy.
 */
public val View.const_step_expanded: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.const_step_expanded, ConstraintLayout::class.java)

public val View.view_dash_line_top: View
        get() = KaceViewUtils.findViewById(this, R.id.view_dash_line_top, View::class.java)

public val View.iv_icon: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_icon, ImageView::class.java)

public val View.tv_phase: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_phase, TextView::class.java)

public val View.tv_step_name: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_step_name, TextView::class.java)

public val View.tv_step_time: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_step_time, TextView::class.java)

public val View.view_dash_line: View
        get() = KaceViewUtils.findViewById(this, R.id.view_dash_line, View::class.java)

public val View.tv_current_phase: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_current_phase, TextView::class.java)

public val View.layout_controller: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.layout_controller, ConstraintLayout::class.java)

/**
 * Declared as the library's ShadowLayout, so the view inflated under layout_shadow must be that
 * class for the declared type to hold.
 */
public val View.layout_shadow: ShadowLayout
        get() = KaceViewUtils.findViewById(this, R.id.layout_shadow, ShadowLayout::class.java)

public val View.const_content: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.const_content, ConstraintLayout::class.java)

public val View.view_bg_1: View
        get() = KaceViewUtils.findViewById(this, R.id.view_bg_1, View::class.java)

public val View.ivManualArrowIcon: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.ivManualArrowIcon, ImageView::class.java)

public val View.view_bg_2: View
        get() = KaceViewUtils.findViewById(this, R.id.view_bg_2, View::class.java)

/**
 * Typed as the project's SwapChildLinearLayout, so callers reach its own members without a cast.
 */
public val View.fl_tsonic_ems: SwapChildLinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.fl_tsonic_ems, SwapChildLinearLayout::class.java)

/**
 * const_tsonic and const_ems are exposed only as plain View, so any container-specific member
 * needs an explicit cast by the caller.
 */
public val View.const_tsonic: View
        get() = KaceViewUtils.findViewById(this, R.id.const_tsonic, View::class.java)

public val View.const_ems: View
        get() = KaceViewUtils.findViewById(this, R.id.const_ems, View::class.java)
