/*
 * Reads and writes the shop tables of CommonDatabase: UI strings and product detail history go
 * through raw SQL with cursors mapped by hand, and usage records go through ProductUsedDao. Each
 * history read, insert and update, and each usage write, filters or stamps rows with the user id
 * and language read at that moment from CommonEventDisposeUtils. Every method ends up on
 * Dispatchers.IO, so callers do not need to leave the main thread themselves.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.CommonDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductDetailHistoryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductUsedInfo
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shop data of the shared library's database. History rows belong to the current user id and
 * app language ("" when there is none), so each account and language sees its own.
 */
class DefaultShopContentRepository @Inject constructor(
    private val commonDatabase: CommonDatabase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : ShopContentRepository {

    /**
     * A getter rather than a stored value, so a call made after an account switch uses the new id.
     */
    private val userId: String
        get() = commonEventDisposeUtils.commonUserInterface?.userid ?: ""

    /**
     * Comes from the class-level languageInterface, whereas userId goes through the injected
     * instance.
     */
    private val languageCode: String
        get() = CommonEventDisposeUtils.languageInterface?.languageCode ?: ""

    /**
     * Maps each row by column name, and getColumnIndexOrThrow throws IllegalArgumentException if a
     * column is missing. NULL text in non-null fields becomes "", the two language codes stay
     * nullable, and any non-zero isDefault reads as true. An empty table gives an empty list,
     * never null.
     */
    override suspend fun getAllUiStringItem(): List<LanguagesUiStringItem>? = withContext(Dispatchers.IO) {
        commonDatabase.query(SimpleSQLiteQuery("SELECT * FROM ui_string")).use { cursor ->
            val list = mutableListOf<LanguagesUiStringItem>()
            while (cursor.moveToNext()) {
                list.add(
                    LanguagesUiStringItem(
                        id = cursor.string("id") ?: "",
                        languageCode = cursor.string("languageCode"),
                        languageShortCode = cursor.string("languageShortCode"),
                        appKey = cursor.string("appKey") ?: "",
                        appValue = cursor.string("appValue") ?: "",
                        groupVersion = cursor.string("groupVersion") ?: "",
                        keyType = cursor.string("keyType") ?: "",
                        createTime = cursor.getLong(cursor.getColumnIndexOrThrow("createTime")),
                        isDefault = cursor.getInt(cursor.getColumnIndexOrThrow("isDefault")) != 0
                    )
                )
            }
            list
        }
    }

    /**
     * A null productType is matched as "", so only rows stored with an empty type come back.
     * Results are limited to the current user and language, with the newest viewTime first.
     */
    override suspend fun getProductDetailHistoryInfoListByProductTypeOrderByViewTime(
        productType: String?
    ): List<ProductDetailHistoryInfo>? = withContext(Dispatchers.IO) {
        commonDatabase.query(
            SimpleSQLiteQuery(
                "SELECT * FROM product_detail_history WHERE productType = ? AND userId = ? AND languageCode = ? ORDER BY viewTime DESC",
                arrayOf<Any?>(productType ?: "", userId, languageCode)
            )
        ).use { cursor ->
            val list = mutableListOf<ProductDetailHistoryInfo>()
            while (cursor.moveToNext()) {
                list.add(
                    ProductDetailHistoryInfo(
                        productId = cursor.getLong(cursor.getColumnIndexOrThrow("productId")),
                        productType = cursor.string("productType") ?: "",
                        typeId = cursor.string("typeId"),
                        source = cursor.string("source") ?: "",
                        viewTime = cursor.getLong(cursor.getColumnIndexOrThrow("viewTime")),
                        languageCode = cursor.string("languageCode") ?: "",
                        userId = cursor.string("userId") ?: "",
                        title = cursor.string("title"),
                        desc = cursor.string("desc"),
                        imageUrl = cursor.string("imageUrl"),
                        variationId = cursor.getColumnIndexOrThrow("variationId").let {
                            // Checked first so that a stored NULL stays null instead of being read
                            // as a number.
                            if (cursor.isNull(it)) null else cursor.getLong(it)
                        },
                        averageOverallRating = cursor.string("averageOverallRating"),
                        totalReviewCount = cursor.string("totalReviewCount"),
                        autoId = cursor.getInt(cursor.getColumnIndexOrThrow("autoId"))
                    )
                )
            }
            list
        }
    }

    /**
     * Shorthand for rows whose productType is exactly "product"; the bundle variant below does the
     * same with "product_bundle".
     */
    override suspend fun getProductMaskHistoryInfoListByProductTypeOrderByViewTime(): List<ProductDetailHistoryInfo>? =
        getProductDetailHistoryInfoListByProductTypeOrderByViewTime("product")

    override suspend fun getBundleHistoryInfoListByProductTypeOrderByViewTime(): List<ProductDetailHistoryInfo>? =
        getProductDetailHistoryInfoListByProductTypeOrderByViewTime("product_bundle")

    override suspend fun insertProductDetailHistoryInfo(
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
    ) = withContext(Dispatchers.IO) {
        // ProductDetailHistoryInfo declares no unique index besides its generated key, and autoId
        // is left out here. So each call adds a new row, and repeated views of one product
        // accumulate. viewTime, user and language are set here, not by the caller.
        val values = ContentValues().apply {
            put("productId", productId)
            put("productType", productType)
            put("typeId", typeId)
            put("source", source)
            put("viewTime", System.currentTimeMillis())
            put("languageCode", languageCode)
            put("userId", userId)
            put("title", title)
            put("desc", desc)
            put("imageUrl", imageUrl)
            put("variationId", variationId)
            put("averageOverallRating", averageOverallRating)
            put("totalReviewCount", totalReviewCount)
        }
        // Goes through the open helper's writable database rather than a DAO, and the row id
        // returned by insert is discarded.
        commonDatabase.openHelper.writableDatabase
            .insert("product_detail_history", SQLiteDatabase.CONFLICT_REPLACE, values)
        // Makes the withContext block yield Unit instead of the insert's Long row id.
        Unit
    }

    /**
     * Overwrites the listed fields on every history row of this product, type, user and language,
     * so all past views show the latest rating and image. viewTime and the other columns stay as
     * they were. With no matching row, nothing changes and no row is inserted.
     */
    override suspend fun updateProductDetailHistoryInfoListWithRating(
        productId: Long,
        productType: String,
        typeId: String?,
        imageUrl: String?,
        variationId: Long?,
        averageOverallRating: String?,
        totalReviewCount: String?
    ) = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put("typeId", typeId)
            put("imageUrl", imageUrl)
            put("variationId", variationId)
            put("averageOverallRating", averageOverallRating)
            put("totalReviewCount", totalReviewCount)
        }
        // The count of updated rows returned here is discarded.
        commonDatabase.openHelper.writableDatabase.update(
            "product_detail_history",
            SQLiteDatabase.CONFLICT_REPLACE,
            values,
            "productId = ? AND productType = ? AND userId = ? AND languageCode = ?",
            arrayOf<Any?>(productId, productType, userId, languageCode)
        )
        Unit
    }

    /**
     * The user's existing row for the product gets the new time; without one a row is added.
     */
    override suspend fun insertProductUsedInfo(osProductId: String) = withContext(Dispatchers.IO) {
        // Loads every usage row and filters in memory, because ProductUsedDao offers no lookup by
        // product, user or language. If duplicates exist, only the first match is updated.
        val dao = commonDatabase.productUsedInfoDao()
        val usedTime = System.currentTimeMillis()
        val existing = dao.getProductUsedInfoList().firstOrNull {
            it.osProductId == osProductId && it.userId == userId && it.languageCode == languageCode
        }
        if (existing != null) {
            // copy keeps autoId, so @Update finds and rewrites that same row.
            dao.updateProductUsedInfo(existing.copy(usedTime = usedTime))
        } else {
            // autoId is left at its null default so that Room generates the key.
            dao.insert(ProductUsedInfo(osProductId, usedTime, languageCode, userId))
        }
    }

    /**
     * Returns null for a NULL column instead of relying on how getString handles it.
     */
    private fun Cursor.string(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
}
