package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import java.io.File
import javax.inject.Inject

/**
 * Where a firmware or OTA image file of the given name is kept on the phone; the file may not exist
 * yet.
 */
class GetDeviceOtaFileUseCase @Inject constructor(
    private val otaRepository: OtaRepository
) : UseCase<GetDeviceOtaFileUseCase.Params, File>() {

    override fun doWork(params: Params): File = otaRepository.getDeviceOtaFile(params.fileName)!!

    /**
     * Deletes the stored file of that name, if there is one.
     */
    fun deleteOtaFile(fileName: String) {
        otaRepository.getDeviceOtaFile(fileName)?.delete()
    }

    data class Params(val fileName: String)
}
