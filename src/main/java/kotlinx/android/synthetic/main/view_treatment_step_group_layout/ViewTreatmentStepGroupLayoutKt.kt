/*
 * Exposes the views of a step-group layout to Activity and Fragment code: previous and next arrows
 * as Lottie animation views, a ViewPager2, and two plain views for the previous and next step.
 * Every view follows one pattern: a private inline lookup on AndroidExtensionsBase, which both
 * public getters reach by casting their receiver. The host must therefore implement
 * AndroidExtensionsBase, or each read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.view_treatment_step_group_layout

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Passing LottieAnimationView here gives both public arrow getters their typed result without
 * casts at the call site.
 */
private inline val AndroidExtensionsBase.icStepPrevArrow: LottieAnimationView
    get() = findViewByIdCached(this, R.id.icStepPrevArrow, LottieAnimationView::class.java)

public val Activity.icStepPrevArrow: LottieAnimationView
    @JvmName(name = "getIcStepPrevArrow")
    get() = (this as AndroidExtensionsBase).icStepPrevArrow

public val Fragment.icStepPrevArrow: LottieAnimationView
    @JvmName(name = "getIcStepPrevArrow")
    get() = (this as AndroidExtensionsBase).icStepPrevArrow

private inline val AndroidExtensionsBase.icStepNextArrow: LottieAnimationView
    get() = findViewByIdCached(this, R.id.icStepNextArrow, LottieAnimationView::class.java)

public val Activity.icStepNextArrow: LottieAnimationView
    @JvmName(name = "getIcStepNextArrow")
    get() = (this as AndroidExtensionsBase).icStepNextArrow

public val Fragment.icStepNextArrow: LottieAnimationView
    @JvmName(name = "getIcStepNextArrow")
    get() = (this as AndroidExtensionsBase).icStepNextArrow

/**
 * Returns the pager typed as ViewPager2, so callers can set its adapter and current item directly.
 */
private inline val AndroidExtensionsBase.stepViewPager: ViewPager2
    get() = findViewByIdCached(this, R.id.stepViewPager, ViewPager2::class.java)

public val Activity.stepViewPager: ViewPager2
    @JvmName(name = "getStepViewPager")
    get() = (this as AndroidExtensionsBase).stepViewPager

public val Fragment.stepViewPager: ViewPager2
    @JvmName(name = "getStepViewPager")
    get() = (this as AndroidExtensionsBase).stepViewPager

/**
 * prevStepView and nextStepView are typed only as View, so callers needing a subtype must cast
 * themselves.
 */
private inline val AndroidExtensionsBase.prevStepView: View
    get() = findViewByIdCached(this, R.id.prevStepView, View::class.java)

public val Activity.prevStepView: View
    @JvmName(name = "getPrevStepView")
    get() = (this as AndroidExtensionsBase).prevStepView

public val Fragment.prevStepView: View
    @JvmName(name = "getPrevStepView")
    get() = (this as AndroidExtensionsBase).prevStepView

private inline val AndroidExtensionsBase.nextStepView: View
    get() = findViewByIdCached(this, R.id.nextStepView, View::class.java)

public val Activity.nextStepView: View
    @JvmName(name = "getNextStepView")
    get() = (this as AndroidExtensionsBase).nextStepView

public val Fragment.nextStepView: View
    @JvmName(name = "getNextStepView")
    get() = (this as AndroidExtensionsBase).nextStepView
