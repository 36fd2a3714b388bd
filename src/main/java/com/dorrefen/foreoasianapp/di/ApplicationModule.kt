/*
 * Gives the dependency graph a SharedPreferencesManager built from the graph's Context; with no
 * scope annotation, each injection gets a new instance.
 */
package com.dorrefen.foreoasianapp.di

import android.content.Context
import com.dorrefen.foreoasianapp.appresourcelib.utils.SharedPreferencesManager
import dagger.Module
import dagger.Provides

/**
 * App-level bindings of the dependency graph.
 */
@Module
class ApplicationModule {

    @Provides
    fun provideSharedPreferencesManager(context: Context): SharedPreferencesManager {
        return SharedPreferencesManager(context)
    }
}
