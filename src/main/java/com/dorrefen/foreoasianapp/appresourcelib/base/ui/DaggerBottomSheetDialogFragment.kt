package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * A BottomSheetDialogFragment that injects its members in onAttach and can inject its children,
 * in the way dagger.android.support.DaggerDialogFragment does for plain dialog fragments.
 */
abstract class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
