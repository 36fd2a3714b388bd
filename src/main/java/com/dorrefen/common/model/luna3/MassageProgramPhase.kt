package com.dorrefen.common.model.luna3

/**
 * The step of a guided massage or treatment that is running, by number.
 */
data class MassageProgramPhase(val phaseNumber: Int) {

    companion object {
        /** No step has started. */
        val EMPTY = MassageProgramPhase(-1)

        /** The last step has ended. */
        val END = MassageProgramPhase(-2)
    }
}
