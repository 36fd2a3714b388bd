package com.dorrefen.foreoasianapp.appresourcelib.utils

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType

object AppThemeUtils {


    /**
     * With no explicit style, the resource type decides. Dorrefen and DorrefenChina defer to the
     * configured themeStyle, while LELO and FAQ types are fixed. The when is exhaustive, so a new
     * AppResourceType needs a branch here.
     */
    fun getThemeResId(themeStyle: ThemeStyle?): Int {
        return when {
            themeStyle == null -> {
                when (AppResourceConfig.handle.appResourceType) {
                    AppResourceType.DorrefenAppResource, AppResourceType.DorrefenChinaAppResource-> {

                        AppResourceConfig.handle.themeStyle
                        .let {
                            when {
                            it == ThemeStyle.FAQ -> {
                                R.style.Theme_FAQAPP_AppResource
                            }
                            it == ThemeStyle.LELO -> {
                                R.style.Theme_LELONEWSAPP_AppResource
                            }
                            else -> { R.style.Theme_Dorrefen4YouLight_AppResource }
                            }
                        }
                    }
                    AppResourceType.LELOAppResource -> { R.style.Theme_LELONEWSAPP_AppResource }
                    AppResourceType.FAQAppResource -> { R.style.Theme_FAQAPP_AppResource }
                }
            }
            themeStyle == ThemeStyle.FAQ -> {
                R.style.Theme_FAQAPP_AppResource
            }
            themeStyle == ThemeStyle.LELO -> {
                R.style.Theme_LELONEWSAPP_AppResource
            }
            else -> { R.style.Theme_Dorrefen4YouLight_AppResource }
        }
    }

    fun isDarkTheme(themeStyle: ThemeStyle?): Boolean {
        return when {
            themeStyle == null -> {
                AppResourceConfig.isDarkTheme()
            }
            else -> {
                // Mirrors getThemeResId: FAQ and LELO map to dark themes, and every other style
                // maps to the light Dorrefen4You theme.
                themeStyle == ThemeStyle.FAQ || themeStyle == ThemeStyle.LELO
            }
        }
    }

    fun getBottomSheetDialogTheme(themeStyle: ThemeStyle?): Int {
        return when {
            themeStyle == null -> {
                AppResourceConfig.getAppResourceBottomSheetDialogStyle()
            }
            // FAQ and LELO share one bottom sheet style; all other explicit styles use the global
            // one.
            themeStyle == ThemeStyle.FAQ || themeStyle == ThemeStyle.LELO -> {
                R.style.Theme_AppResource_Faq_BottomSheetDialog
            }
            else -> {
                R.style.Theme_AppResource_Global_BottomSheetDialog
            }
        }
    }

}
