package com.dorrefen.common.resources

/**
 * JSON body of the product data requests: the company (group version) and the request time.
 */
data class ProductsPropertyRequestResource(
    val reqCompanyId: String,
    val reqDataTime: String
) {
    companion object {
        fun create(reqCompanyId: String, reqDataTime: String) =
            ProductsPropertyRequestResource(reqCompanyId, reqDataTime)
    }
}
