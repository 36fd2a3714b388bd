/*
 * Typed view lookups for the warranty confirmation screen, offered on both Activity and Fragment
 * receivers. Each id has three properties: a private one on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and widget class, plus public Activity and Fragment ones that
 * cast themselves to AndroidExtensionsBase and delegate to it. This puts the lookup logic in one
 * place for each id while both host types use the same property name. A host reading any of these
 * must implement AndroidExtensionsBase, or the cast throws ClassCastException at the read rather
 * than at compile time.
 */
package kotlinx.android.synthetic.main.fragment_warranty_info_confirm

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private so outside code can only reach the lookup through the Activity or Fragment properties.
 */
private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The unchecked cast is the only link between Activity and the lookup; an Activity that does not
 * implement AndroidExtensionsBase fails here.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * Same delegation for Fragment, so a fragment host uses the identical property name and the same
 * cached lookup path as an activity.
 */
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private val AndroidExtensionsBase.icon_productbg: ImageView
    get() = findViewByIdCached(this, R.id.icon_productbg, ImageView::class.java)

public val Activity.icon_productbg: ImageView
    get() = (this as AndroidExtensionsBase).icon_productbg

public val Fragment.icon_productbg: ImageView
    get() = (this as AndroidExtensionsBase).icon_productbg

private val AndroidExtensionsBase.iv_prod_icon: ImageView
    get() = findViewByIdCached(this, R.id.iv_prod_icon, ImageView::class.java)

public val Activity.iv_prod_icon: ImageView
    get() = (this as AndroidExtensionsBase).iv_prod_icon

public val Fragment.iv_prod_icon: ImageView
    get() = (this as AndroidExtensionsBase).iv_prod_icon

private val AndroidExtensionsBase.tv_prod_name: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_name, TextView::class.java)

public val Activity.tv_prod_name: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_name

public val Fragment.tv_prod_name: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_name

private val AndroidExtensionsBase.tv_prod_sn: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_sn, TextView::class.java)

public val Activity.tv_prod_sn: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_sn

public val Fragment.tv_prod_sn: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_sn

/**
 * Buy time, warranty type and terms follow the same three-property pattern, each with its own id
 * and widget class.
 */
private val AndroidExtensionsBase.tv_prod_buy_time: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_buy_time, TextView::class.java)

public val Activity.tv_prod_buy_time: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_buy_time

public val Fragment.tv_prod_buy_time: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_buy_time

private val AndroidExtensionsBase.tv_warranty_type: TextView
    get() = findViewByIdCached(this, R.id.tv_warranty_type, TextView::class.java)

public val Activity.tv_warranty_type: TextView
    get() = (this as AndroidExtensionsBase).tv_warranty_type

public val Fragment.tv_warranty_type: TextView
    get() = (this as AndroidExtensionsBase).tv_warranty_type

/**
 * The warranty type has both a text and an image view, with separate ids and lookups.
 */
private val AndroidExtensionsBase.iv_warranty_type: ImageView
    get() = findViewByIdCached(this, R.id.iv_warranty_type, ImageView::class.java)

public val Activity.iv_warranty_type: ImageView
    get() = (this as AndroidExtensionsBase).iv_warranty_type

public val Fragment.iv_warranty_type: ImageView
    get() = (this as AndroidExtensionsBase).iv_warranty_type

private val AndroidExtensionsBase.tv_after_sales_terms: TextView
    get() = findViewByIdCached(this, R.id.tv_after_sales_terms, TextView::class.java)

public val Activity.tv_after_sales_terms: TextView
    get() = (this as AndroidExtensionsBase).tv_after_sales_terms

public val Fragment.tv_after_sales_terms: TextView
    get() = (this as AndroidExtensionsBase).tv_after_sales_terms

/**
 * Two section views are looked up by different ids, tv_prod_time_section and
 * tv_prod_time_section_10, so changing one does not affect the other.
 */
private val AndroidExtensionsBase.tv_prod_time_section: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_time_section, TextView::class.java)

public val Activity.tv_prod_time_section: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_time_section

public val Fragment.tv_prod_time_section: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_time_section

private val AndroidExtensionsBase.tv_prod_time_section_10: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_time_section_10, TextView::class.java)

public val Activity.tv_prod_time_section_10: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_time_section_10

public val Fragment.tv_prod_time_section_10: TextView
    get() = (this as AndroidExtensionsBase).tv_prod_time_section_10

/**
 * The confirm screen's button uses commit_btn_info, a different id from the info form's
 * commit_btn_warranty.
 */
private val AndroidExtensionsBase.commit_btn_info: Button
    get() = findViewByIdCached(this, R.id.commit_btn_info, Button::class.java)

public val Activity.commit_btn_info: Button
    get() = (this as AndroidExtensionsBase).commit_btn_info

public val Fragment.commit_btn_info: Button
    get() = (this as AndroidExtensionsBase).commit_btn_info

/**
 * Typed as TextView, so a layout that used another widget class for this id would not match the
 * class passed to findViewByIdCached.
 */
private val AndroidExtensionsBase.manual_input_tv: TextView
    get() = findViewByIdCached(this, R.id.manual_input_tv, TextView::class.java)

public val Activity.manual_input_tv: TextView
    get() = (this as AndroidExtensionsBase).manual_input_tv

public val Fragment.manual_input_tv: TextView
    get() = (this as AndroidExtensionsBase).manual_input_tv
