/*
 * Declares the suspend fetches for product catalog data: version target, group types, functions,
 * properties, recommended products, register categories, reminder treatments, type status,
 * treatment regions and mask images. Each call has its own typed payload.
 * GetProductRecommendedListUseCase uses the recommended-list call and checks the payload's own
 * success flag before reading its data.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.AllTreatmentRegionListEntity
import com.dorrefen.common.model.GetTargetVersionByAppNewBean
import com.dorrefen.common.model.ProductFunctionsResult
import com.dorrefen.common.model.ProductGroupTypeResult
import com.dorrefen.common.model.ProductPropertiesResult
import com.dorrefen.common.model.ProductRecommendedListWithAllFunctionResult
import com.dorrefen.common.model.ProductTypeStatusResult
import com.dorrefen.common.model.ufo.MaskInfoImageResponse
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ProductTreatmentResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBeanResult

/**
 * Every call returns a Result: a failed Result, or a Success with the response body.
 */
interface GetDeviceSeriesListRepository {

    suspend fun getTargetVersionByAppNew(): Result<GetTargetVersionByAppNewBean>

    suspend fun getGlobalProductGroupType(reqDataTime: String): Result<ProductGroupTypeResult>

    suspend fun getGlobalFunctionList(reqDataTime: String): Result<ProductFunctionsResult>

    suspend fun getProductProperty(reqDataTime: String): Result<ProductPropertiesResult>

    /**
     * A Success here can still carry a payload whose success flag is not true, and the
     * recommended-list use case treats that case as no data.
     */
    suspend fun getProductRecommendedListWithAll(): Result<ProductRecommendedListWithAllFunctionResult>

    suspend fun getProductRegisterCategoryList(reqDataTime: String): Result<RegisterCategoryBeanResult>

    /**
     * Takes an array of product type ids, unlike the other calls, which take either nothing or a
     * reqDataTime string.
     */
    suspend fun getAllReminderTreatment(productTypeIdArray: Array<String>): Result<ProductTreatmentResult>

    suspend fun getProductTypeStatus(): Result<ProductTypeStatusResult>

    suspend fun getAllTreatmentRegionList(): Result<AllTreatmentRegionListEntity>

    suspend fun getMaskInfoImage(reqDataTime: String): Result<MaskInfoImageResponse>

}
