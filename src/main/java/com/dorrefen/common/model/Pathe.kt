package com.dorrefen.common.model

import java.io.Serializable

/**
 * A path the device follows on the face in an AI treatment step: a line or a dot, its points
 * (JSON of [RegionEdgeSubList]), width, color and duration; index, totalUnitNumber and
 * unitDuration are filled in when it is drawn.
 */
data class Pathe(
    val patheKey: String? = null,
    val type: String? = null,
    val showName: String? = null,
    val locations: String? = null,
    val width: Int? = null,
    val color: String? = null,
    val duration: Int? = null,
    var index: Int? = null,
    var totalUnitNumber: Int? = null,
    var unitDuration: Double? = null
) : Serializable
