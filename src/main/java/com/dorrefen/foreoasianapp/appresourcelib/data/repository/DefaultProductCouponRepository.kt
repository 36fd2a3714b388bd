/*
 * Asks the admin API for product coupons in three ways: for a list of products in the delivery
 * country, for one coupon by id, and from a request object. Each call builds fresh signed headers,
 * runs on the IO dispatcher and maps its ApiResult through the shared toResult, so a success
 * without data turns into a failure.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.productcoupon.GetCouponInfoRequest
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.ProductCouponRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.ProductCouponResponse
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.network.ApiManager
import com.dorrefen.network.PreferencesUtil
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * The product coupons of the admin API, asked for the app's group version and delivery country.
 */
class DefaultProductCouponRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val dispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager
) : ProductCouponRepository {

    companion object {
        // Placeholder paths: the code names none for the product coupon calls.
        const val GET_ALL_PRODUCT_COUPON_LIST_PATH = "productCoupon/getAllProductCouponList"
        /**
         * getCouponInfo puts the id in place of {id} for the request path, e.g. id "42" gives
         * "productCoupon/getCouponInfo/42", while the log keeps the template.
         */
        const val GET_COUPON_INFO_PATH = "productCoupon/getCouponInfo/{id}" //{id}
        const val GET_COUPON_INFO_V2_PATH = "productCoupon/getCouponInfoV2"
    }

    /**
     * Built anew for each request, so each carries its own current request time and the signature
     * over it.
     */
    private fun getHeaders(): Map<String, String> {
        return appResourceSignedHeaders(application)
    }

    /**
     * Read on each call, so a changed saved delivery country applies from the next request on; the
     * phone locale's country is passed as the default.
     */
    private fun countryCode(): String = PreferencesUtil.getString(
        "delivery_estimate_country_code",
        AppResourcePhilologyRepositoryFactory.getPhoneCountry()
    )

    /**
     * Shared by all three calls: a null body becomes an InvalidDataError failure and an
     * ApiResult.Failure is converted by toResultFailure.
     */
    private fun ApiResult<ProductCouponResponse?>.toResult(): Result<ProductCouponResponse> = when (this) {
        is ApiResult.Success -> data?.let { Result.Success(it) }
            ?: Result.Failure(Error.InvalidDataError("coupon data is null"))
        is ApiResult.Failure -> toResultFailure()
    }

    /**
     * Only this call sends the country code, in the body together with the product ids.
     */
    override suspend fun getAllProductCouponList(productIdList: List<String>): Result<ProductCouponResponse> =
        withContext(dispatchers.io) {
            apiManager.post<ProductCouponResponse>(
                path = GET_ALL_PRODUCT_COUPON_LIST_PATH,
                headers = getHeaders(),
                body = mapOf("productIdList" to productIdList, "countryCode" to countryCode()),
                logOriginPath = GET_ALL_PRODUCT_COUPON_LIST_PATH
            ).toResult()
        }

    /**
     * A GET without body, so neither a country code nor product ids are sent.
     */
    override suspend fun getCouponInfo(id: String): Result<ProductCouponResponse> =
        withContext(dispatchers.io) {
            apiManager.getSingle<ProductCouponResponse>(
                path = GET_COUPON_INFO_PATH.replace("{id}", id),
                headers = getHeaders(),
                logOriginPath = GET_COUPON_INFO_PATH
            ).toResult()
        }

    /**
     * The request object is sent as the body as it is; no country code is added.
     */
    override suspend fun getCouponInfoV2(request: GetCouponInfoRequest): Result<ProductCouponResponse> =
        withContext(dispatchers.io) {
            apiManager.post<ProductCouponResponse>(
                path = GET_COUPON_INFO_V2_PATH,
                headers = getHeaders(),
                body = request,
                logOriginPath = GET_COUPON_INFO_V2_PATH
            ).toResult()
        }
}
