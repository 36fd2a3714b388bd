/*
 * Exposes child views of a preference-setting layout as typed extension properties on View. Each
 * getter passes its receiver, a resource id from the app's R class and the expected class to
 * KaceViewUtils.findViewById and returns the result. Nothing is stored here, so every read repeats
 * the lookup call.
 */
package kotlinx.android.synthetic.main.activity_preference_setting.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.rg_motor: RadioGroup
  get() = KaceViewUtils.findViewById(this, R.id.rg_motor, RadioGroup::class.java)

val View.rb_motor_weak: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_motor_weak, RadioButton::class.java)

val View.rb_motor_middle: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_motor_middle, RadioButton::class.java)

val View.rb_motor_power: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_motor_power, RadioButton::class.java)

/**
 * rg_heat and rg_congealed are built the same way as rg_motor; only the id and class arguments
 * change.
 */
val View.rg_heat: RadioGroup
  get() = KaceViewUtils.findViewById(this, R.id.rg_heat, RadioGroup::class.java)

val View.rb_warm: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_warm, RadioButton::class.java)

val View.rb_hot: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_hot, RadioButton::class.java)

val View.rg_congealed: RadioGroup
  get() = KaceViewUtils.findViewById(this, R.id.rg_congealed, RadioGroup::class.java)

val View.rb_cool: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_cool, RadioButton::class.java)

val View.rb_cold: RadioButton
  get() = KaceViewUtils.findViewById(this, R.id.rb_cold, RadioButton::class.java)

/**
 * The declared type is a non-null CardView, so callers get whatever KaceViewUtils returns for
 * card_save, unchecked.
 */
val View.card_save: CardView
  get() = KaceViewUtils.findViewById(this, R.id.card_save, CardView::class.java)
