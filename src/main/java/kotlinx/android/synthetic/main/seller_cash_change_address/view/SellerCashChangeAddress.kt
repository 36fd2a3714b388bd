/*
 * Gives the same seven widgets as properties on any View, for code that holds a layout view
 * instead of an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with the
 * receiver, the id and the expected class on every access, with no private helper and no cast.
 */
package kotlinx.android.synthetic.main.seller_cash_change_address.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.wheelview.WheelView
import com.kanyun.kace.KaceViewUtils

public val View.ly_myinfo_changeaddress_child: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ly_myinfo_changeaddress_child, LinearLayout::class.java)

public val View.tv_head_select: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_head_select, TextView::class.java)

/**
 * Typed TextView, like btn_myinfo_sure, which matches the class used by the Activity and Fragment
 * versions of these properties.
 */
public val View.btn_myinfo_cancel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_myinfo_cancel, TextView::class.java)

public val View.btn_myinfo_sure: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_myinfo_sure, TextView::class.java)

public val View.wv_address_province: WheelView
    get() = KaceViewUtils.findViewById(this, R.id.wv_address_province, WheelView::class.java)

public val View.wv_address_city: WheelView
    get() = KaceViewUtils.findViewById(this, R.id.wv_address_city, WheelView::class.java)

public val View.wv_address_area: WheelView
    get() = KaceViewUtils.findViewById(this, R.id.wv_address_area, WheelView::class.java)
