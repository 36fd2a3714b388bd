/*
 * Typed accessors for the set-birthday layout that work on any View, such as an inflated dialog
 * root. Each calls KaceViewUtils.findViewById with the receiver, the matching R.id and the
 * expected class. Unlike the Activity and Fragment variants, these involve no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.layout_set_birthday.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.DataPicker
import com.dorrefen.foreoasianapp.widget.WheelView
import com.kanyun.kace.KaceViewUtils

public inline val View.title:
        TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)
public inline val View.line:
        ImageView
    get() = KaceViewUtils.findViewById(this, R.id.line, ImageView::class.java)
public inline val View.iv_birth:
        ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_birth, ImageView::class.java)
public inline val View.dataPicker:
        DataPicker
    get() = KaceViewUtils.findViewById(this, R.id.dataPicker, DataPicker::class.java)
/**
 * Each of the three wheel getters searches from its receiver View, so it should be called on a
 * view that contains the wheels.
 */
public inline val View.np_year:
        WheelView
    get() = KaceViewUtils.findViewById(this, R.id.np_year, WheelView::class.java)
public inline val View.np_month:
        WheelView
    get() = KaceViewUtils.findViewById(this, R.id.np_month, WheelView::class.java)
public inline val View.np_day:
        WheelView
    get() = KaceViewUtils.findViewById(this, R.id.np_day, WheelView::class.java)
