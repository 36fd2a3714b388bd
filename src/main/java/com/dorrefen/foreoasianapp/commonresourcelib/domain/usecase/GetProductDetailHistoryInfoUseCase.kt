/*
 * Builds the recently viewed products list from stored history. It loads entries for one product
 * type, or for both "product" and "product_bundle" when no type is given. It then keeps each
 * product's latest view, drops entries without an image, caps the count and maps the rest to
 * ProductDetailHistoryRecord.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase

import com.dorrefen.common.model.shop.ProductDetailHistoryRecord
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductDetailHistoryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase

import javax.inject.Inject

class GetProductDetailHistoryInfoUseCase @Inject constructor(
    private val repository: ShopContentRepository
) : SuspendUseCase<GetProductDetailHistoryInfoUseCase.Params, List<ProductDetailHistoryRecord>?>() {

    override suspend fun doWork(params: Params): List<ProductDetailHistoryRecord>? {

        val allHistoryList = mutableListOf<ProductDetailHistoryInfo>()

        // A null or empty type merges the product and bundle histories, and a null list from the
        // repository simply adds nothing.
        if (params.productType.isNullOrEmpty()) {
            repository.getProductDetailHistoryInfoListByProductTypeOrderByViewTime("product")?.let {
                allHistoryList.addAll(it)
            }
            repository.getProductDetailHistoryInfoListByProductTypeOrderByViewTime("product_bundle")
                ?.let {
                    allHistoryList.addAll(it)
                }
        } else {
            repository.getProductDetailHistoryInfoListByProductTypeOrderByViewTime(params.productType)
                ?.let {
                    allHistoryList.addAll(it)
                }
        }
        // Sorting newest first before distinctBy makes it keep each productId's latest view: views
        // A at 3, B at 2 and A at 1 give A at 3, then B. The image filter runs after this, so a
        // product whose latest view lacks an image is dropped even if an older view had one.
        return allHistoryList.asSequence()
            .sortedByDescending { item ->
                item.viewTime
            }
            .distinctBy {
                it.productId
            }
            .filter {
                !it.imageUrl.isNullOrEmpty()
            }
            .take(params.takeSize)
            .map {
                ProductDetailHistoryRecord(
                    productId = it.productId,
                    productType = it.productType,
                    typeId = it.typeId,
                    source = it.source,
                    viewTime = it.viewTime,
                    languageCode = it.languageCode,
                    userId = it.userId,
                    title = it.title,
                    desc = it.desc,
                    imageUrl = it.imageUrl,
                    variationId = it.variationId,
                    averageOverallRating = it.averageOverallRating,
                    totalReviewCount = it.totalReviewCount
                )
            }
            .toList()
    }

    data class Params(
        val takeSize: Int = 5,
        val productType: String? = null
    )
}
