/*
 * Dagger module that supplies singletons: two preference managers, three Room databases,
 * download-content and file providers, an API client, coroutine dispatchers, an HTTP helper and a
 * Bluetooth provider. It also pulls in the bindings of CommonDataModuleBinds. Most providers need
 * a Context that the graph must already supply. Bindings marked @Named can only be injected where
 * the same qualifier is given, because an unqualified request does not match them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di

import android.content.Context

import androidx.room.Room

import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.DefaultBluetoothProvider
import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.CommonDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.GetDeviceSeriesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.DorrefenDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DownloadContentProvider
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.DorrefenCommonDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonHttpUtils
import com.dorrefen.network.ApiManager
import com.dorrefen.network.DomainConfig
import com.dorrefen.network.LoggingLevel

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

@Module(includes = [CommonDataModuleBinds::class])
class CommonDataModule {


    /**
     * Two different SharedPreferencesManager classes share one simple name, this one from the
     * global package and the one below from the lelo package. The fully qualified names keep them
     * apart.
     */
    @Provides
    @Singleton
    @Named("Global")
    fun provideGlobalSharedPreferencesManager(
        context: Context
    ): com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager {
        return com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager(
            context
        )
    }


    @Provides
    @Singleton
    @Named("Global")
    fun provideGlobalDorrefenCommonDatabase(
        context: Context
    ): DorrefenCommonDatabase {
        // Builds the file foreoasian-global-db. Room chains the registered steps up to the
        // declared schema version. For example, a version-2 file passes through V2_TO_V3, V3_TO_V4
        // and V4_TO_V5 if that version is 5.
        return Room.databaseBuilder(
            context,
            DorrefenCommonDatabase::class.java, "foreoasian-global-db"
        )
            .addMigrations(DorrefenCommonDatabase.MIGRATION_V1_TO_V2)
            .addMigrations(DorrefenCommonDatabase.MIGRATION_V2_TO_V3)
            .addMigrations(DorrefenCommonDatabase.MIGRATION_V3_TO_V4)
            .addMigrations(DorrefenCommonDatabase.MIGRATION_V4_TO_V5)
            .build()
    }


    @Provides
    @Singleton
    @Named("Global")
    fun provideGlobalDownloadContentProvider(
        context: Context
    ): DownloadContentProvider {
        return DownloadContentProvider(
            context
        )
    }

    /**
     * This FileProvider is the appresourcelib domain type, not the AndroidX class, and is built
     * straight from the Context.
     */
    @Provides
    @Singleton
    @Named("Global")
    fun provideGlobalFileProvider(
        context: Context
    ): FileProvider {
        return FileProvider(
            context
        )
    }

    @Provides
    @Singleton
    @Named("Faq")
    fun provideFaqDorrefenDatabase(
        context: Context
    ): DorrefenDatabase {
        // A separate file, foreoasian-faq-db, with its own three-step migration chain, independent
        // of the global database's versions.
        return Room.databaseBuilder(
            context,
            DorrefenDatabase::class.java, "foreoasian-faq-db"
        )
            .addMigrations(DorrefenDatabase.MIGRATION_V1_TO_V2)
            .addMigrations(DorrefenDatabase.MIGRATION_V2_TO_V3)
            .addMigrations(DorrefenDatabase.MIGRATION_V3_TO_V4)
            .build()
    }

    @Provides
    @Singleton
    @Named("Lelo")
    fun provideLeloSharedPreferencesManager(
        context: Context
    ): com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.SharedPreferencesManager {
        return com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.SharedPreferencesManager(
            context
        )
    }


    /**
     * Points the client at DomainConfig's admin domain with logging level ALL. Any other
     * ApiManager must use a different qualifier to avoid clashing with CommonApiAdmin.
     */
    @Provides
    @Singleton
    @Named("CommonApiAdmin")
    fun provideCommonApiAdminManager(
        context: Context
    ): ApiManager {
        return ApiManager(
            DomainConfig.getApiAdminDomain(), LoggingLevel.ALL, context
        )
    }

    @Provides
    @Singleton
    @Named("Common")
    fun provideCommonExecutionDispatchers(): ExecutionDispatchers {
        // Arguments are passed positionally as main, default, IO. Reordering them would change
        // which threads each kind of work runs on.
        return ExecutionDispatchers(
            Dispatchers.Main,
            Dispatchers.Default,
            Dispatchers.IO
        )
    }


    /**
     * Has no qualifier, so it is injected as a plain CommonHttpUtils. Its repository argument
     * comes from another binding in the graph.
     */
    @Provides
    @Singleton
    fun provideCommonHttpUtils(
        getDeviceSeriesRepository: GetDeviceSeriesRepository
    ): CommonHttpUtils {
        return CommonHttpUtils(getDeviceSeriesRepository)
    }

    /**
     * Exposes DefaultBluetoothProvider only through the BluetoothProvider interface, with one
     * instance per component.
     */
    @Provides
    @Singleton
    fun provideCommonBluetoothProvider(
        context: Context
    ): BluetoothProvider {
        return DefaultBluetoothProvider(context)
    }

    @Provides
    @Singleton
    fun provideCommonDorrefenCommonDatabase(
        context: Context
    ): CommonDatabase {
        // Only the 5-to-6 step is registered for common-db, so an upgrade path exists from version
        // 5 alone.
        return Room.databaseBuilder(
            context,
            CommonDatabase::class.java, "common-db"
        )
            .addMigrations(CommonDatabase.MIGRATION_V5_TO_V6)
            .build()
    }
}
