/*
 * No-op treatment-selection handler: any Luna3Treatment passed in is ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import com.dorrefen.common.model.luna3.Luna3Treatment

object EmptyTreatmentSelected : (Luna3Treatment) -> Unit {
    override fun invoke(treatment: Luna3Treatment) {
    }
}
