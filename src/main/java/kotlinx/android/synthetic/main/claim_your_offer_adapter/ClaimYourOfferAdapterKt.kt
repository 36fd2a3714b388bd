/*
 * Exposes the seven views of the claim-your-offer adapter layout, each in three forms: a private
 * AndroidExtensionsBase property, plus public Activity and Fragment properties. The public forms
 * cast their receiver to AndroidExtensionsBase, which throws ClassCastException when the Activity
 * or Fragment does not implement it. They then call findViewByIdCached on that base with the id
 * and the expected class. No getter has a backing field, so each read repeats the call, and any
 * caching is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.claim_your_offer_adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Ids here come from com.dorrefen.foreoapp.faqcare.R, so each one must be declared in that class to
 * compile. This private form is reachable only inside this file and passes the base as both
 * receiver and argument.
 */
private val AndroidExtensionsBase.checkImage: ImageView
    get() = findViewByIdCached(this, R.id.checkImage, ImageView::class.java)

val Activity.checkImage: ImageView
    get() {
        // The cast is checked only at run time; the receiver type Activity lets this property
        // compile for any Activity, whether or not it implements the interface.
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.checkImage, ImageView::class.java)
    }

/**
 * The receiver is the androidx Fragment, not the framework android.app.Fragment, so only androidx
 * fragments get this property.
 */
val Fragment.checkImage: ImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.checkImage, ImageView::class.java)
    }

/**
 * Typed as ConstraintLayout, so the result can take ConstraintLayout-specific calls such as
 * ConstraintSet.applyTo directly.
 */
private val AndroidExtensionsBase.offerOption: ConstraintLayout
    get() = findViewByIdCached(this, R.id.offerOption, ConstraintLayout::class.java)

val Activity.offerOption: ConstraintLayout
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.offerOption, ConstraintLayout::class.java)
    }

val Fragment.offerOption: ConstraintLayout
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.offerOption, ConstraintLayout::class.java)
    }

private val AndroidExtensionsBase.couponTitle: TextView
    get() = findViewByIdCached(this, R.id.couponTitle, TextView::class.java)

val Activity.couponTitle: TextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.couponTitle, TextView::class.java)
    }

val Fragment.couponTitle: TextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.couponTitle, TextView::class.java)
    }

/**
 * Declared as AppCompatImageView, a subclass of ImageView, so AppCompat-only members such as its
 * tint support are available to callers.
 */
private val AndroidExtensionsBase.divider: AppCompatImageView
    get() = findViewByIdCached(this, R.id.divider, AppCompatImageView::class.java)

val Activity.divider: AppCompatImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.divider, AppCompatImageView::class.java)
    }

val Fragment.divider: AppCompatImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.divider, AppCompatImageView::class.java)
    }

private val AndroidExtensionsBase.productImage: ImageView
    get() = findViewByIdCached(this, R.id.productImage, ImageView::class.java)

val Activity.productImage: ImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.productImage, ImageView::class.java)
    }

val Fragment.productImage: ImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.productImage, ImageView::class.java)
    }

/**
 * productName and productDescription are both TextView lookups that differ only in id; swapping
 * the two ids would still compile and bind each property to the other view.
 */
private val AndroidExtensionsBase.productName: TextView
    get() = findViewByIdCached(this, R.id.productName, TextView::class.java)

val Activity.productName: TextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.productName, TextView::class.java)
    }

val Fragment.productName: TextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.productName, TextView::class.java)
    }

private val AndroidExtensionsBase.productDescription: TextView
    get() = findViewByIdCached(this, R.id.productDescription, TextView::class.java)

val Activity.productDescription: TextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.productDescription, TextView::class.java)
    }

/**
 * The Activity and Fragment forms pass the same id and class, so the two receivers run the same
 * lookup against their own AndroidExtensionsBase.
 */
val Fragment.productDescription: TextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.productDescription, TextView::class.java)
    }
