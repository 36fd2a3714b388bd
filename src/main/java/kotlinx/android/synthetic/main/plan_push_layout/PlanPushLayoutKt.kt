/*
 * Exposes the push layout's pushRoot, pushBg, icon, title and description views as typed
 * properties on Activity and Fragment. Every public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with that receiver as both target and first
 * argument, plus the view ID and expected class, so the Activity or Fragment must implement that
 * type. Each view also has a private AndroidExtensionsBase twin that makes the same lookup without
 * a cast.
 */
package kotlinx.android.synthetic.main.plan_push_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.pushRoot: ConstraintLayout
  get() = findViewByIdCached(this, R.id.pushRoot, ConstraintLayout::class.java)

public val Activity.pushRoot: ConstraintLayout
  get() {
    // The cast is unchecked at compile time, so an Activity that does not implement
    // AndroidExtensionsBase throws ClassCastException here and the lookup never runs.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.pushRoot, ConstraintLayout::class.java)
  }

public val Fragment.pushRoot: ConstraintLayout
  get() {
    // The Fragment itself, not its host Activity, is cast and used as the lookup base, so the
    // Fragment class must implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.pushRoot, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.pushBg: ImageView
  get() = findViewByIdCached(this, R.id.pushBg, ImageView::class.java)

public val Activity.pushBg: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.pushBg, ImageView::class.java)
  }

public val Fragment.pushBg: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.pushBg, ImageView::class.java)
  }

private val AndroidExtensionsBase.icon: ImageView
  get() = findViewByIdCached(this, R.id.icon, ImageView::class.java)

public val Activity.icon: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.icon, ImageView::class.java)
  }

public val Fragment.icon: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.icon, ImageView::class.java)
  }

private val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Activity.title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.title, TextView::class.java)
  }

public val Fragment.title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.title, TextView::class.java)
  }

private val AndroidExtensionsBase.description: TextView
  get() = findViewByIdCached(this, R.id.description, TextView::class.java)

public val Activity.description: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.description, TextView::class.java)
  }

public val Fragment.description: TextView
  get() {
    // Same cast-then-lookup as the Activity version; the TextView class argument fixes the
    // returned type.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.description, TextView::class.java)
  }
