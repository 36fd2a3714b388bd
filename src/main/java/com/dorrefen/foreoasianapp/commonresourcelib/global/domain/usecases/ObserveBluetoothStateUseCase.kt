package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether Bluetooth is on; a new collector gets the current state at once.
 */
class ObserveBluetoothStateUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : UseCase<Unit, StateFlow<BluetoothState>>() {

    override fun doWork(params: Unit): StateFlow<BluetoothState> = devicesRepository.bluetoothState

    operator fun invoke(): StateFlow<BluetoothState> = invoke(Unit)
}
