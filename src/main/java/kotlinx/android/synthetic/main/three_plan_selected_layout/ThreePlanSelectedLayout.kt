/*
 * Gives an Activity or Fragment typed access to the planIcon, planName, price and priceUnit
 * widgets of the plan selection layout. Its ids come from com.dorrefen.foreoapp.faqcare.R rather
 * than the commonresourcelib R used by the other layouts here. Each widget follows the same
 * pattern: a private inline lookup on AndroidExtensionsBase, plus Activity and Fragment getters
 * that cast to it.
 */
package kotlinx.android.synthetic.main.three_plan_selected_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * No backing field stores the result, so each read calls findViewByIdCached again. The cast fails
 * with ClassCastException if the Activity is not an AndroidExtensionsBase.
 */
internal val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

internal val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

private inline val AndroidExtensionsBase.planName: TextView
    get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

internal val Activity.planName: TextView
    get() = (this as AndroidExtensionsBase).planName

internal val Fragment.planName: TextView
    get() = (this as AndroidExtensionsBase).planName

private inline val AndroidExtensionsBase.price: TextView
    get() = findViewByIdCached(this, R.id.price, TextView::class.java)

internal val Activity.price: TextView
    get() = (this as AndroidExtensionsBase).price

internal val Fragment.price: TextView
    get() = (this as AndroidExtensionsBase).price

private inline val AndroidExtensionsBase.priceUnit: TextView
    get() = findViewByIdCached(this, R.id.priceUnit, TextView::class.java)

internal val Activity.priceUnit: TextView
    get() = (this as AndroidExtensionsBase).priceUnit

internal val Fragment.priceUnit: TextView
    get() = (this as AndroidExtensionsBase).priceUnit
