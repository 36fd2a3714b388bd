/*
 * Returns the recommended product list. It prefers the copy stored locally through the Context and
 * fetches from GetDeviceSeriesListRepository when that copy is empty or a refresh is forced. A
 * successful fetch is written back locally when a Context is present, and any failed fetch returns
 * null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase

import android.content.Context

import com.dorrefen.common.Result
import com.dorrefen.common.model.ProductRecommendedListWithAllFunctionResultData
import com.dorrefen.common.model.isNullOrEmpty
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductRecommendedListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductRecommendedListToLocal

import javax.inject.Inject

class GetProductRecommendedListUseCase @Inject constructor(
    private val getDeviceSeriesListRepository: GetDeviceSeriesListRepository
) : SuspendUseCase<GetProductRecommendedListUseCase.Params, ProductRecommendedListWithAllFunctionResultData?>() {

    override suspend fun doWork(params: Params): ProductRecommendedListWithAllFunctionResultData? {

        // With no Context nothing is read, so the call always fetches and nothing is stored
        // afterwards.
        val localRecommendedData =
            params.context?.let { readProductRecommendedListFromLocal(it) }

        // With forceFetch set, the stored copy is still read first but then ignored.
        return if (localRecommendedData.isNullOrEmpty() || params.forceFetch) {
            getProductRecommendedList(params.context)
        } else {
            localRecommendedData
        }
    }

    private suspend fun getProductRecommendedList(context: Context? = null): ProductRecommendedListWithAllFunctionResultData? {
        return when (val result =
            getDeviceSeriesListRepository.getProductRecommendedListWithAll()) {
            is Result.Success -> {
                // A null success flag counts as failure, and a true flag with null data also
                // returns null without writing anything.
                if (result.data.success == true) {
                    result.data.data?.let { recommendedList ->
                        context?.let { ctx ->
                            writeProductRecommendedListToLocal(
                                ctx = ctx,
                                data = recommendedList
                            )
                        }

                        recommendedList
                    }
                } else {
                    null
                }
            }

            else -> {
                // A failed Result returns null instead of falling back to the locally stored list.
                null
            }
        }
    }

    data class Params(
        val context: Context? = null,
        val forceFetch: Boolean = false
    )
}
