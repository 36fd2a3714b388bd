/*
 * Contract for loading the AI chat configuration, wrapped in a Result.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.AIChatConfig

interface AIChatConfigRepository {
    suspend fun getChatConfig(): Result<AIChatConfig>
}
