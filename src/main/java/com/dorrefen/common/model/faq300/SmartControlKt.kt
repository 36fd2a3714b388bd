/*
 * Null-safe helpers on SmartControl that map between numeric levels, display labels and values,
 * and build start and stop commands paired with its uuid; a null receiver yields 0, null or an
 * empty list.
 */
@file:JvmName("SmartControlKt")

package com.dorrefen.common.model.faq300

/**
 * The first entry counts as the minimum and the last as the maximum, so results depend on the
 * list's order.
 */
val SmartControl?.minLevel: Int
    get() = this?.level?.firstOrNull()?.level ?: 0

val SmartControl?.minShowLevel: String?
    get() = this?.level?.firstOrNull()?.show_level

val SmartControl?.maxLevel: Int
    get() = this?.level?.lastOrNull()?.level ?: 0

val SmartControl?.maxShowLevel: String?
    get() = this?.level?.lastOrNull()?.show_level

val SmartControl?.levelShowList: List<String>
    get() = this?.level?.mapNotNull { it.show_level } ?: emptyList()

val SmartControl?.levelListNotNull: List<SmartControlLevel>
    get() = this?.level?.filter {
        it.show_level.isNullOrBlank().not()
    } ?: emptyList()

fun SmartControl?.levelValue(level: Int = 0): String? {
    return this?.level?.firstOrNull { it.level == level }?.value
}

fun SmartControl?.findLevel(showLevel: String? = null): Int? {
    return this?.level?.firstOrNull { it.show_level == showLevel }?.level
}

fun SmartControl?.findShowLevel(level: Int?): String? {
    return this?.level?.firstOrNull { it.level == level }?.show_level
}

fun SmartControl?.getStartCmd(value: String? = null): List<String>? {
    // Each "_level_" placeholder becomes the value, or is removed when it is null, e.g. value "3"
    // turns "set_level_" into "set3".
    return this?.cmd?.start?.map { it.replace("_level_", value ?: "") }
}

/**
 * An unmatched level gives a null value, so the placeholders are removed.
 */
fun SmartControl?.getUuidStartCmd(level: Int = 0): Pair<String?, List<String>?> =
    Pair(this?.uuid, this.getStartCmd(levelValue(level)))

val SmartControl?.uuidStopCmd: Pair<String?, List<String>?>
    get() = Pair(this?.uuid, this?.cmd?.stop)
