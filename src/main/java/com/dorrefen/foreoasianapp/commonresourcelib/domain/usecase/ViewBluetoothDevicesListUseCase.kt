/*
 * Builds a list of bluetooth device groups from the product group map read locally through the
 * given context. Products are first narrowed by brand name and group title. They are then
 * regrouped by each product's own group title, ordered, and mapped into BluetoothDeviceGroup and
 * BluetoothDevice models.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase

import android.content.Context

import com.dorrefen.common.model.registerdevice.BluetoothDevice
import com.dorrefen.common.model.registerdevice.BluetoothDeviceGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductGroupMapFromLocal

import javax.inject.Inject

class ViewBluetoothDevicesListUseCase @Inject constructor(): SuspendUseCase<ViewBluetoothDevicesListUseCase.Params, List<BluetoothDeviceGroup>?>() {
    override suspend fun doWork(params: Params): List<BluetoothDeviceGroup>? {
        // A null context or null map gives an empty collection here.
        val productGroupList = params.context?.getProductGroupMapFromLocal()?.values.orEmpty()

        // Null means no local data; if the filters below match nothing, an empty list is returned
        // instead.
        if (productGroupList.isEmpty()) return null

        // A null brandName or groupTitle matches only entries whose value is also null. Groups end
        // up ordered by the groupOrder of their highest-ranked product, highest first. Example:
        // group A's top product has groupOrder 3 and group B's has 7, so B comes before A.
        val groupedBluetoothProducts =
            productGroupList.asSequence()
                // filter brand name and product group first (case insensitive)
                .filter { v -> params.brandName.equals(v.brandName, ignoreCase = true) && params.groupTitle.equals(v.groupTitle, ignoreCase = true )}
                .flatMap { v -> v.productTypeList.orEmpty() }
                // only bluetooth products
                .filter { p -> p.isBluetooth == "1" && !p.groupTitle.isNullOrBlank() }
                .groupBy { p -> p.groupTitle!! }
                // sort inside group
                .map { (gName, list) -> gName to list.sortedByDescending { it.rank } }
                // sort outside group
                .sortedByDescending { (_, list) -> list.firstOrNull()?.groupOrder }

         // Group order and the rank order inside each group are kept as built above.
         return  groupedBluetoothProducts.map { (gName, products) ->
            BluetoothDeviceGroup(
                groupTitle = gName,
                bluetoothDevices = products.map { p ->
                    BluetoothDevice(
                        productTypeImage = p.productTypeImage,
                        productTypeShowName = p.productTypeShowName,
                        activeVideo = p.activeVideo,
                        powerOnVideo = p.powerOnVideo,
                        productBluetoothName = p.productBluetoothName,
                        groupOrder = p.groupOrder,
                        rank = p.rank
                    )
                }
            )
        }
    }

    /**
     * Every field defaults to null, so Params() alone returns null.
     */
    data class Params(
        val context: Context? = null,
        val brandName: String? = null,
        val groupTitle: String? = null
    )
}
