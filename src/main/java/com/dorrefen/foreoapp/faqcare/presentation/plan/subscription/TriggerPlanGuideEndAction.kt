/*
 * Runnable calling the fragment's triggerPlanGuide; PlanBottomSheetVisibility runs it when its
 * slide animation ends.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

internal class TriggerPlanGuideEndAction(
    private val fragment: SubscriptionFragment
) : Runnable {
  public override fun run() {
    fragment.triggerPlanGuide()
  }
}
