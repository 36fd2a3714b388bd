/*
 * Exposes each view of one layout as a typed extension property, so an Activity or Fragment can
 * write switch_ems instead of calling findViewById and casting. Every id gets three getters: a
 * private one on AndroidExtensionsBase, and public inline ones on Activity and Fragment. All three
 * pass the same id and expected class to findViewByIdCached. The Activity and Fragment getters
 * cast the host to AndroidExtensionsBase first, so the host must implement it or the access throws
 * ClassCastException. The ids form groups: ems, rf and tsonic each have a container, a switch row,
 * a CheckBox and a slider, while led has a RadioGroup, eight color buttons and a description in
 * place of a slider.
 */
package kotlinx.android.synthetic.main.common_faq_remote_control_fragment

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders.SliderBottomNumberValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so it can only be read from inside this file. It calls findViewByIdCached on itself and
 * passes itself again as the first argument, together with the id and View as the expected class.
 */
private val AndroidExtensionsBase.careview_ems: View
  get() = findViewByIdCached(this, R.id.careview_ems, View::class.java)

/**
 * The declared type is plain View, so callers get only View members such as visibility and click
 * listeners. Anything more specific needs an explicit cast at the call site.
 */
public val Activity.careview_ems: View
  /**
   * Because the getter is inline, its body is copied into every calling function. Changing the id
   * or type here only reaches callers in other modules once they are recompiled.
   */
  inline get() {
    val v = this
    // The compiler does not check this cast. It succeeds only when the concrete Activity class
    // implements AndroidExtensionsBase, and otherwise throws ClassCastException on every access.
    val receiver = v as AndroidExtensionsBase
    // The receiver appears twice: once as the object the method is called on and once as its first
    // argument, the same call shape the private getter uses.
    return receiver.findViewByIdCached(receiver, R.id.careview_ems, View::class.java)
  }

/**
 * The Fragment getter uses the same R.id.careview_ems key as the Activity getter, so the name
 * resolves through an identical lookup from either host.
 */
public val Fragment.careview_ems: View
  inline get() {
    val v = this
    // A Fragment that does not implement AndroidExtensionsBase fails at this cast, before any view
    // lookup is attempted.
    val receiver = v as AndroidExtensionsBase
    // The lookup runs against the Fragment itself as the AndroidExtensionsBase, not against the
    // Activity that hosts it.
    return receiver.findViewByIdCached(receiver, R.id.careview_ems, View::class.java)
  }

/**
 * icon_type_1 to icon_type_4 each have a matching tv_type_title_ id further down. Each of the two
 * views is looked up on its own, by its own id.
 */
private val AndroidExtensionsBase.icon_type_1: View
  get() = findViewByIdCached(this, R.id.icon_type_1, View::class.java)

/**
 * Typed as View, so image-specific calls such as setImageResource need a cast to the class the
 * layout actually uses.
 */
public val Activity.icon_type_1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_1, View::class.java)
  }

public val Fragment.icon_type_1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_1, View::class.java)
  }

private val AndroidExtensionsBase.icon_type_2: View
  get() = findViewByIdCached(this, R.id.icon_type_2, View::class.java)

/**
 * Lookup is by resource id alone, so the digit suffix carries no ordering. Reading icon_type_2
 * does not touch icon_type_1 or icon_type_3.
 */
public val Activity.icon_type_2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_2, View::class.java)
  }

public val Fragment.icon_type_2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_2, View::class.java)
  }

private val AndroidExtensionsBase.icon_type_3: View
  get() = findViewByIdCached(this, R.id.icon_type_3, View::class.java)

/**
 * icon_type_3 follows the same Activity path: cast the host, then ask findViewByIdCached for
 * R.id.icon_type_3 as a View.
 */
public val Activity.icon_type_3: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_3, View::class.java)
  }

public val Fragment.icon_type_3: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_3, View::class.java)
  }

private val AndroidExtensionsBase.icon_type_4: View
  get() = findViewByIdCached(this, R.id.icon_type_4, View::class.java)

/**
 * icon_type_4 is the last of the numbered icons. There is no icon_type_0 or icon_type_5 accessor,
 * so only suffixes 1 through 4 resolve.
 */
public val Activity.icon_type_4: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_4, View::class.java)
  }

public val Fragment.icon_type_4: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.icon_type_4, View::class.java)
  }

