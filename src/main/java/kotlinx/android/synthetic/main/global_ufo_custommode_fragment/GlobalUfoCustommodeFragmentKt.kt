/*
 * Exposes the twenty-four views of this custom-mode screen as typed properties on Activity and
 * Fragment. Every property follows one path: cast the receiver to AndroidExtensionsBase, then call
 * findViewByIdCached with an id from the shared R class and the class the property declares. Each
 * view has a private AndroidExtensionsBase getter plus public inline Activity and Fragment getters
 * that repeat the call. None of them store the view, so each read is a fresh call. Eight ids
 * (fl_color_bar, iv_triangle, toolbar, tvTemperature, tv_color_hint, tv_color_pick,
 * tv_hint_select_color and view_action_t_sonic_controller) match the remote-control file exactly
 * in id and type. The rest, including four intensity and three temperature radio buttons with
 * their two radio groups, exist only here.
 */
package kotlinx.android.synthetic.main.global_ufo_custommode_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The declared type is plain View, so callers can set a click listener or toggle visibility, but
 * they need a cast for any button-specific API.
 */
private val AndroidExtensionsBase.btn_save_changes: View
  get() = findViewByIdCached(this, R.id.btn_save_changes, View::class.java)

/**
 * The inline body is copied into the calling Activity code, so the cast and the lookup both run in
 * the caller's frame.
 */
public val Activity.btn_save_changes: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_save_changes, View::class.java)
  }

public val Fragment.btn_save_changes: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_save_changes, View::class.java)
  }

/**
 * This has the same id and LinearLayout type as fl_color_bar in the remote-control file. Importing
 * either package's accessor makes the same call.
 */
private val AndroidExtensionsBase.fl_color_bar: LinearLayout
  get() = findViewByIdCached(this, R.id.fl_color_bar, LinearLayout::class.java)

public val Activity.fl_color_bar: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.fl_color_bar, LinearLayout::class.java)
  }

public val Fragment.fl_color_bar: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.fl_color_bar, LinearLayout::class.java)
  }

/**
 * This is another lookup typed as plain View, keyed on R.id.iv_doubt.
 */
private val AndroidExtensionsBase.iv_doubt: View
  get() = findViewByIdCached(this, R.id.iv_doubt, View::class.java)

public val Activity.iv_doubt: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_doubt, View::class.java)
  }

public val Fragment.iv_doubt: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_doubt, View::class.java)
  }

/**
 * The id and View type match the remote-control file's iv_triangle.
 */
private val AndroidExtensionsBase.iv_triangle: View
  get() = findViewByIdCached(this, R.id.iv_triangle, View::class.java)

public val Activity.iv_triangle: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_triangle, View::class.java)
  }

public val Fragment.iv_triangle: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_triangle, View::class.java)
  }

/**
 * The declared type is View and not LinearLayout, so code that needs child views or
 * layout-specific calls has to cast the result.
 */
private val AndroidExtensionsBase.ll_temperature_content: View
  get() = findViewByIdCached(this, R.id.ll_temperature_content, View::class.java)

public val Activity.ll_temperature_content: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_temperature_content, View::class.java)
  }

public val Fragment.ll_temperature_content: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_temperature_content, View::class.java)
  }

/**
 * This is a TextView lookup keyed on R.id.pulsation_intensity_hint.
 */
private val AndroidExtensionsBase.pulsation_intensity_hint: TextView
  get() = findViewByIdCached(this, R.id.pulsation_intensity_hint, TextView::class.java)

public val Activity.pulsation_intensity_hint: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.pulsation_intensity_hint, TextView::class.java)
  }

public val Fragment.pulsation_intensity_hint: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.pulsation_intensity_hint, TextView::class.java)
  }

/**
 * This is the first of four intensity RadioButton accessors, numbered 1 to 4. Each is looked up by
 * its own id, independently of radio_group_intensity, so nothing here ties a button to its group.
 */
private val AndroidExtensionsBase.radio_botton_intensity1: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_intensity1, RadioButton::class.java)

public val Activity.radio_botton_intensity1: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity1, RadioButton::class.java)
  }

public val Fragment.radio_botton_intensity1: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity1, RadioButton::class.java)
  }

/**
 * The second intensity button uses its own id, so reading intensity1 and intensity2 makes two
 * separate calls.
 */
private val AndroidExtensionsBase.radio_botton_intensity2: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_intensity2, RadioButton::class.java)

public val Activity.radio_botton_intensity2: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity2, RadioButton::class.java)
  }

public val Fragment.radio_botton_intensity2: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity2, RadioButton::class.java)
  }

/**
 * The third intensity button follows the same RadioButton pattern with its own id.
 */
private val AndroidExtensionsBase.radio_botton_intensity3: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_intensity3, RadioButton::class.java)

public val Activity.radio_botton_intensity3: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity3, RadioButton::class.java)
  }

public val Fragment.radio_botton_intensity3: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity3, RadioButton::class.java)
  }

/**
 * The fourth intensity button is the highest-numbered intensity id in this file.
 */
private val AndroidExtensionsBase.radio_botton_intensity4: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_intensity4, RadioButton::class.java)

public val Activity.radio_botton_intensity4: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity4, RadioButton::class.java)
  }

public val Fragment.radio_botton_intensity4: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_intensity4, RadioButton::class.java)
  }

/**
 * This is the first of three temperature RadioButton accessors, numbered 1 to 3. Like the
 * intensity buttons, each has an independent lookup.
 */
private val AndroidExtensionsBase.radio_botton_temperature1: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_temperature1, RadioButton::class.java)

public val Activity.radio_botton_temperature1: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_temperature1, RadioButton::class.java)
  }

