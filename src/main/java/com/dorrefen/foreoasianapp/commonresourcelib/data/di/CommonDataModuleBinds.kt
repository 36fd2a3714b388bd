package com.dorrefen.foreoasianapp.commonresourcelib.data.di

import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultCommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.GetDeviceSeriesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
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
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Binds the shared library's repository interfaces to their implementations.
 */
@Module
abstract class CommonDataModuleBinds {

    @Binds
    @Singleton
    abstract fun bindCommonDeviceRepository(repository: DefaultCommonDeviceRepository): CommonDeviceRepository

    @Binds
    @Singleton
    abstract fun bindGetDeviceSeriesListRepository(repository: GetDeviceSeriesRepository): GetDeviceSeriesListRepository

    @Binds
    @Singleton
    abstract fun bindShopContentRepository(repository: DefaultShopContentRepository): ShopContentRepository

    @Binds
    @Singleton
    abstract fun bindReminderRepository(repository: DefaultReminderRepository): ReminderRepository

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
}
