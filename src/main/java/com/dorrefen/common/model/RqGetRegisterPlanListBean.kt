package com.dorrefen.common.model

/**
 * Body of the register-plan-list request: the plans a newly registered device can take.
 */
data class RqGetRegisterPlanListBean(
    val country: String?,
    val osProductId: String?,
    val purchaseDate: String?,
    val serialNumber: String?,
    val userId: String?
)
