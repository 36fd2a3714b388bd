/*
 * Tells Dagger which class to supply for each of the four repository interfaces used by the
 * subscription screens; each implementation is built through its own @Inject constructor. Only the
 * RecurlyRepository binding is scoped, so the other three are built anew for each injection.
 */
package com.dorrefen.foreoapp.faqcare.data.di

import com.dorrefen.foreoapp.faqcare.data.repository.DefaultActivityInfoRepository
import com.dorrefen.foreoapp.faqcare.data.repository.DefaultFoodSubscriptionRepository
import com.dorrefen.foreoapp.faqcare.data.repository.DefaultRecurlyRepository
import com.dorrefen.foreoapp.faqcare.data.repository.DefaultRecurlyRepositoryV2
import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.FoodSubscriptionRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Binds the subscription screens' repository interfaces to their implementations. The payment
 * repository is one instance, as it keeps the account info.
 */
@Module
abstract class FaqCareDataModuleBinds {

    @Binds
    @Singleton
    abstract fun bindRecurlyRepository(repository: DefaultRecurlyRepository): RecurlyRepository

    @Binds
    abstract fun bindRecurlyRepositoryV2(repository: DefaultRecurlyRepositoryV2): RecurlyRepositoryV2

    @Binds
    abstract fun bindActivityInfoRepository(repository: DefaultActivityInfoRepository): ActivityInfoRepository

    @Binds
    abstract fun bindFoodSubscriptionRepository(repository: DefaultFoodSubscriptionRepository): FoodSubscriptionRepository
}
