/*
 * Looks up coupon info by id and reduces the outcome to a nullable value. The inner payload is
 * returned only when the call succeeds and its success flag is exactly true, and every other case
 * gives null.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.Result
import com.dorrefen.common.model.productcoupon.ProductCouponListData
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.ProductCouponRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetCouponInfoUseCase @Inject constructor(
    private val productCouponRepository: ProductCouponRepository
) : SuspendUseCase<GetCouponInfoUseCase.Params, ProductCouponListData?>() {
    override suspend fun doWork(params: Params): ProductCouponListData? {
        return when(val res = productCouponRepository.getCouponInfo(params.id)){
            is Result.Success -> {
                // Comparing with true also rejects a null flag, so a missing flag gives null just
                // as false does.
                if (res.data.success == true) {
                    res.data.data
                } else {
                    null
                }
            }
            is Result.Failure -> null
        }
    }

    data class Params(
        val id: String
    )
}
