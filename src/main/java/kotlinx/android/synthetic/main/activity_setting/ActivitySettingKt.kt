/*
 * Exposes each view behind the R.id constants listed here as a typed extension property, so an
 * Activity or Fragment can read it by name instead of calling a lookup with an id. Each view gets
 * three properties: a private inline one on AndroidExtensionsBase that calls findViewByIdCached
 * with the id and the expected widget class, and public Activity and Fragment ones that cast their
 * receiver to AndroidExtensionsBase and return that private property. No state is kept here, and
 * nothing must be called first; any lookup or reuse of views happens inside findViewByIdCached and
 * the receiver. An Activity or Fragment that does not implement AndroidExtensionsBase compiles
 * fine but throws ClassCastException when one of these is read.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Every view here follows this three-property pattern. Because the private getter is inline, its
 * body is copied into both public getters, so each of them calls findViewByIdCached directly. The
 * class passed in is the type callers receive, so changing it also means changing the declared
 * types of the two public properties below, which return its result unchanged.
 */
private inline val AndroidExtensionsBase.ll_usercenter: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_usercenter, LinearLayout::class.java)

/**
 * The cast uses `as`, which is checked only when the code runs, so a wrong receiver fails here on
 * the first read rather than at compile time. The property has no backing field, so every read
 * goes through the getter and calls findViewByIdCached again.
 */
val Activity.ll_usercenter: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_usercenter

/**
 * Here the Fragment object itself is cast, not the View it shows, so the Fragment class is the one
 * that must implement AndroidExtensionsBase.
 */
val Fragment.ll_usercenter: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_usercenter

private inline val AndroidExtensionsBase.rl_head_photo: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_head_photo, RelativeLayout::class.java)

val Activity.rl_head_photo: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_head_photo

val Fragment.rl_head_photo: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_head_photo

/**
 * Typed as ImageView, so callers can set images without a cast of their own.
 */
private inline val AndroidExtensionsBase.iv_head_photo: ImageView
    get() = findViewByIdCached(this, R.id.iv_head_photo, ImageView::class.java)

val Activity.iv_head_photo: ImageView
    get() = (this as AndroidExtensionsBase).iv_head_photo

val Fragment.iv_head_photo: ImageView
    get() = (this as AndroidExtensionsBase).iv_head_photo

private inline val AndroidExtensionsBase.rl_name: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_name, RelativeLayout::class.java)

val Activity.rl_name: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_name

val Fragment.rl_name: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_name

/**
 * The TextView type lets callers set text directly; the same holds for tv_phone_num and
 * tv_current_version below.
 */
private inline val AndroidExtensionsBase.tv_name: TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Activity.tv_name: TextView
    get() = (this as AndroidExtensionsBase).tv_name

val Fragment.tv_name: TextView
    get() = (this as AndroidExtensionsBase).tv_name

private inline val AndroidExtensionsBase.rl_modify_phone_num: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_modify_phone_num, RelativeLayout::class.java)

val Activity.rl_modify_phone_num: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_modify_phone_num

val Fragment.rl_modify_phone_num: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_modify_phone_num

private inline val AndroidExtensionsBase.tv_phone_num: TextView
    get() = findViewByIdCached(this, R.id.tv_phone_num, TextView::class.java)

val Activity.tv_phone_num: TextView
    get() = (this as AndroidExtensionsBase).tv_phone_num

val Fragment.tv_phone_num: TextView
    get() = (this as AndroidExtensionsBase).tv_phone_num

private inline val AndroidExtensionsBase.rl_modify_password: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_modify_password, RelativeLayout::class.java)

val Activity.rl_modify_password: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_modify_password

val Fragment.rl_modify_password: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_modify_password

private inline val AndroidExtensionsBase.rl_modify_address: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_modify_address, RelativeLayout::class.java)

val Activity.rl_modify_address: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_modify_address

val Fragment.rl_modify_address: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_modify_address

/**
 * LinearLayout, like ll_usercenter above, unlike the RelativeLayout rows around it; the declared
 * type must match what findViewByIdCached is asked for.
 */
private inline val AndroidExtensionsBase.ll_setup: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_setup, LinearLayout::class.java)

val Activity.ll_setup: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_setup

val Fragment.ll_setup: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_setup

private inline val AndroidExtensionsBase.rl_sound_control: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_sound_control, RelativeLayout::class.java)

val Activity.rl_sound_control: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_sound_control

val Fragment.rl_sound_control: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_sound_control

/**
 * Typed as CheckBox, so callers can read or set isChecked directly; rl_sound_control above is a
 * separate property with its own id.
 */
private inline val AndroidExtensionsBase.cb_sound_control: CheckBox
    get() = findViewByIdCached(this, R.id.cb_sound_control, CheckBox::class.java)

