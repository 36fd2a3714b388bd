/*
 * Exposes the charm screen's widgets as properties on any Activity or Fragment. For each id, a
 * private property on AndroidExtensionsBase does the lookup through findViewByIdCached. The public
 * Activity and Fragment properties cast their receiver to AndroidExtensionsBase and delegate to
 * it, so both kinds of host share one lookup path per widget.
 */
package kotlinx.android.synthetic.main.activity_my_charm

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ViewPagerIndicator
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the only place where the label id and its TextView type are set, and the Activity and
 * Fragment variants below reach it only through this property, so a change of id or type is made
 * here.
 */
private val AndroidExtensionsBase.label: TextView
    get() = findViewByIdCached(this, R.id.label, TextView::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
public val Activity.label: TextView
    get() = (this as AndroidExtensionsBase).label

public val Fragment.label: TextView
    get() = (this as AndroidExtensionsBase).label

private val AndroidExtensionsBase.tv_charm_num: TextView
    get() = findViewByIdCached(this, R.id.tv_charm_num, TextView::class.java)

public val Activity.tv_charm_num: TextView
    get() = (this as AndroidExtensionsBase).tv_charm_num

public val Fragment.tv_charm_num: TextView
    get() = (this as AndroidExtensionsBase).tv_charm_num

private val AndroidExtensionsBase.iv_current0: ImageView
    get() = findViewByIdCached(this, R.id.iv_current0, ImageView::class.java)

public val Activity.iv_current0: ImageView
    get() = (this as AndroidExtensionsBase).iv_current0

public val Fragment.iv_current0: ImageView
    get() = (this as AndroidExtensionsBase).iv_current0

private val AndroidExtensionsBase.iv_current1: ImageView
    get() = findViewByIdCached(this, R.id.iv_current1, ImageView::class.java)

public val Activity.iv_current1: ImageView
    get() = (this as AndroidExtensionsBase).iv_current1

public val Fragment.iv_current1: ImageView
    get() = (this as AndroidExtensionsBase).iv_current1

private val AndroidExtensionsBase.viewPagerIndicator: ViewPagerIndicator
    get() = findViewByIdCached(this, R.id.viewPagerIndicator, ViewPagerIndicator::class.java)

public val Activity.viewPagerIndicator: ViewPagerIndicator
    get() = (this as AndroidExtensionsBase).viewPagerIndicator

public val Fragment.viewPagerIndicator: ViewPagerIndicator
    get() = (this as AndroidExtensionsBase).viewPagerIndicator

private val AndroidExtensionsBase.vp: ViewPager
    get() = findViewByIdCached(this, R.id.vp, ViewPager::class.java)

public val Activity.vp: ViewPager
    get() = (this as AndroidExtensionsBase).vp

public val Fragment.vp: ViewPager
    get() = (this as AndroidExtensionsBase).vp
