/*
 * Gives any View typed, read-only access to the children of the payment dialog layout, one
 * extension property per view id. Each getter passes its receiver, an R.id value and the expected
 * class to KaceViewUtils.findViewById, so the lookup runs against whatever View the property is
 * read on. Every read calls that lookup again, and nothing is stored in this file, so there is no
 * shared state here.
 */
package kotlinx.android.synthetic.main.dialog_payment.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be a View whose hierarchy holds R.id.ll_payment, because the search starts
 * from the receiver and not from any fixed root.
 */
public val View.ll_payment: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_payment, LinearLayout::class.java)

public val View.iv_cancel: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_cancel, ImageView::class.java)

public val View.cl_wechat_payment: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_wechat_payment, ConstraintLayout::class.java)

/**
 * The WeChat and Ali checkboxes are separate CheckBox views, and nothing here links their checked
 * states, so any one-of-two choice must be enforced by the caller.
 */
public val View.cb_wechat_payment: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_wechat_payment, CheckBox::class.java)

public val View.tv_wechat_pay_amount: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_wechat_pay_amount, TextView::class.java)

public val View.cl_ali_payment: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_ali_payment, ConstraintLayout::class.java)

public val View.cb_ali_payment: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_ali_payment, CheckBox::class.java)

public val View.tv_ali_pay_amount: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ali_pay_amount, TextView::class.java)

/**
 * Typed as a plain View, so only View members are usable without a cast.
 */
public val View.view_blank: View
    get() = KaceViewUtils.findViewById(this, R.id.view_blank, View::class.java)

public val View.cb_member_policy: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.cb_member_policy, CheckBox::class.java)

public val View.tv_member_policy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_member_policy, TextView::class.java)

public val View.tv_buy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_buy, TextView::class.java)

/**
 * This is the ConstraintLayout Placeholder helper, and the class argument must match the declared
 * type.
 */
public val View.placeholder: Placeholder
    get() = KaceViewUtils.findViewById(this, R.id.placeholder, Placeholder::class.java)

/**
 * This has the same name and receiver as View.tv_desc in the dialog_point_exchange_tip.view
 * package, so a file that imports both gets an ambiguous reference.
 */
public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)
