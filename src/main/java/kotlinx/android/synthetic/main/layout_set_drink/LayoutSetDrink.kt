/*
 * Exposes the set-drink layout's views as typed properties on Activity and Fragment, using the
 * same pattern as the birthday layout. A private AndroidExtensionsBase getter calls
 * findViewByIdCached, and public Activity and Fragment getters cast to AndroidExtensionsBase and
 * delegate to it. title and line use the same ids and names as in the set-birthday package, so
 * which definition a caller gets depends only on which package it imports.
 */
package kotlinx.android.synthetic.main.layout_set_drink

import android.app.Activity
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.title:
        TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)
/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.title:
        TextView
    get() = (this as AndroidExtensionsBase).title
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
private inline val AndroidExtensionsBase.iv_water:
        ImageView
    get() = findViewByIdCached(this, R.id.iv_water, ImageView::class.java)
public val Activity.iv_water:
        ImageView
    get() = (this as AndroidExtensionsBase).iv_water
public val Fragment.iv_water:
        ImageView
    get() = (this as AndroidExtensionsBase).iv_water
private inline val AndroidExtensionsBase.tv_showDrinkTime:
        TextView
    get() = findViewByIdCached(this, R.id.tv_showDrinkTime, TextView::class.java)
public val Activity.tv_showDrinkTime:
        TextView
    get() = (this as AndroidExtensionsBase).tv_showDrinkTime
public val Fragment.tv_showDrinkTime:
        TextView
    get() = (this as AndroidExtensionsBase).tv_showDrinkTime
/**
 * The view with id chartViewDrink is returned as a SeekBar, so this property exposes only SeekBar
 * members.
 */
private inline val AndroidExtensionsBase.chartViewDrink:
        SeekBar
    get() = findViewByIdCached(this, R.id.chartViewDrink, SeekBar::class.java)
public val Activity.chartViewDrink:
        SeekBar
    get() = (this as AndroidExtensionsBase).chartViewDrink
public val Fragment.chartViewDrink:
        SeekBar
    get() = (this as AndroidExtensionsBase).chartViewDrink
