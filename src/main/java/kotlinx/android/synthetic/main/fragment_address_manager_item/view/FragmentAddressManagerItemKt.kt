/*
 * Gives any View typed getters for the same eight ids of fragment_address_manager_item, so code
 * that holds an inflated item view, rather than a Fragment or Activity, can reach its children.
 * Each getter hands the receiver, an id and the expected class to KaceViewUtils.findViewById, with
 * no cast of the receiver.
 */
@file:JvmName("FragmentAddressManagerItemKt")

package kotlinx.android.synthetic.main.fragment_address_manager_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.ll_address_item: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_address_item, LinearLayout::class.java)

val View.default_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.default_tv, TextView::class.java)

val View.rl_default_address: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_default_address, RelativeLayout::class.java)

val View.check_selcet_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.check_selcet_img, ImageView::class.java)

val View.change_address_manager: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.change_address_manager, RelativeLayout::class.java)

val View.iv_edit: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_edit, ImageView::class.java)

val View.rl_del: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_del, RelativeLayout::class.java)

/**
 * The class token passed here is the same ImageView type the property is declared as, so the view
 * under iv_del is requested as that type.
 */
val View.iv_del: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_del, ImageView::class.java)
