/*
 * Provides Activity and Fragment properties for fourteen views: a LinearLayout, an ImageView, two
 * ConstraintLayouts, three CheckBoxes, five TextViews, a plain View and a ConstraintLayout
 * Placeholder. Every public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with three arguments: the receiver, an R.id value, and the Class matching the
 * property's declared type. Private twins on AndroidExtensionsBase make the same call without a
 * cast. No state is held in this file, so each read goes back to the receiver's lookup, and the
 * result depends on which layout that receiver currently shows.
 */
@file:JvmName("DialogPaymentKt")

package kotlinx.android.synthetic.main.dialog_payment

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private to this file and keyed on AndroidExtensionsBase, so it needs no cast before the lookup.
 */
private val AndroidExtensionsBase.`ll_payment`: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_payment, LinearLayout::class.java)

public val Activity.`ll_payment`: LinearLayout
    get() {
        // Throws ClassCastException on first read if this Activity does not implement
        // AndroidExtensionsBase. The base is both the call's receiver and its first argument.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_payment, LinearLayout::class.java)
    }

public val Fragment.`ll_payment`: LinearLayout
    get() {
        // Casts the Fragment itself, not its host Activity, so any Fragment reading these
        // properties must implement AndroidExtensionsBase on its own class.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_payment, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.`iv_cancel`: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public val Activity.`iv_cancel`: ImageView
    get() {
        // The ImageView::class.java argument matches the property's declared type. If the layout's
        // view class changes, change both together.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_cancel, ImageView::class.java)
    }

public val Fragment.`iv_cancel`: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_cancel, ImageView::class.java)
    }

/**
 * One of two ConstraintLayout getters. cl_ali_payment below has the same shape with its own id.
 */
private val AndroidExtensionsBase.`cl_wechat_payment`: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.cl_wechat_payment, ConstraintLayout::class.java)

public val Activity.`cl_wechat_payment`: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_wechat_payment, ConstraintLayout::class.java)
    }

public val Fragment.`cl_wechat_payment`: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_wechat_payment, ConstraintLayout::class.java)
    }

/**
 * Typed as CheckBox, so callers can read isChecked or attach change listeners without casting.
 */
private val AndroidExtensionsBase.`cb_wechat_payment`: CheckBox
    get() = this.findViewByIdCached(this, R.id.cb_wechat_payment, CheckBox::class.java)

public val Activity.`cb_wechat_payment`: CheckBox
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_wechat_payment, CheckBox::class.java)
    }

public val Fragment.`cb_wechat_payment`: CheckBox
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_wechat_payment, CheckBox::class.java)
    }

/**
 * tv_wechat_pay_amount and tv_ali_pay_amount are distinct ids, so setting text on one leaves the
 * other as it was.
 */
private val AndroidExtensionsBase.`tv_wechat_pay_amount`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_wechat_pay_amount, TextView::class.java)

public val Activity.`tv_wechat_pay_amount`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_wechat_pay_amount, TextView::class.java)
    }

public val Fragment.`tv_wechat_pay_amount`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_wechat_pay_amount, TextView::class.java)
    }

private val AndroidExtensionsBase.`cl_ali_payment`: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.cl_ali_payment, ConstraintLayout::class.java)

public val Activity.`cl_ali_payment`: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_ali_payment, ConstraintLayout::class.java)
    }

public val Fragment.`cl_ali_payment`: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cl_ali_payment, ConstraintLayout::class.java)
    }

private val AndroidExtensionsBase.`cb_ali_payment`: CheckBox
    get() = this.findViewByIdCached(this, R.id.cb_ali_payment, CheckBox::class.java)

public val Activity.`cb_ali_payment`: CheckBox
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_ali_payment, CheckBox::class.java)
    }

public val Fragment.`cb_ali_payment`: CheckBox
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_ali_payment, CheckBox::class.java)
    }

private val AndroidExtensionsBase.`tv_ali_pay_amount`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ali_pay_amount, TextView::class.java)

public val Activity.`tv_ali_pay_amount`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_ali_pay_amount, TextView::class.java)
    }

public val Fragment.`tv_ali_pay_amount`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_ali_pay_amount, TextView::class.java)
    }

/**
 * Typed as plain View, which exposes only View members such as visibility and click listeners.
 */
private val AndroidExtensionsBase.`view_blank`: View
    get() = this.findViewByIdCached(this, R.id.view_blank, View::class.java)

public val Activity.`view_blank`: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_blank, View::class.java)
    }

public val Fragment.`view_blank`: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_blank, View::class.java)
    }

/**
 * This is the third CheckBox, with its own id, so its checked state is read independently of the
 * two above.
 */
private val AndroidExtensionsBase.`cb_member_policy`: CheckBox
    get() = this.findViewByIdCached(this, R.id.cb_member_policy, CheckBox::class.java)

public val Activity.`cb_member_policy`: CheckBox
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_member_policy, CheckBox::class.java)
    }

public val Fragment.`cb_member_policy`: CheckBox
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_member_policy, CheckBox::class.java)
    }

private val AndroidExtensionsBase.`tv_member_policy`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_member_policy, TextView::class.java)

public val Activity.`tv_member_policy`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_member_policy, TextView::class.java)
    }

public val Fragment.`tv_member_policy`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_member_policy, TextView::class.java)
    }

/**
 * Typed as TextView, so setText and click listeners are available directly on the result.
 */
private val AndroidExtensionsBase.`tv_buy`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_buy, TextView::class.java)

public val Activity.`tv_buy`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_buy, TextView::class.java)
    }

public val Fragment.`tv_buy`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_buy, TextView::class.java)
    }

/**
 * A ConstraintLayout Placeholder only takes effect inside a ConstraintLayout parent. The class
 * passed here must stay the androidx one that is imported.
 */
private val AndroidExtensionsBase.`placeholder`: Placeholder
    get() = this.findViewByIdCached(this, R.id.placeholder, Placeholder::class.java)

public val Activity.`placeholder`: Placeholder
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.placeholder, Placeholder::class.java)
    }

public val Fragment.`placeholder`: Placeholder
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.placeholder, Placeholder::class.java)
    }

/**
 * R.id.tv_desc is the same app-wide id used in dialog_buy_black_card_cancel_tip. Either package's
 * Activity.tv_desc therefore finds whichever tv_desc is in the receiver's current hierarchy.
 * Importing both into one file makes the name ambiguous.
 */
private val AndroidExtensionsBase.`tv_desc`: TextView
    get() = this.findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.`tv_desc`: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_desc, TextView::class.java)
    }

public val Fragment.`tv_desc`: TextView
    get() {
        // Like every Fragment getter here, this resolves against the Fragment's own
        // AndroidExtensionsBase implementation, never the Activity's.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_desc, TextView::class.java)
    }
