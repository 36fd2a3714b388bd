/*
 * Gives Activities and Fragments typed access to the store exchange layout's views by name. Each
 * id has one private inline getter on AndroidExtensionsBase that asks findViewByIdCached for the
 * view. It also has two public getters that cast the Activity or Fragment to AndroidExtensionsBase
 * and reuse that getter, so both share one lookup path. The owner must implement
 * AndroidExtensionsBase, or the as cast throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.layout_store_exchange

import android.app.Activity
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import cn.bingoogolapple.bgabanner.BGABanner

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because the getter is inline, its body is copied into both public getters below.
 */
private inline val AndroidExtensionsBase.label: TextView
    get() = findViewByIdCached(this, R.id.label, TextView::class.java)

val Activity.label: TextView
    get() = (this as AndroidExtensionsBase).label

val Fragment.label: TextView
    get() = (this as AndroidExtensionsBase).label

private inline val AndroidExtensionsBase.label2: TextView
    get() = findViewByIdCached(this, R.id.label2, TextView::class.java)

val Activity.label2: TextView
    get() = (this as AndroidExtensionsBase).label2

val Fragment.label2: TextView
    get() = (this as AndroidExtensionsBase).label2

private inline val AndroidExtensionsBase.gridViewPager: BGABanner
    get() = findViewByIdCached(this, R.id.gridViewPager, BGABanner::class.java)

val Activity.gridViewPager: BGABanner
    get() = (this as AndroidExtensionsBase).gridViewPager

val Fragment.gridViewPager: BGABanner
    get() = (this as AndroidExtensionsBase).gridViewPager

private inline val AndroidExtensionsBase.card_search_near_store: CardView
    get() = findViewByIdCached(this, R.id.card_search_near_store, CardView::class.java)

val Activity.card_search_near_store: CardView
    get() = (this as AndroidExtensionsBase).card_search_near_store

val Fragment.card_search_near_store: CardView
    get() = (this as AndroidExtensionsBase).card_search_near_store