public val Fragment.radio_botton_temperature1: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_temperature1, RadioButton::class.java)
  }

/**
 * The second temperature button follows the same pattern as the first.
 */
private val AndroidExtensionsBase.radio_botton_temperature2: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_temperature2, RadioButton::class.java)

public val Activity.radio_botton_temperature2: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_temperature2, RadioButton::class.java)
  }

public val Fragment.radio_botton_temperature2: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_temperature2, RadioButton::class.java)
  }

/**
 * The third temperature button has no fourth counterpart, unlike the intensity set.
 */
private val AndroidExtensionsBase.radio_botton_temperature3: RadioButton
  get() = findViewByIdCached(this, R.id.radio_botton_temperature3, RadioButton::class.java)

public val Activity.radio_botton_temperature3: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_temperature3, RadioButton::class.java)
  }

public val Fragment.radio_botton_temperature3: RadioButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_botton_temperature3, RadioButton::class.java)
  }

/**
 * Because it is typed RadioGroup, callers get check, clearCheck and getCheckedRadioButtonId, which
 * returns -1 when no button in the group is checked.
 */
private val AndroidExtensionsBase.radio_group_intensity: RadioGroup
  get() = findViewByIdCached(this, R.id.radio_group_intensity, RadioGroup::class.java)

public val Activity.radio_group_intensity: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_group_intensity, RadioGroup::class.java)
  }

public val Fragment.radio_group_intensity: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_group_intensity, RadioGroup::class.java)
  }

/**
 * This temperature group accessor is separate from the intensity group, so the two selections are
 * read from two different views.
 */
private val AndroidExtensionsBase.radio_group_temperature: RadioGroup
  get() = findViewByIdCached(this, R.id.radio_group_temperature, RadioGroup::class.java)

public val Activity.radio_group_temperature: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_group_temperature, RadioGroup::class.java)
  }

public val Fragment.radio_group_temperature: RadioGroup
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.radio_group_temperature, RadioGroup::class.java)
  }

/**
 * Although the name reads like an action, the property is typed TextView, so callers only get
 * TextView members.
 */
private val AndroidExtensionsBase.start_treatment: TextView
  get() = findViewByIdCached(this, R.id.start_treatment, TextView::class.java)

public val Activity.start_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.start_treatment, TextView::class.java)
  }

public val Fragment.start_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.start_treatment, TextView::class.java)
  }

/**
 * temp_tv, temp_tv_suffix and tvTemperature are three distinct ids, so each resolves its own view
 * with its own call.
 */
private val AndroidExtensionsBase.temp_tv: TextView
  get() = findViewByIdCached(this, R.id.temp_tv, TextView::class.java)

public val Activity.temp_tv: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.temp_tv, TextView::class.java)
  }

public val Fragment.temp_tv: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.temp_tv, TextView::class.java)
  }

/**
 * This is a separate TextView lookup keyed on R.id.temp_tv_suffix.
 */
private val AndroidExtensionsBase.temp_tv_suffix: TextView
  get() = findViewByIdCached(this, R.id.temp_tv_suffix, TextView::class.java)

public val Activity.temp_tv_suffix: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.temp_tv_suffix, TextView::class.java)
  }

public val Fragment.temp_tv_suffix: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.temp_tv_suffix, TextView::class.java)
  }

/**
 * The id and class are the same as the toolbar accessors in the other three files.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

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
 * This shares the id and TextView type with tvTemperature in the remote-control file.
 */
private val AndroidExtensionsBase.tvTemperature: TextView
  get() = findViewByIdCached(this, R.id.tvTemperature, TextView::class.java)

public val Activity.tvTemperature: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTemperature, TextView::class.java)
  }

public val Fragment.tvTemperature: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTemperature, TextView::class.java)
  }

/**
 * This shares the id and TextView type with the remote-control file's tv_color_hint.
 */
private val AndroidExtensionsBase.tv_color_hint: TextView
  get() = findViewByIdCached(this, R.id.tv_color_hint, TextView::class.java)

public val Activity.tv_color_hint: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_hint, TextView::class.java)
  }

public val Fragment.tv_color_hint: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_hint, TextView::class.java)
  }

/**
 * This shares the id and TextView type with the remote-control file's tv_color_pick.
 */
private val AndroidExtensionsBase.tv_color_pick: TextView
  get() = findViewByIdCached(this, R.id.tv_color_pick, TextView::class.java)

public val Activity.tv_color_pick: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_pick, TextView::class.java)
  }

public val Fragment.tv_color_pick: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_pick, TextView::class.java)
  }

/**
 * This is typed plain View, the same as the identically named accessor in the remote-control file.
 */
private val AndroidExtensionsBase.tv_hint_select_color: View
  get() = findViewByIdCached(this, R.id.tv_hint_select_color, View::class.java)

public val Activity.tv_hint_select_color: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_hint_select_color, View::class.java)
  }

public val Fragment.tv_hint_select_color: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_hint_select_color, View::class.java)
  }

/**
 * The accessor returns BigMinusValuePlusView, matching the remote-control file's accessor with the
 * same id.
 */
private val AndroidExtensionsBase.view_action_t_sonic_controller: BigMinusValuePlusView
  get() = findViewByIdCached(this, R.id.view_action_t_sonic_controller, BigMinusValuePlusView::class.java)

public val Activity.view_action_t_sonic_controller: BigMinusValuePlusView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_t_sonic_controller, BigMinusValuePlusView::class.java)
  }

/**
 * As with every Fragment accessor here, this fails with ClassCastException if the Fragment does
 * not implement AndroidExtensionsBase, because there is no as? fallback.
 */
public val Fragment.view_action_t_sonic_controller: BigMinusValuePlusView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_t_sonic_controller, BigMinusValuePlusView::class.java)
  }
