/*
 * Exposes views from a layout as Kotlin properties, so an Activity or Fragment can read view_mask
 * instead of calling findViewById by hand. Each view id gets three getters: a private one on
 * AndroidExtensionsBase, and public inline ones on Activity and Fragment. All three pass the same
 * R.id constant and the expected Class to findViewByIdCached. The Activity and Fragment forms
 * first cast their receiver to AndroidExtensionsBase, so the host must implement that interface.
 * The lookup, and any reuse of an earlier result, is done inside findViewByIdCached, and this file
 * keeps no state of its own.
 */
package kotlinx.android.synthetic.main.global_ufo_mask_set_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.HMLGearsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.UFOAutoOffTimeView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.UFOEasyModeListView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.GradientCoolTempView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.GradientHotTempView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private form needs no cast because its receiver already is an AndroidExtensionsBase. It
 * passes itself both as the object the call runs on and as the first argument, the same pair the
 * public getters build by hand.
 */
private val AndroidExtensionsBase.autoOffTimeView: UFOAutoOffTimeView
  get() = findViewByIdCached(this, R.id.autoOffTimeView, UFOAutoOffTimeView::class.java)

/**
 * Because the getter is inline, its body is copied into every caller, so a change to the id or the
 * Class here only reaches a caller after that caller is compiled again.
 */
public val Activity.autoOffTimeView: UFOAutoOffTimeView
  inline get() {
    val v = this
    // If the Activity does not implement AndroidExtensionsBase, the cast throws ClassCastException
    // at the call site, and nothing here falls back to a plain findViewById.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.autoOffTimeView, UFOAutoOffTimeView::class.java)
  }

/**
 * The Fragment form runs the same lookup, and the Fragment itself is handed to findViewByIdCached
 * as the owner, so the Fragment class must implement AndroidExtensionsBase as well.
 */
public val Fragment.autoOffTimeView: UFOAutoOffTimeView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.autoOffTimeView, UFOAutoOffTimeView::class.java)
  }

/**
 * btn_save_changes is typed as plain View, so callers get only View methods such as
 * setOnClickListener. A narrower type would need the declared type and the Class argument changed
 * together in all three getters.
 */
private val AndroidExtensionsBase.btn_save_changes: View
  get() = findViewByIdCached(this, R.id.btn_save_changes, View::class.java)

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
 * UFOEasyModeListView::class.java is the value that fixes the type the caller receives, and all
 * three getters for this id pass that same Class.
 */
private val AndroidExtensionsBase.easyModeListView: UFOEasyModeListView
  get() = findViewByIdCached(this, R.id.easyModeListView, UFOEasyModeListView::class.java)

public val Activity.easyModeListView: UFOEasyModeListView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.easyModeListView, UFOEasyModeListView::class.java)
  }

public val Fragment.easyModeListView: UFOEasyModeListView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.easyModeListView, UFOEasyModeListView::class.java)
  }

/**
 * list_view returns the RecyclerView itself, and setting its adapter or layout manager is left to
 * the caller. Each read of the property makes a new findViewByIdCached call, and this file stores
 * nothing between reads.
 */
private val AndroidExtensionsBase.list_view: RecyclerView
  get() = findViewByIdCached(this, R.id.list_view, RecyclerView::class.java)

public val Activity.list_view: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.list_view, RecyclerView::class.java)
  }

public val Fragment.list_view: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.list_view, RecyclerView::class.java)
  }

/**
 * resetLayut is used exactly as spelled in R.id, so renaming only the property would still look up
 * R.id.resetLayut. The view comes back as plain View.
 */
private val AndroidExtensionsBase.resetLayut: View
  get() = findViewByIdCached(this, R.id.resetLayut, View::class.java)

public val Activity.resetLayut: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.resetLayut, View::class.java)
  }

public val Fragment.resetLayut: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.resetLayut, View::class.java)
  }

