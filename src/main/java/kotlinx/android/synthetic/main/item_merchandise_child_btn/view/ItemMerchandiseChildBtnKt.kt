/*
 * Gives any View properties for the three merchandise button text views, each read running a new
 * KaceViewUtils.findViewById lookup against that view with the TextView class; unlike the Activity
 * and Fragment forms, no cast is needed.
 */
@file:JvmName("ItemMerchandiseChildBtnKt")

package kotlinx.android.synthetic.main.item_merchandise_child_btn.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_merchandise_button: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_button, TextView::class.java)

public val View.tv_merchandise_button2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_button2, TextView::class.java)

public val View.tv_merchandise_button3: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_merchandise_button3, TextView::class.java)
