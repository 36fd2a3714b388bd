package com.dorrefen.foreoasianapp.appresourcelib.bean

/**
 * Which app this library runs in. It picks the theme, the backend group and the legal pages.
 */
sealed class AppResourceType {
    object FAQAppResource : AppResourceType()

    object LELOAppResource : AppResourceType()

    object DorrefenAppResource : AppResourceType()

    object DorrefenChinaAppResource : AppResourceType()
}