/**
 * The global_ufo_treatments_fragment package also declares a toolbar property with R.id.toolbar on
 * Activity and Fragment. A caller that star-imports both packages gets an ambiguous reference and
 * must import one of them by name.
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
 * The five view_action_add_N properties differ only in their trailing digit. Each passes its own
 * R.id constant, so each resolves a separate AppCompatImageView.
 */
private val AndroidExtensionsBase.view_action_add_1: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_add_1, AppCompatImageView::class.java)

public val Activity.view_action_add_1: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_1, AppCompatImageView::class.java)
  }

public val Fragment.view_action_add_1: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_1, AppCompatImageView::class.java)
  }

/**
 * For view_action_add_2, an Activity caller and a Fragment caller reach the same
 * findViewByIdCached call; the only difference is which object is cast.
 */
private val AndroidExtensionsBase.view_action_add_2: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_add_2, AppCompatImageView::class.java)

public val Activity.view_action_add_2: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_2, AppCompatImageView::class.java)
  }

public val Fragment.view_action_add_2: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_2, AppCompatImageView::class.java)
  }

/**
 * Typing view_action_add_3 as AppCompatImageView lets callers use image calls such as
 * setImageResource without casting again.
 */
private val AndroidExtensionsBase.view_action_add_3: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_add_3, AppCompatImageView::class.java)

public val Activity.view_action_add_3: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_3, AppCompatImageView::class.java)
  }

public val Fragment.view_action_add_3: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_3, AppCompatImageView::class.java)
  }

/**
 * The declared type is non-null, so callers use view_action_add_4 without ?. and rely on
 * findViewByIdCached to supply the view for this id.
 */
private val AndroidExtensionsBase.view_action_add_4: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_add_4, AppCompatImageView::class.java)

public val Activity.view_action_add_4: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_4, AppCompatImageView::class.java)
  }

public val Fragment.view_action_add_4: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_4, AppCompatImageView::class.java)
  }

/**
 * Nothing here loops over the numbered ids, so a sixth add view would need its own R.id entry and
 * three new getters in this same pattern.
 */
private val AndroidExtensionsBase.view_action_add_5: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_add_5, AppCompatImageView::class.java)

public val Activity.view_action_add_5: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_5, AppCompatImageView::class.java)
  }

public val Fragment.view_action_add_5: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_add_5, AppCompatImageView::class.java)
  }

/**
 * Unlike the add and mask image views around it, view_action_close_mask_list is typed as View, so
 * callers that need image methods must cast it themselves.
 */
private val AndroidExtensionsBase.view_action_close_mask_list: View
  get() = findViewByIdCached(this, R.id.view_action_close_mask_list, View::class.java)

public val Activity.view_action_close_mask_list: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_close_mask_list, View::class.java)
  }

public val Fragment.view_action_close_mask_list: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_close_mask_list, View::class.java)
  }

/**
 * view_action_custom_mask, view_action_day_mask and view_action_night_mask all return
 * AppCompatImageView, so callers can treat them the same way.
 */
private val AndroidExtensionsBase.view_action_custom_mask: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_custom_mask, AppCompatImageView::class.java)

public val Activity.view_action_custom_mask: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_custom_mask, AppCompatImageView::class.java)
  }

public val Fragment.view_action_custom_mask: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_custom_mask, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.view_action_day_mask: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_day_mask, AppCompatImageView::class.java)

public val Activity.view_action_day_mask: AppCompatImageView
  inline get() {
    val v = this
    // v only renames the receiver and adds no check; the cast that follows is the step that
    // requires AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_day_mask, AppCompatImageView::class.java)
  }

public val Fragment.view_action_day_mask: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_day_mask, AppCompatImageView::class.java)
  }

/**
 * view_action_mask_info comes back as plain View, so only View-level calls such as click listeners
 * or visibility are available without a cast.
 */
private val AndroidExtensionsBase.view_action_mask_info: View
  get() = findViewByIdCached(this, R.id.view_action_mask_info, View::class.java)

public val Activity.view_action_mask_info: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_mask_info, View::class.java)
  }

public val Fragment.view_action_mask_info: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_mask_info, View::class.java)
  }

