/*
 * Exposes the child views of the camera-prepare layout as properties readable from any Activity or
 * Fragment. For each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the receiver, an id from the commonresourcelib R class and the expected class. Two public
 * getters, one on Activity and one on Fragment, cast their receiver to AndroidExtensionsBase and
 * read that private getter, so the same lookup is inlined into both. The file holds no state
 * itself, and whatever is kept between reads is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.global_ai_common_treatment_fragment_camera_prepare

import android.app.Activity

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so it can only be used in this file and its body is copied into the Activity
 * and Fragment getters below. Code elsewhere has to go through those wrappers.
 */
private inline val AndroidExtensionsBase.clBeforeStartLayout : androidx.constraintlayout.widget.ConstraintLayout get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.clBeforeStartLayout, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The cast is a plain as, so reading this from an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read instead of returning null.
 */
val Activity.clBeforeStartLayout : androidx.constraintlayout.widget.ConstraintLayout get() = (this as AndroidExtensionsBase).clBeforeStartLayout

/**
 * Same path as the Activity version; only the receiver type differs. Both resolve the same id
 * through the same private helper, so a change to the helper applies to both.
 */
val Fragment.clBeforeStartLayout : androidx.constraintlayout.widget.ConstraintLayout get() = (this as AndroidExtensionsBase).clBeforeStartLayout

private inline val AndroidExtensionsBase.clPrepareTopImgLayout : androidx.constraintlayout.widget.ConstraintLayout get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.clPrepareTopImgLayout, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.clPrepareTopImgLayout : androidx.constraintlayout.widget.ConstraintLayout get() = (this as AndroidExtensionsBase).clPrepareTopImgLayout

val Fragment.clPrepareTopImgLayout : androidx.constraintlayout.widget.ConstraintLayout get() = (this as AndroidExtensionsBase).clPrepareTopImgLayout

/**
 * Adding another view from this layout takes the same three declarations. First comes the private
 * getter holding the id and class literal, then the Activity and Fragment wrappers that cast and
 * delegate to it.
 */
private inline val AndroidExtensionsBase.ivPerson : androidx.appcompat.widget.AppCompatImageView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivPerson, androidx.appcompat.widget.AppCompatImageView::class.java)

val Activity.ivPerson : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivPerson

val Fragment.ivPerson : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivPerson

/**
 * Typed as plain android.view.View, so callers reach only View members unless they cast.
 */
private inline val AndroidExtensionsBase.centerDashedLine : android.view.View get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.centerDashedLine, android.view.View::class.java)

val Activity.centerDashedLine : android.view.View get() = (this as AndroidExtensionsBase).centerDashedLine

val Fragment.centerDashedLine : android.view.View get() = (this as AndroidExtensionsBase).centerDashedLine

/**
 * The class literal fixes the returned type as AppCompatTextView. It must agree with the layout
 * element for this id, and callers relying on AppCompat-specific calls depend on that type staying
 * here.
 */
private inline val AndroidExtensionsBase.tvDistanceDescription : androidx.appcompat.widget.AppCompatTextView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.tvDistanceDescription, androidx.appcompat.widget.AppCompatTextView::class.java)

val Activity.tvDistanceDescription : androidx.appcompat.widget.AppCompatTextView get() = (this as AndroidExtensionsBase).tvDistanceDescription

val Fragment.tvDistanceDescription : androidx.appcompat.widget.AppCompatTextView get() = (this as AndroidExtensionsBase).tvDistanceDescription

private inline val AndroidExtensionsBase.ivPhone : androidx.appcompat.widget.AppCompatImageView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivPhone, androidx.appcompat.widget.AppCompatImageView::class.java)

val Activity.ivPhone : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivPhone

val Fragment.ivPhone : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivPhone

private inline val AndroidExtensionsBase.tvPrepareTips : androidx.appcompat.widget.AppCompatTextView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.tvPrepareTips, androidx.appcompat.widget.AppCompatTextView::class.java)

val Activity.tvPrepareTips : androidx.appcompat.widget.AppCompatTextView get() = (this as AndroidExtensionsBase).tvPrepareTips

