/*
 * Resolves the arrows, the pager and the previous and next step views of a step-group layout from
 * any View. Each getter passes its R id and expected class to KaceViewUtils.findViewById. These
 * properties have no backing field, so every read repeats the lookup; keep the result in a local
 * for repeated use.
 */
package kotlinx.android.synthetic.main.view_treatment_step_group_layout.view

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.icStepPrevArrow: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.icStepPrevArrow, LottieAnimationView::class.java)

public val View.icStepNextArrow: LottieAnimationView
    get() = KaceViewUtils.findViewById(this, R.id.icStepNextArrow, LottieAnimationView::class.java)

public val View.stepViewPager: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.stepViewPager, ViewPager2::class.java)

public val View.prevStepView: View
    get() = KaceViewUtils.findViewById(this, R.id.prevStepView, View::class.java)

public val View.nextStepView: View
    get() = KaceViewUtils.findViewById(this, R.id.nextStepView, View::class.java)
