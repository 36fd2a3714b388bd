/*
 * Exposes fourteen views of one layout as Activity and Fragment extension properties. Unlike the
 * other layouts here, the ids come from the faqcare module's R class. Half of the view types are
 * faqcare custom views; the others are platform views and the Material CollapsingToolbarLayout.
 * Each public getter is inline, casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the receiver, the id and the expected class. Each private variant does
 * the same lookup for an AndroidExtensionsBase receiver. A receiver that is not an
 * AndroidExtensionsBase fails with ClassCastException when any of these properties is read.
 */
package kotlinx.android.synthetic.main.global_subscription_intro_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.DeviceSummaryInfoLayout
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionBenefitsTextListLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionProModeLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionTreatmentListLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private lookup for AndroidExtensionsBase receivers; the public inline getters cannot call it, so
 * they inline the same findViewByIdCached call.
 */
private val AndroidExtensionsBase.benefits_Layout: SubscriptionBenefitsTextListLayout
  get() = findViewByIdCached(this, R.id.benefits_Layout, SubscriptionBenefitsTextListLayout::class.java)

/**
 * benefits_Layout and benefits_checkText_Layout share the SubscriptionBenefitsTextListLayout type
 * but use different ids, so the compiler cannot catch one being read in place of the other.
 */
public val Activity.benefits_Layout: SubscriptionBenefitsTextListLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.benefits_Layout, SubscriptionBenefitsTextListLayout::class.java)
  }

/**
 * Fragment form: the Fragment itself is cast, so a Fragment that is not an AndroidExtensionsBase
 * throws here whatever its Activity is.
 */
public val Fragment.benefits_Layout: SubscriptionBenefitsTextListLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.benefits_Layout, SubscriptionBenefitsTextListLayout::class.java)
  }

private val AndroidExtensionsBase.benefits_checkText_Layout: SubscriptionBenefitsTextListLayout
  get() = findViewByIdCached(this, R.id.benefits_checkText_Layout, SubscriptionBenefitsTextListLayout::class.java)

/**
 * Reads R.id.benefits_checkText_Layout from the faqcare R; Kotlin names are case-sensitive, so the
 * mixed-case spelling must match that R.id field exactly.
 */
public val Activity.benefits_checkText_Layout: SubscriptionBenefitsTextListLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.benefits_checkText_Layout, SubscriptionBenefitsTextListLayout::class.java)
  }

public val Fragment.benefits_checkText_Layout: SubscriptionBenefitsTextListLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.benefits_checkText_Layout, SubscriptionBenefitsTextListLayout::class.java)
  }

private val AndroidExtensionsBase.collapsing_Toolbar_layout: CollapsingToolbarLayout
  get() = findViewByIdCached(this, R.id.collapsing_Toolbar_layout, CollapsingToolbarLayout::class.java)

/**
 * Typed as the Material CollapsingToolbarLayout from com.google.android.material.appbar, so
 * callers get that class without casting.
 */
public val Activity.collapsing_Toolbar_layout: CollapsingToolbarLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.collapsing_Toolbar_layout, CollapsingToolbarLayout::class.java)
  }

public val Fragment.collapsing_Toolbar_layout: CollapsingToolbarLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.collapsing_Toolbar_layout, CollapsingToolbarLayout::class.java)
  }

private val AndroidExtensionsBase.device_Intro_Layout: DeviceSummaryInfoLayout
  get() = findViewByIdCached(this, R.id.device_Intro_Layout, DeviceSummaryInfoLayout::class.java)

/**
 * DeviceSummaryInfoLayout is a faqcare custom view, and the class argument fixes the returned
 * type.
 */
public val Activity.device_Intro_Layout: DeviceSummaryInfoLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_Intro_Layout, DeviceSummaryInfoLayout::class.java)
  }

/**
 * Inline body: the cast and the findViewByIdCached call are compiled into each Fragment caller.
 */
public val Fragment.device_Intro_Layout: DeviceSummaryInfoLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_Intro_Layout, DeviceSummaryInfoLayout::class.java)
  }

private val AndroidExtensionsBase.example_Text_View: TextView
  get() = findViewByIdCached(this, R.id.example_Text_View, TextView::class.java)

/**
 * example_Text_View is a plain platform TextView.
 */
public val Activity.example_Text_View: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.example_Text_View, TextView::class.java)
  }

public val Fragment.example_Text_View: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.example_Text_View, TextView::class.java)
  }

private val AndroidExtensionsBase.ledLightsLayout: PlanLedLightsLayout
  get() = findViewByIdCached(this, R.id.ledLightsLayout, PlanLedLightsLayout::class.java)

/**
 * PlanLedLightsLayout comes from the faqcare presentation.plan.widget package rather than the
 * customview package that holds the other faqcare types here.
 */
