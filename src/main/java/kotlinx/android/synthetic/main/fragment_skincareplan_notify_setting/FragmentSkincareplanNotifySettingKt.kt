/*
 * Exposes the notification-setting screen's views as extension properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with that object, the R.id and the expected class, so the host must implement
 * AndroidExtensionsBase. Unlike the join screen's later properties, every public getter here
 * repeats the lookup inline instead of reading the matching private AndroidExtensionsBase
 * property.
 */
package kotlinx.android.synthetic.main.fragment_skincareplan_notify_setting

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private counterpart on AndroidExtensionsBase. The public Activity and Fragment topBar getters
 * below make the same call themselves, so an id or type change has to be applied to all three.
 */
private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  get() {
    // This is an unchecked cast, so an Activity that does not implement AndroidExtensionsBase
    // throws ClassCastException on first access.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

public val Fragment.topBar: View
  get() {
    // The Fragment variant casts the fragment itself, so the fragment class must implement
    // AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

private val AndroidExtensionsBase.rl_sound_control: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_sound_control, RelativeLayout::class.java)

public val Activity.rl_sound_control: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_sound_control, RelativeLayout::class.java)
  }

public val Fragment.rl_sound_control: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_sound_control, RelativeLayout::class.java)
  }

/**
 * cb_sound_control is requested as CheckBox, so the layout must give this id a CheckBox or a
 * subclass of it.
 */
private val AndroidExtensionsBase.cb_sound_control: CheckBox
  get() = findViewByIdCached(this, R.id.cb_sound_control, CheckBox::class.java)

public val Activity.cb_sound_control: CheckBox
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.cb_sound_control, CheckBox::class.java)
  }

public val Fragment.cb_sound_control: CheckBox
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.cb_sound_control, CheckBox::class.java)
  }

private val AndroidExtensionsBase.optionspicker: LinearLayout
  get() = findViewByIdCached(this, R.id.optionspicker, LinearLayout::class.java)

public val Activity.optionspicker: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionspicker, LinearLayout::class.java)
  }

public val Fragment.optionspicker: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionspicker, LinearLayout::class.java)
  }

/**
 * The three WheelView ids are separate lookups. Each getter returns only the column for its own
 * id, and none depends on the others being read first.
 */
private val AndroidExtensionsBase.wheelView1: WheelView
  get() = findViewByIdCached(this, R.id.wheelView1, WheelView::class.java)

public val Activity.wheelView1: WheelView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wheelView1, WheelView::class.java)
  }

public val Fragment.wheelView1: WheelView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wheelView1, WheelView::class.java)
  }

private val AndroidExtensionsBase.wheelView2: WheelView
  get() = findViewByIdCached(this, R.id.wheelView2, WheelView::class.java)

public val Activity.wheelView2: WheelView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wheelView2, WheelView::class.java)
  }

public val Fragment.wheelView2: WheelView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wheelView2, WheelView::class.java)
  }

private val AndroidExtensionsBase.wheelView3: WheelView
  get() = findViewByIdCached(this, R.id.wheelView3, WheelView::class.java)

public val Activity.wheelView3: WheelView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wheelView3, WheelView::class.java)
  }

public val Fragment.wheelView3: WheelView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wheelView3, WheelView::class.java)
  }
