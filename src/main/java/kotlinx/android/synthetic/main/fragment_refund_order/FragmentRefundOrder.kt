/*
 * Lets an activity or fragment that shows the refund order screen reach its views as typed
 * properties. Each view id has three accessors. A private inline one on AndroidExtensionsBase
 * calls findViewByIdCached. Public Activity and Fragment ones cast the receiver and forward to it.
 */
package kotlinx.android.synthetic.main.fragment_refund_order

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Each id in this file resolves through com.dorrefen.foreoasianapp.R, not the faqcare module, so the
 * refund layout must supply all of them.
 */
private inline val AndroidExtensionsBase.ll_refund_tips: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_refund_tips, LinearLayout::class.java)

/**
 * Because the private getter is inline, its findViewByIdCached call is copied into this getter.
 * The cast fails with ClassCastException when the activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.ll_refund_tips: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_refund_tips

/**
 * Same path for fragments: the Fragment itself, not its host activity, must implement
 * AndroidExtensionsBase, since the cast applies to this.
 */
public val Fragment.ll_refund_tips: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_refund_tips

private inline val AndroidExtensionsBase.tv_storename: TextView
    get() = findViewByIdCached(this, R.id.tv_storename, TextView::class.java)

public val Activity.tv_storename: TextView
    get() = (this as AndroidExtensionsBase).tv_storename

public val Fragment.tv_storename: TextView
    get() = (this as AndroidExtensionsBase).tv_storename

/**
 * The requested class is RecyclerView, so the view declared at myorder_details_recy must be a
 * RecyclerView or a subclass of it.
 */
private inline val AndroidExtensionsBase.myorder_details_recy: RecyclerView
    get() = findViewByIdCached(this, R.id.myorder_details_recy, RecyclerView::class.java)

public val Activity.myorder_details_recy: RecyclerView
    get() = (this as AndroidExtensionsBase).myorder_details_recy

public val Fragment.myorder_details_recy: RecyclerView
    get() = (this as AndroidExtensionsBase).myorder_details_recy

/**
 * reason_ll and reason_tv are separate ids, so reaching the container and its text takes two
 * lookups, each made through findViewByIdCached.
 */
private inline val AndroidExtensionsBase.reason_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.reason_ll, LinearLayout::class.java)

public val Activity.reason_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).reason_ll

public val Fragment.reason_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).reason_ll

private inline val AndroidExtensionsBase.reason_tv: TextView
    get() = findViewByIdCached(this, R.id.reason_tv, TextView::class.java)

public val Activity.reason_tv: TextView
    get() = (this as AndroidExtensionsBase).reason_tv

public val Fragment.reason_tv: TextView
    get() = (this as AndroidExtensionsBase).reason_tv

/**
 * Only returns the TextView; nothing here formats or parses the price it shows.
 */
private inline val AndroidExtensionsBase.tv_preferential_price: TextView
    get() = findViewByIdCached(this, R.id.tv_preferential_price, TextView::class.java)

public val Activity.tv_preferential_price: TextView
    get() = (this as AndroidExtensionsBase).tv_preferential_price

public val Fragment.tv_preferential_price: TextView
    get() = (this as AndroidExtensionsBase).tv_preferential_price

/**
 * pic_ll and pic_tv follow the same container-and-label pairing as the reason pair above.
 */
private inline val AndroidExtensionsBase.pic_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.pic_ll, LinearLayout::class.java)

public val Activity.pic_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).pic_ll

public val Fragment.pic_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).pic_ll

private inline val AndroidExtensionsBase.pic_tv: TextView
    get() = findViewByIdCached(this, R.id.pic_tv, TextView::class.java)

public val Activity.pic_tv: TextView
    get() = (this as AndroidExtensionsBase).pic_tv

public val Fragment.pic_tv: TextView
    get() = (this as AndroidExtensionsBase).pic_tv

/**
 * A second RecyclerView id, distinct from myorder_details_recy, so the two accessors never share a
 * lookup.
 */
private inline val AndroidExtensionsBase.result_image_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.result_image_rv, RecyclerView::class.java)

public val Activity.result_image_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).result_image_rv

public val Fragment.result_image_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).result_image_rv

/**
 * Like every accessor here, this getter holds no listener or state and only returns the view found
 * at commit_btn.
 */
private inline val AndroidExtensionsBase.commit_btn: Button
    get() = findViewByIdCached(this, R.id.commit_btn, Button::class.java)

public val Activity.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn

public val Fragment.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn
