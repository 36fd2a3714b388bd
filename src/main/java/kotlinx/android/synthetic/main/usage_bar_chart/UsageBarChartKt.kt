/*
 * Gives Activity and Fragment receivers typed access to four views of the usage_bar_chart layout,
 * with ids from the commonresourcelib R class. Each public property casts its receiver to
 * AndroidExtensionsBase, then calls findViewByIdCached with the receiver, the id and the expected
 * class. A private AndroidExtensionsBase property of the same name makes the same call on a
 * receiver that needs no cast. The properties hold no state of their own, so any caching happens
 * inside findViewByIdCached.
 */
package kotlinx.android.synthetic.main.usage_bar_chart

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`barChartRecycler`: RecyclerView
  get()  = findViewByIdCached(this, R.id.barChartRecycler, RecyclerView::class.java)

/**
 * The cast requires the Activity to implement AndroidExtensionsBase; if it does not, reading the
 * property throws ClassCastException.
 */
public val Activity.`barChartRecycler`: RecyclerView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.barChartRecycler, RecyclerView::class.java)

/**
 * The same rule applies to a Fragment: one that does not implement AndroidExtensionsBase fails the
 * cast.
 */
public val Fragment.`barChartRecycler`: RecyclerView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.barChartRecycler, RecyclerView::class.java)

private val AndroidExtensionsBase.`divider`: ImageView
  get()  = findViewByIdCached(this, R.id.divider, ImageView::class.java)

public val Activity.`divider`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.divider, ImageView::class.java)

public val Fragment.`divider`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.divider, ImageView::class.java)

private val AndroidExtensionsBase.`leftButton`: ImageView
  get()  = findViewByIdCached(this, R.id.leftButton, ImageView::class.java)

public val Activity.`leftButton`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.leftButton, ImageView::class.java)

public val Fragment.`leftButton`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.leftButton, ImageView::class.java)

private val AndroidExtensionsBase.`rightButton`: ImageView
  get()  = findViewByIdCached(this, R.id.rightButton, ImageView::class.java)

public val Activity.`rightButton`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rightButton, ImageView::class.java)

public val Fragment.`rightButton`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rightButton, ImageView::class.java)
