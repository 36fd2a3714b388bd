/*
 * Gives activities and fragments typed access to the customer care plan layout: the plan icon,
 * title and description views and a ResizableImageView. Each id has public Activity and Fragment
 * getters that cast the receiver to AndroidExtensionsBase and query it by id and class. A private
 * getter does the same for receivers already of that type. planIcon, planTitle and planDesc use
 * the same ids as the AI assistant layout's View accessors.
 */
package kotlinx.android.synthetic.main.plan_customer_care_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the lookups.

public val Activity.planIcon: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java)
  }

public val Fragment.planIcon: ImageView
  get() {
    // The Fragment itself is cast, so a fragment lacking AndroidExtensionsBase throws
    // ClassCastException here even if its activity implements it.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java)
  }

private val AndroidExtensionsBase.planIcon: ImageView
  get() {
    // Private, and called with this as owner, the same pair the public getters pass after their
    // cast.
    return findViewByIdCached(this, R.id.planIcon, ImageView::class.java)
  }

public val Activity.planTitle: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.planTitle, TextView::class.java)
  }

public val Fragment.planTitle: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.planTitle, TextView::class.java)
  }

private val AndroidExtensionsBase.planTitle: TextView
  get() {
    return findViewByIdCached(this, R.id.planTitle, TextView::class.java)
  }

public val Activity.planDesc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.planDesc, TextView::class.java)
  }

public val Fragment.planDesc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.planDesc, TextView::class.java)
  }

private val AndroidExtensionsBase.planDesc: TextView
  get() {
    return findViewByIdCached(this, R.id.planDesc, TextView::class.java)
  }

public val Activity.customerCareImage: ResizableImageView
  get() {
    // The requested class is the custom ResizableImageView rather than ImageView, so callers get
    // its own members without a further cast.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.customerCareImage, ResizableImageView::class.java)
  }

public val Fragment.customerCareImage: ResizableImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.customerCareImage, ResizableImageView::class.java)
  }

private val AndroidExtensionsBase.customerCareImage: ResizableImageView
  get() {
    return findViewByIdCached(this, R.id.customerCareImage, ResizableImageView::class.java)
  }
