/*
 * Gives activities and fragments typed property access to the views of one layout, one view per
 * group of three getters. Each view has a private inline getter on AndroidExtensionsBase that
 * passes the view id and expected widget class to findViewByIdCached. Each view also has public
 * Activity and Fragment getters that cast their receiver to AndroidExtensionsBase and delegate to
 * that getter. No state is kept here: every read of any property calls findViewByIdCached again,
 * so any reuse of earlier lookups is up to that function.
 */
package kotlinx.android.synthetic.main.pay_order_dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is expanded into the two public getters below and cannot
 * be reached from outside the file; the class argument passed here matches the declared TextView
 * type.
 */
private inline val AndroidExtensionsBase.alipay_price_tv: TextView
    get() = findViewByIdCached(this, R.id.alipay_price_tv, TextView::class.java)

/**
 * The `as` cast is unchecked against the receiver's type, so reading this from an Activity that
 * does not implement AndroidExtensionsBase throws ClassCastException instead of returning null.
 */
val Activity.alipay_price_tv: TextView
    get() = (this as AndroidExtensionsBase).alipay_price_tv

/**
 * Same rule for fragments: the Fragment object itself, not its host activity, must implement
 * AndroidExtensionsBase, or the cast throws.
 */
val Fragment.alipay_price_tv: TextView
    get() = (this as AndroidExtensionsBase).alipay_price_tv

/**
 * Same three-getter pattern, typed ImageView; the class argument and the declared type must be
 * changed together if the widget type in the layout changes.
 */
private inline val AndroidExtensionsBase.check_selcet_img2: ImageView
    get() = findViewByIdCached(this, R.id.check_selcet_img2, ImageView::class.java)

val Activity.check_selcet_img2: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img2

val Fragment.check_selcet_img2: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img2

private inline val AndroidExtensionsBase.wechat_price_tv: TextView
    get() = findViewByIdCached(this, R.id.wechat_price_tv, TextView::class.java)

val Activity.wechat_price_tv: TextView
    get() = (this as AndroidExtensionsBase).wechat_price_tv

val Fragment.wechat_price_tv: TextView
    get() = (this as AndroidExtensionsBase).wechat_price_tv

private inline val AndroidExtensionsBase.check_selcet_img: ImageView
    get() = findViewByIdCached(this, R.id.check_selcet_img, ImageView::class.java)

val Activity.check_selcet_img: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img

val Fragment.check_selcet_img: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img

/**
 * LinearLayout group; the returned container is typed only as LinearLayout, so callers needing a
 * subclass must cast it themselves.
 */
private inline val AndroidExtensionsBase.ll_huabei_all: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_huabei_all, LinearLayout::class.java)

val Activity.ll_huabei_all: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_huabei_all

val Fragment.ll_huabei_all: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_huabei_all

private inline val AndroidExtensionsBase.huabei_price_tv: TextView
    get() = findViewByIdCached(this, R.id.huabei_price_tv, TextView::class.java)

val Activity.huabei_price_tv: TextView
    get() = (this as AndroidExtensionsBase).huabei_price_tv

val Fragment.huabei_price_tv: TextView
    get() = (this as AndroidExtensionsBase).huabei_price_tv

private inline val AndroidExtensionsBase.check_selcet_img3: ImageView
    get() = findViewByIdCached(this, R.id.check_selcet_img3, ImageView::class.java)

val Activity.check_selcet_img3: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img3

val Fragment.check_selcet_img3: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img3

private inline val AndroidExtensionsBase.ll_huabei_content: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_huabei_content, LinearLayout::class.java)

val Activity.ll_huabei_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_huabei_content

val Fragment.ll_huabei_content: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_huabei_content

/**
 * From here the TextView getters come in pairs, one for each id and one for its matching _poundage
 * id, each pair resolving two separate view ids.
 */
private inline val AndroidExtensionsBase.tv_huabei_3_divide: TextView
    get() = findViewByIdCached(this, R.id.tv_huabei_3_divide, TextView::class.java)

val Activity.tv_huabei_3_divide: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_3_divide

val Fragment.tv_huabei_3_divide: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_3_divide

private inline val AndroidExtensionsBase.tv_huabei_3_divide_poundage: TextView
    get() = findViewByIdCached(this, R.id.tv_huabei_3_divide_poundage, TextView::class.java)

val Activity.tv_huabei_3_divide_poundage: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_3_divide_poundage

val Fragment.tv_huabei_3_divide_poundage: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_3_divide_poundage

private inline val AndroidExtensionsBase.tv_huabei_6_divide: TextView
    get() = findViewByIdCached(this, R.id.tv_huabei_6_divide, TextView::class.java)

val Activity.tv_huabei_6_divide: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_6_divide

val Fragment.tv_huabei_6_divide: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_6_divide

private inline val AndroidExtensionsBase.tv_huabei_6_divide_poundage: TextView
    get() = findViewByIdCached(this, R.id.tv_huabei_6_divide_poundage, TextView::class.java)

val Activity.tv_huabei_6_divide_poundage: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_6_divide_poundage

val Fragment.tv_huabei_6_divide_poundage: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_6_divide_poundage

private inline val AndroidExtensionsBase.tv_huabei_12_divide: TextView
    get() = findViewByIdCached(this, R.id.tv_huabei_12_divide, TextView::class.java)

val Activity.tv_huabei_12_divide: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_12_divide

val Fragment.tv_huabei_12_divide: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_12_divide

private inline val AndroidExtensionsBase.tv_huabei_12_divide_poundage: TextView
    get() = findViewByIdCached(this, R.id.tv_huabei_12_divide_poundage, TextView::class.java)

val Activity.tv_huabei_12_divide_poundage: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_12_divide_poundage

val Fragment.tv_huabei_12_divide_poundage: TextView
    get() = (this as AndroidExtensionsBase).tv_huabei_12_divide_poundage

/**
 * Button group; like every getter here, it hands back whatever findViewByIdCached returns for this
 * id and class, with no click handling attached.
 */
private inline val AndroidExtensionsBase.commit_invoice_btn: Button
    get() = findViewByIdCached(this, R.id.commit_invoice_btn, Button::class.java)

val Activity.commit_invoice_btn: Button
    get() = (this as AndroidExtensionsBase).commit_invoice_btn

/**
 * Last Fragment variant, with the same cast requirement as the other Fragment getters.
 */
val Fragment.commit_invoice_btn: Button
    get() = (this as AndroidExtensionsBase).commit_invoice_btn
