/*
 * Supplies a new MassageAdapter on each call, constructed with an empty lambda argument.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.adapters.MassageAdapter

object MassageAdapterProvider : () -> MassageAdapter {
    override fun invoke() = MassageAdapter {  }
}
