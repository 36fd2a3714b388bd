package com.dorrefen.foreoapp.faqcare.domain.repostitory

import com.dorrefen.common.Result
import com.dorrefen.common.model.CreateAccountBean
import com.dorrefen.common.model.GetRecurlyAccountInfoEntity
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.RqDoReactivateSubscriptionBean
import com.dorrefen.common.model.faqcare.SubscriptionCanceledOption
import com.dorrefen.foreoapp.faqcare.domain.usecase.RecurlyAccountInfo

/**
 * The user's billing account and subscriptions at the payment service, reached through the app's
 * backend. A Success only means a response came back; callers check its success flag.
 */
interface RecurlyRepository {

    /**
     * The account info last stored by UpdateCacheRecurlyAccountInfoUseCase; null until then.
     */
    var cacheRecurlyAccountInfo: RecurlyAccountInfo?

    suspend fun getRecurlyAccountInfo(): Result<GetRecurlyAccountInfoEntity>

    /**
     * Opens the billing account with the billing name and address; the reply carries the new
     * account's info.
     */
    suspend fun doCreateAccount(bean: CreateAccountBean): Result<GetRecurlyAccountInfoEntity>

    suspend fun doCancelSubscription(bean: RqDoCancelSubscriptionBean): Result<GetRecurlyAccountInfoEntity>

    suspend fun doReactivateSubscription(bean: RqDoReactivateSubscriptionBean): Result<GetRecurlyAccountInfoEntity>

    /**
     * The reasons a user can pick when cancelling.
     */
    suspend fun getSubscriptionCanceledOptionList(): Result<List<SubscriptionCanceledOption>>

    /**
     * Posts a failed payment page call to the backend's error log.
     */
    fun recordApiErrorLog(
        method: Int,
        params: Map<String, String?>?,
        apiError: Any?,
        path: String?,
        queries: Map<String, String?>?,
        headers: Map<String, String?>?,
        postBody: Any?,
        bodyString: String?,
        url: String?,
        logOriginPath: String?
    )
}
