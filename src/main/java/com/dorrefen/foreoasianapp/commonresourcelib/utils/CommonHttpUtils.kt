/*
 * Injectable facade that forwards each product-data request to the repository given to its
 * constructor. It hands back the repository's Result unchanged, without unwrapping, retrying or
 * caching. Most calls take a requestTime string, and when the caller leaves it out, all of them
 * send the same fixed default. These are suspend functions, so they must be called from a
 * coroutine, and the thread they finish on depends on the repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

import com.dorrefen.common.Result
import com.dorrefen.common.model.AllTreatmentRegionListEntity
import com.dorrefen.common.model.GetTargetVersionByAppNewBean
import com.dorrefen.common.model.ProductFunctionsResult
import com.dorrefen.common.model.ProductGroupTypeResult
import com.dorrefen.common.model.ProductPropertiesResult
import com.dorrefen.common.model.ProductTypeStatusResult
import com.dorrefen.common.model.ufo.MaskInfoImageResponse
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ProductTreatmentResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBeanResult
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository

import javax.inject.Inject

class CommonHttpUtils @Inject constructor(
    val getDeviceSeriesListRepository: GetDeviceSeriesListRepository,
) {

    suspend fun getProductTypeStatus(): Result<ProductTypeStatusResult> {
        return getDeviceSeriesListRepository.getProductTypeStatus()
    }

    /**
     * A passed requestTime replaces the default and is forwarded as a string, with no parsing or
     * checking here.
     */
    suspend fun getProductProperty(requestTime: String = "1576417136000"): Result<ProductPropertiesResult> {
        return getDeviceSeriesListRepository.getProductProperty(requestTime)
    }

    /**
     * This forwards to getGlobalFunctionList on the repository, not to a method with the same
     * name.
     */
    suspend fun getFunctionList(requestTime: String = "1576417136000"): Result<ProductFunctionsResult> {
        return getDeviceSeriesListRepository.getGlobalFunctionList(requestTime)
    }

    suspend fun getGlobalProductGroupType(requestTime: String = "1576417136000"): Result<ProductGroupTypeResult> {
        return getDeviceSeriesListRepository.getGlobalProductGroupType(requestTime)
    }

    suspend fun getMaskInfoImage(requestTime: String = "1576417136000"): Result<MaskInfoImageResponse> {
        return getDeviceSeriesListRepository.getMaskInfoImage(requestTime)
    }


    /**
     * This forwards to getProductRegisterCategoryList on the repository, without the "Global"
     * prefix in the name.
     */
    suspend fun getGlobalProductRegisterCategoryList(requestTime: String = "1576417136000"): Result<RegisterCategoryBeanResult> {
        return getDeviceSeriesListRepository.getProductRegisterCategoryList(requestTime)
    }

    /**
     * The id array is passed through as it is, and an empty array is not rejected here.
     */
    suspend fun getAllReminderTreatment( productTypeIdArray: Array<String>):Result<ProductTreatmentResult> {
        return getDeviceSeriesListRepository.getAllReminderTreatment(productTypeIdArray)
    }

    suspend fun getTargetVersionByAppNew(): Result<GetTargetVersionByAppNewBean> {
        return getDeviceSeriesListRepository.getTargetVersionByAppNew()
    }

    suspend fun getAllTreatmentRegionList(): Result<AllTreatmentRegionListEntity> {
        return getDeviceSeriesListRepository.getAllTreatmentRegionList()
    }

}
