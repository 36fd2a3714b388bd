/*
 * Declares the suspending contract for subscription lookups, coupon generation, offers, plan grade
 * changes and plan lists. Each of the twelve methods takes a single parameter object and returns
 * its response wrapped in Result, so callers branch on success or failure rather than reading the
 * response directly.
 */
package com.dorrefen.foreoapp.faqcare.domain.repostitory

import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyListEntity
import com.dorrefen.common.model.GetRegisterPlanListEntity
import com.dorrefen.common.model.GetTrialPlanListParametersDto
import com.dorrefen.common.model.GetTrialPlanListResponseDto
import com.dorrefen.common.model.RqGetRecurlyListBean
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.SubscriptionChangePlanDeleteParametersDto
import com.dorrefen.common.model.SubscriptionChangePlanDeleteResponseDto
import com.dorrefen.common.model.SubscriptionChangePlanParametersDto
import com.dorrefen.common.model.SubscriptionChangePlanResponseDto
import com.dorrefen.common.model.SubscriptionChangePlanTipParametersDto
import com.dorrefen.common.model.SubscriptionChangePlanTipResponseDto
import com.dorrefen.common.model.subscription.GenerateSubscriptionCouponCodeParametersDto
import com.dorrefen.common.model.subscription.GenerateSubscriptionCouponCodeResponseDto
import com.dorrefen.common.model.subscription.PlanListParametersDto
import com.dorrefen.common.model.subscription.PlanListResponseDto
import com.dorrefen.common.model.subscription.SamplePlanParametersDto
import com.dorrefen.common.model.subscription.SamplePlanResponseDto
import com.dorrefen.common.model.subscription.SubscriptionInfoListParametersDto
import com.dorrefen.common.model.subscription.SubscriptionInfoListResponseDto
import com.dorrefen.common.model.subscription.SubscriptionOffersParametersDto
import com.dorrefen.common.model.subscription.SubscriptionOffersResponseDto
import com.dorrefen.common.model.subscription.SubscriptionParametersDto
import com.dorrefen.common.model.subscription.SubscriptionResponseDto

interface RecurlyRepositoryV2 {
    /**
     * Fetches one subscription described by the given parameters; the response is only reachable
     * through the returned Result.
     */
    suspend fun getSubscription(parameters: SubscriptionParametersDto): Result<SubscriptionResponseDto>
    suspend fun getSubscriptionList(parameters: SubscriptionInfoListParametersDto): Result<SubscriptionInfoListResponseDto>
    suspend fun generateSubscriptionCouponCode(parameters: GenerateSubscriptionCouponCodeParametersDto): Result<GenerateSubscriptionCouponCodeResponseDto>
    suspend fun getSubscriptionOffers(parameters: SubscriptionOffersParametersDto): Result<SubscriptionOffersResponseDto>

    /**
     * The three grade methods belong together: one performs a grade change, one fetches tips for a
     * change, and one deletes a change, each with its own parameter and response type.
     */
    suspend fun doChangeSubscriptionGrade(parameters: SubscriptionChangePlanParametersDto): Result<SubscriptionChangePlanResponseDto>
    suspend fun getChangeSubscriptionGradeTips(parameters: SubscriptionChangePlanTipParametersDto): Result<SubscriptionChangePlanTipResponseDto>
    suspend fun deleteChangeSubscriptionGrade(parameters: SubscriptionChangePlanDeleteParametersDto): Result<SubscriptionChangePlanDeleteResponseDto>
    suspend fun getTrialPlanList(parameters: GetTrialPlanListParametersDto): Result<GetTrialPlanListResponseDto>
    /**
     * Unlike the Dto-typed methods, this method and getRecurlyList take Rq-prefixed Bean requests
     * and return Entity-suffixed results.
     */
    suspend fun getRegisterPlanList(parameters: RqGetRegisterPlanListBean): Result<GetRegisterPlanListEntity>

    suspend fun getSamplePlan(parameters: SamplePlanParametersDto): Result<SamplePlanResponseDto>
    /**
     * GetChangePlanListUseCase calls this method, then checks the success flag inside the response
     * body before handing on its inner data.
     */
    suspend fun getChangePlanList(parameters: PlanListParametersDto): Result<PlanListResponseDto>;
    suspend fun getRecurlyList(parameters: RqGetRecurlyListBean): Result<GetRecurlyListEntity>;
}
