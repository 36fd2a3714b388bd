/*
 * Implements the empty product detail history DAO: it only keeps the RoomDatabase it is
 * constructed with and reports that it needs no type converters.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ProductDetailHistoryInfoDao_Impl implements ProductDetailHistoryInfoDao {
  private final RoomDatabase __db;

  public ProductDetailHistoryInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
