/*
 * Gives an Activity or Fragment typed access to the views of a treatment screen, one property per
 * view ID from the shared R class. Each view has a private inline getter on AndroidExtensionsBase
 * and two public getters, one for Activity and one for Fragment. The private getter passes the ID
 * and the expected view class to findViewByIdCached. Both public getters cast their receiver to
 * AndroidExtensionsBase and reuse that getter, so an Activity and a Fragment resolve the same ID
 * the same way. The properties keep no state of their own.
 */
package kotlinx.android.synthetic.main.global_ai_common_treatment_fragment

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen.ClearScreenLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepTipView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.AITreatmentStepInfoViewGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.TransparentOverlayView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being inline, this body is copied into both public getters below, so findViewByIdCached is the
 * only lookup either performs. Its arguments are the receiver, the ID constant and the Class
 * object of the expected view type, ConstraintLayout here.
 */
private inline val AndroidExtensionsBase.rootView: ConstraintLayout
    inline get() {
        return findViewByIdCached(this, R.id.rootView, ConstraintLayout::class.java)
    }

/**
 * The unchecked cast with "as" throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only such Activities may read this property. The same holds for every
 * Activity getter in this file.
 */
val Activity.rootView: ConstraintLayout
    get() = (this as AndroidExtensionsBase).rootView

/**
 * The same cast rule applies to Fragment, and a Fragment that does not implement
 * AndroidExtensionsBase fails here before any lookup.
 */
val Fragment.rootView: ConstraintLayout
    get() = (this as AndroidExtensionsBase).rootView

/**
 * Same private-then-public pattern as above, with ViewPager2 as the expected class.
 */
private inline val AndroidExtensionsBase.vp2Content: ViewPager2
    inline get() {
        return findViewByIdCached(this, R.id.vp2Content, ViewPager2::class.java)
    }

val Activity.vp2Content: ViewPager2
    get() = (this as AndroidExtensionsBase).vp2Content

val Fragment.vp2Content: ViewPager2
    get() = (this as AndroidExtensionsBase).vp2Content

/**
 * The declared type is TransparentOverlayView, so callers get that view's own API without casting.
 */
private inline val AndroidExtensionsBase.bgTreatmentCameraPrepare: TransparentOverlayView
    inline get() {
        return findViewByIdCached(this, R.id.bgTreatmentCameraPrepare, TransparentOverlayView::class.java)
    }

val Activity.bgTreatmentCameraPrepare: TransparentOverlayView
    get() = (this as AndroidExtensionsBase).bgTreatmentCameraPrepare

val Fragment.bgTreatmentCameraPrepare: TransparentOverlayView
    get() = (this as AndroidExtensionsBase).bgTreatmentCameraPrepare

private inline val AndroidExtensionsBase.clearScreenLayout: ClearScreenLayout
    inline get() {
        return findViewByIdCached(this, R.id.clearScreenLayout, ClearScreenLayout::class.java)
    }

val Activity.clearScreenLayout: ClearScreenLayout
    get() = (this as AndroidExtensionsBase).clearScreenLayout

val Fragment.clearScreenLayout: ClearScreenLayout
    get() = (this as AndroidExtensionsBase).clearScreenLayout

/**
 * Same type as rootView but a different ID. Properties are told apart only by their R.id constant,
 * so two of them sharing a type is not a conflict.
 */
private inline val AndroidExtensionsBase.layout_treatment: ConstraintLayout
    inline get() {
        return findViewByIdCached(this, R.id.layout_treatment, ConstraintLayout::class.java)
    }

val Activity.layout_treatment: ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_treatment

val Fragment.layout_treatment: ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_treatment

/**
 * If the toolbar ID in the layout is renamed, the R.id reference here must change with it, or this
 * file no longer compiles.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
    inline get() {
        return findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
    }

val Activity.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

val Fragment.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.stepView: TreatmentStepView
    inline get() {
        return findViewByIdCached(this, R.id.stepView, TreatmentStepView::class.java)
    }

val Activity.stepView: TreatmentStepView
    get() = (this as AndroidExtensionsBase).stepView

val Fragment.stepView: TreatmentStepView
    get() = (this as AndroidExtensionsBase).stepView

private inline val AndroidExtensionsBase.stepTipView: TreatmentStepTipView
    inline get() {
        return findViewByIdCached(this, R.id.stepTipView, TreatmentStepTipView::class.java)
    }

val Activity.stepTipView: TreatmentStepTipView
    get() = (this as AndroidExtensionsBase).stepTipView

val Fragment.stepTipView: TreatmentStepTipView
    get() = (this as AndroidExtensionsBase).stepTipView

/**
 * Declared as ConstraintLayout, while the next property uses AITreatmentStepInfoViewGroup for its
 * own ID. Each expected type is set per ID and does not depend on the other.
 */
