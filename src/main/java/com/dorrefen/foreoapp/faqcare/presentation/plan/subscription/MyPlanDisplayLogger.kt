/*
 * Delegated Boolean property that logs a myPlan_display analytics event with the plan name,
 * device, source and a status word each time its value actually changes.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import androidx.core.os.bundleOf
import com.dorrefen.common.model.toSubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.utils.FbAnalyzeUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class MyPlanDisplayLogger(
    initialValue: Boolean,
    private val fragment: SubscriptionFragment
  ) : ObservableProperty<Boolean>(initialValue) {
  protected override fun beforeChange(
    property: KProperty<*>,
    oldValue: Boolean,
    newValue: Boolean,
  ): Boolean {
    // Assigning the current value again is vetoed, so no event is logged for a repeated value.
    if (oldValue == newValue) {
      return false
    }
    fragment.getSubscription()?.let { data ->
      val status = data.toSubscriptionStatus
      // Earlier checks win: an expired trial logs "expired", and a Renewing plan with
      // hasGradeChange 1 and changeType 1 logs "upgrading"; a case matching no branch logs an
      // empty status.
      val rightStatus: String = if(status is SubscriptionStatus.Expired){
        "expired"
      }else if(status is SubscriptionStatus.Cancelled){
        "canceled"
      }else if(data.isTrial == 1){ "trial" }else {
        if(data.hasGradeChange == 1){
          when(data.changeDto?.changeType){
            0 -> "downgrading"
            1 -> "upgrading"
            else -> ""
          }
        }else{
          if(status is SubscriptionStatus.Renewing) "renewing" else ""
        }
      }


      FbAnalyzeUtils.logEvent("myPlan_display", bundleOf(Pair("plan_name", data.showName),
              Pair("device_name", data.productTypeKey), Pair("source", fragment.eventSource),Pair("status",rightStatus)))
    }
    // The change is accepted even when the fragment has no subscription and nothing was logged.
    return true
  }
}
