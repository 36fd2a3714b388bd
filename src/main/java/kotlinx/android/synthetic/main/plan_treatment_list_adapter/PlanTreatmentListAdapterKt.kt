/*
 * Exposes nine views of the treatment list item layout, from ivBgImage through deviceName, as
 * typed properties on Activity and Fragment. Every public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with that receiver, the view ID and the
 * expected class, so the host must implement that type. Each view also has a private overload on
 * AndroidExtensionsBase that makes the same call without a cast. Only ImageView, TextView and
 * ConstraintLayout classes are requested here.
 */
package kotlinx.android.synthetic.main.plan_treatment_list_adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * In the private form the receiver is already an AndroidExtensionsBase, so it is passed straight
 * through as the lookup base.
 */
private val AndroidExtensionsBase.ivBgImage: ImageView
  get() = findViewByIdCached(this, R.id.ivBgImage, ImageView::class.java)

public val Activity.ivBgImage: ImageView
  get() {
    // The cast throws ClassCastException for an Activity that does not implement
    // AndroidExtensionsBase, before any lookup happens.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivBgImage, ImageView::class.java)
  }

public val Fragment.ivBgImage: ImageView
  get() {
    // The Fragment is the lookup base, not its host Activity, so the Fragment class itself must
    // implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivBgImage, ImageView::class.java)
  }

private val AndroidExtensionsBase.ivImage: ImageView
  get() = findViewByIdCached(this, R.id.ivImage, ImageView::class.java)

public val Activity.ivImage: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivImage, ImageView::class.java)
  }

public val Fragment.ivImage: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivImage, ImageView::class.java)
  }

/**
 * ivImage2 is a separate ID from ivImage, and although both are ImageViews they are looked up
 * independently.
 */
private val AndroidExtensionsBase.ivImage2: ImageView
  get() = findViewByIdCached(this, R.id.ivImage2, ImageView::class.java)

public val Activity.ivImage2: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivImage2, ImageView::class.java)
  }

public val Fragment.ivImage2: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ivImage2, ImageView::class.java)
  }

private val AndroidExtensionsBase.tvTitle: TextView
  get() = findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Activity.tvTitle: TextView
  get() {
    // In the Activity getter for tvTitle, the TextView class argument fixes the returned type.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvTitle, TextView::class.java)
  }

public val Fragment.tvTitle: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvTitle, TextView::class.java)
  }

private val AndroidExtensionsBase.tvMoreTreatment: TextView
  get() = findViewByIdCached(this, R.id.tvMoreTreatment, TextView::class.java)

public val Activity.tvMoreTreatment: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvMoreTreatment, TextView::class.java)
  }

public val Fragment.tvMoreTreatment: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tvMoreTreatment, TextView::class.java)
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

/**
 * Unlike the neighbouring getters, this one requests ConstraintLayout as the view class, matching
 * its declared return type.
 */
private val AndroidExtensionsBase.treatmentLockCardView: ConstraintLayout
  get() = findViewByIdCached(this, R.id.treatmentLockCardView, ConstraintLayout::class.java)

public val Activity.treatmentLockCardView: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.treatmentLockCardView, ConstraintLayout::class.java)
  }

public val Fragment.treatmentLockCardView: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.treatmentLockCardView, ConstraintLayout::class.java)
  }

/**
 * treatmentLockImage has its own ID and is looked up directly on the receiver, not through
 * treatmentLockCardView.
 */
private val AndroidExtensionsBase.treatmentLockImage: ImageView
  get() = findViewByIdCached(this, R.id.treatmentLockImage, ImageView::class.java)

public val Activity.treatmentLockImage: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.treatmentLockImage, ImageView::class.java)
  }

public val Fragment.treatmentLockImage: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.treatmentLockImage, ImageView::class.java)
  }

/**
 * deviceName resolves as a TextView, like tvTitle and tvMoreTreatment.
 */
private val AndroidExtensionsBase.deviceName: TextView
  get() = findViewByIdCached(this, R.id.deviceName, TextView::class.java)

public val Activity.deviceName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.deviceName, TextView::class.java)
  }

public val Fragment.deviceName: TextView
  get() {
    // This follows the same cast-then-lookup pattern as every Fragment getter in this file, so a
    // Fragment that is not an AndroidExtensionsBase fails here with ClassCastException.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.deviceName, TextView::class.java)
  }
