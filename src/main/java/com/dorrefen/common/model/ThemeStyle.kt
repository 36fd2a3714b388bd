/*
 * Closed set of four numbered theme styles, each convertible from its stored index.
 */
package com.dorrefen.common.model

sealed class ThemeStyle(val index: Int) {

    data object DORREFEN : ThemeStyle(1)
    data object FAQ : ThemeStyle(2)
    data object LELO : ThemeStyle(3)
    data object CNFOREO : ThemeStyle(4)

    companion object {

        /**
         * Unknown indexes such as 0 or 5 return null.
         */
        fun fromIndex(index: Int) = when (index) {
            DORREFEN.index -> DORREFEN
            FAQ.index -> FAQ
            LELO.index -> LELO
            CNFOREO.index -> CNFOREO
            else -> null
        }

    }

}
