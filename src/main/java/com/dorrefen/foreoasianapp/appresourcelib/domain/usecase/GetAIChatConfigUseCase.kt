/*
 * Fetches the AI chat configuration through the repository and keeps the latest result in a
 * companion-level cache, which aiChatIsEnabledFromCache reads synchronously. Each doWork call
 * overwrites that cache.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.AIChatConfig
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AIChatConfigRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetAIChatConfigUseCase @Inject constructor(private val repository: AIChatConfigRepository) :
    SuspendUseCase<Unit, AIChatConfig?>() {

    companion object {
        // 缓存内存
        var cache: AIChatConfig? = null

        /**
         * 通过本地数据判断ai对话是否需要开启
         */
        fun aiChatIsEnabledFromCache(companyId: String): Boolean {
            // Only "dorrefen_app_global" can enable chat. Before the first fetch the cache is null,
            // so this returns false.
            return if (companyId == "dorrefen_app_global") {
                // enabled_chat must match exactly, and a null anywhere along the chain gives
                // false.
                cache?.data?.attributes?.enabled_chat == "dorrefen"
            } else {
                false
            }
        }
    }

    override suspend fun doWork(params: Unit): AIChatConfig? {
        // 请求最新内容并更新内存缓存
        return fetchNet(params)
    }

    private suspend fun fetchNet(params: Unit): AIChatConfig? {
        val result = repository.getChatConfig()
        // A non-Success result becomes null, and storing it clears any config cached earlier.
        val data = (result as? Result.Success)?.data
        cache = data
        return data
    }

}
