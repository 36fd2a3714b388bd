/*
 * Declares the dagger-android injector bindings for this library's screens, dialogs and time
 * picker. Each abstract method marked with ContributesAndroidInjector makes Dagger generate a
 * subcomponent and an AndroidInjector factory for its return type, installed in whichever
 * component includes this module. The methods are never called; the annotation processor only
 * reads their signatures. A listed class gets its dependencies only when it asks the
 * dagger-android injector to inject it, and its @Inject members are then filled from the parent
 * graph.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.di

import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.RequestPermissionsDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.AppResource12hourTimePicker
import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.ReviewAppDialog
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.BeautyQuizDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory.FaqLegalAndRegulatoryFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory.GlobalLegalAndRegulatoryFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory.LegalAndRegulatoryFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.LoginActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate.ActivateUserFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.createaccount.CreateAccountFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.forgotpassword.ForgotPasswordFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.resetpassword.ResetPasswordFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage.SplashFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Adding a new injectable screen means adding one more method of the same shape. Without it, a
 * class that requests injection fails at runtime because no injector factory is bound for it.
 */
@Module
abstract class AppResourceUiBuilderModule {

    /**
     * The scope annotation on the method is copied onto the generated subcomponent. A new
     * subcomponent is built for each injection, so an ActivityScope binding owned by it exists
     * once per injected instance.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun legalAndRegulatoryFragment(): LegalAndRegulatoryFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun globalLegalAndRegulatoryFragment(): GlobalLegalAndRegulatoryFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun faqLegalAndRegulatoryFragment(): FaqLegalAndRegulatoryFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun pdfReadFragment(): PdfReadFragment

    /**
     * This entry only takes effect if the picker itself requests injection through the
     * dagger-android injector.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun appResourceTimePicker(): AppResource12hourTimePicker

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun appResourceWebViewActivity(): AppResourceWebViewActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun appResourceWebViewDialogFragment(): AppResourceWebViewDialogFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun requestPermissionsDialogFragment(): RequestPermissionsDialogFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun splashFragment(): SplashFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun beautyQuizDialogFragment(): BeautyQuizDialogFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun reviewAppDialog(): ReviewAppDialog

    /**
     * LoginActivity and the login fragments each get a separate sibling subcomponent. A scoped
     * object built for the activity is therefore not the same instance a fragment receives;
     * sharing one needs a binding in the parent component.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun loginFragment(): LoginFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun createAccountFragment(): CreateAccountFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun activateUserFragment(): ActivateUserFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun forgotPasswordFragment(): ForgotPasswordFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun resetPasswordFragment(): ResetPasswordFragment
}
