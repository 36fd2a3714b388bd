package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType

/**
 * Needs the flag exactly 1 and non-null content; any other flag value hides it.
 */
val CustomerServicePlan?.showCustomerService: Boolean
    get() = this != null && isCustomerService == 1 && customerService != null

val PlanItem?.toCustomerService: CustomerServicePlan?
    get() = if (this != null) CustomerServicePlan(isCustomerService, customerService, tips, showName, toPlanType, productTypeKey) else null
