/*
 * Looks up pulsed-light effects by index, falling back to the first effect, then reads that
 * effect's try command or finds a pattern in it by id.
 */
@file:JvmName("PulsedLightKt")

package com.dorrefen.common.model.common

import java.io.Serializable

val PulsedLight?.isShowTip: Boolean get() = this?.technical_desc != null


val PulsedLight?.efficacyNameKeyList: List<String>? get() = this?.efficacy?.map { it.efficacy_name_key }

fun PulsedLight?.findEfficacy(index: Int): Efficacy? {
    return this?.efficacy?.getOrNull(index) ?: this?.efficacy?.firstOrNull()
}
/**
 * Through the fallback in findEfficacy, an out-of-range index returns the first effect's try_cmd.
 */
fun PulsedLight?.findTryCmd(efficacyIndex: Int): TryCommand? {
    return this.findEfficacy(efficacyIndex)?.try_cmd
}

/**
 * Pulsed-light setting of a device: its effects with patterns and levels.
 */
data class PulsedLight(
    val efficacy: List<Efficacy>?,
    val technical_desc: Technical?,
    val title_key: String?,
    val efficacy_title_key: String?,
    val pulsedLight_intensity_title_key: String?,
    val flashMode_desc: Technical?,
    val sort: String?,
    val icon: String?
) : Serializable

/**
 * A null patternId matches a pattern whose pattern_id is null; no match gives null.
 */
fun PulsedLight?.findPattern(efficacyIndex: Int, patternId: Int?): Pattern? =
    findEfficacy(efficacyIndex)?.pattern?.firstOrNull { it.pattern_id == patternId }
