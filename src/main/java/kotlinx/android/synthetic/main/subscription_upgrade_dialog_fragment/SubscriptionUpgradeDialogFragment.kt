/*
 * Provides typed access from an Activity or Fragment to the views of the subscription upgrade
 * dialog layout. These are a title, a line, a plan card with its icon, flag, name and price, a
 * subtitle, a RecyclerView, and confirm and cancel buttons. Each id has three properties. The
 * public Activity and Fragment getters cast the receiver to AndroidExtensionsBase and ask it for
 * the view through findViewByIdCached. The private getter does the same for a receiver that
 * already has that type. In every case the receiver is passed twice, as the call target and as the
 * owner argument.
 */
package kotlinx.android.synthetic.main.subscription_upgrade_dialog_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * Like every public getter below, this one needs the Activity to implement AndroidExtensionsBase;
 * otherwise the as cast throws ClassCastException on the first read.
 */
public val Activity.title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, TextView::class.java)
    }

/**
 * The Fragment variant takes the same path as the Activity one; the cast is applied to the
 * Fragment object itself, so the Fragment class, not its root View, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, TextView::class.java)
    }

/**
 * Declared as a plain View, so callers get no widget-specific API and must cast the result
 * themselves if the layout element is a more specific type.
 */
private val AndroidExtensionsBase.line: View
    get() = findViewByIdCached(this, R.id.line, View::class.java)

public val Activity.line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.line, View::class.java)
    }

public val Fragment.line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.line, View::class.java)
    }

/**
 * planCard is a ConstraintLayout, but planIcon, planFlag, planName and planPrice below are looked
 * up from the same Activity or Fragment receiver, not from inside planCard.
 */
private val AndroidExtensionsBase.planCard: ConstraintLayout
    get() = findViewByIdCached(this, R.id.planCard, ConstraintLayout::class.java)

public val Activity.planCard: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planCard, ConstraintLayout::class.java)
    }

public val Fragment.planCard: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planCard, ConstraintLayout::class.java)
    }

private val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java)
    }

public val Fragment.planIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java)
    }

private val AndroidExtensionsBase.planFlag: TextView
    get() = findViewByIdCached(this, R.id.planFlag, TextView::class.java)

public val Activity.planFlag: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planFlag, TextView::class.java)
    }

public val Fragment.planFlag: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planFlag, TextView::class.java)
    }

private val AndroidExtensionsBase.planName: TextView
    get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

public val Activity.planName: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planName, TextView::class.java)
    }

public val Fragment.planName: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planName, TextView::class.java)
    }

/**
 * planPrice is returned as a TextView, so the caller supplies any formatted price as text; this
 * getter does no formatting.
 */
private val AndroidExtensionsBase.planPrice: TextView
    get() = findViewByIdCached(this, R.id.planPrice, TextView::class.java)

public val Activity.planPrice: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planPrice, TextView::class.java)
    }

public val Fragment.planPrice: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.planPrice, TextView::class.java)
    }

private val AndroidExtensionsBase.subtitle: TextView
    get() = findViewByIdCached(this, R.id.subtitle, TextView::class.java)

public val Activity.subtitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.subtitle, TextView::class.java)
    }

public val Fragment.subtitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.subtitle, TextView::class.java)
    }

/**
 * Only the RecyclerView itself is returned; nothing here attaches an adapter or a layout manager,
 * and the caller must set both before the list shows any items.
 */
private val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

public val Activity.recyclerView: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
    }

public val Fragment.recyclerView: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
    }

/**
 * confirm and cancel are declared as TextView; a Button in the layout still satisfies this type
 * because Button extends TextView, but an element at these ids that is not a TextView would not.
 */
private val AndroidExtensionsBase.confirm: TextView
    get() = findViewByIdCached(this, R.id.confirm, TextView::class.java)

public val Activity.confirm: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.confirm, TextView::class.java)
    }

public val Fragment.confirm: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.confirm, TextView::class.java)
    }

private val AndroidExtensionsBase.cancel: TextView
    get() = findViewByIdCached(this, R.id.cancel, TextView::class.java)

public val Activity.cancel: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cancel, TextView::class.java)
    }

public val Fragment.cancel: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cancel, TextView::class.java)
    }
