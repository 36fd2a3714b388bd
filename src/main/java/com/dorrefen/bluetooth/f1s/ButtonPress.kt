/*
 * Decodes a one-byte button notification payload into a fixed set of button events, each object
 * keeping its raw code in value.
 */
package com.dorrefen.bluetooth.f1s

import com.dorrefen.common.utils.toUnsignedInt

sealed class ButtonPress(val value: Int) {
    object Unknown : ButtonPress(-1)
    object CentralButtonPressed : ButtonPress(0)
    object PlusButtonPressed : ButtonPress(1)
    object MinusButtonPressed : ButtonPress(2)
    object ButtonReleased : ButtonPress(3)
    object ButtonReleasedV2 : ButtonPress(6)

    companion object {
        fun from(byteArray: ByteArray?): ButtonPress? {
            // Only a single-byte array is decoded: null or any other length gives null, while an
            // unlisted byte such as 4 gives Unknown instead of null.
            if (byteArray?.size == 1) {
                return when (byteArray.toUnsignedInt()) {
                    0 -> CentralButtonPressed
                    1 -> PlusButtonPressed
                    2 -> MinusButtonPressed
                    3 -> ButtonReleased
                    6 -> ButtonReleasedV2
                    else -> Unknown
                }
            }
            return null
        }
    }
}
