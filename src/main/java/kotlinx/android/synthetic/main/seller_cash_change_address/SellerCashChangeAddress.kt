/*
 * Exposes seven widgets as properties on Activity and Fragment receivers: a LinearLayout, three
 * TextViews and three WheelViews. Every widget follows one pattern. A private
 * AndroidExtensionsBase helper resolves the id from the com.dorrefen.foreoasianapp R class through
 * findViewByIdCached. Two public getters then cast their receiver to that interface and call the
 * helper. A receiver that does not implement AndroidExtensionsBase fails with ClassCastException
 * on first access.
 */
package kotlinx.android.synthetic.main.seller_cash_change_address

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.wheelview.WheelView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private helper is the only place that holds the id and class for this widget, and both
 * getters below route through it, so editing the id here changes the Activity and Fragment
 * properties together.
 */
private fun AndroidExtensionsBase.getLy_myinfo_changeaddress_child(): LinearLayout =
    findViewByIdCached(this, R.id.ly_myinfo_changeaddress_child, LinearLayout::class.java)

/**
 * The cast is not checked at compile time; Kotlin throws ClassCastException at runtime if the
 * Activity does not implement AndroidExtensionsBase, and the same holds for every Fragment getter
 * in this file.
 */
public val Activity.ly_myinfo_changeaddress_child: LinearLayout
    get() = (this as AndroidExtensionsBase).getLy_myinfo_changeaddress_child()

public val Fragment.ly_myinfo_changeaddress_child: LinearLayout
    get() = (this as AndroidExtensionsBase).getLy_myinfo_changeaddress_child()

private fun AndroidExtensionsBase.getTv_head_select(): TextView =
    findViewByIdCached(this, R.id.tv_head_select, TextView::class.java)

public val Activity.tv_head_select: TextView
    get() = (this as AndroidExtensionsBase).getTv_head_select()

public val Fragment.tv_head_select: TextView
    get() = (this as AndroidExtensionsBase).getTv_head_select()

/**
 * Although the name starts with btn, the lookup passes TextView::class.java and the property is
 * typed TextView, as it is for btn_myinfo_sure.
 */
private fun AndroidExtensionsBase.getBtn_myinfo_cancel(): TextView =
    findViewByIdCached(this, R.id.btn_myinfo_cancel, TextView::class.java)

public val Activity.btn_myinfo_cancel: TextView
    get() = (this as AndroidExtensionsBase).getBtn_myinfo_cancel()

public val Fragment.btn_myinfo_cancel: TextView
    get() = (this as AndroidExtensionsBase).getBtn_myinfo_cancel()

private fun AndroidExtensionsBase.getBtn_myinfo_sure(): TextView =
    findViewByIdCached(this, R.id.btn_myinfo_sure, TextView::class.java)

public val Activity.btn_myinfo_sure: TextView
    get() = (this as AndroidExtensionsBase).getBtn_myinfo_sure()

public val Fragment.btn_myinfo_sure: TextView
    get() = (this as AndroidExtensionsBase).getBtn_myinfo_sure()

/**
 * WheelView is imported from the app's own widget package rather than the Android framework; the
 * three wheel helpers differ only in the id they pass.
 */
private fun AndroidExtensionsBase.getWv_address_province(): WheelView =
    findViewByIdCached(this, R.id.wv_address_province, WheelView::class.java)

public val Activity.wv_address_province: WheelView
    get() = (this as AndroidExtensionsBase).getWv_address_province()

public val Fragment.wv_address_province: WheelView
    get() = (this as AndroidExtensionsBase).getWv_address_province()

private fun AndroidExtensionsBase.getWv_address_city(): WheelView =
    findViewByIdCached(this, R.id.wv_address_city, WheelView::class.java)

public val Activity.wv_address_city: WheelView
    get() = (this as AndroidExtensionsBase).getWv_address_city()

public val Fragment.wv_address_city: WheelView
    get() = (this as AndroidExtensionsBase).getWv_address_city()

private fun AndroidExtensionsBase.getWv_address_area(): WheelView =
    findViewByIdCached(this, R.id.wv_address_area, WheelView::class.java)

public val Activity.wv_address_area: WheelView
    get() = (this as AndroidExtensionsBase).getWv_address_area()

public val Fragment.wv_address_area: WheelView
    get() = (this as AndroidExtensionsBase).getWv_address_area()
