package com.dorrefen.foreoasianapp.commonresourcelib.ui.base

import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Activities of the shared library: injected by Dagger, with the library's ViewModel factory.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