/**
 * Typed as RichTextView, a project view class, so callers can use its members on the result
 * without a cast.
 */
private val AndroidExtensionsBase.ledColorDesc: RichTextView
  get() = findViewByIdCached(this, R.id.ledColorDesc, RichTextView::class.java)

/**
 * The Activity path asks for RichTextView::class.java, which matches the property's declared type.
 */
public val Activity.ledColorDesc: RichTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledColorDesc, RichTextView::class.java)
  }

public val Fragment.ledColorDesc: RichTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledColorDesc, RichTextView::class.java)
  }

/**
 * RadioGroup reports its selection by view id through checkedRadioButtonId, and returns -1 when
 * nothing is checked. Compare against ids such as R.id.radio_button_3, not against a position like
 * 3.
 */
private val AndroidExtensionsBase.led_radio_group: RadioGroup
  get() = findViewByIdCached(this, R.id.led_radio_group, RadioGroup::class.java)

/**
 * Typed as RadioGroup, so check(id), clearCheck() and setOnCheckedChangeListener are available
 * directly on the result.
 */
public val Activity.led_radio_group: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_radio_group, RadioGroup::class.java)
  }

public val Fragment.led_radio_group: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_radio_group, RadioGroup::class.java)
  }

/**
 * The four ll_ ids (ems, led, rf, tsonic) all return plain View, so only View members such as
 * visibility can be used without a cast.
 */
private val AndroidExtensionsBase.ll_ems: View
  get() = findViewByIdCached(this, R.id.ll_ems, View::class.java)

public val Activity.ll_ems: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_ems, View::class.java)
  }

/**
 * From a Fragment, ll_ems resolves through the Fragment's own AndroidExtensionsBase receiver,
 * exactly as the other Fragment getters do.
 */
public val Fragment.ll_ems: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_ems, View::class.java)
  }

/**
 * ll_led sits alongside ll_ems, ll_rf and ll_tsonic. Each has its own id, so hiding one of them
 * through these getters leaves the others as they were.
 */
private val AndroidExtensionsBase.ll_led: View
  get() = findViewByIdCached(this, R.id.ll_led, View::class.java)

public val Activity.ll_led: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_led, View::class.java)
  }

public val Fragment.ll_led: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_led, View::class.java)
  }

/**
 * ll_rf pairs with rl_switch_rf, switch_rf and slide_rf. Each is looked up separately by its own
 * id.
 */
private val AndroidExtensionsBase.ll_rf: View
  get() = findViewByIdCached(this, R.id.ll_rf, View::class.java)

public val Activity.ll_rf: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_rf, View::class.java)
  }

public val Fragment.ll_rf: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_rf, View::class.java)
  }

/**
 * ll_tsonic completes the four containers, and its getters differ from the others only in the id.
 */
private val AndroidExtensionsBase.ll_tsonic: View
  get() = findViewByIdCached(this, R.id.ll_tsonic, View::class.java)

public val Activity.ll_tsonic: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_tsonic, View::class.java)
  }

public val Fragment.ll_tsonic: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_tsonic, View::class.java)
  }

/**
 * Numbering runs from radio_button_0 to radio_button_7. The digit is part of the id name only:
 * R.id.radio_button_0 is a resource integer, not 0.
 */
private val AndroidExtensionsBase.radio_button_0: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_0, FaqColorRadioButton::class.java)

/**
 * Typed as FaqColorRadioButton, so that class's members can be used on the result without a cast.
 */
public val Activity.radio_button_0: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_0, FaqColorRadioButton::class.java)
  }

/**
 * The Fragment variant requests the same class, so both hosts receive a FaqColorRadioButton for
 * R.id.radio_button_0.
 */
public val Fragment.radio_button_0: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_0, FaqColorRadioButton::class.java)
  }

/**
 * For radio_button_1 through radio_button_7 only the id changes; the receiver cast and the
 * expected class stay the same.
 */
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

/**
 * To select this button through a RadioGroup, pass R.id.radio_button_2 to check(). The suffix 2
 * does not work as an index there.
 */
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

/**
 * When radio_button_3 is the checked button in a RadioGroup, checkedRadioButtonId equals
 * R.id.radio_button_3, which is the value a listener compares against.
 */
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

