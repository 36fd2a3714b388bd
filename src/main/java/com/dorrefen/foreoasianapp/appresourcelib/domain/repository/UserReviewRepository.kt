package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result

interface UserReviewRepository {
    /**
     * Sends the user's review of the app; a Success means it was taken.
     */
    suspend fun submit(body: UserReViewBody): Result<Any>
}
