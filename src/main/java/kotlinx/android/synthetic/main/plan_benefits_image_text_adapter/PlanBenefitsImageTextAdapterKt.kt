/*
 * Gives activities and fragments typed access to the five views of the benefits image-text adapter
 * layout. Each id has a public Activity getter and a public Fragment getter. Both cast the
 * receiver to AndroidExtensionsBase and ask it for the view by id and class. A private getter does
 * the same when the receiver already has that type. The View-based package in this document offers
 * the same property names for item views.
 */
package kotlinx.android.synthetic.main.plan_benefits_image_text_adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the lookups.

private val AndroidExtensionsBase.ivLogo: ImageView
  get() {
    // Passes itself both as receiver and as the owner argument, the same pair the public getters
    // build after their cast.
    return findViewByIdCached(this, R.id.ivLogo, ImageView::class.java)
  }

public val Activity.ivLogo: ImageView
  get() {
    // The cast is not checked at compile time, so an Activity that does not implement
    // AndroidExtensionsBase makes this getter throw ClassCastException when it is read.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivLogo, ImageView::class.java)
  }

public val Fragment.ivLogo: ImageView
  get() {
    // The fragment itself is cast, not its host activity, so the Fragment must implement
    // AndroidExtensionsBase even if its activity already does.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivLogo, ImageView::class.java)
  }

private val AndroidExtensionsBase.ivLine: ImageView
  get() {
    return findViewByIdCached(this, R.id.ivLine, ImageView::class.java)
  }

public val Activity.ivLine: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivLine, ImageView::class.java)
  }

public val Fragment.ivLine: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivLine, ImageView::class.java)
  }

private val AndroidExtensionsBase.llLeftContent: LinearLayout
  get() {
    return findViewByIdCached(this, R.id.llLeftContent, LinearLayout::class.java)
  }

public val Activity.llLeftContent: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.llLeftContent, LinearLayout::class.java)
  }

public val Fragment.llLeftContent: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.llLeftContent, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.tvTitle: TextView
  get() {
    return findViewByIdCached(this, R.id.tvTitle, TextView::class.java)
  }

public val Activity.tvTitle: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvTitle, TextView::class.java)
  }

public val Fragment.tvTitle: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvTitle, TextView::class.java)
  }

private val AndroidExtensionsBase.tvDesc: TextView
  get() {
    return findViewByIdCached(this, R.id.tvDesc, TextView::class.java)
  }

public val Activity.tvDesc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvDesc, TextView::class.java)
  }

public val Fragment.tvDesc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvDesc, TextView::class.java)
  }