/**
 * view_action_night_mask uses the same AppCompatImageView Class as the day and custom mask views,
 * with its own R.id constant.
 */
private val AndroidExtensionsBase.view_action_night_mask: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_action_night_mask, AppCompatImageView::class.java)

public val Activity.view_action_night_mask: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_night_mask, AppCompatImageView::class.java)
  }

public val Fragment.view_action_night_mask: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_night_mask, AppCompatImageView::class.java)
  }

/**
 * view_action_replace_mask is typed as View, like view_action_mask_info, even though the mask
 * views beside it are image views.
 */
private val AndroidExtensionsBase.view_action_replace_mask: View
  get() = findViewByIdCached(this, R.id.view_action_replace_mask, View::class.java)

public val Activity.view_action_replace_mask: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_replace_mask, View::class.java)
  }

public val Fragment.view_action_replace_mask: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_replace_mask, View::class.java)
  }

/**
 * view_cooling_limit_controller and view_heating_limit_controller both return HMLGearsView but
 * through different ids, so they are two separate view instances.
 */
private val AndroidExtensionsBase.view_cooling_limit_controller: HMLGearsView
  get() = findViewByIdCached(this, R.id.view_cooling_limit_controller, HMLGearsView::class.java)

public val Activity.view_cooling_limit_controller: HMLGearsView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_cooling_limit_controller, HMLGearsView::class.java)
  }

public val Fragment.view_cooling_limit_controller: HMLGearsView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_cooling_limit_controller, HMLGearsView::class.java)
  }

/**
 * view_device, view_led and view_mask use the framework ImageView Class rather than
 * AppCompatImageView, so their declared type differs from the view_action image views.
 */
private val AndroidExtensionsBase.view_device: ImageView
  get() = findViewByIdCached(this, R.id.view_device, ImageView::class.java)

public val Activity.view_device: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_device, ImageView::class.java)
  }

public val Fragment.view_device: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_device, ImageView::class.java)
  }

/**
 * The property name matches the id exactly, including the mix of underscores and camel case, which
 * is how callers reach R.id.view_group_autoOffTime_layout.
 */
private val AndroidExtensionsBase.view_group_autoOffTime_layout: View
  get() = findViewByIdCached(this, R.id.view_group_autoOffTime_layout, View::class.java)

public val Activity.view_group_autoOffTime_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_autoOffTime_layout, View::class.java)
  }

public val Fragment.view_group_autoOffTime_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_autoOffTime_layout, View::class.java)
  }

/**
 * view_group_cool_hot is returned as plain View, so it can be used for group-level changes such as
 * visibility without knowing its concrete layout class.
 */
private val AndroidExtensionsBase.view_group_cool_hot: View
  get() = findViewByIdCached(this, R.id.view_group_cool_hot, View::class.java)

public val Activity.view_group_cool_hot: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_cool_hot, View::class.java)
  }

public val Fragment.view_group_cool_hot: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_cool_hot, View::class.java)
  }

/**
 * view_group_mask_list is typed as View, so any layout-specific methods need a cast at the call
 * site.
 */
private val AndroidExtensionsBase.view_group_mask_list: View
  get() = findViewByIdCached(this, R.id.view_group_mask_list, View::class.java)

public val Activity.view_group_mask_list: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_mask_list, View::class.java)
  }

public val Fragment.view_group_mask_list: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_mask_list, View::class.java)
  }

/**
 * view_group_select_mask follows the same plain-View pattern and its own R.id constant.
 */
private val AndroidExtensionsBase.view_group_select_mask: View
  get() = findViewByIdCached(this, R.id.view_group_select_mask, View::class.java)

public val Activity.view_group_select_mask: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_select_mask, View::class.java)
  }

public val Fragment.view_group_select_mask: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_select_mask, View::class.java)
  }

/**
 * view_group_temeprature_layout keeps the id's spelling as it stands. A property with a different
 * spelling would need a matching R.id entry to compile.
 */