val Fragment.tvPrepareTips : androidx.appcompat.widget.AppCompatTextView get() = (this as AndroidExtensionsBase).tvPrepareTips

private inline val AndroidExtensionsBase.ivFloatingLayer : androidx.appcompat.widget.AppCompatImageView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivFloatingLayer, androidx.appcompat.widget.AppCompatImageView::class.java)

val Activity.ivFloatingLayer : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivFloatingLayer

val Fragment.ivFloatingLayer : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivFloatingLayer

/**
 * As with the other image views, the class literal is AppCompatImageView, and the Activity and
 * Fragment wrappers return exactly that type.
 */
private inline val AndroidExtensionsBase.ivCameraEnter : androidx.appcompat.widget.AppCompatImageView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivCameraEnter, androidx.appcompat.widget.AppCompatImageView::class.java)

val Activity.ivCameraEnter : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivCameraEnter

val Fragment.ivCameraEnter : androidx.appcompat.widget.AppCompatImageView get() = (this as AndroidExtensionsBase).ivCameraEnter

/**
 * Returned as a LinearLayout. Code that adds or removes children works on this container as found
 * through the receiver's lookup.
 */
private inline val AndroidExtensionsBase.layout_countdown : android.widget.LinearLayout get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.layout_countdown, android.widget.LinearLayout::class.java)

val Activity.layout_countdown : android.widget.LinearLayout get() = (this as AndroidExtensionsBase).layout_countdown

val Fragment.layout_countdown : android.widget.LinearLayout get() = (this as AndroidExtensionsBase).layout_countdown

/**
 * countdownTitleView and text_countdown_number are typed as android.widget.TextView, while
 * tvDistanceDescription, tvPrepareTips and tvPrepareTitle use AppCompatTextView. Each class
 * literal has to match what its element actually is in the layout.
 */
private inline val AndroidExtensionsBase.countdownTitleView : android.widget.TextView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.countdownTitleView, android.widget.TextView::class.java)

val Activity.countdownTitleView : android.widget.TextView get() = (this as AndroidExtensionsBase).countdownTitleView

val Fragment.countdownTitleView : android.widget.TextView get() = (this as AndroidExtensionsBase).countdownTitleView

/**
 * Same three-step shape as the others. The private getter carries the id and class, and the public
 * Activity and Fragment getters only cast and forward.
 */
private inline val AndroidExtensionsBase.text_countdown_number : android.widget.TextView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.text_countdown_number, android.widget.TextView::class.java)

val Activity.text_countdown_number : android.widget.TextView get() = (this as AndroidExtensionsBase).text_countdown_number

val Fragment.text_countdown_number : android.widget.TextView get() = (this as AndroidExtensionsBase).text_countdown_number

/**
 * A second LinearLayout in this layout, separate from layout_countdown. The two ids resolve to
 * different containers, so changes meant for one do not reach the other.
 */
private inline val AndroidExtensionsBase.llPrepareTextContent : android.widget.LinearLayout get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.llPrepareTextContent, android.widget.LinearLayout::class.java)

val Activity.llPrepareTextContent : android.widget.LinearLayout get() = (this as AndroidExtensionsBase).llPrepareTextContent

val Fragment.llPrepareTextContent : android.widget.LinearLayout get() = (this as AndroidExtensionsBase).llPrepareTextContent

/**
 * Last of the mirrored triples, built the same way as every other view in this file: the private
 * inline lookup first, then the Activity and Fragment wrappers.
 */
private inline val AndroidExtensionsBase.tvPrepareTitle : androidx.appcompat.widget.AppCompatTextView get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.tvPrepareTitle, androidx.appcompat.widget.AppCompatTextView::class.java)

val Activity.tvPrepareTitle : androidx.appcompat.widget.AppCompatTextView get() = (this as AndroidExtensionsBase).tvPrepareTitle

val Fragment.tvPrepareTitle : androidx.appcompat.widget.AppCompatTextView get() = (this as AndroidExtensionsBase).tvPrepareTitle
