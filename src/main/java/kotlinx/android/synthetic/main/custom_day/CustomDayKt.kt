/*
 * Exposes the today_background, selected_background, date and maker views of the custom_day layout
 * on Activity and Fragment. Each of the four ids has one private AndroidExtensionsBase property
 * calling findViewByIdCached, plus two public wrappers that cast their receiver to
 * AndroidExtensionsBase and read it.
 */
package kotlinx.android.synthetic.main.custom_day

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as plain View, so callers get no subclass methods without their own cast.
 */
private val AndroidExtensionsBase.today_background: android.view.View
    get() = findViewByIdCached(this, R.id.today_background, View::class.java)
val Activity.today_background: android.view.View
    get() = (this as AndroidExtensionsBase).today_background
val Fragment.today_background: android.view.View
    get() = (this as AndroidExtensionsBase).today_background
/**
 * The Activity and Fragment wrappers below throw ClassCastException when the receiver does not
 * implement AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.selected_background: android.view.View
    get() = findViewByIdCached(this, R.id.selected_background, View::class.java)
val Activity.selected_background: android.view.View
    get() = (this as AndroidExtensionsBase).selected_background
val Fragment.selected_background: android.view.View
    get() = (this as AndroidExtensionsBase).selected_background
/**
 * Typed as TextView, the class passed to findViewByIdCached.
 */
private val AndroidExtensionsBase.date: android.widget.TextView
    get() = findViewByIdCached(this, R.id.date, TextView::class.java)
val Activity.date: android.widget.TextView
    get() = (this as AndroidExtensionsBase).date
val Fragment.date: android.widget.TextView
    get() = (this as AndroidExtensionsBase).date
/**
 * Typed as ImageView, the class passed to findViewByIdCached, and is the last of the four ids.
 */
private val AndroidExtensionsBase.maker: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.maker, ImageView::class.java)
val Activity.maker: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).maker
val Fragment.maker: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).maker
