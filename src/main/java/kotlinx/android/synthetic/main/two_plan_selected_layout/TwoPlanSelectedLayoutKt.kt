/*
 * Gives activities and fragments typed properties for the planIcon, planName, price and priceUnit
 * views of the two-plan selected layout. Their ids come from the faqcare R class rather than
 * commonresourcelib. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the receiver, the id and the view class. The private variants on
 * AndroidExtensionsBase make the same call without the cast.
 */
package kotlinx.android.synthetic.main.two_plan_selected_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * ImageView::class.java fixes the returned type. An Activity that does not implement
 * AndroidExtensionsBase fails at the cast with ClassCastException.
 */
public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

private val AndroidExtensionsBase.planName: TextView
    get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

public val Activity.planName: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planName, TextView::class.java)

public val Fragment.planName: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planName, TextView::class.java)

private val AndroidExtensionsBase.price: TextView
    get() = findViewByIdCached(this, R.id.price, TextView::class.java)

/**
 * price and priceUnit are separate TextViews, so the amount and its unit are read and set
 * independently through these two getters.
 */
public val Activity.price: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.price, TextView::class.java)

public val Fragment.price: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.price, TextView::class.java)

private val AndroidExtensionsBase.priceUnit: TextView
    get() = findViewByIdCached(this, R.id.priceUnit, TextView::class.java)

public val Activity.priceUnit: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.priceUnit, TextView::class.java)

public val Fragment.priceUnit: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.priceUnit, TextView::class.java)
