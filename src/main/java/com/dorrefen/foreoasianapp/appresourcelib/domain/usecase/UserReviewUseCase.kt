/*
 * Submits a user review by building a UserReViewBody from the scene as GsonUtil JSON, the content
 * and the user's uuid, and reduces the repository's reply to a Boolean.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.UserReViewBody
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.UserReviewRepository
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.Scene
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class UserReviewUseCase @Inject constructor(
    private val userReviewRepository: UserReviewRepository
) : SuspendUseCase<UserReviewUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean {
        // With no user provider the safe call gives null, and toString turns it into the text
        // "null".
        val uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid().toString()
        val body = UserReViewBody(
            GsonUtil.toJsonString(params.scene), params.content,
            uuid
        )
        // Only Result.Success counts as submitted; any other result becomes false.
        return userReviewRepository.submit(body) is Result.Success<*>
    }

    data class Params(val scene: Scene?, val content:String?)
}