/**
 * Calling setChecked on this button directly, instead of through a RadioGroup's check(), still
 * goes through CompoundButton's checked-state handling, so checked-change listeners on the button
 * are notified.
 */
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

/**
 * radio_button_5 follows the same three-getter shape as the other color buttons.
 */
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

/**
 * radio_button_6 resolves by its own id. Adding a ninth color button means declaring a new id and
 * a new trio of getters; nothing here is generated from a count.
 */
private val AndroidExtensionsBase.radio_button_6: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_6, FaqColorRadioButton::class.java)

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

/**
 * radio_button_7 is the highest suffix declared. There is no radio_button_8 property, so code
 * looping over suffixes must stop at 7.
 */
private val AndroidExtensionsBase.radio_button_7: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_7, FaqColorRadioButton::class.java)

public val Activity.radio_button_7: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_7, FaqColorRadioButton::class.java)
  }

public val Fragment.radio_button_7: FaqColorRadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_button_7, FaqColorRadioButton::class.java)
  }

/**
 * rl_switch_ems and switch_ems are separate ids with separate types: this one returns a plain
 * View, while switch_ems returns the CheckBox.
 */
private val AndroidExtensionsBase.rl_switch_ems: View
  get() = findViewByIdCached(this, R.id.rl_switch_ems, View::class.java)

public val Activity.rl_switch_ems: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_ems, View::class.java)
  }

public val Fragment.rl_switch_ems: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_ems, View::class.java)
  }

/**
 * rl_switch_led is typed as View, so it offers click and visibility handling but no checked state;
 * that lives on switch_led.
 */
private val AndroidExtensionsBase.rl_switch_led: View
  get() = findViewByIdCached(this, R.id.rl_switch_led, View::class.java)

public val Activity.rl_switch_led: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_led, View::class.java)
  }

public val Fragment.rl_switch_led: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_led, View::class.java)
  }

/**
 * rl_switch_rf is looked up independently of switch_rf. Reading one does not look up the other.
 */
private val AndroidExtensionsBase.rl_switch_rf: View
  get() = findViewByIdCached(this, R.id.rl_switch_rf, View::class.java)

public val Activity.rl_switch_rf: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_rf, View::class.java)
  }

public val Fragment.rl_switch_rf: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_rf, View::class.java)
  }

/**
 * rl_switch_tsonic is the last of the four switch rows, with the same View typing as the other
 * three.
 */
private val AndroidExtensionsBase.rl_switch_tsonic: View
  get() = findViewByIdCached(this, R.id.rl_switch_tsonic, View::class.java)

public val Activity.rl_switch_tsonic: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_tsonic, View::class.java)
  }

public val Fragment.rl_switch_tsonic: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_switch_tsonic, View::class.java)
  }

/**
 * Typed as BubbleView, a project shape view class, so callers can use its members on the result
 * without a cast.
 */
private val AndroidExtensionsBase.shapeView: BubbleView
  get() = findViewByIdCached(this, R.id.shapeView, BubbleView::class.java)

public val Activity.shapeView: BubbleView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.shapeView, BubbleView::class.java)
  }

public val Fragment.shapeView: BubbleView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.shapeView, BubbleView::class.java)
  }

/**
 * Only ems, rf and tsonic have SliderBottomNumberValue accessors. No slide_led exists, so led
 * settings go through the radio buttons instead.
 */
private val AndroidExtensionsBase.slide_ems: SliderBottomNumberValue
  get() = findViewByIdCached(this, R.id.slide_ems, SliderBottomNumberValue::class.java)

/**
 * Typed as SliderBottomNumberValue, so its value and listener members are reachable without a
 * cast.
 */
public val Activity.slide_ems: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slide_ems, SliderBottomNumberValue::class.java)
  }

public val Fragment.slide_ems: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slide_ems, SliderBottomNumberValue::class.java)
  }

/**
 * slide_rf uses the same expected class as slide_ems; only the id differs.
 */
private val AndroidExtensionsBase.slide_rf: SliderBottomNumberValue
  get() = findViewByIdCached(this, R.id.slide_rf, SliderBottomNumberValue::class.java)

public val Activity.slide_rf: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slide_rf, SliderBottomNumberValue::class.java)
  }

public val Fragment.slide_rf: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slide_rf, SliderBottomNumberValue::class.java)
  }

/**
 * slide_tsonic is the third and last slider accessor.
 */