private inline val AndroidExtensionsBase.cvStepInfoViewGroup: ConstraintLayout
    inline get() {
        return findViewByIdCached(this, R.id.cvStepInfoViewGroup, ConstraintLayout::class.java)
    }

val Activity.cvStepInfoViewGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cvStepInfoViewGroup

val Fragment.cvStepInfoViewGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cvStepInfoViewGroup

private inline val AndroidExtensionsBase.stepInfoViewGroup: AITreatmentStepInfoViewGroup
    inline get() {
        return findViewByIdCached(this, R.id.stepInfoViewGroup, AITreatmentStepInfoViewGroup::class.java)
    }

val Activity.stepInfoViewGroup: AITreatmentStepInfoViewGroup
    get() = (this as AndroidExtensionsBase).stepInfoViewGroup

val Fragment.stepInfoViewGroup: AITreatmentStepInfoViewGroup
    get() = (this as AndroidExtensionsBase).stepInfoViewGroup

/**
 * The property name matches the R.id name exactly as written, so it must change only together with
 * that ID.
 */
private inline val AndroidExtensionsBase.ivPrevioutStep: AppCompatImageView
    inline get() {
        return findViewByIdCached(this, R.id.ivPrevioutStep, AppCompatImageView::class.java)
    }

val Activity.ivPrevioutStep: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivPrevioutStep

val Fragment.ivPrevioutStep: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivPrevioutStep

/**
 * Same type as the previous property with a separate ID, so each getter returns its own view.
 */
private inline val AndroidExtensionsBase.ivNextStep: AppCompatImageView
    inline get() {
        return findViewByIdCached(this, R.id.ivNextStep, AppCompatImageView::class.java)
    }

val Activity.ivNextStep: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivNextStep

val Fragment.ivNextStep: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivNextStep

/**
 * Declared as ConstraintLayout, so callers see only the ConstraintLayout and ViewGroup API for
 * this ID.
 */
private inline val AndroidExtensionsBase.clButtontreatmentStatus: ConstraintLayout
    inline get() {
        return findViewByIdCached(this, R.id.clButtontreatmentStatus, ConstraintLayout::class.java)
    }

val Activity.clButtontreatmentStatus: ConstraintLayout
    get() = (this as AndroidExtensionsBase).clButtontreatmentStatus

val Fragment.clButtontreatmentStatus: ConstraintLayout
    get() = (this as AndroidExtensionsBase).clButtontreatmentStatus

/**
 * Typed as TextView, so text and click calls work on this view directly with no further cast.
 */
private inline val AndroidExtensionsBase.button_stop_treatment: TextView
    inline get() {
        return findViewByIdCached(this, R.id.button_stop_treatment, TextView::class.java)
    }

val Activity.button_stop_treatment: TextView
    get() = (this as AndroidExtensionsBase).button_stop_treatment

val Fragment.button_stop_treatment: TextView
    get() = (this as AndroidExtensionsBase).button_stop_treatment

private inline val AndroidExtensionsBase.ivClearScreenLine: AppCompatImageView
    inline get() {
        return findViewByIdCached(this, R.id.ivClearScreenLine, AppCompatImageView::class.java)
    }

val Activity.ivClearScreenLine: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivClearScreenLine

val Fragment.ivClearScreenLine: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivClearScreenLine

/**
 * This is one of three AppCompatImageView properties with ivClearScreen IDs. Each passes its own
 * constant, so swapping two of them would return the wrong view with no compile error.
 */
private inline val AndroidExtensionsBase.ivClearScreenPlaceholder: AppCompatImageView
    inline get() {
        return findViewByIdCached(this, R.id.ivClearScreenPlaceholder, AppCompatImageView::class.java)
    }

val Activity.ivClearScreenPlaceholder: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivClearScreenPlaceholder

val Fragment.ivClearScreenPlaceholder: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivClearScreenPlaceholder

private inline val AndroidExtensionsBase.ivClearScreen: AppCompatImageView
    inline get() {
        return findViewByIdCached(this, R.id.ivClearScreen, AppCompatImageView::class.java)
    }

val Activity.ivClearScreen: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivClearScreen

val Fragment.ivClearScreen: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivClearScreen

/**
 * The expected class is plain View, so callers get only the View API, such as visibility and
 * clicks, and must cast to use anything more specific.
 */
private inline val AndroidExtensionsBase.clTreatmentCameraPrepare: View
    inline get() {
        return findViewByIdCached(this, R.id.clTreatmentCameraPrepare, View::class.java)
    }

/**
 * This getter has the same cast rule as every other Activity getter in this file.
 */
val Activity.clTreatmentCameraPrepare: View
    get() = (this as AndroidExtensionsBase).clTreatmentCameraPrepare

/**
 * This is the last Fragment getter. It reads the same ID through the shared private getter, so
 * Activity and Fragment callers use one lookup path.
 */
val Fragment.clTreatmentCameraPrepare: View
    get() = (this as AndroidExtensionsBase).clTreatmentCameraPrepare
