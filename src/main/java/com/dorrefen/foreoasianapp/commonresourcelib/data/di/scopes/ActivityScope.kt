package com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes

import javax.inject.Scope

/**
 * One instance per injected screen's subcomponent.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
