/*
 * Records a product view through the repository, either inserting a new history entry or updating
 * a stored one, with Params.isUpdate choosing which single repository call is made.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * 保存浏览历史
 */
class SaveProductDetailHistoryInfoUseCase @Inject constructor(
    private val repository: ShopContentRepository
) : SuspendUseCase<SaveProductDetailHistoryInfoUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        if (params.isUpdate) {
            // The update call takes no source, title or desc, so those Params values are ignored
            // on this path.
            repository.updateProductDetailHistoryInfoListWithRating(
                params.productId,
                params.productType,
                params.typeId,
                params.imageUrl,
                params.variationId,
                params.averageOverallRating,
                params.totalReviewCount
            )
        } else {
            // Insert is the default path because isUpdate defaults to false; it passes every
            // Params field except isUpdate.
            repository.insertProductDetailHistoryInfo(
                params.productId,
                params.productType,
                params.typeId,
                params.source,
                params.title,
                params.desc,
                params.imageUrl,
                params.variationId,
                params.averageOverallRating,
                params.totalReviewCount,
            )
        }
    }

    /**
     * Only the first seven fields must be given; the variation and rating fields default to null
     * and isUpdate to false.
     */
    data class Params(
        val productId: Long,
        val productType: String,
        val typeId: String?,
        val source: String,
        val title: String?,
        val desc: String?,
        val imageUrl: String?,
        var variationId: Long? = null,
        val averageOverallRating: String? = null,
        val totalReviewCount: String? = null,
        val isUpdate:Boolean = false,
    )
}
