/*
 * Click handler that opens the technologies screen with Laser when the treatment's light reports
 * isLaserType, and Redled when the light is null or not laser; with navigateToTechnologies unset,
 * the click does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import com.dorrefen.common.model.MyBasicTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType

internal class RedledTechnologyClick(
    private val item: MyBasicTreatment,
    private val adapter: BasicTreatmentAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        adapter.navigateToTechnologies?.invoke(if (item.light?.isLaserType() == true) ResourceType.Laser else ResourceType.Redled)
    }
}
