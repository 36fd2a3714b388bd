/*
 * Maps each of the nine repository interfaces of the app resource library to its Default
 * implementation, so any class that injects an interface receives that implementation. A @Binds
 * method has no body: Dagger builds the parameter type, so each Default class must itself be
 * injectable, either through an @Inject constructor or another provider. With @Singleton on every
 * binding, one instance serves every injection point in the component that holds this module.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.di

import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultAIChatConfigRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultAppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultAppVersionRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultCurrencySymbolRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.DefaultSupportedLanguageRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AIChatConfigRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppVersionRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.CurrencySymbolRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SupportedLanguageRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultOpeningPageRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultProductCouponRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultSurveyRepository
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.DefaultUserReviewRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.OpeningPageRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.ProductCouponRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SurveyRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.UserReviewRepository

/**
 * Binds the app resource library's repository interfaces to their implementations.
 */
@Module
abstract class AppResourceDataModuleBinds {

    /**
     * The return type is the key that Dagger binds. A second binding for the same interface in the
     * component is a duplicate-binding error at build time.
     */
    @Binds
    @Singleton
    abstract fun bindAIChatConfigRepository(repository: DefaultAIChatConfigRepository): AIChatConfigRepository

    @Binds
    @Singleton
    abstract fun bindAppResourceRepository(repository: DefaultAppResourceRepository): AppResourceRepository

    @Binds
    @Singleton
    abstract fun bindAppVersionRepository(repository: DefaultAppVersionRepository): AppVersionRepository

    @Binds
    @Singleton
    abstract fun bindCurrencySymbolRepository(repository: DefaultCurrencySymbolRepository): CurrencySymbolRepository

    @Binds
    @Singleton
    abstract fun bindSupportedLanguageRepository(repository: DefaultSupportedLanguageRepository): SupportedLanguageRepository

    /**
     * Unlike the others, this interface is imported from the domain package rather than
     * domain.repository. Injection points must use that same interface to receive this binding.
     */
    @Binds
    @Singleton
    abstract fun bindOpeningPageRepository(repository: DefaultOpeningPageRepository): OpeningPageRepository

    @Binds
    @Singleton
    abstract fun bindProductCouponRepository(repository: DefaultProductCouponRepository): ProductCouponRepository

    @Binds
    @Singleton
    abstract fun bindSurveyRepository(repository: DefaultSurveyRepository): SurveyRepository

    /**
     * Adding a repository needs one more abstract method like this one, with the new interface as
     * its return type and its implementation as the parameter.
     */
    @Binds
    @Singleton
    abstract fun bindUserReviewRepository(repository: DefaultUserReviewRepository): UserReviewRepository
}
