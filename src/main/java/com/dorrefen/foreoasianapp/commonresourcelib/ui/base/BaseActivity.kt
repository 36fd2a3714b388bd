package com.dorrefen.foreoasianapp.commonresourcelib.ui.base

import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.kanyun.kace.AndroidExtensions
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Activities of the shared library: injected by Dagger, with the library's ViewModel factory, and
 * owners of the cached view lookups their synthetic views make.
 */
abstract class BaseActivity : DaggerAppCompatActivity(), AndroidExtensions {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
