/*
 * Exposes the set-birthday layout's views as typed properties on Activity and Fragment. Each id
 * has a private getter on AndroidExtensionsBase that calls findViewByIdCached with the id and the
 * expected class. Two public getters then cast the Activity or Fragment to AndroidExtensionsBase
 * and delegate to that private getter. The date section consists of dataPicker plus year, month
 * and day WheelViews.
 */
package kotlinx.android.synthetic.main.layout_set_birthday

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.DataPicker
import com.dorrefen.foreoasianapp.widget.WheelView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers reach it only through the Activity and Fragment wrappers below; the class
 * argument fixes the returned type as TextView.
 */
private inline val AndroidExtensionsBase.title:
        TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)
/**
 * The cast succeeds only when the Activity implements AndroidExtensionsBase; otherwise the first
 * access throws ClassCastException.
 */
public val Activity.title:
        TextView
    get() = (this as AndroidExtensionsBase).title
/**
 * The same delegation for Fragment, with the same requirement that the Fragment implement
 * AndroidExtensionsBase.
 */
public val Fragment.title:
        TextView
    get() = (this as AndroidExtensionsBase).title
private inline val AndroidExtensionsBase.line:
        ImageView
    get() = findViewByIdCached(this, R.id.line, ImageView::class.java)
public val Activity.line:
        ImageView
    get() = (this as AndroidExtensionsBase).line
public val Fragment.line:
        ImageView
    get() = (this as AndroidExtensionsBase).line
private inline val AndroidExtensionsBase.iv_birth:
        ImageView
    get() = findViewByIdCached(this, R.id.iv_birth, ImageView::class.java)
public val Activity.iv_birth:
        ImageView
    get() = (this as AndroidExtensionsBase).iv_birth
public val Fragment.iv_birth:
        ImageView
    get() = (this as AndroidExtensionsBase).iv_birth
private inline val AndroidExtensionsBase.dataPicker:
        DataPicker
    get() = findViewByIdCached(this, R.id.dataPicker, DataPicker::class.java)
public val Activity.dataPicker:
        DataPicker
    get() = (this as AndroidExtensionsBase).dataPicker
public val Fragment.dataPicker:
        DataPicker
    get() = (this as AndroidExtensionsBase).dataPicker
/**
 * np_year, np_month and np_day follow the same three-getter pattern and differ only in id; they
 * are typed as WheelView, while dataPicker above is a DataPicker.
 */
private inline val AndroidExtensionsBase.np_year:
        WheelView
    get() = findViewByIdCached(this, R.id.np_year, WheelView::class.java)
public val Activity.np_year:
        WheelView
    get() = (this as AndroidExtensionsBase).np_year
public val Fragment.np_year:
        WheelView
    get() = (this as AndroidExtensionsBase).np_year
private inline val AndroidExtensionsBase.np_month:
        WheelView
    get() = findViewByIdCached(this, R.id.np_month, WheelView::class.java)
public val Activity.np_month:
        WheelView
    get() = (this as AndroidExtensionsBase).np_month
public val Fragment.np_month:
        WheelView
    get() = (this as AndroidExtensionsBase).np_month
private inline val AndroidExtensionsBase.np_day:
        WheelView
    get() = findViewByIdCached(this, R.id.np_day, WheelView::class.java)
public val Activity.np_day:
        WheelView
    get() = (this as AndroidExtensionsBase).np_day
public val Fragment.np_day:
        WheelView
    get() = (this as AndroidExtensionsBase).np_day
