/*
 * Performs the admin API's product catalogue requests on the injected I/O dispatcher and maps each
 * ApiResult into Result. Most methods go through postSigned, which signs the headers and posts
 * with TIMEOUT. When a success has no data, postSigned hands a method-specific error-log task to
 * apiManager.setDelayTask before returning InvalidDataError. The register-category list instead
 * queues its own GsonRequest and suspends until one of its listeners resumes the coroutine, and
 * the mask image call is delegated to a top-level function. The class holds only its injected
 * collaborators.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import android.content.Context
import com.android.volley.Request
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error.InvalidDataError
import com.dorrefen.common.Result
import com.dorrefen.common.model.AllTreatmentRegionListEntity
import com.dorrefen.common.model.GetTargetVersionByAppNewBean
import com.dorrefen.common.model.ProductFunctionsResult
import com.dorrefen.common.model.ProductGroupTypeResult
import com.dorrefen.common.model.ProductPropertiesResult
import com.dorrefen.common.model.ProductRecommendedListWithAllFunctionResult
import com.dorrefen.common.model.ProductTypeStatusResult
import com.dorrefen.common.model.ufo.MaskInfoImageResponse
import com.dorrefen.common.resources.ProductsPropertyRequestResource
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ProductTreatmentResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBeanResult
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import com.dorrefen.network.UrlString
import com.dorrefen.network.request.GsonRequest
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.getMaskInfoImage as requestMaskInfoImage

// Salt mixed into the signed Header-UserName value
private const val HEADER_SALT = "YOUR_HEADER_SALT"

/**
 * Passed as the timeout both to apiManager.post and to the GsonRequest of the register-category
 * call.
 */
private const val TIMEOUT = 10000

/**
 * The product catalogue calls of the admin API. Every call is a POST of the group version and the
 * request time, signed in the headers like the mask call: Header-UserName is the SHA-256 of
 * company id, salt and request time. A success without data becomes InvalidDataError, and that
 * response is posted to the error log afterwards.
 */
