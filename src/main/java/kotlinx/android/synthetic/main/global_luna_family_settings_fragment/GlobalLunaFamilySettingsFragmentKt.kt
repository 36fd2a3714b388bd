/*
 * Exposes six views of one layout as extension properties on Activity and Fragment, each found by
 * an id from the commonresourcelib R class. Every public getter is inline: it casts its receiver
 * to AndroidExtensionsBase and calls findViewByIdCached with that receiver, the id and the
 * expected view class, so the lookup runs at the call site. The private AndroidExtensionsBase
 * variants do the same lookup for receivers that already have that type. An Activity or Fragment
 * that is not an AndroidExtensionsBase fails the cast with ClassCastException whenever one of
 * these properties is read.
 */
package kotlinx.android.synthetic.main.global_luna_family_settings_fragment

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so the public inline getters below cannot reference it, because Kotlin bars public
 * inline bodies from using private declarations; that is why each of them repeats the
 * findViewByIdCached call itself.
 */
private val AndroidExtensionsBase.button_save: TextView
  get() = findViewByIdCached(this, R.id.button_save, TextView::class.java)

/**
 * Inline, so this body is copied into every caller; a changed id or view type reaches a caller
 * only when that caller is recompiled.
 */
public val Activity.button_save: TextView
  inline get() {
    val v = this
    // A plain as cast: it throws instead of yielding null when the Activity is not an
    // AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_save, TextView::class.java)
  }

public val Fragment.button_save: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_save, TextView::class.java)
  }

private val AndroidExtensionsBase.rb_cleansing_mode: RadioButton
  get() = findViewByIdCached(this, R.id.rb_cleansing_mode, RadioButton::class.java)

/**
 * The RadioButton class argument fixes the type the caller receives for rb_cleansing_mode.
 */
public val Activity.rb_cleansing_mode: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rb_cleansing_mode, RadioButton::class.java)
  }

public val Fragment.rb_cleansing_mode: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rb_cleansing_mode, RadioButton::class.java)
  }

private val AndroidExtensionsBase.rb_massage_mode: RadioButton
  get() = findViewByIdCached(this, R.id.rb_massage_mode, RadioButton::class.java)

/**
 * rb_massage_mode and rb_cleansing_mode are both RadioButton, so reading one in place of the other
 * still compiles; only the id tells them apart.
 */
public val Activity.rb_massage_mode: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rb_massage_mode, RadioButton::class.java)
  }

public val Fragment.rb_massage_mode: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rb_massage_mode, RadioButton::class.java)
  }

private val AndroidExtensionsBase.rg_settings_mode: RadioGroup
  get() = findViewByIdCached(this, R.id.rg_settings_mode, RadioGroup::class.java)

/**
 * Typed as RadioGroup, unlike the two RadioButton accessors above, so calls made on the group
 * itself go through this property.
 */
public val Activity.rg_settings_mode: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rg_settings_mode, RadioGroup::class.java)
  }

public val Fragment.rg_settings_mode: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rg_settings_mode, RadioGroup::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Same name, id and GlobalToolbar type as the toolbar property in the
 * global_secure_the_mask_fragment package; a caller binds to whichever package it imports.
 */
public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

private val AndroidExtensionsBase.vp2: ViewPager2
  get() = findViewByIdCached(this, R.id.vp2, ViewPager2::class.java)

/**
 * Returned as the androidx ViewPager2, so callers use its API without casting.
 */
public val Activity.vp2: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.vp2, ViewPager2::class.java)
  }

/**
 * Fragment form: the Fragment itself is cast, so a Fragment that is not an AndroidExtensionsBase
 * throws on read.
 */
public val Fragment.vp2: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.vp2, ViewPager2::class.java)
  }
