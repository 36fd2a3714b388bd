/*
 * Picks the customer service fields of a PlanItem out into a CustomerServicePlan, and
 * showCustomerService decides from that plan whether customer service is shown.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.subscription.CustomerService
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * The flag must be exactly 1 and the content must exist. A null flag, 0, any other number or a
 * null plan hides it.
 */
val CustomerServicePlan?.showCustomerService: Boolean
    get() = this != null && isCustomerService == 1 && customerService != null

/**
 * A null item gives a null plan, which showCustomerService then treats as hidden.
 */
val PlanItem?.toCustomerService: CustomerServicePlan?
    get() = if (this != null) CustomerServicePlan(isCustomerService, customerService, tips, showName, toPlanType, productTypeKey) else null

/**
 * The customer service part of a plan.
 */
data class CustomerServicePlan(
    val isCustomerService: Int?,
    val customerService: CustomerService?,
    val tips: SubscriptionTips?,
    val showName: String?,
    val planType: PlanType,
    val productTypeKey: String?,
)
