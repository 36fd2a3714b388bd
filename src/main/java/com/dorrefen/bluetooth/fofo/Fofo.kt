package com.dorrefen.bluetooth.fofo

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.luna3.lunasmart2.LunaSmart2

/**
 * LUNA fofo, with its skin moisture sensor: the measure screens run it through the LUNA play
 * smart 2 repository, so it has the smart 2's sensor commands.
 */
class Fofo(context: Context, bleDevice: BleDevice) : LunaSmart2(context, bleDevice)
