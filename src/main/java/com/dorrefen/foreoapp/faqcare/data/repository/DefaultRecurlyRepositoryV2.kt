/*
 * Forwards twelve subscription calls to the backend, each through postRecurly with the same
 * Context. Every request therefore carries the signed headers and goes to /productRegisterRecurly/
 * plus the call name. The reply body is parsed into the method's response type. A reply with no
 * body becomes an InvalidDataError failure, and a failed request becomes a failure through
 * toResultFailure. Nothing is cached, and the binding is unscoped, so each injection gets its own
 * instance.
 */
package com.dorrefen.foreoapp.faqcare.data.repository

import android.content.Context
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
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named

/**
 * The subscription calls through the app's backend; each posts its parameters to the path of its
 * name. A Success only means a reply came back; its success flag is for the caller to check.
 */
class DefaultRecurlyRepositoryV2 @Inject constructor(
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    private val context: Context
) : RecurlyRepositoryV2 {

    /**
     * The call name is added to the path unchanged, so it must match the backend route exactly.
     */
    override suspend fun getSubscription(parameters: SubscriptionParametersDto): Result<SubscriptionResponseDto> =
        apiManager.postRecurly(context, "getSubscription", parameters)

    /**
     * Posts to a route other than getSubscription's, with its own parameter and reply types.
     */
    override suspend fun getSubscriptionList(parameters: SubscriptionInfoListParametersDto): Result<SubscriptionInfoListResponseDto> =
        apiManager.postRecurly(context, "getSubscriptionList", parameters)

    /**
     * Every call sends a new POST; nothing here holds back a repeated request.
     */
    override suspend fun generateSubscriptionCouponCode(parameters: GenerateSubscriptionCouponCodeParametersDto): Result<GenerateSubscriptionCouponCodeResponseDto> =
        apiManager.postRecurly(context, "generateSubscriptionCouponCode", parameters)

    /**
     * The reply is parsed into SubscriptionOffersResponseDto; a body that does not parse as that
     * type does not come back as a Success.
     */
    override suspend fun getSubscriptionOffers(parameters: SubscriptionOffersParametersDto): Result<SubscriptionOffersResponseDto> =
        apiManager.postRecurly(context, "getSubscriptionOffers", parameters)

    /**
     * This call and the next two share the SubscriptionChangePlan family of parameter and response
     * types, while their routes use the word Grade.
     */
    override suspend fun doChangeSubscriptionGrade(parameters: SubscriptionChangePlanParametersDto): Result<SubscriptionChangePlanResponseDto> =
        apiManager.postRecurly(context, "doChangeSubscriptionGrade", parameters)

    /**
     * Posts the tip parameters to their own route; the result goes back to the caller as it is.
     */
    override suspend fun getChangeSubscriptionGradeTips(parameters: SubscriptionChangePlanTipParametersDto): Result<SubscriptionChangePlanTipResponseDto> =
        apiManager.postRecurly(context, "getChangeSubscriptionGradeTips", parameters)

    /**
     * Uses the delete pair of the change-plan types, so its reply is parsed separately from the
     * change call's.
     */
    override suspend fun deleteChangeSubscriptionGrade(parameters: SubscriptionChangePlanDeleteParametersDto): Result<SubscriptionChangePlanDeleteResponseDto> =
        apiManager.postRecurly(context, "deleteChangeSubscriptionGrade", parameters)

    /**
     * Uses the GetTrialPlanList parameter and response pair from the common model package.
     */
    override suspend fun getTrialPlanList(parameters: GetTrialPlanListParametersDto): Result<GetTrialPlanListResponseDto> =
        apiManager.postRecurly(context, "getTrialPlanList", parameters)

    /**
     * Takes an Rq bean and returns an Entity instead of the Dto pairs used by most calls here.
     */
    override suspend fun getRegisterPlanList(parameters: RqGetRegisterPlanListBean): Result<GetRegisterPlanListEntity> =
        apiManager.postRecurly(context, "getRegisterPlanList", parameters)

    /**
     * The sample-plan parameters and reply come from the common subscription model package.
     */
    override suspend fun getSamplePlan(parameters: SamplePlanParametersDto): Result<SamplePlanResponseDto> =
        apiManager.postRecurly(context, "getSamplePlan", parameters)

    /**
     * Parses into PlanListResponseDto, not one of the SubscriptionChangePlan types used by the
     * grade calls.
     */
    override suspend fun getChangePlanList(parameters: PlanListParametersDto): Result<PlanListResponseDto> =
        apiManager.postRecurly(context, "getChangePlanList", parameters)

    /**
     * Like getRegisterPlanList, it uses the Rq bean and Entity naming.
     */
    override suspend fun getRecurlyList(parameters: RqGetRecurlyListBean): Result<GetRecurlyListEntity> =
        apiManager.postRecurly(context, "getRecurlyList", parameters)
}