public val Activity.ledLightsLayout: PlanLedLightsLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledLightsLayout, PlanLedLightsLayout::class.java)
  }

public val Fragment.ledLightsLayout: PlanLedLightsLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ledLightsLayout, PlanLedLightsLayout::class.java)
  }

private val AndroidExtensionsBase.plan_Description_View: TextView
  get() = findViewByIdCached(this, R.id.plan_Description_View, TextView::class.java)

public val Activity.plan_Description_View: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.plan_Description_View, TextView::class.java)
  }

public val Fragment.plan_Description_View: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.plan_Description_View, TextView::class.java)
  }

private val AndroidExtensionsBase.plan_Icon_View: ImageView
  get() = findViewByIdCached(this, R.id.plan_Icon_View, ImageView::class.java)

/**
 * plan_Icon_View is returned as ImageView, so callers use the ImageView API on it.
 */
public val Activity.plan_Icon_View: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.plan_Icon_View, ImageView::class.java)
  }

public val Fragment.plan_Icon_View: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.plan_Icon_View, ImageView::class.java)
  }

private val AndroidExtensionsBase.proMode_Layout: SubscriptionProModeLayout
  get() = findViewByIdCached(this, R.id.proMode_Layout, SubscriptionProModeLayout::class.java)

/**
 * SubscriptionProModeLayout is a faqcare custom view; this Activity form casts the Activity itself
 * to AndroidExtensionsBase.
 */
public val Activity.proMode_Layout: SubscriptionProModeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.proMode_Layout, SubscriptionProModeLayout::class.java)
  }

public val Fragment.proMode_Layout: SubscriptionProModeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.proMode_Layout, SubscriptionProModeLayout::class.java)
  }

private val AndroidExtensionsBase.scrollView: FaqCareNestedScrollView
  get() = findViewByIdCached(this, R.id.scrollView, FaqCareNestedScrollView::class.java)

/**
 * scrollView is typed as the faqcare FaqCareNestedScrollView, not the platform ScrollView that
 * mainScroll uses in the cleaning layout's accessors.
 */
public val Activity.scrollView: FaqCareNestedScrollView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.scrollView, FaqCareNestedScrollView::class.java)
  }

public val Fragment.scrollView: FaqCareNestedScrollView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.scrollView, FaqCareNestedScrollView::class.java)
  }

private val AndroidExtensionsBase.toolbar_close_View: View
  get() = findViewByIdCached(this, R.id.toolbar_close_View, View::class.java)

/**
 * toolbar_close_View is requested only as View, so callers get no subclass API from it.
 */
public val Activity.toolbar_close_View: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar_close_View, View::class.java)
  }

public val Fragment.toolbar_close_View: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar_close_View, View::class.java)
  }

private val AndroidExtensionsBase.treatments_Layout: SubscriptionTreatmentListLayout
  get() = findViewByIdCached(this, R.id.treatments_Layout, SubscriptionTreatmentListLayout::class.java)

/**
 * SubscriptionTreatmentListLayout is a faqcare custom view, and the class argument fixes the
 * returned type.
 */
public val Activity.treatments_Layout: SubscriptionTreatmentListLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.treatments_Layout, SubscriptionTreatmentListLayout::class.java)
  }

/**
 * Fragment form of treatments_Layout, with the same id and class argument as the Activity form.
 */
public val Fragment.treatments_Layout: SubscriptionTreatmentListLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.treatments_Layout, SubscriptionTreatmentListLayout::class.java)
  }

private val AndroidExtensionsBase.tvContactUs: TextView
  get() = findViewByIdCached(this, R.id.tvContactUs, TextView::class.java)

/**
 * tvContactUs is a TextView found by an id from the faqcare R class.
 */
public val Activity.tvContactUs: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvContactUs, TextView::class.java)
  }

public val Fragment.tvContactUs: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvContactUs, TextView::class.java)
  }

private val AndroidExtensionsBase.tvFaqCareIcontvFaqCareHint1: TextView
  get() = findViewByIdCached(this, R.id.tvFaqCareIcontvFaqCareHint1, TextView::class.java)

/**
 * The name tvFaqCareIcontvFaqCareHint1 must equal the R.id field it reads; renaming only the
 * property leaves the id reference unchanged.
 */
public val Activity.tvFaqCareIcontvFaqCareHint1: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareIcontvFaqCareHint1, TextView::class.java)
  }

/**
 * Like the other Fragment accessors, its body is inlined into each caller, so changes need those
 * callers recompiled.
 */
public val Fragment.tvFaqCareIcontvFaqCareHint1: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareIcontvFaqCareHint1, TextView::class.java)
  }
