/*
 * Gives the same five views as View extension properties, for lookups from a View receiver instead
 * of an Activity or Fragment. Each getter passes the receiver, the R.id constant and the widget
 * class to KaceViewUtils.findViewById, with no AndroidExtensionsBase cast involved.
 */
package kotlinx.android.synthetic.main.activity_shop_car_main_item_group.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * These names match the Activity and Fragment properties, so which one applies depends on the
 * imported package.
 */
public val View.group_item: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.group_item, RoundLinearLayout::class.java)

public val View.checkbox: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.checkbox, CheckBox::class.java)

public val View.shop_activity_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.shop_activity_title, TextView::class.java)

public val View.tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv, TextView::class.java)

public val View.activity_countdown_tv: CountdownView
    get() = KaceViewUtils.findViewById(this, R.id.activity_countdown_tv, CountdownView::class.java)
