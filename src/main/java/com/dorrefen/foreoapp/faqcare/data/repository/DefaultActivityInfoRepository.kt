/*
 * Fetches a subscription's details by posting the given parameters to the getSubscriptionInfo
 * call, with the signed headers, through the ApiManager named AppResourceApiAdmin.
 */
package com.dorrefen.foreoapp.faqcare.data.repository

import android.content.Context
import com.dorrefen.common.Result
import com.dorrefen.common.model.subscription.SubscriptionInfoDetailParametersDto
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionInfoDetailResponseDto
import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named

/**
 * Subscriptions and sample plans through the app's backend.
 */
class DefaultActivityInfoRepository @Inject constructor(
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    private val context: Context
) : ActivityInfoRepository {

    /**
     * A reply without a body becomes an InvalidDataError failure, and a failed request is
     * converted by toResultFailure.
     */
    override suspend fun getSubscriptionInfo(parameters: SubscriptionInfoDetailParametersDto): Result<SubscriptionInfoDetailResponseDto> =
        apiManager.postRecurly(context, "getSubscriptionInfo", parameters)
}
