/*
 * Exposes five views of one layout as read-only extension properties on Activity and Fragment,
 * each typed to its widget class. Every public getter casts its receiver to AndroidExtensionsBase
 * and delegates to a private inline getter. That getter hands the receiver, the R.id constant and
 * the expected class to findViewByIdCached. Nothing is stored here, so each read runs that call
 * again.
 */
package kotlinx.android.synthetic.main.activity_shop_car_main_item_group

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter body is copied into the Activity and Fragment getters
 * below rather than called.
 */
private inline val AndroidExtensionsBase.group_item: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.group_item, RoundLinearLayout::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.group_item: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).group_item

/**
 * The Fragment object itself, not its root view, is cast, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.group_item: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).group_item

private inline val AndroidExtensionsBase.checkbox: CheckBox
    get() = findViewByIdCached(this, R.id.checkbox, CheckBox::class.java)

public val Activity.checkbox: CheckBox
    get() = (this as AndroidExtensionsBase).checkbox

public val Fragment.checkbox: CheckBox
    get() = (this as AndroidExtensionsBase).checkbox

private inline val AndroidExtensionsBase.shop_activity_title: TextView
    get() = findViewByIdCached(this, R.id.shop_activity_title, TextView::class.java)

public val Activity.shop_activity_title: TextView
    get() = (this as AndroidExtensionsBase).shop_activity_title

public val Fragment.shop_activity_title: TextView
    get() = (this as AndroidExtensionsBase).shop_activity_title

private inline val AndroidExtensionsBase.tv: TextView
    get() = findViewByIdCached(this, R.id.tv, TextView::class.java)

public val Activity.tv: TextView
    get() = (this as AndroidExtensionsBase).tv

public val Fragment.tv: TextView
    get() = (this as AndroidExtensionsBase).tv

private inline val AndroidExtensionsBase.activity_countdown_tv: CountdownView
    get() = findViewByIdCached(this, R.id.activity_countdown_tv, CountdownView::class.java)

public val Activity.activity_countdown_tv: CountdownView
    get() = (this as AndroidExtensionsBase).activity_countdown_tv

public val Fragment.activity_countdown_tv: CountdownView
    get() = (this as AndroidExtensionsBase).activity_countdown_tv
