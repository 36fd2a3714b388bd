package com.dorrefen.common.model

import java.io.Serializable

/**
 * A light (or motor, or pump) of a KIWI device: its level range, the levels and pulses it offers,
 * the level values sent (newLevel) and its start/stop commands.
 */
data class BlueLight(
    val levels: LevelsX? = null,
    val level: List<Int>? = null,
    val newLevel: List<Int>? = null,
    val pulse: List<Int>? = null,
    val uuid: UuidCommand? = null
) : Serializable

/**
 * A slot of a KIWI device: whether it is on, its color and pump duty.
 */
data class KiwiSlot(
    val enableFlag: Int? = null,
    val rgb: String? = null,
    val pumpDuty: Int? = null
) : Serializable

/**
 * The offline settings of a KIWI device, with the longest auto-off time offered (seconds).
 */
data class KiwiSettingActionData(
    val blueLight: BlueLight? = null,
    val motor: BlueLight? = null,
    val defaultBlueLight: BlueLight? = null,
    val defaultMotor: BlueLight? = null,
    val slot: List<KiwiSlot>? = null,
    val maxAutoOffTime: Int? = null
) : Serializable

/**
 * The smart control of a KIWI device.
 */
data class KiwiSmartControlActionData(
    val pump: BlueLight? = null,
    val blueLight: BlueLight? = null,
    val motor: BlueLight? = null
) : Serializable
