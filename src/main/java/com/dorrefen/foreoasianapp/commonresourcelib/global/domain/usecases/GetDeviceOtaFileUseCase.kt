package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import java.io.File
import javax.inject.Inject

/**
 * Where a firmware or OTA animation file of the given name is kept on the phone; the file may not
 * exist yet.
 */
class GetDeviceOtaFileUseCase @Inject constructor(
    private val otaRepository: OtaRepository
) : UseCase<GetDeviceOtaFileUseCase.Params, File>() {

    override fun doWork(params: Params): File = otaRepository.getDeviceOtaFile(params.otaFileName)

    data class Params(val otaFileName: String)
}
