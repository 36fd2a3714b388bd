/*
 * Room access to the product_used table: insert replaces any row whose primary key already exists,
 * update rewrites the row matched by its autoId, and both list queries return every row with no
 * user or language filter.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.ProductUsedInfo

@Dao
interface ProductUsedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(productUsedInfo: ProductUsedInfo)

    @Update
    suspend fun updateProductUsedInfo(productUsedInfo: ProductUsedInfo)

    @Query("SELECT * FROM product_used")
    suspend fun getProductUsedInfoList(): List<ProductUsedInfo>

    /**
     * Most recently used first.
     */
    @Query("SELECT * FROM product_used ORDER BY usedTime DESC")
    suspend fun getProductUsedInfoListOrderByUsedTime(): List<ProductUsedInfo>
}
