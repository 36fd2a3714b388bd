/*
 * Supplies singleton objects for the app resource library through Dagger: a set of coroutine
 * dispatchers, three ApiManager instances told apart by @Named qualifiers, and the Room database.
 * It includes the interface bindings module, so installing this module brings in both.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.di

import android.content.Context
import androidx.room.Room
import com.dorrefen.foreoasianapp.appresourcelib.data.db.AppResourceDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.network.ApiManager
import com.dorrefen.network.DomainConfig
import com.dorrefen.network.LoggingLevel
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * What the app resource library's repositories are built from: their dispatchers, the API hosts
 * they call and their database.
 */
@Module(includes = [AppResourceDataModuleBinds::class])
class AppResourceDataModule {

    @Provides
    @Singleton
    @Named("AppResource")
    fun provideAppResourceExecutionDispatchers(): ExecutionDispatchers {
        // Main, Default and IO are passed in that order, and the constructor's parameter order
        // decides which role each one fills.
        return ExecutionDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO)
    }

    @Provides
    @Singleton
    @Named("AppResourceApiAdmin")
    fun provideAppResourceApiAdminManager(context: Context): ApiManager {
        // The three managers differ only in their domain and all log at LoggingLevel.ALL. Because
        // they share one type, a consumer must ask for the matching @Named value.
        return ApiManager(DomainConfig.getApiAdminDomain(), LoggingLevel.ALL, context)
    }

    @Provides
    @Singleton
    @Named("AppResourceApiHost")
    fun provideAppResourceApiHostManager(context: Context): ApiManager {
        return ApiManager(DomainConfig.getApiHostDomain(), LoggingLevel.ALL, context)
    }

    @Provides
    @Singleton
    @Named("AppResourceVue3D7ApiHost")
    fun provideAppResourceVue3D7ApiHostManager(context: Context): ApiManager {
        return ApiManager(DomainConfig.getApiVue3D7Domain(), LoggingLevel.ALL, context)
    }

    @Provides
    @Singleton
    fun provideAppResourceDatabase(context: Context): AppResourceDatabase {
        // Only MIGRATION_V1_TO_V2 is registered, and no destructive fallback is set. Opening a
        // file whose schema version this migration does not cover therefore fails instead of being
        // rebuilt.
        return Room.databaseBuilder(context, AppResourceDatabase::class.java, AppResourceDatabase.DATABASE_NAME)
            .addMigrations(AppResourceDatabase.MIGRATION_V1_TO_V2)
            .build()
    }
}
