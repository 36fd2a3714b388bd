/*
 * Exposes the views of the modify-password layout as read-only extension properties on any View,
 * so code holding an inflated layout root can reach each child by name. Each getter passes its
 * receiver, a layout id and the expected view class to KaceViewUtils.findViewById and returns the
 * result typed as that class.
 */
package kotlinx.android.synthetic.main.activity_modify_password.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Each access runs a new lookup under the receiver view; nothing is kept in this file, so read the
 * value once into a local when it is used repeatedly.
 */
public val View.ll_input: LinearLayout
    get() = (KaceViewUtils.findViewById(this, R.id.ll_input, LinearLayout::class.java))

public val View.tv_phone_label1: TextView
    get() = (KaceViewUtils.findViewById(this, R.id.tv_phone_label1, TextView::class.java))

public val View.et_old_password: EditText
    get() = (KaceViewUtils.findViewById(this, R.id.et_old_password, EditText::class.java))

public val View.ll_password: RoundRelativeLayout
    get() = (KaceViewUtils.findViewById(this, R.id.ll_password, RoundRelativeLayout::class.java))

public val View.tv_pass_label: TextView
    get() = (KaceViewUtils.findViewById(this, R.id.tv_pass_label, TextView::class.java))

/**
 * The class argument must stay equal to the declared property type; if the layout changes this
 * view's class, change both together.
 */
public val View.et_new_password: EditText
    get() = (KaceViewUtils.findViewById(this, R.id.et_new_password, EditText::class.java))

public val View.ll_phone_num: RoundRelativeLayout
    get() = (KaceViewUtils.findViewById(this, R.id.ll_phone_num, RoundRelativeLayout::class.java))

public val View.tv_phone_label: TextView
    get() = (KaceViewUtils.findViewById(this, R.id.tv_phone_label, TextView::class.java))

public val View.et_rep_password: EditText
    get() = (KaceViewUtils.findViewById(this, R.id.et_rep_password, EditText::class.java))

/**
 * The lookup runs under whatever view is the receiver, so calling this on a view outside the
 * layout containing rtv_sure resolves against the wrong tree.
 */
public val View.rtv_sure: CardView
    get() = (KaceViewUtils.findViewById(this, R.id.rtv_sure, CardView::class.java))
