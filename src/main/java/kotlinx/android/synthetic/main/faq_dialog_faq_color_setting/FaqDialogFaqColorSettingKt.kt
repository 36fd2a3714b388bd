/*
 * Gives an Activity or Fragment that implements AndroidExtensionsBase typed access to sixteen
 * views of the color setting dialog layout. The ids come from the commonresourcelib R class, even
 * for the RichTextView and BubbleView types imported from appresourcelib. Per id there is a
 * private AndroidExtensionsBase getter plus public inline Activity and Fragment getters. The
 * public ones cast the receiver and call findViewByIdCached with the receiver, the id and the
 * class matching the declared type. Eight of the ids form a numbered series of FaqColorRadioButton
 * views.
 */
package kotlinx.android.synthetic.main.faq_dialog_faq_color_setting

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqColorRadioButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private getter cannot be used from the public inline ones, because public inline code may
 * not reference private declarations, so the lookup is written out three times per id.
 */
private val AndroidExtensionsBase.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
  inline get() {
    val v = this
    // ClassCastException is thrown here when the Activity is not an AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_close, ImageView::class.java)
  }

/**
 * The Fragment variant is chosen over the Activity one purely by receiver type, and both perform
 * the same lookup.
 */
public val Fragment.iv_close: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_close, ImageView::class.java)
  }

/**
 * ledColorDesc is typed with the RichTextView class from appresourcelib, while its id comes from
 * commonresourcelib R.
 */
private val AndroidExtensionsBase.ledColorDesc: RichTextView
  get() = findViewByIdCached(this, R.id.ledColorDesc, RichTextView::class.java)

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
 * led_radio_group and the radio_button_N views are separate ids with separate getters, and nothing
 * here links a button to the group.
 */
private val AndroidExtensionsBase.led_radio_group: RadioGroup
  get() = findViewByIdCached(this, R.id.led_radio_group, RadioGroup::class.java)

public val Activity.led_radio_group: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Typed RadioGroup, so calls such as getCheckedRadioButtonId are available on the result
    // directly.
    return receiver.findViewByIdCached(receiver, R.id.led_radio_group, RadioGroup::class.java)
  }

public val Fragment.led_radio_group: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_radio_group, RadioGroup::class.java)
  }

/**
 * massage_start_button is typed TextView, not Button, so only TextView and View members are
 * reachable without a cast.
 */
private val AndroidExtensionsBase.massage_start_button: TextView
  get() = findViewByIdCached(this, R.id.massage_start_button, TextView::class.java)

public val Activity.massage_start_button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.massage_start_button, TextView::class.java)
  }

public val Fragment.massage_start_button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.massage_start_button, TextView::class.java)
  }

/**
 * radio_button_0 to radio_button_7 differ only in the digit, which is the same in the property
 * name and in the R.id it reads, and all eight are typed FaqColorRadioButton.
 */
private val AndroidExtensionsBase.radio_button_0: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_0, FaqColorRadioButton::class.java)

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
    // Example: from a Fragment frag, radio_button_0 runs frag.findViewByIdCached(frag,
    // R.id.radio_button_0, FaqColorRadioButton::class.java).
    return receiver.findViewByIdCached(receiver, R.id.radio_button_0, FaqColorRadioButton::class.java)
  }

/**
 * Adding or removing a color button means adding or removing the three getters for its id.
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

/**
 * Reads of radio_button_3 repeat the cast and the lookup every time, and nothing is kept between
 * calls in this file.
 */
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
    // Inline body: callers that read radio_button_4 contain their own copy of this call, so they
    // must be recompiled after changes here.
    return receiver.findViewByIdCached(receiver, R.id.radio_button_4, FaqColorRadioButton::class.java)
  }

private val AndroidExtensionsBase.radio_button_5: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_5, FaqColorRadioButton::class.java)

/**
 * Like the other numbered buttons, radio_button_5 has an Activity form and a Fragment form,
 * resolved by the receiver's static type.
 */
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
 * radio_button_7 is the highest index declared in this file.
 */
private val AndroidExtensionsBase.radio_button_7: FaqColorRadioButton
  get() = findViewByIdCached(this, R.id.radio_button_7, FaqColorRadioButton::class.java)

public val Activity.radio_button_7: FaqColorRadioButton
  inline get() {
    // v only aliases this, and the cast on the next line is the step that can fail.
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
 * shapeView is typed BubbleView from appresourcelib's shapeofview shapes package, and this file
 * only fixes its type and id.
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
 * tv_led_desc_subtitle and the two tv_led_light getters after it all return TextView and differ
 * only in their ids.
 */
private val AndroidExtensionsBase.tv_led_desc_subtitle: TextView
  get() = findViewByIdCached(this, R.id.tv_led_desc_subtitle, TextView::class.java)

public val Activity.tv_led_desc_subtitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_desc_subtitle, TextView::class.java)
  }

public val Fragment.tv_led_desc_subtitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_desc_subtitle, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_led_light: TextView
  get() = findViewByIdCached(this, R.id.tv_led_light, TextView::class.java)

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
 * tv_led_light_end is a distinct id from tv_led_light, and the two names differ only by the
 * suffix, so a typo silently reads the other view.
 */
public val Activity.tv_led_light_end: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_light_end, TextView::class.java)
  }

public val Fragment.tv_led_light_end: TextView
  /**
   * If a Fragment subclass has its own member named tv_led_light_end, that member wins over this
   * extension inside the class.
   */
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_led_light_end, TextView::class.java)
  }
