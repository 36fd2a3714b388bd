/*
 * Waits for the recommended-product result for one osProductId, pushes it to the model and the
 * shared cache, then unsubscribes using model.hashCode(). Events for other product ids and all
 * other event types are ignored and leave the subscription active.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber

class ProductRecommendedSubscriber(
    private val osProductId: String,
    private val model: GlobalAllDevicesViewModel
) : MySubscriber<CommonEvent>() {
    override fun invoke(commonEvent: CommonEvent) {
        val eventType = commonEvent.eventType
        var list: List<AllDeviceProductEntity>? = null
        if (eventType != EventType.GET_RECOMMEND_LIST_SUCCESS) {
            // A failure for this product caches and notifies an empty list; a failure tagged for
            // another product is ignored.
            if (eventType == EventType.GET_RECOMMEND_LIST_FAIL) {
                val tag = commonEvent.tag
                if (osProductId == tag) {
                    GlobalAllDevicesViewModel.productRecommendedDataCacheMap[osProductId] = emptyList<AllDeviceProductEntity>()
                    model.notifyProductList(emptyList())
                    unsubscribe(model.hashCode())
                    return
                }
                return
            }
            return
        }
        // A payload that is not a Pair is replaced by a placeholder pair with an empty product
        // list.
        val pair: Pair<*, *> = commonEvent.`object` as? Pair<*, *> ?: Pair("", emptyList<AllDeviceProductEntity>())
        val eventOsProductId = pair.component1() as String
        val products = pair.component2() as List<AllDeviceProductEntity>?
        if (eventOsProductId == osProductId) {
            if (products != null) {
                val arrayList = ArrayList<AllDeviceProductEntity>()
                // Header entries are dropped, so [header, A, B] becomes [A, B]. A null product
                // list leaves list null, which is stored and sent as empty.
                for (product in products) {
                    if (!product.isHeader) {
                        arrayList.add(product)
                    }
                }
                list = arrayList
            }
            // Cache and notify only when the JSON of the current recommendedDataEvent value
            // differs from the new list; the subscriber unsubscribes either way.
            if (GsonUtil.toJsonString(model.recommendedDataEvent.value) != GsonUtil.toJsonString(
                    list
                )
            ) {
                GlobalAllDevicesViewModel.productRecommendedDataCacheMap[osProductId] = list ?: emptyList()
                model.notifyProductList(list ?: emptyList())
            }
            unsubscribe(model.hashCode())
        }
    }
}
