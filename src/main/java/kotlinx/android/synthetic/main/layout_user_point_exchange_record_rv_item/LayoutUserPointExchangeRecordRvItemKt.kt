/*
 * Exposes seven views of the point exchange record item layout on Activity and Fragment: six
 * TextViews and one plain View. For each id, a private inline property on AndroidExtensionsBase
 * calls findViewByIdCached with the id and the expected class. The public Activity and Fragment
 * getters cast their receiver to AndroidExtensionsBase and delegate to that property. If the
 * receiver does not implement AndroidExtensionsBase, the cast throws ClassCastException on read.
 */
package kotlinx.android.synthetic.main.layout_user_point_exchange_record_rv_item

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, this accessor's body is copied into the two public getters
 * below, and nothing outside this file can call it.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this@tv_title, R.id.tv_title, TextView::class.java)

public val android.app.Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title

/**
 * The same cast applies here, so the Fragment class itself, not its host Activity, must implement
 * AndroidExtensionsBase.
 */
public val androidx.fragment.app.Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title

private inline val com.kanyun.kace.AndroidExtensionsBase.tv_amount: TextView
    get() = findViewByIdCached(this@tv_amount, R.id.tv_amount, TextView::class.java)

public val android.app.Activity.tv_amount: TextView
    get() = (this as AndroidExtensionsBase).tv_amount

public val androidx.fragment.app.Fragment.tv_amount: TextView
    get() = (this as AndroidExtensionsBase).tv_amount

private inline val com.kanyun.kace.AndroidExtensionsBase.tv_point: TextView
    get() = findViewByIdCached(this@tv_point, R.id.tv_point, TextView::class.java)

public val android.app.Activity.tv_point: TextView
    get() = (this as AndroidExtensionsBase).tv_point

public val androidx.fragment.app.Fragment.tv_point: TextView
    get() = (this as AndroidExtensionsBase).tv_point

/**
 * Typed as plain View, so the layout entry may be any widget, and callers get only View methods
 * unless they cast.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.view_split: View
    get() = findViewByIdCached(this@view_split, R.id.view_split, View::class.java)

public val android.app.Activity.view_split: View
    get() = (this as AndroidExtensionsBase).view_split

public val androidx.fragment.app.Fragment.view_split: View
    get() = (this as AndroidExtensionsBase).view_split

private inline val com.kanyun.kace.AndroidExtensionsBase.tv_voucher: TextView
    get() = findViewByIdCached(this@tv_voucher, R.id.tv_voucher, TextView::class.java)

public val android.app.Activity.tv_voucher: TextView
    get() = (this as AndroidExtensionsBase).tv_voucher

public val androidx.fragment.app.Fragment.tv_voucher: TextView
    get() = (this as AndroidExtensionsBase).tv_voucher

private inline val com.kanyun.kace.AndroidExtensionsBase.tv_exchange_guide: TextView
    get() = findViewByIdCached(this@tv_exchange_guide, R.id.tv_exchange_guide, TextView::class.java)

public val android.app.Activity.tv_exchange_guide: TextView
    get() = (this as AndroidExtensionsBase).tv_exchange_guide

public val androidx.fragment.app.Fragment.tv_exchange_guide: TextView
    get() = (this as AndroidExtensionsBase).tv_exchange_guide

private inline val com.kanyun.kace.AndroidExtensionsBase.tv_date: TextView
    get() = findViewByIdCached(this@tv_date, R.id.tv_date, TextView::class.java)

public val android.app.Activity.tv_date: TextView
    get() = (this as AndroidExtensionsBase).tv_date

/**
 * Like every getter here, this returns a non-null TextView type, so callers do no null check
 * before using the date field.
 */
public val androidx.fragment.app.Fragment.tv_date: TextView
    get() = (this as AndroidExtensionsBase).tv_date
