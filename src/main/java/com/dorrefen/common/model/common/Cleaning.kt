/*
 * Extension helpers over a possibly null Cleaning setting map its layout type to a page type, pick
 * a background image per product and build save commands. Each area-specific save function picks
 * one SaveCommand and hands it, with motor and duration indices, to replaceSaveCommand, which
 * resolves the indices to parameters before filling the command.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * A null Cleaning or any type other than 1 or 2 gives Unknown.
 */
val Cleaning?.toType: PageType
    get() {
        return when (this?.type) {
            1 -> PageType.Circular
            2 -> PageType.Linear
            else -> PageType.Unknown
        }
    }

/**
 * True only for exactly 1; null or any other value gives false.
 */
val Cleaning?.showLight: Boolean get() = this?.indicator_light == 1

/**
 * Product ids match ignoring case; the default index -1 makes getOrNull return null, so the first
 * image is used, as for any out-of-range index.
 */
fun Cleaning?.findBgImage(productId: String?, index: Int = -1): String? = this?.bg_image
    ?.firstOrNull { it.product_id.equals(productId, ignoreCase = true) }
    ?.image_url
    .let { images -> images?.getOrNull(index) ?: images?.firstOrNull() }

/**
 * A null Cleaning returns null here without calling replaceSaveCommand.
 */
fun Cleaning?.upperLeftSaveCommand(motorIndex: Int, durationIndex: Int): List<String>? = this?.replaceSaveCommand(this.save_upperLeft_cmd, motorIndex, durationIndex)

fun Cleaning?.upperRightSaveCommand(motorIndex: Int, durationIndex: Int): List<String>? = this?.replaceSaveCommand(this.save_upperRight_cmd, motorIndex, durationIndex)

fun Cleaning?.lowerLeftSaveCommand(motorIndex: Int, durationIndex: Int): List<String>? = this?.replaceSaveCommand(this.save_lowerLeft_cmd, motorIndex, durationIndex)

fun Cleaning?.lowerRightSaveCommand(motorIndex: Int, durationIndex: Int): List<String>? = this?.replaceSaveCommand(this.save_lowerRight_cmd, motorIndex, durationIndex)

fun Cleaning?.saveCommand(motorIndex: Int, durationIndex: Int): List<String>? = this?.replaceSaveCommand(this.save_cmd, motorIndex, durationIndex)

fun Cleaning?.replaceSaveCommand(saveCommand: SaveCommand?, motorIndex: Int, durationIndex: Int): List<String>? {
    // Motor parameters come from the level at motorIndex within the pattern that
    // findPatternOrFirst returns; duration parameters come from the duration level at
    // durationIndex.
    val motorLevel = this?.motor.findPatternOrFirst().findLevelOrFirst(motorIndex)?.motorParameters
    val duration = this?.duration.findLevelOrFirst(durationIndex)?.durationParameters
    return saveCommand.replaceWriteCmd(motorLevel, duration)
}

/**
 * Cleansing setting of a device: the motor and duration of each face area, how the areas are
 * laid out (type 1 circular, 2 linear) and the save commands per area.
 */
data class Cleaning(
    val type: Int?,
    val indicator_light: Int?,
    val bg_image: List<BgImage>?,
    val motor: Motor?,
    val duration: Duration?,
    val save_cmd: SaveCommand?,
    val save_upperLeft_cmd: SaveCommand?,
    val save_upperRight_cmd: SaveCommand?,
    val save_lowerLeft_cmd: SaveCommand?,
    val save_lowerRight_cmd: SaveCommand?,
    val title: String?,
    val sort: String?,
    val icon: String?,
    val desc: String? = null
) : Serializable {
    /**
     * Background images of the cleansing page for one product.
     */
    data class BgImage(
        val product_id: String?,
        val image_url: List<String>?
    ) : Serializable
}