private val AndroidExtensionsBase.slide_tsonic: SliderBottomNumberValue
  get() = findViewByIdCached(this, R.id.slide_tsonic, SliderBottomNumberValue::class.java)

public val Activity.slide_tsonic: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slide_tsonic, SliderBottomNumberValue::class.java)
  }

public val Fragment.slide_tsonic: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slide_tsonic, SliderBottomNumberValue::class.java)
  }

/**
 * Typed as CheckBox, so isChecked and setOnCheckedChangeListener are available directly. Setting
 * isChecked from code fires that listener whenever the state actually changes, so guard against
 * loops when syncing state.
 */
private val AndroidExtensionsBase.switch_ems: CheckBox
  get() = findViewByIdCached(this, R.id.switch_ems, CheckBox::class.java)

public val Activity.switch_ems: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_ems, CheckBox::class.java)
  }

public val Fragment.switch_ems: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_ems, CheckBox::class.java)
  }

/**
 * switch_led is a CheckBox like the other three switch accessors, with only the id changed.
 */
private val AndroidExtensionsBase.switch_led: CheckBox
  get() = findViewByIdCached(this, R.id.switch_led, CheckBox::class.java)

public val Activity.switch_led: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_led, CheckBox::class.java)
  }

public val Fragment.switch_led: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_led, CheckBox::class.java)
  }

/**
 * switch_rf exposes the CompoundButton API, so toggle() flips its state and notifies any
 * checked-change listener.
 */
private val AndroidExtensionsBase.switch_rf: CheckBox
  get() = findViewByIdCached(this, R.id.switch_rf, CheckBox::class.java)

public val Activity.switch_rf: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_rf, CheckBox::class.java)
  }

public val Fragment.switch_rf: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_rf, CheckBox::class.java)
  }

/**
 * switch_tsonic is the fourth CheckBox. Each switch is a separate view, so toggling one does not
 * change the others through these getters.
 */
private val AndroidExtensionsBase.switch_tsonic: CheckBox
  get() = findViewByIdCached(this, R.id.switch_tsonic, CheckBox::class.java)

public val Activity.switch_tsonic: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_tsonic, CheckBox::class.java)
  }

public val Fragment.switch_tsonic: CheckBox
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.switch_tsonic, CheckBox::class.java)
  }

/**
 * Another package declares an accessor with the same name, toolbar, and the same R.id.toolbar but
 * typed as LinearLayout. The package a caller imports decides which type it gets.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Typed as GlobalToolbar, a project class, so its members need no cast on the result.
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
 * The tv_type_title_ ids are typed as plain View, so setting text requires a cast to the class the
 * layout actually uses.
 */
private val AndroidExtensionsBase.tv_type_title_1: View
  get() = findViewByIdCached(this, R.id.tv_type_title_1, View::class.java)

public val Activity.tv_type_title_1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_1, View::class.java)
  }

public val Fragment.tv_type_title_1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_1, View::class.java)
  }

/**
 * tv_type_title_2 pairs by suffix with icon_type_2, but the two views are looked up separately.
 */
private val AndroidExtensionsBase.tv_type_title_2: View
  get() = findViewByIdCached(this, R.id.tv_type_title_2, View::class.java)

public val Activity.tv_type_title_2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_2, View::class.java)
  }

public val Fragment.tv_type_title_2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_2, View::class.java)
  }

/**
 * tv_type_title_3 follows the same Activity, Fragment and private getter trio as the other title
 * ids.
 */
private val AndroidExtensionsBase.tv_type_title_3: View
  get() = findViewByIdCached(this, R.id.tv_type_title_3, View::class.java)

public val Activity.tv_type_title_3: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_3, View::class.java)
  }

public val Fragment.tv_type_title_3: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_3, View::class.java)
  }

/**
 * tv_type_title_4 is the last title id declared; suffixes run from 1 to 4, matching the icon_type_
 * ids.
 */
private val AndroidExtensionsBase.tv_type_title_4: View
  get() = findViewByIdCached(this, R.id.tv_type_title_4, View::class.java)

public val Activity.tv_type_title_4: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_4, View::class.java)
  }

/**
 * As with every Fragment getter here, a host that does not implement AndroidExtensionsBase throws
 * ClassCastException at the cast.
 */
public val Fragment.tv_type_title_4: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_type_title_4, View::class.java)
  }
