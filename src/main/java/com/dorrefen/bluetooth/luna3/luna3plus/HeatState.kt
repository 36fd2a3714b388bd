package com.dorrefen.bluetooth.luna3.luna3plus

import com.dorrefen.common.utils.EMPTY
import com.dorrefen.common.utils.toHexadecimalString

/**
 * [HeatState] of the Luna3 Plus.
 */
sealed class HeatState(val value: Byte) {

    companion object {
        private const val ON_BYTE: Byte = 0x02
        private const val OFF_BYTE: Byte = 0x01

        /**
         * Creates a new [HeatState] from byte.
         * @param b byte to create HeatState from.
         * @return The [HeatState] based on the byte.
         */
        fun from(b: Byte): HeatState = when (b) {
            // On and Off are new instances on each call and do not override equals, so two On
            // values compare unequal with ==. Use is-checks.
            ON_BYTE -> On()
            OFF_BYTE -> Off()
            else -> Unknown
        }
    }

    /**
     * On.
     */
    class On : HeatState(ON_BYTE)

    /**
     * Off.
     */
    class Off : HeatState(OFF_BYTE)

    /**
     * Unknown.
     */
    object Unknown : HeatState(Byte.EMPTY)

    /**
     * Only the raw byte is printed in hex, not the state name.
     */
    override fun toString(): String {
        return "Heat state: ${this.value.toHexadecimalString("0x")}"
    }
}
