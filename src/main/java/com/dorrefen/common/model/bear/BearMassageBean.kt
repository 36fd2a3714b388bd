package com.dorrefen.common.model.bear

/**
 * Massage settings of a BEAR: description and the microcurrent values of each level.
 */
data class BearMassageBean(
    val description: String? = null,
    val emslevel: List<Int> = emptyList(),
    val newEmslevel: List<List<Int>> = emptyList()
)
