/*
 * Provides DefaultShopContentRepository instances to Dagger, built from a CommonDatabase and a
 * CommonEventDisposeUtils. create keeps the two providers unresolved. get resolves both, database
 * first, and passes them to newInstance, which calls the constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository;

import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.CommonDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultShopContentRepository_Factory implements Factory<DefaultShopContentRepository> {
  private final Provider<CommonDatabase> commonDatabaseProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public DefaultShopContentRepository_Factory(Provider<CommonDatabase> commonDatabaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonDatabaseProvider = commonDatabaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public DefaultShopContentRepository get() {
    // No instance is cached. Two get calls give two distinct repositories, even if the providers
    // hand back the same database object.
    return newInstance(commonDatabaseProvider.get(), commonEventDisposeUtilsProvider.get());
  }

  public static DefaultShopContentRepository_Factory create(
      Provider<CommonDatabase> commonDatabaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new DefaultShopContentRepository_Factory(commonDatabaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Static so that a caller holding resolved values can build the repository without any Provider
   * wrappers.
   */
  public static DefaultShopContentRepository newInstance(CommonDatabase commonDatabase,
      CommonEventDisposeUtils commonEventDisposeUtils) {
    return new DefaultShopContentRepository(commonDatabase, commonEventDisposeUtils);
  }
}
