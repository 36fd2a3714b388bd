/*
 * Reduces the outcome to a nullable value like the id-based coupon lookup, but passes a whole
 * GetCouponInfoRequest to the V2 repository method. The payload is returned only on a successful
 * call whose flag is true.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.productcoupon.GetCouponInfoRequest
import com.dorrefen.common.model.productcoupon.ProductCouponListData
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.ProductCouponRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetCouponInfoV2UseCase @Inject constructor(
    private val couponRepository: ProductCouponRepository
) : SuspendUseCase<GetCouponInfoV2UseCase.Params, ProductCouponListData?>() {
    data class Params(val request: GetCouponInfoRequest)

    override suspend fun doWork(params: Params): ProductCouponListData? {
        return when(val res = couponRepository.getCouponInfoV2(params.request)){
            is Result.Success -> { if (res.data.success == true) res.data.data else null }
            is Result.Failure -> null
        }
    }
}
