package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

object VersionUtil {

    /**
     * Compares dotted version names part by part as numbers, a missing part counting as 0:
     * positive when version1 is newer, negative when older, 0 when equal. A null or empty
     * version counts as "0"; a part that is not a number counts as 0.
     */
    fun compareVersion(version1: String?, version2: String?): Int {
        val parts1 = version1.orEmpty().split(".")
        val parts2 = version2.orEmpty().split(".")
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val part1 = parts1.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val part2 = parts2.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (part1 != part2) {
                return part1 - part2
            }
        }
        return 0
    }

    /**
     * The same comparison reduced to -1 (version1 older), 0 (equal) or 1 (version1 newer).
     */
    fun compareVersions(version1: String?, version2: String?): Int =
        Integer.signum(compareVersion(version1, version2))
}