class GetDeviceSeriesRepository @Inject constructor(
    val context: Context,
    @Named("Common") val executionDispatchers: ExecutionDispatchers,
    @Named("CommonApiAdmin") val apiManager: ApiManager
) : GetDeviceSeriesListRepository {

    companion object {
        /**
         * Defined in this class instead of LogConstants, and used as the request path, the log
         * origin path and the error message prefix.
         */
        const val TREATMENT_REGION_LIST_PATH = "treatmentRegion/getAllTreatmentRegionList"
    }

    /**
     * The caller supplies the time: reqDataTime becomes Header-UserId and the hashed suffix after
     * company id and salt. postSigned's default body carries the same time, so header and body
     * agree. The map is returned mutable because errorLogTask is typed to take a MutableMap.
     */
    private fun signedHeaders(reqDataTime: String): MutableMap<String, String> {
        val headerCompanyId = CommonLibConfig.groupVersion.value ?: ""
        return mutableMapOf(
            "Header-CompanyId" to headerCompanyId,
            "Header-UserId" to reqDataTime,
            "Header-UserName" to MessageDigetUtils.sha256("$headerCompanyId$HEADER_SALT$reqDataTime")
        )
    }

    /**
     * Builds the absolute URL from apiManager.baseUrl. apiManager.post takes the relative path, so
     * this URL is needed only for the error-log tasks and the GsonRequest.
     */
    private fun urlOf(path: String): String =
        UrlString.Builder().setBaseUrl(apiManager.baseUrl).setPath(path).build().url

    /**
     * inline with reified T lets apiManager.post<T> see the concrete response type, and
     * errorLogTask must be crossinline because it is invoked inside the withContext lambda. The
     * default body holds the group version and reqDataTime; getAllReminderTreatment supplies its
     * own.
     */
    private suspend inline fun <reified T> postSigned(
        path: String,
        reqDataTime: String,
        body: Any = ProductsPropertyRequestResource.create(CommonLibConfig.groupVersion.value ?: "", reqDataTime),
        crossinline errorLogTask: (ApiResult<*>, MutableMap<String, String>, String) -> (() -> Unit)
    ): Result<T> = withContext(executionDispatchers.io) {
        // Kept in one local so that the request and the error-log task see the same map.
        val headers = signedHeaders(reqDataTime)
        when (val ret = apiManager.post<T>(
            path = path,
            headers = headers,
            body = body,
            timeout = TIMEOUT,
            logOriginPath = path
        )) {
            is ApiResult.Success -> {
                val data = ret.data
                // A success with null data is the only branch that schedules an error log; a
                // Failure is converted by toResultFailure without one.
                if (data != null) {
                    Result.Success(data)
                } else {
                    // The task built by errorLogTask is not invoked here but passed to
                    // setDelayTask, and the Failure is returned immediately.
                    apiManager.setDelayTask(errorLogTask(ret, headers, urlOf(path)))
                    Result.Failure(InvalidDataError("$path data is null"))
                }
            }

            is ApiResult.Failure -> ret.toResultFailure()
        }
    }

    /**
     * Makes its own request time, as do getProductRecommendedListWithAll, getAllReminderTreatment,
     * getProductTypeStatus and getAllTreatmentRegionList. Null data is logged with
     * GetProductTypeStatusErrorLogTask under this method's path.
     */
    override suspend fun getTargetVersionByAppNew(): Result<GetTargetVersionByAppNewBean> =
        postSigned(LogConstants.LogDeviceOriginPath.GET_TARGET_VERSION_BY_APP_NEW, System.currentTimeMillis().toString()) { ret, headers, url ->
            GetProductTypeStatusErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.GET_TARGET_VERSION_BY_APP_NEW, null, headers, url, LogConstants.LogDeviceOriginPath.GET_TARGET_VERSION_BY_APP_NEW)
        }

    /**
     * reqDataTime comes from the caller here and in the next two methods, so several calls can be
     * signed with one time.
     */
    override suspend fun getGlobalProductGroupType(reqDataTime: String): Result<ProductGroupTypeResult> =
        postSigned(LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_GROUPTYPE_PROPERT_PATH, reqDataTime) { ret, headers, url ->
            GetGlobalProductGroupTypeErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_GROUPTYPE_PROPERT_PATH, null, headers, url, LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_GROUPTYPE_PROPERT_PATH)
        }

    override suspend fun getGlobalFunctionList(reqDataTime: String): Result<ProductFunctionsResult> =
        postSigned(LogConstants.LogDeviceOriginPath.GLOBALPRODUCT_GETGLOBAL_FUNCTIONLIST_PATH, reqDataTime) { ret, headers, url ->
            GetGlobalFunctionListErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.GLOBALPRODUCT_GETGLOBAL_FUNCTIONLIST_PATH, null, headers, url, LogConstants.LogDeviceOriginPath.GLOBALPRODUCT_GETGLOBAL_FUNCTIONLIST_PATH)
        }

    override suspend fun getProductProperty(reqDataTime: String): Result<ProductPropertiesResult> =
        postSigned(LogConstants.LogDeviceOriginPath.CATEGORY_PRODUCTS_PROPERTYLIST_PATH, reqDataTime) { ret, headers, url ->
            GetProductPropertyErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.CATEGORY_PRODUCTS_PROPERTYLIST_PATH, null, headers, url, LogConstants.LogDeviceOriginPath.CATEGORY_PRODUCTS_PROPERTYLIST_PATH)
        }

    /**
     * Null data is logged with GetProductPropertyErrorLogTask, the same task getProductProperty
     * uses, under this method's own path.
     */
    override suspend fun getProductRecommendedListWithAll(): Result<ProductRecommendedListWithAllFunctionResult> =
        postSigned(LogConstants.LogDeviceOriginPath.GET_PRODUCT_RECOMMEND_LIST_PATH, System.currentTimeMillis().toString()) { ret, headers, url ->
            GetProductPropertyErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.GET_PRODUCT_RECOMMEND_LIST_PATH, null, headers, url, LogConstants.LogDeviceOriginPath.GET_PRODUCT_RECOMMEND_LIST_PATH)
        }

    /**
     * Sent through its own GsonRequest so the response and failure go to the register-category
     * listeners.
     */
    override suspend fun getProductRegisterCategoryList(reqDataTime: String): Result<RegisterCategoryBeanResult> =
        withContext(executionDispatchers.io) {
            val path = LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_REGISTER_CATEGORY_LIST_PATH
            val headers = signedHeaders(reqDataTime)
            val body = ProductsPropertyRequestResource.create(CommonLibConfig.groupVersion.value ?: "", reqDataTime)
            // GsonRequest needs the absolute URL, unlike apiManager.post.
            val url = urlOf(path)
            // suspendCoroutine parks this coroutine until a listener resumes the continuation,
            // which is handed to the success and error listeners; the error-log listener gets
            // none. The unchecked cast types the response class as nullable to match
            // ApiResult<RegisterCategoryBeanResult?>.
            val apiResult = suspendCoroutine<ApiResult<RegisterCategoryBeanResult?>> { continuation ->
                @Suppress("UNCHECKED_CAST")
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        body,
                        null,
                        "application/json",
                        RegisterCategoryBeanResult::class.java as Class<RegisterCategoryBeanResult?>,
                        headers,
                        GetProductRegisterCategoryListSuccessListener<RegisterCategoryBeanResult>(
                            false, apiManager, continuation, path, null, headers, url, path
                        ),
                        GetProductRegisterCategoryListErrorListener(
                            continuation, apiManager, path, null, headers, url, path
                        ),
                        GetProductRegisterCategoryListErrorLogListener<RegisterCategoryBeanResult>(
                            apiManager, path, null, headers, url, path
                        ),
                        null,
                        apiManager.apiLogger,
                        TIMEOUT
                    )
                )
            }
            // Uses the same mapping as postSigned: null data schedules the register-category
            // error-log task and returns InvalidDataError, and a Failure goes through
            // toResultFailure.
            when (apiResult) {
                is ApiResult.Success -> apiResult.data?.let { Result.Success(it) } ?: run {
                    apiManager.setDelayTask(
                        GetProductRegisterCategoryListErrorLogTask(apiResult, apiManager, path, null, headers, url, path)
                    )
                    Result.Failure(InvalidDataError("$path data is null"))
                }

                is ApiResult.Failure -> apiResult.toResultFailure()
            }
        }

    /**
     * An empty array asks for the treatments of every product type.
     */
    override suspend fun getAllReminderTreatment(productTypeIdArray: Array<String>): Result<ProductTreatmentResult> {
        // One time value feeds the body and, through postSigned, the signed headers.
        val reqDataTime = System.currentTimeMillis().toString()
        // Replaces postSigned's default body and adds productTypeIdArray beside the company id,
        // which is empty when no group version is set.
        val body = mapOf(
            "reqCompanyId" to (CommonLibConfig.groupVersion.value ?: ""),
            "reqDataTime" to reqDataTime,
            "productTypeIdArray" to productTypeIdArray
        )
        return postSigned(LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_ALL_TREATMENT_PATH, reqDataTime, body) { ret, headers, url ->
            GetProductTypeStatusErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_ALL_TREATMENT_PATH, null, headers, url, LogConstants.LogDeviceOriginPath.GLOBAL_PRODUCT_ALL_TREATMENT_PATH)
        }
    }

    override suspend fun getProductTypeStatus(): Result<ProductTypeStatusResult> =
        postSigned(LogConstants.LogDeviceOriginPath.PRODUCT_TYPE_STATUS_PATH, System.currentTimeMillis().toString()) { ret, headers, url ->
            GetProductTypeStatusErrorLogTask(ret, apiManager, LogConstants.LogDeviceOriginPath.PRODUCT_TYPE_STATUS_PATH, null, headers, url, LogConstants.LogDeviceOriginPath.PRODUCT_TYPE_STATUS_PATH)
        }

    override suspend fun getAllTreatmentRegionList(): Result<AllTreatmentRegionListEntity> =
        postSigned(TREATMENT_REGION_LIST_PATH, System.currentTimeMillis().toString()) { ret, headers, url ->
            GetAllTreatmentRegionListErrorLogTask(ret, apiManager, TREATMENT_REGION_LIST_PATH, null, headers, url, TREATMENT_REGION_LIST_PATH)
        }

    /**
     * The import alias is what makes this call reach the top-level getMaskInfoImage. An unaliased
     * call of that name inside the class would resolve to this override and recurse without end.
     */
    override suspend fun getMaskInfoImage(reqDataTime: String): Result<MaskInfoImageResponse> =
        requestMaskInfoImage(reqDataTime)
}
