package com.dorrefen.common.model.common

fun MicrocurrentSaveCommand?.showPlanIcon(isSupportSubscription: Boolean): Boolean {
    // A null receiver gives false, because null never equals 2.
    return this?.pro_setting_available == 2 && isSupportSubscription
}

fun Microcurrent?.isShowTip(): Boolean {
    return this?.technical_desc != null
}

fun Microcurrent?.findEfficacy(index: Int): Efficacy? {
    // An out-of-range index falls back to the first efficacy. For example, index 5 with two
    // entries returns entry 0. A missing or empty list yields null.
    return this?.efficacy?.getOrNull(index) ?: this?.efficacy?.firstOrNull()
}

fun Microcurrent?.getEfficacyNameKeyList(): List<String?>? {
    return this?.efficacy?.map { it.efficacy_name_key }
}

fun Microcurrent?.findPattern(efficacyIndex: Int, patternId: Int?): Pattern? {
    return patternList(efficacyIndex)?.firstOrNull { patternId == it.pattern_id }
}

/**
 * Pattern 列表
 */
fun Microcurrent?.patternList(efficacyIndex: Int): List<Pattern>? {
    return findEfficacy(efficacyIndex)?.pattern
}


fun Microcurrent?.findTryCmd(efficacyIndex: Int): TryCommand? {
    return findEfficacy(efficacyIndex)?.try_cmd
}
