/*
 * Gives Activity and Fragment receivers typed properties for four views of a plan list screen.
 * Each public getter casts the receiver to AndroidExtensionsBase and calls findViewByIdCached with
 * itself, an R.id and a class. The Activity or Fragment must therefore implement that interface,
 * or the cast throws ClassCastException. For each id, the Activity, private AndroidExtensionsBase
 * and Fragment variants run the same lookup and differ only in receiver type.
 */
package kotlinx.android.synthetic.main.plan_treatment_list_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Activity扩展属性
 */
public val Activity.planIcon: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * This property is private to this file. A public inline getter may not reference a private
 * declaration, so the public getters repeat the findViewByIdCached call rather than reading this
 * property.
 */
private val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.planIcon: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.planTitle: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planTitle, TextView::class.java)

private val AndroidExtensionsBase.planTitle: TextView
    get() = findViewByIdCached(this, R.id.planTitle, TextView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.planTitle: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planTitle, TextView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.planDesc: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planDesc, TextView::class.java)

private val AndroidExtensionsBase.planDesc: TextView
    get() = findViewByIdCached(this, R.id.planDesc, TextView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.planDesc: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planDesc, TextView::class.java)

/**
 * Activity扩展属性
 */
public val Activity.recyclerView: RecyclerView
    /**
     * Only looks the RecyclerView up; no adapter or layout manager is set here.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

private val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * Fragment扩展属性
 */
public val Fragment.recyclerView: RecyclerView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)
