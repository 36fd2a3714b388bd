/*
 * Exposes the billing information layout's widgets as properties on Activity and Fragment, with
 * lookups cached through AndroidExtensionsBase. For each widget, a private inline getter on
 * AndroidExtensionsBase calls findViewByIdCached with the faqcare module's id and the requested
 * class. Two public getters cast the Activity or Fragment to AndroidExtensionsBase and forward to
 * that getter. The same property names also exist on View in the view subpackage, so the import
 * decides which lookup runs.
 */
package kotlinx.android.synthetic.main.food_subscription_billing_information_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private inline val AndroidExtensionsBase.root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

/**
 * The cast is unchecked and throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so any screen that uses these properties must have that type.
 */
public val Activity.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root

/**
 * The same rule holds for fragments: the Fragment itself, not its host Activity, must implement
 * AndroidExtensionsBase and hold the cache.
 */
public val Fragment.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root

private inline val AndroidExtensionsBase.cardIcon: ImageView
    get() = findViewByIdCached(this, R.id.cardIcon, ImageView::class.java)

public val Activity.cardIcon: ImageView
    get() = (this as AndroidExtensionsBase).cardIcon

public val Fragment.cardIcon: ImageView
    get() = (this as AndroidExtensionsBase).cardIcon

private inline val AndroidExtensionsBase.guideline: Guideline
    get() = findViewByIdCached(this, R.id.guideline, Guideline::class.java)

public val Activity.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

public val Fragment.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

private inline val AndroidExtensionsBase.cardName: TextView
    get() = findViewByIdCached(this, R.id.cardName, TextView::class.java)

public val Activity.cardName: TextView
    get() = (this as AndroidExtensionsBase).cardName

public val Fragment.cardName: TextView
    get() = (this as AndroidExtensionsBase).cardName

private inline val AndroidExtensionsBase.cardText: TextView
    get() = findViewByIdCached(this, R.id.cardText, TextView::class.java)

public val Activity.cardText: TextView
    get() = (this as AndroidExtensionsBase).cardText

public val Fragment.cardText: TextView
    get() = (this as AndroidExtensionsBase).cardText

private inline val AndroidExtensionsBase.expireDate: TextView
    get() = findViewByIdCached(this, R.id.expireDate, TextView::class.java)

public val Activity.expireDate: TextView
    get() = (this as AndroidExtensionsBase).expireDate

public val Fragment.expireDate: TextView
    get() = (this as AndroidExtensionsBase).expireDate
