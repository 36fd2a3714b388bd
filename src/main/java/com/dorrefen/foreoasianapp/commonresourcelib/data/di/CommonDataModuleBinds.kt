package com.dorrefen.foreoasianapp.commonresourcelib.data.di

import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultCommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.DefaultShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.GetDeviceSeriesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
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
}
