package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s

import com.dorrefen.bluetooth.utils.UUIDUtils
import java.util.UUID

/**
 * The vendor characteristics of the F1s: its sensors notify on their own characteristic, the
 * motors and the offline settings are written to theirs.
 */
internal object F1SCharacteristics {
    /** Two bytes: the speed of the main motor and of the small motor. */
    val MOTOR_SPEED: UUID = UUIDUtils.characteristicUuid("0a40")

    /** Online mode frames: motor (1 main, 2 small), pattern, speed; speed 0 stops that motor. */
    val ONLINE_MODE: UUID = UUIDUtils.characteristicUuid("0a41")

    /** Notifies one byte: which button was pressed or released. */
    val BUTTON_PRESS: UUID = UUIDUtils.characteristicUuid("0a42")

    /** Notifies the hall sensor: the turns of the main motor. */
    val HALL: UUID = UUIDUtils.characteristicUuid("0a43")

    /** Notifies x, y, z and w of the accelerometer. */
    val ACCELEROMETER: UUID = UUIDUtils.characteristicUuid("0a44")

    /** Notifies the temperature and the pressure. */
    val TEMPERATURE_AND_PRESSURE: UUID = UUIDUtils.characteristicUuid("0a45")

    /** Notifies the depth: how many of the depth sensors are touched. */
    val DEPTH: UUID = UUIDUtils.characteristicUuid("0a46")

    /** The offline mode slots: per slot its number and the pattern of each motor. */
    val SLOTS: UUID = UUIDUtils.characteristicUuid("0a47")

    /** One byte: 1 while the cap sensor (start on touch) is on. */
    val CAP_SENSOR: UUID = UUIDUtils.characteristicUuid("0a48")

    const val MAIN_MOTOR: Byte = 1
    const val SMALL_MOTOR: Byte = 2
}
