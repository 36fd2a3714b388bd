/*
 * Registers this library's ViewModels with Dagger so they can be looked up by class.
 * bindViewModelFactory serves ViewModelFactory wherever a ViewModelProvider.Factory is injected.
 * Each IntoMap binding adds one entry to a multibound map. The entry's key is the class named in
 * ViewModelKey, and its value comes from that ViewModel's own binding. Other modules in the same
 * component can add entries to the same map.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dorrefen.common.ViewModelKey
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.ReviewAppViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.BeautyQuizViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory.LegalAndRegulatoryViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate.ActivateUserViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.createaccount.CreateAccountViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.forgotpassword.ForgotPasswordViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.resetpassword.ResetPasswordViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReaderViewModel
import com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AppResourceViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @ViewModelKey(LegalAndRegulatoryViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindLegalAndRegulatoryViewModel(viewModel: LegalAndRegulatoryViewModel): ViewModel

    @ViewModelKey(PdfReaderViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindPdfReaderViewModel(viewModel: PdfReaderViewModel): ViewModel

    @ViewModelKey(SplashViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @ViewModelKey(BeautyQuizViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindBeautyQuizViewModel(viewModel: BeautyQuizViewModel): ViewModel

    @ViewModelKey(ReviewAppViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindReviewAppViewModel(viewModel: ReviewAppViewModel): ViewModel

    @ViewModelKey(LoginViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @ViewModelKey(CreateAccountViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindCreateAccountViewModel(viewModel: CreateAccountViewModel): ViewModel

    @ViewModelKey(ActivateUserViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindActivateUserViewModel(viewModel: ActivateUserViewModel): ViewModel

    @ViewModelKey(ForgotPasswordViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel

    @ViewModelKey(ResetPasswordViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindResetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel
}
