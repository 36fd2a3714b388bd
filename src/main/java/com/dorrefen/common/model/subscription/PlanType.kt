package com.dorrefen.common.model.subscription

/**
 * Kind of plan, from its plan form: essentials, care or care plus.
 */
sealed class PlanType {
    object Essentials : PlanType()
    object Care : PlanType()
    object CarePlus : PlanType()
    object Unknown : PlanType()

    companion object {
        /**
         * Case-insensitive; "care plus", "care_plus" and "careplus" are the same form. Anything
         * else, null included, gives Unknown.
         */
        fun toPlanType(planForm: String?): PlanType =
            when (planForm?.lowercase()?.filter { it.isLetter() }) {
                "essentials" -> Essentials
                "care" -> Care
                "careplus" -> CarePlus
                else -> Unknown
            }
    }
}
