package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

/**
 * The access data the toy of that MAC address gave at pairing, or an empty string.
 */
class GetAccessDataFromSharedPreferencesUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : UseCase<GetAccessDataFromSharedPreferencesUseCase.Params, String>() {

    override fun doWork(params: Params): String = sharedPreferencesRepository.getAccessData(params.macAddress)

    data class Params(val macAddress: String)
}
