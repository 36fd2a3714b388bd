/*
 * Exposes the views of a list-item layout as properties on Activity and Fragment. Each view has
 * three getters. A private inline one on AndroidExtensionsBase calls findViewByIdCached with the
 * receiver, an id from the app's R and the expected class. Public Activity and Fragment getters
 * cast the receiver to AndroidExtensionsBase and delegate to it. Because of that cast, any
 * Activity or Fragment reading these must implement AndroidExtensionsBase; on one that does not,
 * the `as` cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.home_skin_care_activity_recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this body is copied into both public getters below, so each view's id
 * and type are written once yet never exposed outside the file. The receiver is both the call
 * target and the first argument.
 */
private inline val AndroidExtensionsBase.card_layout: CardView
        get() = this.findViewByIdCached(this, R.id.card_layout, CardView::class.java)

/**
 * The unchecked `as` cast is the precondition here: the Activity must itself be an
 * AndroidExtensionsBase.
 */
public val Activity.card_layout: CardView
        get() = (this as AndroidExtensionsBase).card_layout

/**
 * The Fragment object itself is the receiver cast here, not its root view, so the Fragment class
 * must implement AndroidExtensionsBase too.
 */
public val Fragment.card_layout: CardView
        get() = (this as AndroidExtensionsBase).card_layout

private inline val AndroidExtensionsBase.iv_show_bg_big: ImageView
        get() = this.findViewByIdCached(this, R.id.iv_show_bg_big, ImageView::class.java)

public val Activity.iv_show_bg_big: ImageView
        get() = (this as AndroidExtensionsBase).iv_show_bg_big

public val Fragment.iv_show_bg_big: ImageView
        get() = (this as AndroidExtensionsBase).iv_show_bg_big

private inline val AndroidExtensionsBase.ll_join_content: LinearLayout
        get() = this.findViewByIdCached(this, R.id.ll_join_content, LinearLayout::class.java)

public val Activity.ll_join_content: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_join_content

public val Fragment.ll_join_content: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_join_content

private inline val AndroidExtensionsBase.tv_charm_value_desc: TextView
        get() = this.findViewByIdCached(this, R.id.tv_charm_value_desc, TextView::class.java)

public val Activity.tv_charm_value_desc: TextView
        get() = (this as AndroidExtensionsBase).tv_charm_value_desc

public val Fragment.tv_charm_value_desc: TextView
        get() = (this as AndroidExtensionsBase).tv_charm_value_desc

private inline val AndroidExtensionsBase.tv_charm_value_count: TextView
        get() = this.findViewByIdCached(this, R.id.tv_charm_value_count, TextView::class.java)

public val Activity.tv_charm_value_count: TextView
        get() = (this as AndroidExtensionsBase).tv_charm_value_count

public val Fragment.tv_charm_value_count: TextView
        get() = (this as AndroidExtensionsBase).tv_charm_value_count

/**
 * Property names match the layout ids exactly, since R.id fields are generated from them; renaming
 * one requires renaming the id in the layout.
 */
private inline val AndroidExtensionsBase.tv_charm_value_desc_tian: TextView
        get() = this.findViewByIdCached(this, R.id.tv_charm_value_desc_tian, TextView::class.java)

public val Activity.tv_charm_value_desc_tian: TextView
        get() = (this as AndroidExtensionsBase).tv_charm_value_desc_tian

public val Fragment.tv_charm_value_desc_tian: TextView
        get() = (this as AndroidExtensionsBase).tv_charm_value_desc_tian

private inline val AndroidExtensionsBase.tv_sginin_desc: TextView
        get() = this.findViewByIdCached(this, R.id.tv_sginin_desc, TextView::class.java)

public val Activity.tv_sginin_desc: TextView
        get() = (this as AndroidExtensionsBase).tv_sginin_desc

public val Fragment.tv_sginin_desc: TextView
        get() = (this as AndroidExtensionsBase).tv_sginin_desc

/**
 * Same three-getter shape as the views above: one private lookup and two casting wrappers sharing
 * it.
 */
private inline val AndroidExtensionsBase.tv_content: TextView
        get() = this.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content: TextView
        get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
        get() = (this as AndroidExtensionsBase).tv_content
