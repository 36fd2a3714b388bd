/*
 * Adds typed view properties for topbar, empty_product, flOld4New and buttonConfirm to Activity
 * and Fragment receivers. Each public pair shares one private AndroidExtensionsBase property, so
 * both receivers resolve a view through the same findViewByIdCached call with its resource id and
 * the class to return.
 */
package kotlinx.android.synthetic.main.activity_service_new_4_old

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topbar: View
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.topbar, View::class.java)

public val Activity.topbar: View
    get() = (this as AndroidExtensionsBase).topbar

/**
 * Casting a Fragment to AndroidExtensionsBase fails with ClassCastException unless that Fragment
 * is of that type; the Activity forms have the same precondition.
 */
public val Fragment.topbar: View
    get() = (this as AndroidExtensionsBase).topbar

/**
 * Typed as plain View, so callers get no widget-specific members without a further cast.
 */
private val AndroidExtensionsBase.empty_product: View
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.empty_product, View::class.java)

public val Activity.empty_product: View
    get() = (this as AndroidExtensionsBase).empty_product

public val Fragment.empty_product: View
    get() = (this as AndroidExtensionsBase).empty_product

private val AndroidExtensionsBase.flOld4New: FrameLayout
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.flOld4New, FrameLayout::class.java)

public val Activity.flOld4New: FrameLayout
    get() = (this as AndroidExtensionsBase).flOld4New

public val Fragment.flOld4New: FrameLayout
    get() = (this as AndroidExtensionsBase).flOld4New

private val AndroidExtensionsBase.buttonConfirm: Button
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.buttonConfirm, Button::class.java)

public val Activity.buttonConfirm: Button
    get() = (this as AndroidExtensionsBase).buttonConfirm

public val Fragment.buttonConfirm: Button
    get() = (this as AndroidExtensionsBase).buttonConfirm
