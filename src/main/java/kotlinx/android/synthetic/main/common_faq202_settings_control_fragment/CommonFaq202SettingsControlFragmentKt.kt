/*
 * Exposes twenty views by id as properties on both Activity and Fragment, and declares each one
 * privately on AndroidExtensionsBase as well. Every public getter casts its receiver to
 * AndroidExtensionsBase and passes it, an id from the commonresourcelib R class and the class to
 * expect to findViewByIdCached. It then returns that result as the declared type. No state is held
 * in this file, and each read goes through the receiver again.
 */
package kotlinx.android.synthetic.main.common_faq202_settings_control_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private to this file; its expression-bodied get calls findViewByIdCached on every read and
 * stores nothing.
 */
private val AndroidExtensionsBase.btn_save: TextView
  get() = findViewByIdCached(this, R.id.btn_save, TextView::class.java)

/**
 * The receiver is cast without an is-test, so an Activity lacking AndroidExtensionsBase throws
 * ClassCastException on the first read, before any lookup runs.
 */
public val Activity.btn_save: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_save, TextView::class.java)
  }

/**
 * Only the fragment object is cast, so the fragment itself must implement AndroidExtensionsBase;
 * its host activity doing so is not enough.
 */
public val Fragment.btn_save: TextView
  inline get() {
    val v = this
    // v is a plain alias of this, and the as on this line is the step that can fail.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_save, TextView::class.java)
  }

private val AndroidExtensionsBase.durationSeekbar: NumberSeekbarLayout
  get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

/**
 * A public inline getter may not refer to private declarations, which is why it spells out the
 * findViewByIdCached call instead of reading the private durationSeekbar above.
 */
public val Activity.durationSeekbar: NumberSeekbarLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
  }

public val Fragment.durationSeekbar: NumberSeekbarLayout
  /**
   * Being inline, the id and class end up in each caller's compiled code, so changing them here
   * reaches a caller only after it is rebuilt.
   */
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
  }

private val AndroidExtensionsBase.icon_type_led_hint: View
  get() = findViewByIdCached(this, R.id.icon_type_led_hint, View::class.java)

/**
 * Declared as plain View, so callers get only View methods such as setVisibility and must cast for
 * anything narrower.
 */
public val Activity.icon_type_led_hint: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_led_hint, View::class.java)
  }

public val Fragment.icon_type_led_hint: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_led_hint, View::class.java)
  }

private val AndroidExtensionsBase.ledSegment: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

/**
 * DynamicSegmentGroup appears both as the return type and as the class literal, so changing the
 * view's type means changing both, here and in the Fragment form.
 */
public val Activity.ledSegment: DynamicSegmentGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledSegment, DynamicSegmentGroup::class.java)
  }

public val Fragment.ledSegment: DynamicSegmentGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledSegment, DynamicSegmentGroup::class.java)
  }

private val AndroidExtensionsBase.ledSegmentDivider: View
  get() = findViewByIdCached(this, R.id.ledSegmentDivider, View::class.java)

/**
 * Also typed View, like icon_type_led_hint and tv_title_led.
 */
public val Activity.ledSegmentDivider: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledSegmentDivider, View::class.java)
  }

public val Fragment.ledSegmentDivider: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledSegmentDivider, View::class.java)
  }

private val AndroidExtensionsBase.led_radio_group: RadioGroup
  get() = findViewByIdCached(this, R.id.led_radio_group, RadioGroup::class.java)

/**
 * As a RadioGroup it reports its checked child through getCheckedRadioButtonId, which returns -1
 * when nothing is checked and otherwise returns that child's id.
 */
public val Activity.led_radio_group: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_radio_group, RadioGroup::class.java)
  }

/**
 * check(id) on the group selects a child by id, and clearCheck sets getCheckedRadioButtonId back
 * to -1.
 */
public val Fragment.led_radio_group: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_radio_group, RadioGroup::class.java)
  }

private val AndroidExtensionsBase.ll_content: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

/**
 * Typed LinearLayout, so its orientation and child weights can be read and changed without a cast.
 */
public val Activity.ll_content: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_content, LinearLayout::class.java)
  }

public val Fragment.ll_content: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_content, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.nirIntensity: NirSwitchView
  get() = findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)

/**
 * Each read repeats the cast and the lookup call, so a caller that uses nirIntensity many times in
 * one method can keep it in a local.
 */
public val Activity.nirIntensity: NirSwitchView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.nirIntensity, NirSwitchView::class.java)
  }

public val Fragment.nirIntensity: NirSwitchView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.nirIntensity, NirSwitchView::class.java)
  }

private val AndroidExtensionsBase.radio_button_0: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_0, FaqColorRadioButton::class.java)

/**
 * Kotlin cannot form a property name from a number, so code that walks the seven radio_button
 * properties by index has to list them, for example in an array ordered 0 to 6.
 */
public val Activity.radio_button_0: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_0, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_0: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_0, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_1: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_1, FaqColorRadioButton::class.java)

public val Activity.radio_button_1: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_1, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_1: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_1, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_2: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_2, FaqColorRadioButton::class.java)

public val Activity.radio_button_2: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_2, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_2: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_2, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_3: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_3, FaqColorRadioButton::class.java)

public val Activity.radio_button_3: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_3, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_3: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_3, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_4: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_4, FaqColorRadioButton::class.java)

public val Activity.radio_button_4: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_4, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_4: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_4, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_5: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_5, FaqColorRadioButton::class.java)

public val Activity.radio_button_5: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_5, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_5: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_5, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_6: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_6, FaqColorRadioButton::class.java)

/**
 * radio_button_6 is the last of the seven, so a list of them built in order has size 7 and puts
 * this one at index 6.
 */
public val Activity.radio_button_6: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_6, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_6: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_6, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.rl_led_light: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_led_light, RelativeLayout::class.java)

/**
 * Typed RelativeLayout, so the rules in its children's RelativeLayout.LayoutParams can be changed
 * from code without a cast.
 */
public val Activity.rl_led_light: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_led_light, RelativeLayout::class.java)
  }

public val Fragment.rl_led_light: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_led_light, RelativeLayout::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The packages common_faq202_devices_technologies_fragment and common_activity_big_image also
 * declare toolbar on Activity and Fragment. A file importing two of these by name finds toolbar
 * ambiguous at use and needs an import alias for one of them.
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

/**
 * Like the other private forms, this needs no cast, because its receiver already is
 * AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.tv_led_light: TextView
  get() = findViewByIdCached(this, R.id.tv_led_light, TextView::class.java)

/**
 * Typed TextView, so setText and text colour calls need no cast.
 */
public val Activity.tv_led_light: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_light, TextView::class.java)
  }

public val Fragment.tv_led_light: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_light, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_led_light_end: TextView
  get() = findViewByIdCached(this, R.id.tv_led_light_end, TextView::class.java)

/**
 * tv_led_light_end has its own id, separate from tv_led_light, so the two getters return different
 * views.
 */
public val Activity.tv_led_light_end: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_light_end, TextView::class.java)
  }

public val Fragment.tv_led_light_end: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_light_end, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_title_led: View
  get() = findViewByIdCached(this, R.id.tv_title_led, View::class.java)

/**
 * Declared as View, so setting text on it needs a cast to a narrower class, one this code does not
 * name.
 */
public val Activity.tv_title_led: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title_led, View::class.java)
  }

/**
 * As with every Fragment getter here, what this returns while the fragment has no view depends on
 * findViewByIdCached, not on this code.
 */
public val Fragment.tv_title_led: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title_led, View::class.java)
  }
