/*
 * Tells Dagger which implementation to hand out for each repository interface of the shared
 * library, with no factory code: every @Binds function takes an injectable implementation as its
 * parameter and returns the interface it satisfies. The component that includes this module caches
 * the bindings marked @Singleton, so every consumer in that component shares one repository
 * instance and any state it keeps. That component must itself carry @Singleton, or Dagger rejects
 * the graph. The three unscoped bindings only forward to a binding that carries the parameter's
 * @Named qualifier, and they add no caching of their own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di

import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultCommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.GetDeviceSeriesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.DefaultFaq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.DefaultFaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultDevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultGlobalApiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultLUNASmart2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultOtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultPeachRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultSheetMaskRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DefaultContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.PeachRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.SheetMaskRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.DefaultTianiCommonRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.SharedPreferencesManager
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.SharedPreferencesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import dagger.Binds
import dagger.Module
import javax.inject.Named
import javax.inject.Singleton
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultBearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultBear2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultKiwiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultUFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultUFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultUFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.KiwiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultLuna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultLuna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultLuna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultLUNAfofoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.DefaultLUNASmart4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart4Repository

/**
 * Binds the shared library's repository interfaces to their implementations.
 */
@Module
abstract class CommonDataModuleBinds {

    @Binds
    @Singleton
    abstract fun bindCommonDeviceRepository(repository: DefaultCommonDeviceRepository): CommonDeviceRepository

    /**
     * Consumers of GetDeviceSeriesListRepository receive the one GetDeviceSeriesRepository, which
     * holds only its injected collaborators.
     */
    @Binds
    @Singleton
    abstract fun bindGetDeviceSeriesListRepository(repository: GetDeviceSeriesRepository): GetDeviceSeriesListRepository

    /**
     * A single instance still follows account and language changes, because
     * DefaultShopContentRepository reads the user id and language through getters on each access
     * instead of storing them.
     */
    @Binds
    @Singleton
    abstract fun bindShopContentRepository(repository: DefaultShopContentRepository): ShopContentRepository

    /**
     * DefaultReminderRepository also looks up the user id on each call, so the shared instance
     * sends the user who is current when each request is made.
     */
    @Binds
    @Singleton
    abstract fun bindReminderRepository(repository: DefaultReminderRepository): ReminderRepository

    /**
     * From here on, each repository interface is bound to its Default implementation in the same
     * way, with one cached instance per component, except for the unscoped aliases further down.
     */
    @Binds
    @Singleton
    abstract fun bindDevicesRepository(repository: DefaultDevicesRepository): DevicesRepository

    @Binds
    @Singleton
    abstract fun bindContentRepository(repository: DefaultContentRepository): ContentRepository

    @Binds
    @Singleton
    abstract fun bindSheetMaskRepository(repository: DefaultSheetMaskRepository): SheetMaskRepository

    @Binds
    @Singleton
    abstract fun bindGlobalApiRepository(repository: DefaultGlobalApiRepository): GlobalApiRepository

    @Binds
    @Singleton
    abstract fun bindOtaRepository(repository: DefaultOtaRepository): OtaRepository

    @Binds
    @Singleton
    abstract fun bindPeachRepository(repository: DefaultPeachRepository): PeachRepository

    @Binds
    @Singleton
    abstract fun bindLUNASmart2Repository(repository: DefaultLUNASmart2Repository): LUNASmart2Repository

    @Binds
    @Singleton
    abstract fun bindFaqRepository(repository: DefaultFaqRepository): FaqRepository

    @Binds
    @Singleton
    abstract fun bindFaq202Repository(repository: DefaultFaq202Repository): Faq202Repository

    @Binds
    @Singleton
    abstract fun bindTianiCommonRepository(repository: DefaultTianiCommonRepository): TianiCommonRepository

    @Binds
    abstract fun bindSharedPreferencesRepository(@Named("Lelo") manager: SharedPreferencesManager): SharedPreferencesRepository

    @Binds
    @Singleton
    abstract fun bindBearRepository(repository: DefaultBearRepository): BearRepository

    @Binds
    @Singleton
    abstract fun bindBear2Repository(repository: DefaultBear2Repository): Bear2Repository

    @Binds
    @Singleton
    abstract fun bindKiwiRepository(repository: DefaultKiwiRepository): KiwiRepository

    @Binds
    @Singleton
    abstract fun bindUFORepository(repository: DefaultUFORepository): UFORepository

    @Binds
    @Singleton
    abstract fun bindUFO2Repository(repository: DefaultUFO2Repository): UFO2Repository

    @Binds
    @Singleton
    abstract fun bindUFO3Repository(repository: DefaultUFO3Repository): UFO3Repository

    @Binds
    @Singleton
    abstract fun bindLuna3Repository(repository: DefaultLuna3Repository): Luna3Repository

    @Binds
    @Singleton
    abstract fun bindLuna3PlusRepository(repository: DefaultLuna3PlusRepository): Luna3PlusRepository

    @Binds
    @Singleton
    abstract fun bindLuna4Repository(repository: DefaultLuna4Repository): Luna4Repository

    @Binds
    @Singleton
    abstract fun bindLUNAfofoRepository(repository: DefaultLUNAfofoRepository): LUNAfofoRepository

    @Binds
    @Singleton
    abstract fun bindLUNASmart4Repository(repository: DefaultLUNASmart4Repository): LUNASmart4Repository

    /**
     * Uses package-qualified names because the faq and global packages both declare OtaRepository
     * and DefaultOtaRepository, and the global pair is imported. The two interfaces are distinct
     * types, so both bindings exist side by side without a qualifier.
     */
    @Binds
    @Singleton
    abstract fun bindFaqOtaRepository(
        repository: com.dorrefen.foreoasianapp.commonresourcelib.faq.data.DefaultOtaRepository
    ): com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository

    /**
     * The same name clash with the imported global ContentRepository and DefaultContentRepository
     * applies here, and spelling out the faq package resolves it again.
     */
    @Binds
    @Singleton
    internal abstract fun bindFaqContentRepository(
        repository: com.dorrefen.foreoasianapp.commonresourcelib.faq.data.content.DefaultContentRepository
    ): com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.ContentRepository

    /**
     * DevicesRepository and DefaultDevicesRepository also exist in the global package and are
     * imported under their short names, so this binding names the other package's pair in full.
     */
    @Binds
    @Singleton
    abstract fun bindLeloDevicesRepository(
        repository: com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.DefaultDevicesRepository
    ): com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository

    /**
     * Parameter and return share one type, so this exposes the manager qualified as "Global" as
     * the unqualified SharedPreferencesManager. Code that injects the type without a qualifier
     * receives that instance, and no extra caching is added here.
     */
    @Binds
    abstract fun bindGlobalSharedPreferencesManager(
        @Named("Global") manager: com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager
    ): com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager

    /**
     * Applies the same aliasing to FileProvider, so unqualified injections receive the provider
     * bound under the "Global" qualifier.
     */
    @Binds
    abstract fun bindFileProvider(
        @Named("Global") provider: com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
    ): com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
}
