/*
 * Fetches coupon data for a list of product IDs, first waiting for the delivery-estimate country
 * code. The preference is checked once per second, and the repository is called when the code is
 * non-blank or on the final attempt. The result, or null, is stored in
 * AppResourceCouponHelper.coupon before it is returned, so every call overwrites that shared
 * field.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.productcoupon.ProductCouponListData
import com.dorrefen.foreoasianapp.appresourcelib.domain.AppResourceCouponHelper
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.ProductCouponRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.network.PreferencesUtil

import javax.inject.Inject

import kotlinx.coroutines.delay

class GetAllProductCouponListUseCase @Inject constructor(
    private val productCouponRepository: ProductCouponRepository,
) : SuspendUseCase<GetAllProductCouponListUseCase.Params, ProductCouponListData?>() {
    data class Params(val productIdList: List<String>)

    override suspend fun doWork(params: Params): ProductCouponListData? {
        val productCouponListData = getAllProductCouponListAfterDeliveryEstimate(
            times = 15,
            productIdList = params.productIdList
        )
        /**
         * The field is assigned even when the value is null, which clears any coupon data stored
         * by an earlier call.
         */
        AppResourceCouponHelper.coupon = productCouponListData


        return productCouponListData
    }

    private suspend fun getAllProductCouponListAfterDeliveryEstimate(
        times: Int,
        productIdList: List<String>
    ): ProductCouponListData? {
        repeat(times) { index ->
            val countryCode = PreferencesUtil.getString("delivery_estimate_country_code", "")
            // With times = 15 the last check is index 14, so the repository is called after at
            // most 14 one-second delays. Null is returned only when times is zero or less.
            if (countryCode.isNotBlank() || index >= times - 1) {
                return getAllProductCouponList(productIdList)
            } else {
                delay(1 * 1000)
            }
        }
        return null
    }

    private suspend fun getAllProductCouponList(productIdList: List<String>): ProductCouponListData? {
        val repositoryResult = when (val productCouponList =
            productCouponRepository.getAllProductCouponList(
                productIdList = productIdList
            )) {
            is Result.Success -> {
                // A successful response whose success flag is false or null still yields null, the
                // same as a repository failure.
                if (productCouponList.data.success == true) {
                    productCouponList.data.data
                } else null
            }
            is Result.Failure -> null
        }

        return repositoryResult
    }
}
