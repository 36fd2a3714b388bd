/*
 * Wraps the payment account calls: one GET that looks up the account by the signed-in user's uuid,
 * and POSTs through postRecurly, all sending the headers from recurlyHeaders. Each turns the
 * ApiManager reply into a Result, and a reply with no body becomes an InvalidDataError failure.
 * The class also holds a cached account value and passes API error logs on to the ApiManager.
 */
package com.dorrefen.foreoapp.faqcare.data.repository

import android.content.Context
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.CreateAccountBean
import com.dorrefen.common.model.GetRecurlyAccountInfoEntity
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.RqDoReactivateSubscriptionBean
import com.dorrefen.common.model.faqcare.SubscriptionCanceledOption
import com.dorrefen.common.model.subscription.SubscriptionErrorItem
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoapp.faqcare.domain.usecase.RecurlyAccountInfo
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The user's payment account and subscriptions through the app's backend, which talks to the
 * payment service. Nothing here decides whether something is paid: every answer is the backend's.
 */
@Singleton
class DefaultRecurlyRepository @Inject constructor(
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    private val context: Context
) : RecurlyRepository {

    /**
     * Reply of the cancel-reason list.
     */
    private data class SubscriptionCanceledOptionListEntity(
        val success: Boolean? = null,
        val data: List<SubscriptionCanceledOption>? = null,
        val errors: List<SubscriptionErrorItem>? = null
    )

    override var cacheRecurlyAccountInfo: RecurlyAccountInfo? = null

    /**
     * The account of the signed-in user, asked for by the user's uuid.
     */
    override suspend fun getRecurlyAccountInfo(): Result<GetRecurlyAccountInfoEntity> {
        // Without a user provider the uuid is empty, and the path then ends in
        // "getRecurlyAccountInfo/".
        val uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid().orEmpty()
        val path = RecurlyApiPath.of("getRecurlyAccountInfo/$uuid")
        // The logged path keeps the {uuid} placeholder, so error logs carry no user id and all
        // lookups are logged under one path.
        val logPath = RecurlyApiPath.of("getRecurlyAccountInfo/{uuid}")
        return when (val result = apiManager.getSingle<GetRecurlyAccountInfoEntity>(
            path = path, headers = recurlyHeaders(context), logOriginPath = logPath
        )) {
            is ApiResult.Success -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(Error.InvalidDataError("api data is null"))
            is ApiResult.Failure -> result.toResultFailure()
        }
    }

    /**
     * This call and the next two each POST their bean and parse the reply as
     * GetRecurlyAccountInfoEntity.
     */
    override suspend fun doCreateAccount(bean: CreateAccountBean): Result<GetRecurlyAccountInfoEntity> =
        apiManager.postRecurly(context, "doCreateAccount", bean)

    override suspend fun doCancelSubscription(bean: RqDoCancelSubscriptionBean): Result<GetRecurlyAccountInfoEntity> =
        apiManager.postRecurly(context, "doCancelSubscription", bean)

    override suspend fun doReactivateSubscription(bean: RqDoReactivateSubscriptionBean): Result<GetRecurlyAccountInfoEntity> =
        apiManager.postRecurly(context, "doReactivateSubscription", bean)

    /**
     * A reply whose success flag is not true is an InvalidDataError failure with its first message.
     */
    override suspend fun getSubscriptionCanceledOptionList(): Result<List<SubscriptionCanceledOption>> =
        when (val result = apiManager.postRecurly<SubscriptionCanceledOptionListEntity>(
            context, "getSubscriptionCanceledOptionList", null
        )) {
            is Result.Success -> if (result.data.success == true) {
                // A null list in a successful reply becomes an empty list.
                Result.Success(result.data.data.orEmpty())
            } else {
                // When the reply has no errors, the failure's message is null.
                Result.Failure(Error.InvalidDataError(result.data.errors?.firstOrNull()?.message))
            }
            is Result.Failure -> result
        }

    override fun recordApiErrorLog(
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
    ) {
        // Arguments go in ApiManager's order, not this method's: bodyString is passed third and
        // apiError eighth.
        apiManager.recordApiErrorLog(method, params, bodyString, path, queries, headers, postBody, apiError, url, logOriginPath)
    }
}
