package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.bear.BearSettingsActionData
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BEAR and BEAR mini over Bluetooth: the work is done by BearCommon, which knows the command set
 * of the device's protocol generation.
 */
class DefaultBearRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider,
    private val findTargetResourceUseCase: FindTargetResourceUseCase
) : BearRepository {

    /**
     * Null when the provider's device is not a BEAR, which makes the callers do nothing.
     */
    private fun getConnectedDevice(device: Device): BearCommon? =
        bluetoothProvider.getDevice(device) as? BearCommon

    override suspend fun getCustomMotorLevel(device: Device): Int? = withContext(dispatchers.io) {
        getConnectedDevice(device)?.getMotorLevel()
    }

    /**
     * The pro EMS levels are those of the device's settings page, as the offline settings screen
     * gets them.
     */
    override suspend fun isBearSeriesProMode(device: Device): Boolean = withContext(dispatchers.io) {
        val bear = getConnectedDevice(device) ?: return@withContext false
        val actionData = findTargetResourceUseCase.invoke(
            FindTargetResourceUseCase.Params(device, DeviceNavigateUtils.PAGE_SETTINGS)
        )
        val settings = GsonUtil.jsonToBean(actionData, BearSettingsActionData::class.java)
        bear.isBearSeriesProMode(settings?.proEmsLevel ?: emptyList())
    }

    /**
     * The default motor mode belongs on a device being initialised, one not activated yet (the
     * initialisation of a new device runs this use case, InitializationFormatAction): only then is
     * it written, so the user's own mode stays. The block runs either way, also when no BEAR is
     * connected.
     */
    override fun writeDefaultDataToDevice(device: Device, block: () -> Unit) {
        GlobalScope.launch(dispatchers.io) {
            getConnectedDevice(device)?.takeIf { !it.isActivate }?.writeDefaultDataToDevice()
            withContext(dispatchers.main) { block() }
        }
    }
}