private val AndroidExtensionsBase.view_group_temeprature_layout: View
  get() = findViewByIdCached(this, R.id.view_group_temeprature_layout, View::class.java)

public val Activity.view_group_temeprature_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_temeprature_layout, View::class.java)
  }

public val Fragment.view_group_temeprature_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_temeprature_layout, View::class.java)
  }

/**
 * This getter passes HMLGearsView::class.java, the same type as the cooling controller, so both
 * controllers expose the same methods to callers.
 */
private val AndroidExtensionsBase.view_heating_limit_controller: HMLGearsView
  get() = findViewByIdCached(this, R.id.view_heating_limit_controller, HMLGearsView::class.java)

public val Activity.view_heating_limit_controller: HMLGearsView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_heating_limit_controller, HMLGearsView::class.java)
  }

public val Fragment.view_heating_limit_controller: HMLGearsView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_heating_limit_controller, HMLGearsView::class.java)
  }

/**
 * view_led is looked up with the framework ImageView Class through R.id.view_led.
 */
private val AndroidExtensionsBase.view_led: ImageView
  get() = findViewByIdCached(this, R.id.view_led, ImageView::class.java)

public val Activity.view_led: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_led, ImageView::class.java)
  }

public val Fragment.view_led: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_led, ImageView::class.java)
  }

/**
 * view_mask is an ImageView as well, resolved through R.id.view_mask with the same
 * cast-then-lookup steps.
 */
private val AndroidExtensionsBase.view_mask: ImageView
  get() = findViewByIdCached(this, R.id.view_mask, ImageView::class.java)

public val Activity.view_mask: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_mask, ImageView::class.java)
  }

public val Fragment.view_mask: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_mask, ImageView::class.java)
  }

/**
 * view_temp_cool returns GradientCoolTempView, which is distinct from the GradientHotTempView of
 * view_temp_hot, so each temperature view keeps its own type.
 */
private val AndroidExtensionsBase.view_temp_cool: GradientCoolTempView
  get() = findViewByIdCached(this, R.id.view_temp_cool, GradientCoolTempView::class.java)

public val Activity.view_temp_cool: GradientCoolTempView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_temp_cool, GradientCoolTempView::class.java)
  }

public val Fragment.view_temp_cool: GradientCoolTempView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_temp_cool, GradientCoolTempView::class.java)
  }

/**
 * view_temp_hot passes GradientHotTempView::class.java, and that Class sets the type the caller
 * gets.
 */
private val AndroidExtensionsBase.view_temp_hot: GradientHotTempView
  get() = findViewByIdCached(this, R.id.view_temp_hot, GradientHotTempView::class.java)

public val Activity.view_temp_hot: GradientHotTempView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_temp_hot, GradientHotTempView::class.java)
  }

public val Fragment.view_temp_hot: GradientHotTempView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_temp_hot, GradientHotTempView::class.java)
  }

/**
 * easyModeLayout is typed as plain View.
 */
private val AndroidExtensionsBase.easyModeLayout: View
  get() = findViewByIdCached(this, R.id.easyModeLayout, View::class.java)

public val Activity.easyModeLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.easyModeLayout, View::class.java)
  }

public val Fragment.easyModeLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.easyModeLayout, View::class.java)
  }

/**
 * maskModeLayout is also plain View, resolved with its own R.id constant.
 */
private val AndroidExtensionsBase.maskModeLayout: View
  get() = findViewByIdCached(this, R.id.maskModeLayout, View::class.java)

public val Activity.maskModeLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.maskModeLayout, View::class.java)
  }

public val Fragment.maskModeLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.maskModeLayout, View::class.java)
  }

/**
 * rlLedLayout is the last view in this set; like the others, its three getters share one id and
 * one Class.
 */
private val AndroidExtensionsBase.rlLedLayout: View
  get() = findViewByIdCached(this, R.id.rlLedLayout, View::class.java)

public val Activity.rlLedLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rlLedLayout, View::class.java)
  }

public val Fragment.rlLedLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rlLedLayout, View::class.java)
  }
