package com.dorrefen.foreoasianapp.commonresourcelib.domain.repository

import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductDetailHistoryInfo

/**
 * Locally kept shop data: the stored UI texts, the products the current user viewed and the
 * devices they used. History is kept per user and app language.
 */
interface ShopContentRepository {

    suspend fun getAllUiStringItem(): List<LanguagesUiStringItem>?

    /**
     * The current user's views of products of productType, newest first.
     */
    suspend fun getProductDetailHistoryInfoListByProductTypeOrderByViewTime(productType: String?): List<ProductDetailHistoryInfo>?

    /**
     * Views of single products ("product"), newest first.
     */
    suspend fun getProductMaskHistoryInfoListByProductTypeOrderByViewTime(): List<ProductDetailHistoryInfo>?

    /**
     * Views of bundles ("product_bundle"), newest first.
     */
    suspend fun getBundleHistoryInfoListByProductTypeOrderByViewTime(): List<ProductDetailHistoryInfo>?

    suspend fun insertProductDetailHistoryInfo(
        productId: Long,
        productType: String,
        typeId: String?,
        source: String,
        title: String?,
        desc: String?,
        imageUrl: String?,
        variationId: Long?,
        averageOverallRating: String?,
        totalReviewCount: String?
    )

    /**
     * Refreshes type, image, variation and rating on every stored view of the product.
     */
    suspend fun updateProductDetailHistoryInfoListWithRating(
        productId: Long,
        productType: String,
        typeId: String?,
        imageUrl: String?,
        variationId: Long?,
        averageOverallRating: String?,
        totalReviewCount: String?
    )

    /**
     * Records that the current user used the product now.
     */
    suspend fun insertProductUsedInfo(osProductId: String)
}
