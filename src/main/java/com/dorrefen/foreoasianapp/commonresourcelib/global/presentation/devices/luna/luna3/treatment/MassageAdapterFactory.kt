/*
 * Builds a MassageAdapter wired to EmptyTreatmentSelected, so selecting a treatment in it triggers
 * nothing from here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.adapters.MassageAdapter

object MassageAdapterFactory : () -> MassageAdapter {
    override fun invoke(): MassageAdapter {
        return MassageAdapter(EmptyTreatmentSelected)
    }

}
