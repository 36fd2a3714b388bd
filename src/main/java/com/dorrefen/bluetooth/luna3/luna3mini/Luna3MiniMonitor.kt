package com.dorrefen.bluetooth.luna3.luna3mini

import com.dorrefen.bluetooth.luna3.Activation
import com.dorrefen.bluetooth.luna3.Luna3CommonMonitor

/**
 * All callbacks default to no-ops, so an implementer overrides only the updates it handles.
 */
interface Luna3MiniMonitor : Luna3CommonMonitor {

    /**
     * [Activation] received from the Luna3 Mini.
     */
    val activationUpdated: (activation: Activation) -> Unit
        get() = {}

    /**
     * [Luna3MiniSpeedLevel] received from the Luna3 Mini.
     */
    val luna3MiniSpeedLevelUpdated: (speedLevel: Luna3MiniSpeedLevel) -> Unit
        get() = {}
}
