/*
 * Adds typed view properties for the start-cleaning screen to Activity and Fragment. Each view id
 * has three getters: a private one on AndroidExtensionsBase, and public ones on Activity and
 * Fragment that cast the receiver to AndroidExtensionsBase. All three call findViewByIdCached with
 * the receiver itself, the resource id and the expected class. Every getter is inline, so its body
 * is copied into each caller and the cast and lookup run at the call site. The receiver must
 * implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.issa4_start_cleaning_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4StartCleansingLayout
import com.kanyun.kace.AndroidExtensionsBase

import io.fotoapparat.view.CameraView

/**
 * The private variant needs no cast because its receiver already is an AndroidExtensionsBase, and
 * being private it can only be named inside this file.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
    inline get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The plain "as" cast throws ClassCastException when an Activity that doesn't implement
 * AndroidExtensionsBase reads this property; since the getter is inlined, the exception points at
 * the caller's line.
 */
inline val Activity.toolbar: GlobalToolbar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * For a Fragment, the fragment object itself is what goes to findViewByIdCached, not its root
 * view. The Activity and Fragment getters share one name and are chosen by the static type of the
 * receiver.
 */
inline val Fragment.toolbar: GlobalToolbar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Same id name and type as the smart-control cameraView, but resolved through the Activity or
 * Fragment rather than through a View receiver.
 */
private inline val AndroidExtensionsBase.cameraView: CameraView
    inline get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

inline val Activity.cameraView: CameraView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

inline val Fragment.cameraView: CameraView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

/**
 * A TextView lookup, so callers set the phase text through ordinary TextView calls.
 */
private inline val AndroidExtensionsBase.currentPhaseText: TextView
    inline get() = findViewByIdCached(this, R.id.currentPhaseText, TextView::class.java)

inline val Activity.currentPhaseText: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.currentPhaseText, TextView::class.java)

inline val Fragment.currentPhaseText: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.currentPhaseText, TextView::class.java)

/**
 * This screen's scroll container is found by the id mainScrollView, unlike the smart-control
 * accessors, which use scrollView.
 */
private inline val AndroidExtensionsBase.mainScrollView: NestedScrollView
    inline get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

inline val Activity.mainScrollView: NestedScrollView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

inline val Fragment.mainScrollView: NestedScrollView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

private inline val AndroidExtensionsBase.description: TextView
    inline get() = findViewByIdCached(this, R.id.description, TextView::class.java)

inline val Activity.description: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, TextView::class.java)

inline val Fragment.description: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, TextView::class.java)

/**
 * Returns the project's Issa4StartCleansingLayout type, so the view with this id must be that
 * custom widget.
 */
private inline val AndroidExtensionsBase.cleaningLayout: Issa4StartCleansingLayout
    inline get() = findViewByIdCached(this, R.id.cleaningLayout, Issa4StartCleansingLayout::class.java)

inline val Activity.cleaningLayout: Issa4StartCleansingLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cleaningLayout, Issa4StartCleansingLayout::class.java)

inline val Fragment.cleaningLayout: Issa4StartCleansingLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cleaningLayout, Issa4StartCleansingLayout::class.java)

/**
 * Typed ConstraintLayout here, although the smart-control accessors type the same id name as
 * LinearLayout; a mismatch with the actual layout surfaces as a wrong-type lookup.
 */
private inline val AndroidExtensionsBase.buttonLayout: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

inline val Activity.buttonLayout: ConstraintLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

inline val Fragment.buttonLayout: ConstraintLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

private inline val AndroidExtensionsBase.mirrorButton: TextView
    inline get() = findViewByIdCached(this, R.id.mirrorButton, TextView::class.java)

inline val Activity.mirrorButton: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mirrorButton, TextView::class.java)

inline val Fragment.mirrorButton: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mirrorButton, TextView::class.java)

/**
 * Typed as the project's StereoView, which lets callers use its own members without a cast.
 */
private inline val AndroidExtensionsBase.stereoView: StereoView
    inline get() = findViewByIdCached(this, R.id.stereoView, StereoView::class.java)

inline val Activity.stereoView: StereoView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.stereoView, StereoView::class.java)

inline val Fragment.stereoView: StereoView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.stereoView, StereoView::class.java)

/**
 * startLayout is a LinearLayout. The three ImageView lookups that follow differ only in id and
 * name.
 */
private inline val AndroidExtensionsBase.startLayout: LinearLayout
    inline get() = findViewByIdCached(this, R.id.startLayout, LinearLayout::class.java)

inline val Activity.startLayout: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.startLayout, LinearLayout::class.java)

inline val Fragment.startLayout: LinearLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.startLayout, LinearLayout::class.java)

private inline val AndroidExtensionsBase.sensitiveStart: ImageView
    inline get() = findViewByIdCached(this, R.id.sensitiveStart, ImageView::class.java)

inline val Activity.sensitiveStart: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sensitiveStart, ImageView::class.java)

inline val Fragment.sensitiveStart: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.sensitiveStart, ImageView::class.java)

private inline val AndroidExtensionsBase.deepStart: ImageView
    inline get() = findViewByIdCached(this, R.id.deepStart, ImageView::class.java)

inline val Activity.deepStart: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.deepStart, ImageView::class.java)

inline val Fragment.deepStart: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.deepStart, ImageView::class.java)

/**
 * whiteningStart follows the same three-getter pattern as sensitiveStart and deepStart, returned
 * as a plain ImageView.
 */
private inline val AndroidExtensionsBase.whiteningStart: ImageView
    inline get() = findViewByIdCached(this, R.id.whiteningStart, ImageView::class.java)

inline val Activity.whiteningStart: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.whiteningStart, ImageView::class.java)

inline val Fragment.whiteningStart: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.whiteningStart, ImageView::class.java)

/**
 * The final id, again with private, Activity and Fragment getters. Each Activity or Fragment read
 * repeats the cast and the findViewByIdCached call at the call site.
 */
private inline val AndroidExtensionsBase.startButton: TextView
    inline get() = findViewByIdCached(this, R.id.startButton, TextView::class.java)

inline val Activity.startButton: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.startButton, TextView::class.java)

inline val Fragment.startButton: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.startButton, TextView::class.java)
