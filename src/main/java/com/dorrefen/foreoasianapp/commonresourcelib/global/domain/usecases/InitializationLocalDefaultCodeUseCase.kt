/*
 * Picks the default-data write for a device by its product series and calls the finish callback
 * when that write ends. The checks run in order and the first match wins. Peach2 series,
 * recognised by the group subtitle for the device's osProductId, and devices that match no series
 * get the callback at once with no write. FAQ2, Bear, Luna3 and Luna4 devices hand the write to
 * their own repository, which gets the callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.PeachRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getGroupSubTitle
import javax.inject.Inject

// BLE Local default write
class InitializationLocalDefaultCodeUseCase @Inject constructor(
    private val context: Context,
    private val peachRepository: PeachRepository,
    private val faq202Repository: Faq202Repository,
    private val bearRepository: BearRepository,
    private val luna3Repository: Luna3Repository,
    private val luna4Repository: Luna4Repository
) : UseCase<InitializationLocalDefaultCodeUseCase.Params, Unit>() {

    override fun doWork(params: Params) {
        writeDefaultDataToDevice(params.device, params.finishCallback)
    }

    private fun writeDefaultDataToDevice(device: Device, function: () -> Unit) {
        device.run {
            when {
                // Checked before the other series, so a device that is also in a later series
                // still takes this branch and skips any write.
                isPeach2Series(
                    context.getGroupSubTitle(osProductId = osProductId)
                ) -> run {
                    function()
                }
                // Each repository gets a lambda that wraps the callback, so completion timing is
                // left to that repository.
                isFAQ2Series() -> faq202Repository.writeDefaultDataToDevice(device) { function() }
                isBearSeries() -> bearRepository.writeDefaultDataToDevice(device) { function() }
                isLuna3Series() -> luna3Repository.writeDefaultDataToDevice(device) { function() }
                isLuna4Series() -> luna4Repository.writeDefaultDataToDevice(device) { function() }
                else -> function()
            }
        }
    }

    data class Params(
        val device: Device,
        val finishCallback: () -> Unit
    )
}
