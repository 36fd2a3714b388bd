/*
 * Exposes the preference-setting screen's widgets as properties on Activity and Fragment. Each id
 * has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached, plus
 * Activity and Fragment getters that cast the receiver to AndroidExtensionsBase and delegate to
 * it. Because the cast uses as, a host that does not implement AndroidExtensionsBase fails with
 * ClassCastException on the first read. The ids come in this order: rg_motor followed by three
 * buttons, rg_heat and rg_congealed followed by two each, then card_save.
 */
package kotlinx.android.synthetic.main.activity_preference_setting

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment lookups go through the cached lookup of AndroidExtensionsBase
private inline val AndroidExtensionsBase.rg_motor: RadioGroup
    get() = findViewByIdCached(this, R.id.rg_motor, RadioGroup::class.java)
/**
 * The explicit cast is what routes the Activity to the cached lookup, so the Activity's own
 * findViewById is not called here.
 */
internal val Activity.rg_motor: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_motor
/**
 * Here this is the Fragment itself, not its hosting Activity, so the Fragment class must implement
 * AndroidExtensionsBase on its own.
 */
internal val Fragment.rg_motor: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_motor
private inline val AndroidExtensionsBase.rb_motor_weak: RadioButton
    get() = findViewByIdCached(this, R.id.rb_motor_weak, RadioButton::class.java)
internal val Activity.rb_motor_weak: RadioButton
    get() = (this as AndroidExtensionsBase).rb_motor_weak
internal val Fragment.rb_motor_weak: RadioButton
    get() = (this as AndroidExtensionsBase).rb_motor_weak
private inline val AndroidExtensionsBase.rb_motor_middle: RadioButton
    get() = findViewByIdCached(this, R.id.rb_motor_middle, RadioButton::class.java)
internal val Activity.rb_motor_middle: RadioButton
    get() = (this as AndroidExtensionsBase).rb_motor_middle
internal val Fragment.rb_motor_middle: RadioButton
    get() = (this as AndroidExtensionsBase).rb_motor_middle
private inline val AndroidExtensionsBase.rb_motor_power: RadioButton
    get() = findViewByIdCached(this, R.id.rb_motor_power, RadioButton::class.java)
internal val Activity.rb_motor_power: RadioButton
    get() = (this as AndroidExtensionsBase).rb_motor_power
internal val Fragment.rb_motor_power: RadioButton
    get() = (this as AndroidExtensionsBase).rb_motor_power
/**
 * Same three-getter pattern as rg_motor; only the id and the widget type change between blocks.
 */
private inline val AndroidExtensionsBase.rg_heat: RadioGroup
    get() = findViewByIdCached(this, R.id.rg_heat, RadioGroup::class.java)
internal val Activity.rg_heat: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_heat
internal val Fragment.rg_heat: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_heat
private inline val AndroidExtensionsBase.rb_warm: RadioButton
    get() = findViewByIdCached(this, R.id.rb_warm, RadioButton::class.java)
internal val Activity.rb_warm: RadioButton
    get() = (this as AndroidExtensionsBase).rb_warm
internal val Fragment.rb_warm: RadioButton
    get() = (this as AndroidExtensionsBase).rb_warm
private inline val AndroidExtensionsBase.rb_hot: RadioButton
    get() = findViewByIdCached(this, R.id.rb_hot, RadioButton::class.java)
internal val Activity.rb_hot: RadioButton
    get() = (this as AndroidExtensionsBase).rb_hot
internal val Fragment.rb_hot: RadioButton
    get() = (this as AndroidExtensionsBase).rb_hot
private inline val AndroidExtensionsBase.rg_congealed: RadioGroup
    get() = findViewByIdCached(this, R.id.rg_congealed, RadioGroup::class.java)
internal val Activity.rg_congealed: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_congealed
internal val Fragment.rg_congealed: RadioGroup
    get() = (this as AndroidExtensionsBase).rg_congealed
private inline val AndroidExtensionsBase.rb_cool: RadioButton
    get() = findViewByIdCached(this, R.id.rb_cool, RadioButton::class.java)
internal val Activity.rb_cool: RadioButton
    get() = (this as AndroidExtensionsBase).rb_cool
internal val Fragment.rb_cool: RadioButton
    get() = (this as AndroidExtensionsBase).rb_cool
private inline val AndroidExtensionsBase.rb_cold: RadioButton
    get() = findViewByIdCached(this, R.id.rb_cold, RadioButton::class.java)
internal val Activity.rb_cold: RadioButton
    get() = (this as AndroidExtensionsBase).rb_cold
internal val Fragment.rb_cold: RadioButton
    get() = (this as AndroidExtensionsBase).rb_cold
/**
 * card_save is typed CardView, so the layout's card_save must be a CardView, and the class
 * argument and declared type have to change together.
 */
private inline val AndroidExtensionsBase.card_save: CardView
    get() = findViewByIdCached(this, R.id.card_save, CardView::class.java)
internal val Activity.card_save: CardView
    get() = (this as AndroidExtensionsBase).card_save
internal val Fragment.card_save: CardView
    get() = (this as AndroidExtensionsBase).card_save
