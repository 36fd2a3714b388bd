package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import javax.inject.Inject

/**
 * Finds a treatment of a device by its title key in the product's locally stored treatment data.
 * With an action type only the function opened on that page is searched; without one, every
 * function of the product is, in order. Null when no treatment has that key.
 */
class FindTreatmentUseCase @Inject constructor(
    private val context: Context
) : UseCase<FindTreatmentUseCase.Params, Treatment?>() {

    override fun doWork(params: Params): Treatment? {
        // Without a device the product is known only by its id.
        val device = params.device ?: params.productTypeId?.let { Device(osProductId = it) } ?: return null
        val functions = GlobalAllDevicesFragment.filterFunctions(context.readProductFunctionsListFromLocal(device.osProductId))
        if (!params.actionType.isNullOrEmpty()) {
            val targetResourceValue = functions.find { it.targetPageIndexAndroid == params.actionType }?.treatmentResourceValue()
            return ReminderUtils.findTreatment(params.titleKey, targetResourceValue, params.filterEnable)
        }
        functions.forEach { function ->
            ReminderUtils.findTreatment(params.titleKey, function.treatmentResourceValue(), params.filterEnable)?.let { return it }
        }
        return null
    }

    /**
     * A function's treatments are its resource keyed "data" or "treatments", as the device page, the
     * recoverable-treatment dialog and the reminders read them.
     */
    private fun NewProductFunctions.treatmentResourceValue(): String? =
        targetPageResources?.find { it.key == "data" || it.key == "treatments" }?.value

    /**
     * actionType is the page index of the function the treatment belongs to. isNeedFetch asks for
     * a treatment that is still to be run on the device; filterEnable keeps only treatments that
     * can be reminded.
     */
    data class Params(
        val device: Device?,
        val actionType: String?,
        val titleKey: String?,
        val productTypeId: String? = null,
        val isNeedFetch: Boolean = false,
        val filterEnable: Boolean = false
    )
}
