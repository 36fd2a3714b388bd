/*
 * Makes the views of the sunset layout reachable as properties on an Activity or a Fragment. For
 * each view, a private inline getter on AndroidExtensionsBase passes the common resource module's
 * R id and the expected class to findViewByIdCached. Two public getters, one for Activity and one
 * for Fragment, cast their receiver to AndroidExtensionsBase and delegate to that getter. That
 * cast is the one precondition: the Activity or Fragment must implement AndroidExtensionsBase, or
 * every public getter throws ClassCastException.
 */
package kotlinx.android.synthetic.main.sunset_fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSunsetLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, this body is copied into the two public getters below and
 * cannot be called from outside the file; the same holds for each private getter that follows.
 */
private inline val AndroidExtensionsBase.sunsetContainer: ConstraintLayout
  get() {
    return findViewByIdCached(this, R.id.sunsetContainer, ConstraintLayout::class.java)
  }

public val Activity.sunsetContainer: ConstraintLayout
  get() {
    // The cast is unchecked at compile time, so an Activity that does not implement
    // AndroidExtensionsBase fails here on first access.
    return (this as AndroidExtensionsBase).sunsetContainer
  }

public val Fragment.sunsetContainer: ConstraintLayout
  get() {
    return (this as AndroidExtensionsBase).sunsetContainer
  }

private inline val AndroidExtensionsBase.scrollView: NestedScrollView
  get() {
    return findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)
  }

public val Activity.scrollView: NestedScrollView
  get() {
    return (this as AndroidExtensionsBase).scrollView
  }

public val Fragment.scrollView: NestedScrollView
  get() {
    return (this as AndroidExtensionsBase).scrollView
  }

private inline val AndroidExtensionsBase.descriptionView: TextView
  get() {
    return findViewByIdCached(this, R.id.descriptionView, TextView::class.java)
  }

public val Activity.descriptionView: TextView
  get() {
    return (this as AndroidExtensionsBase).descriptionView
  }

public val Fragment.descriptionView: TextView
  get() {
    return (this as AndroidExtensionsBase).descriptionView
  }

private inline val AndroidExtensionsBase.sunsetLayout: UfoSunsetLayout
  get() {
    return findViewByIdCached(this, R.id.sunsetLayout, UfoSunsetLayout::class.java)
  }

public val Activity.sunsetLayout: UfoSunsetLayout
  get() {
    return (this as AndroidExtensionsBase).sunsetLayout
  }

public val Fragment.sunsetLayout: UfoSunsetLayout
  get() {
    return (this as AndroidExtensionsBase).sunsetLayout
  }

private inline val AndroidExtensionsBase.tipCardView: CardView
  get() {
    return findViewByIdCached(this, R.id.tipCardView, CardView::class.java)
  }

public val Activity.tipCardView: CardView
  get() {
    return (this as AndroidExtensionsBase).tipCardView
  }

public val Fragment.tipCardView: CardView
  get() {
    return (this as AndroidExtensionsBase).tipCardView
  }

private inline val AndroidExtensionsBase.buttonGroup: LinearLayout
  get() {
    return findViewByIdCached(this, R.id.buttonGroup, LinearLayout::class.java)
  }

public val Activity.buttonGroup: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).buttonGroup
  }

public val Fragment.buttonGroup: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).buttonGroup
  }

private inline val AndroidExtensionsBase.start: TextView
  get() {
    return findViewByIdCached(this, R.id.start, TextView::class.java)
  }

public val Activity.start: TextView
  get() {
    return (this as AndroidExtensionsBase).start
  }

public val Fragment.start: TextView
  get() {
    // Like every public getter here, this one goes through the cast on each access; any caching
    // happens inside findViewByIdCached, not in this file.
    return (this as AndroidExtensionsBase).start
  }
