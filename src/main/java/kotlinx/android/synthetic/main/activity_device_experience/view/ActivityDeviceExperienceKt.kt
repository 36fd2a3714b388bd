/*
 * Exposes the views of one layout as extension properties on any View, covering the light options,
 * the motor step controls and position label, and the heat and cold options. Each getter passes
 * one resource id and one expected class to KaceViewUtils.findViewById, starting from the receiver
 * view. No property has a backing field, so nothing is stored and every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_device_experience.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.kanyun.kace.KaceViewUtils

public val View.ll_light: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_light, LinearLayout::class.java)

/**
 * The class argument sets the returned type, so rg_light comes back as a LinearLayout, not as one
 * of the MyRadioButton entries below it.
 */
public val View.rg_light: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rg_light, LinearLayout::class.java)

public val View.rb_light_red: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.rb_light_red, MyRadioButton::class.java)

public val View.rb_light_blue: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.rb_light_blue, MyRadioButton::class.java)

public val View.rb_light_green: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.rb_light_green, MyRadioButton::class.java)

public val View.ll_t_sonic: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_t_sonic, LinearLayout::class.java)

/**
 * The requested class must match the view declared for this id in the layout, because the class is
 * passed to the lookup together with the id.
 */
public val View.motor_jian: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.motor_jian, ImageView::class.java)

public val View.motor_current_position: TextView
    get() = KaceViewUtils.findViewById(this, R.id.motor_current_position, TextView::class.java)

public val View.motor_jia: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.motor_jia, ImageView::class.java)

public val View.ll_heat: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_heat, LinearLayout::class.java)

public val View.heat_warm: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.heat_warm, MyRadioButton::class.java)

public val View.heat_hot: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.heat_hot, MyRadioButton::class.java)

/**
 * Each of the four heat and cold option getters is an independent lookup, and nothing here links
 * their checked states.
 */
public val View.cong_cool: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.cong_cool, MyRadioButton::class.java)

public val View.cong_cold: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.cong_cold, MyRadioButton::class.java)

public val View.iv_no_cold: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_no_cold, ImageView::class.java)

public val View.tv_no_cold: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_no_cold, TextView::class.java)
