/*
 * Finds cb_old_product, tv_product_name, tv_SN and tv_buy_date beneath a View through
 * KaceViewUtils, passing each id with its expected class.
 */
package kotlinx.android.synthetic.main.item_old_4_new_list.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * These getters return nullable types, so each use needs a null check or a safe call.
 */
val View.cb_old_product: CheckBox?
    get() = KaceViewUtils.findViewById(this, R.id.cb_old_product,
        CheckBox::class.java)

val View.tv_product_name: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_product_name,
        TextView::class.java)

val View.tv_SN: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_SN,
        TextView::class.java)

val View.tv_buy_date: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_buy_date,
        TextView::class.java)
