/*
 * Gives Activity and Fragment code typed access to the views of the status hint quality item
 * layout: a warranty final price row, an order pay amount, and a payment-way block with WeChat and
 * Alipay rows, each with a price text and a selection image. Every view has one private getter on
 * AndroidExtensionsBase that calls findViewByIdCached with its R.id and class. An Activity getter
 * and a Fragment getter cast the receiver and delegate to that private getter.
 */
@file:JvmName("LayoutStatusHintQualityItemKt")

package kotlinx.android.synthetic.main.layout_status_hint_quality_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The id ll_warrantyFinalPric is spelled differently from tv_warrantyFinalPrice below. Each
 * reference must match the R.id name exactly or the code will not compile, so a rename has to
 * change both together.
 */
private inline val AndroidExtensionsBase.ll_warrantyFinalPric: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_warrantyFinalPric, LinearLayout::class.java)

/**
 * Casting to AndroidExtensionsBase throws ClassCastException if the Activity does not implement
 * it. The same holds for every Activity and Fragment getter in this file.
 */
val Activity.ll_warrantyFinalPric: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_warrantyFinalPric

val Fragment.ll_warrantyFinalPric: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_warrantyFinalPric

private inline val AndroidExtensionsBase.tv_orderPayAmount: TextView
    get() = findViewByIdCached(this, R.id.tv_orderPayAmount, TextView::class.java)

val Activity.tv_orderPayAmount: TextView
    get() = (this as AndroidExtensionsBase).tv_orderPayAmount

val Fragment.tv_orderPayAmount: TextView
    get() = (this as AndroidExtensionsBase).tv_orderPayAmount

private inline val AndroidExtensionsBase.tv_warrantyFinalPrice: TextView
    get() = findViewByIdCached(this, R.id.tv_warrantyFinalPrice, TextView::class.java)

val Activity.tv_warrantyFinalPrice: TextView
    get() = (this as AndroidExtensionsBase).tv_warrantyFinalPrice

val Fragment.tv_warrantyFinalPrice: TextView
    get() = (this as AndroidExtensionsBase).tv_warrantyFinalPrice

/**
 * pay_way_ll and the rows after it are looked up independently by id, and no getter here reaches
 * one view through another.
 */
private inline val AndroidExtensionsBase.pay_way_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.pay_way_ll, LinearLayout::class.java)

val Activity.pay_way_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).pay_way_ll

val Fragment.pay_way_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).pay_way_ll

private inline val AndroidExtensionsBase.ll_weixin: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_weixin, LinearLayout::class.java)

val Activity.ll_weixin: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_weixin

val Fragment.ll_weixin: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_weixin

private inline val AndroidExtensionsBase.wechat_price_tv: TextView
    get() = findViewByIdCached(this, R.id.wechat_price_tv, TextView::class.java)

val Activity.wechat_price_tv: TextView
    get() = (this as AndroidExtensionsBase).wechat_price_tv

val Fragment.wechat_price_tv: TextView
    get() = (this as AndroidExtensionsBase).wechat_price_tv

/**
 * check_selcet_img follows the WeChat row's getters and check_selcet_img2 follows the Alipay
 * row's. Both ids keep the spelling used in R.id, which the references need to compile.
 */
private inline val AndroidExtensionsBase.check_selcet_img: ImageView
    get() = findViewByIdCached(this, R.id.check_selcet_img, ImageView::class.java)

val Activity.check_selcet_img: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img

val Fragment.check_selcet_img: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img

private inline val AndroidExtensionsBase.ll_alipay: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_alipay, LinearLayout::class.java)

val Activity.ll_alipay: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_alipay

val Fragment.ll_alipay: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_alipay

private inline val AndroidExtensionsBase.alipay_price_tv: TextView
    get() = findViewByIdCached(this, R.id.alipay_price_tv, TextView::class.java)

val Activity.alipay_price_tv: TextView
    get() = (this as AndroidExtensionsBase).alipay_price_tv

val Fragment.alipay_price_tv: TextView
    get() = (this as AndroidExtensionsBase).alipay_price_tv

private inline val AndroidExtensionsBase.check_selcet_img2: ImageView
    get() = findViewByIdCached(this, R.id.check_selcet_img2, ImageView::class.java)

val Activity.check_selcet_img2: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img2

/**
 * The Fragment getter casts the Fragment itself rather than its view, so the Fragment class must
 * implement AndroidExtensionsBase.
 */
val Fragment.check_selcet_img2: ImageView
    get() = (this as AndroidExtensionsBase).check_selcet_img2
