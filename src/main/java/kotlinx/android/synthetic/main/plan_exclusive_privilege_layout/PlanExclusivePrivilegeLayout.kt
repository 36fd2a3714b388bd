/*
 * Exposes four views of the exclusive-privilege layout as typed properties on Activity and
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * property of the same name. That private property passes the view id and the expected class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.plan_exclusive_privilege_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.ClaimYourOfferLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.ViewCouponCodeLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private property is the one place where the id and class are paired for this view. Both the
 * Activity and Fragment properties route through it, so they share one lookup path.
 */
private val AndroidExtensionsBase.`subtitleBg`: ImageView
  get() = findViewByIdCached(this, R.id.subtitleBg, ImageView::class.java)
/**
 * The as cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase,
 * so only hosts that implement it can read these properties.
 */
val Activity.`subtitleBg`: ImageView
  get() = (this as AndroidExtensionsBase).`subtitleBg`
val Fragment.`subtitleBg`: ImageView
  get() = (this as AndroidExtensionsBase).`subtitleBg`
private val AndroidExtensionsBase.`subtitle`: TextView
  get() = findViewByIdCached(this, R.id.subtitle, TextView::class.java)
val Activity.`subtitle`: TextView
  get() = (this as AndroidExtensionsBase).`subtitle`
val Fragment.`subtitle`: TextView
  get() = (this as AndroidExtensionsBase).`subtitle`
/**
 * The class argument is an app-specific widget, and it fixes the property's return type. If the
 * view under this id changes type, the import and this argument change together.
 */
private val AndroidExtensionsBase.`claimLayout`: ClaimYourOfferLayout
  get() = findViewByIdCached(this, R.id.claimLayout, ClaimYourOfferLayout::class.java)
val Activity.`claimLayout`: ClaimYourOfferLayout
  get() = (this as AndroidExtensionsBase).`claimLayout`
val Fragment.`claimLayout`: ClaimYourOfferLayout
  get() = (this as AndroidExtensionsBase).`claimLayout`
private val AndroidExtensionsBase.`viewCouponCodeLayout`: ViewCouponCodeLayout
  get() = findViewByIdCached(this, R.id.viewCouponCodeLayout, ViewCouponCodeLayout::class.java)
val Activity.`viewCouponCodeLayout`: ViewCouponCodeLayout
  get() = (this as AndroidExtensionsBase).`viewCouponCodeLayout`
val Fragment.`viewCouponCodeLayout`: ViewCouponCodeLayout
  get() = (this as AndroidExtensionsBase).`viewCouponCodeLayout`
