/*
 * Builds a short recent-views list for one product type from stored view history. doWork picks the
 * repository query by the type string, then sorts, deduplicates, filters and caps the entries
 * before copying each one field by field into a ProductDetailHistoryRecord.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase

import com.dorrefen.common.model.shop.ProductDetailHistoryRecord
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductDetailHistoryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetRecentlyProductHistoryListUseCase @Inject constructor(
    private val repository: ShopContentRepository
) : SuspendUseCase<GetRecentlyProductHistoryListUseCase.Params, List<ProductDetailHistoryRecord>?>() {

    override suspend fun doWork(params: Params): List<ProductDetailHistoryRecord>? {
        // Only these two exact strings select a query; a null or any other type gives null here,
        // so the method returns null rather than an empty list, as it also does when the query
        // result is empty.
        val viewHistoryList: List<ProductDetailHistoryInfo>? = when (params.productType) {
            "product" -> repository.getProductMaskHistoryInfoListByProductTypeOrderByViewTime()
            "product_bundle" -> repository.getBundleHistoryInfoListByProductTypeOrderByViewTime()
            else -> null
        }
        // Most recent first, one entry per product, only entries with an image
        return viewHistoryList?.takeIf { it.isNotEmpty() }?.asSequence()
            ?.sortedByDescending { it.viewTime }
            ?.distinctBy { it.productId }
            ?.filter { !it.imageUrl.isNullOrEmpty() }
            ?.take(params.takeSize)
            ?.map {
                // Deduplication runs before the image filter, so a product whose latest entry
                // lacks an image is dropped even if an older entry has one; with takeSize 5 and
                // eight qualifying products, the five most recent are kept.
                ProductDetailHistoryRecord(
                    it.productId,
                    it.productType,
                    it.typeId,
                    it.source,
                    it.viewTime,
                    it.languageCode,
                    it.userId,
                    it.title,
                    it.desc,
                    it.imageUrl,
                    it.variationId,
                    it.averageOverallRating,
                    it.totalReviewCount
                )
            }?.toList()
    }

    data class Params(
        val takeSize: Int = 5,
        val productType: String? = null
    )
}