val Activity.cb_sound_control: CheckBox
    get() = (this as AndroidExtensionsBase).cb_sound_control

val Fragment.cb_sound_control: CheckBox
    get() = (this as AndroidExtensionsBase).cb_sound_control

private inline val AndroidExtensionsBase.rl_push_control: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_push_control, RelativeLayout::class.java)

val Activity.rl_push_control: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_push_control

val Fragment.rl_push_control: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_push_control

/**
 * Same as cb_sound_control: a CheckBox with its own id, separate from the rl_push_control
 * container above it.
 */
private inline val AndroidExtensionsBase.cb_push_control: CheckBox
    get() = findViewByIdCached(this, R.id.cb_push_control, CheckBox::class.java)

val Activity.cb_push_control: CheckBox
    get() = (this as AndroidExtensionsBase).cb_push_control

val Fragment.cb_push_control: CheckBox
    get() = (this as AndroidExtensionsBase).cb_push_control

private inline val AndroidExtensionsBase.rl_device_reset: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_device_reset, RelativeLayout::class.java)

val Activity.rl_device_reset: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_device_reset

val Fragment.rl_device_reset: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_device_reset

/**
 * The id name is used exactly as spelled; renaming the property would not change which R.id
 * constant it looks up.
 */
private inline val AndroidExtensionsBase.rl_check_updata: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_check_updata, RelativeLayout::class.java)

val Activity.rl_check_updata: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_check_updata

val Fragment.rl_check_updata: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_check_updata

private inline val AndroidExtensionsBase.tv_current_version: TextView
    get() = findViewByIdCached(this, R.id.tv_current_version, TextView::class.java)

val Activity.tv_current_version: TextView
    get() = (this as AndroidExtensionsBase).tv_current_version

val Fragment.tv_current_version: TextView
    get() = (this as AndroidExtensionsBase).tv_current_version

private inline val AndroidExtensionsBase.rl_service: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_service, RelativeLayout::class.java)

val Activity.rl_service: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_service

val Fragment.rl_service: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_service

private inline val AndroidExtensionsBase.rl_pri: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_pri, RelativeLayout::class.java)

val Activity.rl_pri: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_pri

val Fragment.rl_pri: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_pri

/**
 * Declared only as View, so callers get just the base View API, such as visibility, without a
 * cast.
 */
private inline val AndroidExtensionsBase.view_line_clear: View
    get() = findViewByIdCached(this, R.id.view_line_clear, View::class.java)

val Activity.view_line_clear: View
    get() = (this as AndroidExtensionsBase).view_line_clear

val Fragment.view_line_clear: View
    get() = (this as AndroidExtensionsBase).view_line_clear

private inline val AndroidExtensionsBase.rl_clear_spf: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_clear_spf, RelativeLayout::class.java)

val Activity.rl_clear_spf: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_clear_spf

val Fragment.rl_clear_spf: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_clear_spf

/**
 * The property name and R.id name match exactly; the pair must stay in sync if either is renamed.
 */
private inline val AndroidExtensionsBase.rl_zizhi: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_zizhi, RelativeLayout::class.java)

val Activity.rl_zizhi: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_zizhi

val Fragment.rl_zizhi: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_zizhi

/**
 * Another plain View; like view_line_clear it offers only base View members to callers.
 */
private inline val AndroidExtensionsBase.view_zhuxiao: View
    get() = findViewByIdCached(this, R.id.view_zhuxiao, View::class.java)

val Activity.view_zhuxiao: View
    get() = (this as AndroidExtensionsBase).view_zhuxiao

val Fragment.view_zhuxiao: View
    get() = (this as AndroidExtensionsBase).view_zhuxiao

private inline val AndroidExtensionsBase.rl_zhuxiao: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_zhuxiao, RelativeLayout::class.java)

val Activity.rl_zhuxiao: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_zhuxiao

val Fragment.rl_zhuxiao: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_zhuxiao

/**
 * Declared as the androidx AppCompatTextView rather than TextView, so this is the one text
 * property typed to that subclass.
 */
private inline val AndroidExtensionsBase.tv_app_registration_number: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_app_registration_number, AppCompatTextView::class.java)

val Activity.tv_app_registration_number: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_app_registration_number

val Fragment.tv_app_registration_number: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_app_registration_number

/**
 * Typed as CardView from androidx.cardview, the only property here of that type.
 */
private inline val AndroidExtensionsBase.card_exit: CardView
    get() = findViewByIdCached(this, R.id.card_exit, CardView::class.java)

val Activity.card_exit: CardView
    get() = (this as AndroidExtensionsBase).card_exit

/**
 * Same cast rule as every Fragment property above: the Fragment must implement
 * AndroidExtensionsBase or this read throws ClassCastException.
 */
val Fragment.card_exit: CardView
    get() = (this as AndroidExtensionsBase).card_exit
