package com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao

import androidx.room.Dao

/**
 * Declares no queries; the product detail history is read and written by
 * DefaultShopContentRepository.
 */
@Dao
interface ProductDetailHistoryInfoDao
