package com.renbetra.bluetooth.f1s.tianiharmony

import com.dorrefen.bluetooth.utils.UUIDUtils
import java.util.UUID

object TianiHarmonyConstants {
    /**
     * The pairing characteristic: the confirmation read from it is written back to it.
     */
    val PAIRING_UUID: UUID = UUIDUtils.characteristicUuid("0a10")
}
