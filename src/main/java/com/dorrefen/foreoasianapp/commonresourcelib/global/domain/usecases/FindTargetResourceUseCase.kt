/*
 * For a device and a target page index, returns the value of the resource keyed "data" on the
 * matching product function read from local storage, after filtering functions through the devices
 * fragment and matching on the Android target page index.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import javax.inject.Inject

class FindTargetResourceUseCase @Inject constructor(val context: Context) : UseCase<FindTargetResourceUseCase.Params, String?>() {

    override fun doWork(params: Params): String? {
        return findTargetResource(params)
    }

    private fun findTargetResource(params: Params): String? {
        params.targetIndex.let {
            // A null or empty index returns null without reading any product data.
            if(it.isNullOrEmpty()){
                return null
            }
            params.device?.let { device ->
                val products = context.readProductFunctionsListFromLocal(device.osProductId)
                // Whatever this chain yields is returned at once, null included, so the final
                // return is reached only when the device is null.
                GlobalAllDevicesFragment.filterFunctions(products).find { productfun -> productfun.targetPageIndexAndroid == it }.let { productFunction ->
                    productFunction?.targetPageResources?.find { re -> re.key == "data" }?.value.let { type ->
                        return type
                    }
                }
            }
        }

        return null
    }

    data class Params(val device: Device? = null, val targetIndex: String? = null)
}
