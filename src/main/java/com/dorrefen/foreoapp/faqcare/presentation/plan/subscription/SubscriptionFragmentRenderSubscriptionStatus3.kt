/*
 * Same test as SubscriptionFragmentRenderSubscriptionStatus1: false only for
 * PlanExclusivePrivilegeLayout and its subclasses, true for all other views.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.view.View
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout

internal object SubscriptionFragmentRenderSubscriptionStatus3 : (View) -> Boolean {
    override operator fun invoke(it: View): Boolean = it !is PlanExclusivePrivilegeLayout
}
