package com.dorrefen.common.model.luna3

/**
 * Massage settings of a LUNA 3 MEN / 3 PLUS: description, motor and microcurrent ranges and the
 * microcurrent value of each level.
 */
data class Luan3menMessageBean(
    val description: String? = null,
    val ems: Int? = null,
    val minMotorValue: Int? = null,
    val maxMotorValue: Int? = null,
    val minEmsValue: Int? = null,
    val maxEmsValue: Int? = null,
    val emsLevel: List<Int>? = null,
    val newEmslevel: List<List<Int>>? = null
)
