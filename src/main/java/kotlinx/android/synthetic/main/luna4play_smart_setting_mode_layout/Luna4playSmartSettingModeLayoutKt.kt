/*
 * Exposes the views of the smart setting mode layout as extension properties on Activity and
 * Fragment. These are the phase container, the rectangle and face images, the top, right, left and
 * back phase value layouts, and the total duration row. Each property comes in three forms: a
 * private one on AndroidExtensionsBase, and public Activity and Fragment ones. The public forms
 * cast the receiver to AndroidExtensionsBase and call findViewByIdCached with the same id and
 * class. The receiver is passed twice, once as the object that owns the lookup and once as its
 * argument, so all three forms end in the same call.
 */
package kotlinx.android.synthetic.main.luna4play_smart_setting_mode_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget.Luna4playSmartSettingModeValueLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private receiver form reaches findViewByIdCached without a cast. Only code in this file
 * that already holds an AndroidExtensionsBase can use it.
 */
private val AndroidExtensionsBase.phaseLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.phaseLayout, ConstraintLayout::class.java)

val Activity.phaseLayout: ConstraintLayout
    get() {
        // The cast throws ClassCastException at this read if the Activity does not implement
        // AndroidExtensionsBase. Implementing that interface is a precondition for every Activity
        // property here.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.phaseLayout, ConstraintLayout::class.java)
    }

val Fragment.phaseLayout: ConstraintLayout
    get() {
        // Fragments follow the same rule: the Fragment must implement AndroidExtensionsBase, or
        // the cast throws before any lookup happens.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.phaseLayout, ConstraintLayout::class.java)
    }

/**
 * The view is requested as ImageView, and the class argument fixes the type the call returns. It
 * must agree with the view declared for R.id.imageRectangle.
 */
private val AndroidExtensionsBase.imageRectangle: ImageView
    get() = findViewByIdCached(this, R.id.imageRectangle, ImageView::class.java)

val Activity.imageRectangle: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.imageRectangle, ImageView::class.java)
    }

val Fragment.imageRectangle: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.imageRectangle, ImageView::class.java)
    }

private val AndroidExtensionsBase.topPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() = findViewByIdCached(this, R.id.topPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

/**
 * The top, right, left and back phase entries share the Luna4playSmartSettingModeValueLayout type
 * and differ only in R.id. Because of this, the compiler cannot catch a swapped id between them.
 */
val Activity.topPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

val Fragment.topPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

private val AndroidExtensionsBase.imageArea: ConstraintLayout
    get() = findViewByIdCached(this, R.id.imageArea, ConstraintLayout::class.java)

/**
 * imageArea uses the same ConstraintLayout class as phaseLayout, and the two differ only in the
 * R.id they pass.
 */
val Activity.imageArea: ConstraintLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.imageArea, ConstraintLayout::class.java)
    }

val Fragment.imageArea: ConstraintLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.imageArea, ConstraintLayout::class.java)
    }

/**
 * face and facePhase are both ImageView lookups under separate ids. Each is resolved by its own
 * findViewByIdCached call on every read.
 */
private val AndroidExtensionsBase.face: ImageView
    get() = findViewByIdCached(this, R.id.face, ImageView::class.java)

val Activity.face: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.face, ImageView::class.java)
    }

val Fragment.face: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.face, ImageView::class.java)
    }

private val AndroidExtensionsBase.facePhase: ImageView
    get() = findViewByIdCached(this, R.id.facePhase, ImageView::class.java)

val Activity.facePhase: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.facePhase, ImageView::class.java)
    }

val Fragment.facePhase: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.facePhase, ImageView::class.java)
    }

private val AndroidExtensionsBase.rightPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() = findViewByIdCached(this, R.id.rightPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val Activity.rightPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rightPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

val Fragment.rightPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rightPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

private val AndroidExtensionsBase.leftPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() = findViewByIdCached(this, R.id.leftPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val Activity.leftPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.leftPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

val Fragment.leftPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.leftPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

private val AndroidExtensionsBase.backPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() = findViewByIdCached(this, R.id.backPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val Activity.backPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.backPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

val Fragment.backPhaseLayout: Luna4playSmartSettingModeValueLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.backPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)
    }

/**
 * The total duration row is requested as a LinearLayout. totalDurationName and totalDurationValue
 * below are separate TextView lookups and are not reached through this container object.
 */
private val AndroidExtensionsBase.totalDurationLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.totalDurationLayout, LinearLayout::class.java)

val Activity.totalDurationLayout: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.totalDurationLayout, LinearLayout::class.java)
    }

val Fragment.totalDurationLayout: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.totalDurationLayout, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.totalDurationName: TextView
    get() = findViewByIdCached(this, R.id.totalDurationName, TextView::class.java)

val Activity.totalDurationName: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.totalDurationName, TextView::class.java)
    }

val Fragment.totalDurationName: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.totalDurationName, TextView::class.java)
    }

private val AndroidExtensionsBase.totalDurationValue: TextView
    get() = findViewByIdCached(this, R.id.totalDurationValue, TextView::class.java)

/**
 * Each access calls findViewByIdCached again with the current receiver. The property returns
 * whatever that call gives at read time, not a value captured at first use.
 */
val Activity.totalDurationValue: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.totalDurationValue, TextView::class.java)
    }

val Fragment.totalDurationValue: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.totalDurationValue, TextView::class.java)
    }
