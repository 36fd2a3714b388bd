/*
 * Fetches the AI chat configuration from the remote service and turns the network-layer outcome
 * into the domain Result type. getChatConfig switches to the injected IO dispatcher and sends one
 * request through the ApiManager qualified as AppResourceVue3D7ApiHost. It maps success with a
 * body, success without a body and failure to separate Result values.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application

import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.AIChatConfig
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AIChatConfigRepository
import com.dorrefen.network.ApiManager

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.withContext

class DefaultAIChatConfigRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val executionDispatchers: ExecutionDispatchers,
    @Named("AppResourceApiHost") private val apiManager: ApiManager,
    @Named("AppResourceVue3D7ApiHost") private val api3d7Manager: ApiManager
): AIChatConfigRepository {

    /**
     * The getter returns the same literal on every read; it is the path handed to api3d7Manager.
     */
    companion object {

        /**
         * The path to get AI chat config.
         */
        val AIChatConfigPath: String
            get() = "chat-config"
    }

    /**
     * Suspends the caller until the request finishes on the IO dispatcher, so a main-thread caller
     * is not blocked.
     */
    override suspend fun getChatConfig(): Result<AIChatConfig> = withContext(executionDispatchers.io) {
        val responseResult = api3d7Manager.getSingle<AIChatConfig>(AIChatConfigPath)

        // This when is the value of the withContext block, so the compiler requires its branches
        // to cover every ApiResult subtype.
        when (responseResult) {
            is ApiResult.Success -> {
                val data = responseResult.data
                // A successful response with no body becomes an InvalidDataError failure instead
                // of a Success carrying null.
                if (data != null) Result.Success(data)
                else Result.Failure(Error.InvalidDataError("api data is null"))
            }
            is ApiResult.Failure -> {
                responseResult.toResultFailure()
            }
        }
    }
}
