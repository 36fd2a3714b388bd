package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

object VideoCacheUtils {

    /**
     * The video cache proxy the app has set up, or null when it has none.
     */
    fun getProxy(context: Context): HttpProxyCacheServer? = CommonEventDisposeUtils.proxy
}
