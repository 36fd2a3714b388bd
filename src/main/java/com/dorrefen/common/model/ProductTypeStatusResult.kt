package com.dorrefen.common.model

/**
 * Which product types are enabled (status 1) for registration.
 */
data class ProductTypeStatusResult(
    val success: Boolean = false,
    val data: List<ProductTypeStatus>? = null
) {
    data class ProductTypeStatus(
        val productTypeId: String? = null,
        val status: Int? = null
    )
}
