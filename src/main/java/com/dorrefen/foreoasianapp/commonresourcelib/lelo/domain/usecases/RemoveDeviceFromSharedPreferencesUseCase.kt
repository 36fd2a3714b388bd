/*
 * Removes a toy's preferences entry by passing its MAC address straight to the shared preferences
 * repository. The call returns nothing, so the caller learns neither whether an entry existed nor
 * whether the removal happened.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

/**
 * Forgets the toy of that MAC address on this phone.
 */
class RemoveDeviceFromSharedPreferencesUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : SuspendUseCase<RemoveDeviceFromSharedPreferencesUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        sharedPreferencesRepository.removeDevice(params.macAddress)
    }

    data class Params(val macAddress: String)
}
