/*
 * Each of the three sync replies nests the same way: a result with a success flag wraps data
 * holding the newest time and a list of wrapper DTOs, each wrapping a list of catalogue items, so
 * readers flatten two list levels to reach them.
 */
package com.dorrefen.common.model

/*
 * Replies of the product catalogue sync (properties, functions, groups): the items changed since
 * the requested time and the newest time among them.
 */

data class ProductPropertiesData(
    val maxPropertyTime: Long? = null,
    val productPropertyDtoList: List<ProductPropertyDto>? = null
) {
    data class ProductPropertyDto(
        val ppcList: List<Ppc>? = null
    )
}

/**
 * success defaults to false, so a reply without it reads as failed.
 */
data class ProductPropertiesResult(
    val success: Boolean = false,
    val data: ProductPropertiesData? = null
)

data class ProductFunctionsData(
    val maxFunctionsTime: Long? = null,
    val productFunctionRepDtoList: List<ProductFunctionRepDto>? = null
) {
    /**
     * Any list level may be null and needs a null check.
     */
    data class ProductFunctionRepDto(
        val productFunctionsList: List<NewProductFunctions>? = null
    )
}

data class ProductFunctionsResult(
    val success: Boolean = false,
    val data: ProductFunctionsData? = null
)

data class ProductGroupTypeData(
    val maxGroupTime: Long? = null,
    val productGroupRspDto: List<ProductGroupRspDto>? = null
) {
    data class ProductGroupRspDto(
        val productGroupList: List<NewProductGroup>? = null
    )
}

data class ProductGroupTypeResult(
    val success: Boolean = false,
    val data: ProductGroupTypeData? = null
)
