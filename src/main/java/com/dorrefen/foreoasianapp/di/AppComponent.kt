package com.dorrefen.foreoasianapp.di

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository

/**
 * The app's dependency graph, as the helper handlers that are given it use it: the shared
 * library's content repository (downloaded media and their files).
 */
interface AppComponent {

    fun contentRepository(): ContentRepository
}
