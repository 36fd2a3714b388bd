/*
 * Lets code that holds a View from the common treatment fragment layout reach that layout's child
 * views by id. Every property here has the same shape. Its getter passes the receiver view, an id
 * from the commonresourcelib R class and the expected Java class to KaceViewUtils.findViewById,
 * and returns the result typed as that class. The properties keep no state of their own, so no
 * call has to come first, and each read repeats the lookup against whichever view it is called on.
 */
package kotlinx.android.synthetic.main.global_ai_common_treatment_fragment.view

import android.view.View

import com.kanyun.kace.KaceViewUtils

/**
 * The lookup is made against the receiver, so call these on the inflated treatment layout rather
 * than on an unrelated view. The declared type, ConstraintLayout here, is taken from the class
 * argument and must match the element that carries this id.
 */
val View.rootView : androidx.constraintlayout.widget.ConstraintLayout get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.rootView, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The declared type and the class literal must change together. If the layout element stops being
 * a ViewPager2, both the property type and the class argument here need updating.
 */
val View.vp2Content : androidx.viewpager2.widget.ViewPager2 get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.vp2Content, androidx.viewpager2.widget.ViewPager2::class.java)

/**
 * Both the id and the custom overlay class come from the commonresourcelib module rather than from
 * the module that owns this package.
 */
val View.bgTreatmentCameraPrepare : com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.TransparentOverlayView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.bgTreatmentCameraPrepare, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.TransparentOverlayView::class.java)

val View.clearScreenLayout : com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen.ClearScreenLayout get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.clearScreenLayout, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen.ClearScreenLayout::class.java)

val View.layout_treatment : androidx.constraintlayout.widget.ConstraintLayout get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.layout_treatment, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val View.toolbar : com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.toolbar, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar::class.java)

/**
 * stepView and stepTipView are separate ids with separate custom classes. Each resolves only to
 * its own element, even though the names are close.
 */
val View.stepView : com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.stepView, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepView::class.java)

val View.stepTipView : com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepTipView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.stepTipView, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepTipView::class.java)

val View.cvStepInfoViewGroup : androidx.constraintlayout.widget.ConstraintLayout get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.cvStepInfoViewGroup, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val View.stepInfoViewGroup : com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.AITreatmentStepInfoViewGroup get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.stepInfoViewGroup, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.AITreatmentStepInfoViewGroup::class.java)

/**
 * The property name mirrors the resource id exactly as spelled. Renaming the id in the layout
 * means updating this R.id reference, and renaming the property alone leaves the lookup unchanged.
 */
val View.ivPrevioutStep : androidx.appcompat.widget.AppCompatImageView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivPrevioutStep, androidx.appcompat.widget.AppCompatImageView::class.java)

val View.ivNextStep : androidx.appcompat.widget.AppCompatImageView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivNextStep, androidx.appcompat.widget.AppCompatImageView::class.java)

val View.clButtontreatmentStatus : androidx.constraintlayout.widget.ConstraintLayout get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.clButtontreatmentStatus, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Typed as TextView, so callers get only the TextView API for this element.
 */
val View.button_stop_treatment : android.widget.TextView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.button_stop_treatment, android.widget.TextView::class.java)

val View.ivClearScreenLine : androidx.appcompat.widget.AppCompatImageView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivClearScreenLine, androidx.appcompat.widget.AppCompatImageView::class.java)

val View.ivClearScreenPlaceholder : androidx.appcompat.widget.AppCompatImageView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivClearScreenPlaceholder, androidx.appcompat.widget.AppCompatImageView::class.java)

val View.ivClearScreen : androidx.appcompat.widget.AppCompatImageView get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.ivClearScreen, androidx.appcompat.widget.AppCompatImageView::class.java)

/**
 * Typed as plain android.view.View, so callers only get View members. Any more specific use needs
 * a cast, or a change to both the type and the class literal.
 */
val View.clTreatmentCameraPrepare : android.view.View get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.commonresourcelib.R.id.clTreatmentCameraPrepare, android.view.View::class.java)
