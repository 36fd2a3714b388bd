@file:JvmName("PulsedLightKt")

package com.dorrefen.common.model.common

val PulsedLight?.isShowTip: Boolean get() = this?.technical_desc != null


val PulsedLight?.efficacyNameKeyList: List<String>? get() = this?.efficacy?.map { it.efficacy_name_key }

fun PulsedLight?.findEfficacy(index: Int): Efficacy? {
    return this?.efficacy?.getOrNull(index) ?: this?.efficacy?.firstOrNull()
}
/**
 * An out-of-range index uses the first efficacy's try_cmd; null when efficacy is missing or empty.
 */
fun PulsedLight?.findTryCmd(efficacyIndex: Int): TryCommand? {
    return this.findEfficacy(efficacyIndex)?.try_cmd
}
