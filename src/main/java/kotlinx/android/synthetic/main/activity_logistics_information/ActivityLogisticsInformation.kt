/*
 * Gives Activity and Fragment receivers read-only properties for the views of one screen's layout.
 * Each view has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached
 * with the receiver, an id from the app's R class and the expected widget class. Two public
 * getters, one for Activity and one for Fragment, cast their receiver to AndroidExtensionsBase and
 * delegate to that getter. The concrete Activity or Fragment must therefore implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_logistics_information

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are cast to AndroidExtensionsBase so views are looked up through its cache.
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.topBar, View::class.java)
/**
 * The as cast is checked only at run time, so an Activity that does not implement
 * AndroidExtensionsBase compiles fine but throws ClassCastException on the first read.
 */
val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar
/**
 * Fragment receivers follow the same rule, and the fragment itself is passed as this to
 * findViewByIdCached.
 */
val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar
/**
 * Keeping the id and widget class in this one private getter means both public variants below stay
 * in step when the layout id or type changes.
 */
private inline val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.recyclerview, RecyclerView::class.java)
val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview
val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview
private inline val AndroidExtensionsBase.ll_choose_logistics: LinearLayout
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.ll_choose_logistics, LinearLayout::class.java)
val Activity.ll_choose_logistics: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_choose_logistics
val Fragment.ll_choose_logistics: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_choose_logistics
private inline val AndroidExtensionsBase.tv_choose_logistics: TextView
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.tv_choose_logistics, TextView::class.java)
val Activity.tv_choose_logistics: TextView
    get() = (this as AndroidExtensionsBase).tv_choose_logistics
val Fragment.tv_choose_logistics: TextView
    get() = (this as AndroidExtensionsBase).tv_choose_logistics
private inline val AndroidExtensionsBase.ll_logistics_number: LinearLayout
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.ll_logistics_number, LinearLayout::class.java)
val Activity.ll_logistics_number: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_logistics_number
val Fragment.ll_logistics_number: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_logistics_number
/**
 * The class argument is fixed here, so changing the widget type in the layout means changing
 * EditText here and in both public getters.
 */
private inline val AndroidExtensionsBase.et_logistics_number: EditText
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.et_logistics_number, EditText::class.java)
val Activity.et_logistics_number: EditText
    get() = (this as AndroidExtensionsBase).et_logistics_number
val Fragment.et_logistics_number: EditText
    get() = (this as AndroidExtensionsBase).et_logistics_number
private inline val AndroidExtensionsBase.ll_logistics_info: LinearLayout
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.ll_logistics_info, LinearLayout::class.java)
val Activity.ll_logistics_info: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_logistics_info
val Fragment.ll_logistics_info: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_logistics_info
/**
 * et_logistics_infoEt must match the id name in the layout exactly, because R.id fields are
 * generated from those names.
 */
private inline val AndroidExtensionsBase.et_logistics_infoEt: EditText
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.et_logistics_infoEt, EditText::class.java)
val Activity.et_logistics_infoEt: EditText
    get() = (this as AndroidExtensionsBase).et_logistics_infoEt
val Fragment.et_logistics_infoEt: EditText
    get() = (this as AndroidExtensionsBase).et_logistics_infoEt
private inline val AndroidExtensionsBase.et_mobile_phone: EditText
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.et_mobile_phone, EditText::class.java)
val Activity.et_mobile_phone: EditText
    get() = (this as AndroidExtensionsBase).et_mobile_phone
val Fragment.et_mobile_phone: EditText
    get() = (this as AndroidExtensionsBase).et_mobile_phone
/**
 * A new view needs the same three pieces: one private cached getter plus an Activity getter and a
 * Fragment getter.
 */
private inline val AndroidExtensionsBase.commit_btn: Button
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.commit_btn, Button::class.java)
val Activity.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn
val Fragment.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn
