/*
 * Exposes four views (leftIcon, leftText, rightText, rightIcon) as typed properties on any
 * Activity or Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads
 * a private property of the same name. That private property calls findViewByIdCached with an id
 * from the commonresourcelib R class and the expected view class, so each view's lookup is written
 * once and shared by both receiver kinds.
 */
package kotlinx.android.synthetic.main.reset_factory_settings_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the only lookup for leftIcon, so a changed id or view type needs editing here alone.
 */
private val AndroidExtensionsBase.leftIcon: ImageView
    get() = findViewByIdCached(this, R.id.leftIcon, ImageView::class.java)

/**
 * The receiver must implement AndroidExtensionsBase, or this cast throws ClassCastException on
 * every read.
 */
val Activity.leftIcon: ImageView
    get() = (this as AndroidExtensionsBase).leftIcon

val Fragment.leftIcon: ImageView
    get() = (this as AndroidExtensionsBase).leftIcon

private val AndroidExtensionsBase.leftText: TextView
    get() = findViewByIdCached(this, R.id.leftText, TextView::class.java)

val Activity.leftText: TextView
    get() = (this as AndroidExtensionsBase).leftText

val Fragment.leftText: TextView
    get() = (this as AndroidExtensionsBase).leftText

private val AndroidExtensionsBase.rightText: TextView
    get() = findViewByIdCached(this, R.id.rightText, TextView::class.java)

val Activity.rightText: TextView
    get() = (this as AndroidExtensionsBase).rightText

val Fragment.rightText: TextView
    get() = (this as AndroidExtensionsBase).rightText

private val AndroidExtensionsBase.rightIcon: ImageView
    get() = findViewByIdCached(this, R.id.rightIcon, ImageView::class.java)

val Activity.rightIcon: ImageView
    get() = (this as AndroidExtensionsBase).rightIcon

val Fragment.rightIcon: ImageView
    get() = (this as AndroidExtensionsBase).rightIcon
