/*
 * Exposes the views of the subscription downgrade dialog layout as typed properties on Activity
 * and Fragment. It follows the same pattern as the cancel layout package: a private
 * AndroidExtensionsBase extension calls findViewByIdCached with an R.id and the expected class,
 * and each public Activity or Fragment property casts its receiver to AndroidExtensionsBase and
 * reads that extension. planIcon and planName use the same R.id values as the cancel layout
 * package, so both packages' lookups resolve the same ids, and the import a call site picks
 * decides which set of names it can use.
 */
package kotlinx.android.synthetic.main.subscription_downgrade_dialog_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private val AndroidExtensionsBase.title: TextView get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * A Fragment receiver is cast as well, so a Fragment that does not implement AndroidExtensionsBase
 * throws ClassCastException on first access.
 */
public val Activity.title: TextView get() = (this as AndroidExtensionsBase).title
public val Fragment.title: TextView get() = (this as AndroidExtensionsBase).title

/**
 * line is requested as a plain View, so any view type with R.id.line satisfies it, but callers get
 * no widget-specific API.
 */
private val AndroidExtensionsBase.line: View get() = findViewByIdCached(this, R.id.line, View::class.java)

public val Activity.line: View get() = (this as AndroidExtensionsBase).line
public val Fragment.line: View get() = (this as AndroidExtensionsBase).line

/**
 * planCard is requested as ConstraintLayout, so if that view's type changes in the layout, this
 * class argument and the property type must change with it.
 */
private val AndroidExtensionsBase.planCard: ConstraintLayout get() = findViewByIdCached(this, R.id.planCard, ConstraintLayout::class.java)

public val Activity.planCard: ConstraintLayout get() = (this as AndroidExtensionsBase).planCard
public val Fragment.planCard: ConstraintLayout get() = (this as AndroidExtensionsBase).planCard

private val AndroidExtensionsBase.planIcon: ImageView get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView get() = (this as AndroidExtensionsBase).planIcon
public val Fragment.planIcon: ImageView get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.planFlag: TextView get() = findViewByIdCached(this, R.id.planFlag, TextView::class.java)

public val Activity.planFlag: TextView get() = (this as AndroidExtensionsBase).planFlag
public val Fragment.planFlag: TextView get() = (this as AndroidExtensionsBase).planFlag

private val AndroidExtensionsBase.planName: TextView get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

public val Activity.planName: TextView get() = (this as AndroidExtensionsBase).planName
public val Fragment.planName: TextView get() = (this as AndroidExtensionsBase).planName

private val AndroidExtensionsBase.planPrice: TextView get() = findViewByIdCached(this, R.id.planPrice, TextView::class.java)

public val Activity.planPrice: TextView get() = (this as AndroidExtensionsBase).planPrice
public val Fragment.planPrice: TextView get() = (this as AndroidExtensionsBase).planPrice

private val AndroidExtensionsBase.subtitle: TextView get() = findViewByIdCached(this, R.id.subtitle, TextView::class.java)

public val Activity.subtitle: TextView get() = (this as AndroidExtensionsBase).subtitle
public val Fragment.subtitle: TextView get() = (this as AndroidExtensionsBase).subtitle

/**
 * recyclerView is returned as a bare RecyclerView; setting its adapter and layout manager is left
 * to the caller.
 */
private val AndroidExtensionsBase.recyclerView: RecyclerView get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

public val Activity.recyclerView: RecyclerView get() = (this as AndroidExtensionsBase).recyclerView
public val Fragment.recyclerView: RecyclerView get() = (this as AndroidExtensionsBase).recyclerView

/**
 * confirm and cancel are both TextView lookups, and click handling is set by whatever code reads
 * these properties.
 */
private val AndroidExtensionsBase.confirm: TextView get() = findViewByIdCached(this, R.id.confirm, TextView::class.java)

public val Activity.confirm: TextView get() = (this as AndroidExtensionsBase).confirm
public val Fragment.confirm: TextView get() = (this as AndroidExtensionsBase).confirm

private val AndroidExtensionsBase.cancel: TextView get() = findViewByIdCached(this, R.id.cancel, TextView::class.java)

public val Activity.cancel: TextView get() = (this as AndroidExtensionsBase).cancel
public val Fragment.cancel: TextView get() = (this as AndroidExtensionsBase).cancel
