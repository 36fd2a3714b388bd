/*
 * Delegated Boolean property that, on each real change of value, slides the fragment's plan bottom
 * sheet and then starts the plan guide.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.view.animation.AccelerateDecelerateInterpolator
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class PlanBottomSheetVisibility(
    initialValue: Boolean,
    private val fragment: SubscriptionFragment
) : ObservableProperty<Boolean>(initialValue) {
  protected override fun beforeChange(
    property: KProperty<*>,
    oldValue: Boolean,
    newValue: Boolean,
  ): Boolean {
    // Reassigning the same value is vetoed, so the animation does not rerun.
    if (oldValue == newValue) {
      return false
    }
    // Both directions run the same animation: after 300 ms, move the sheet to a translationY of
    // dip2px(30) over 400 ms, then run TriggerPlanGuideEndAction.
    fragment.binding.planBottomSheet.animate().setStartDelay(300).translationY(fragment.dip2px(30).toFloat()).setDuration(400).setInterpolator(AccelerateDecelerateInterpolator()).withEndAction(TriggerPlanGuideEndAction(fragment))
    return true
  }
}
