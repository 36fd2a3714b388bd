/*
 * Contract for checking the app's version, with the outcome as a Result.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.CheckAppVersionResult

interface AppVersionRepository {
    suspend fun checkAppVersion(): Result<CheckAppVersionResult>
}
