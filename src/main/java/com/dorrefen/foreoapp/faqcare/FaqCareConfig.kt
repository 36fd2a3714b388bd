/*
 * Gives the module one static access point to host-app services. Calls for the application, login
 * screen, main activity name, device list and step settings view are all forwarded to the
 * FaqCareHelperHandler stored in handle. setFaqCareHelperHandler must run before any of them,
 * because handle is lateinit and reading it earlier throws UninitializedPropertyAccessException.
 * The theme and template helpers read AppResourceConfig.handle instead, and getTextByKey reads the
 * shared language repository.
 */
package com.dorrefen.foreoapp.faqcare

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import java.util.Locale

object FaqCareConfig {
    val TAG = "FaqCareConfig"
    /**
     * Request code passed with every openLoginActivity call, so the caller can match the login
     * result to this request.
     */
    val LOGIN_REQUESTCODE = 12580
    lateinit var handle: FaqCareHelperHandler

    fun setFaqCareHelperHandler(handle: FaqCareHelperHandler) {
        FaqCareConfig.handle = handle
    }

    fun getApplication(): Application? {
        return handle.getApplicationContext()
    }

    fun openLoginActivity(
        activity: AppCompatActivity,
        loginTarget: LoginTarget?,
        source: String?
    ) {
        handle.openLoginActivity(activity, loginTarget, source, LOGIN_REQUESTCODE)
    }

    fun getMainActivityClassName(): String? {
        return handle.getMainActivityClassName()
    }

    fun getDevice(skuSn: String? = null): Device? {
        // Returns the first device whose serialNumber equals skuSn. With the default null, it
        // matches a device whose serialNumber is null, and a null device list yields null.
        return handle.getDeviceList()?.find { it.serialNumber == skuSn }
    }

    fun getPlanIconResId(planType: String?): Int {
        // Lowercased with Locale.ROOT so matching ignores case and does not depend on the device
        // locale; a null or unmatched plan returns -1.
        return when (planType?.lowercase(Locale.ROOT)) {
            "faq essentials" -> R.drawable.ic_plan_essentials
            "" -> R.drawable.ic_plan_care
            "faq care plus" -> R.drawable.ic_plan_care_plus
            else -> -1
        }
    }

    fun getPlanIconResId(planType: PlanType?): Int {
        // The else branch returns -1 for null and for any PlanType other than the three listed.
        return when (planType) {
            is PlanType.Essentials -> R.drawable.ic_plan_essentials
            is PlanType.Care -> R.drawable.ic_plan_care
            is PlanType.CarePlus -> R.drawable.ic_plan_care_plus
            else -> -1
        }
    }

    /**
     * Returns a query fragment that starts with '&', or an empty string. With an explicit
     * themeStyle, only the two checked styles switch to the black template, and every other style
     * keeps the initial value.
     */
    fun getWebviewTemplate(themeStyle: ThemeStyle? = null): String {
        var template = "&template=write"
        if (null == themeStyle) {
            // With no themeStyle, the resource type decides. The first two types use the black
            // template only when the configured theme is one of the two checked styles. The next
            // two always use it and return at once, and any other type gets an empty string.
            when (AppResourceConfig.handle.getAppResourceType()) {
                AppResourceType.DorrefenChinaAppResource,
                AppResourceType.DorrefenAppResource -> {
                    if (AppResourceConfig.handle.getThemeStyle() == ThemeStyle.FAQ ||
                        AppResourceConfig.handle.getThemeStyle() == ThemeStyle.LELO
                    ) {
                        template = "&template=black"
                    }
                }
                AppResourceType.FAQAppResource,
                AppResourceType.LELOAppResource -> {
                    return "&template=black"
                }
                else -> {
                    template = ""
                }
            }
        } else {
            if (themeStyle == ThemeStyle.LELO || themeStyle == ThemeStyle.FAQ) {
                template = "&template=black"
            }
        }
        return template
    }

    fun getThemeStyle(): ThemeStyle? {
        // Two resource types fix the theme regardless of configuration; every other type returns
        // whatever AppResourceConfig.handle reports, which may be null.
        return when (AppResourceConfig.handle.getAppResourceType()) {
            AppResourceType.LELOAppResource -> {
                ThemeStyle.LELO
            }
            AppResourceType.FAQAppResource -> {
                ThemeStyle.FAQ
            }
            else -> {
                AppResourceConfig.handle.getThemeStyle()
            }
        }
    }

    fun createFaqCareTreatmentStepSettingsView(
        context: Context,
        device: Device? = null,
        productTypeId: String? = null,
        treatmentTitleKey: String? = null,
        planIndex: Int? = null,
        themeStyle: ThemeStyle? = null
    ): FaqCareTreatmentStepSettingsView? {
        // The handler builds the view, and it may return null.
        return handle.createFaqCareTreatmentStepSettingsView(
            context,
            device,
            productTypeId,
            treatmentTitleKey,
            planIndex,
            themeStyle
        )
    }

    /**
     * 通过key获取对应语言文字，
     * formatArgs用于格式化语言包中的文字，defalut查询失败时显示文字
     */
    fun getTextByKey(
        textKey: String?,
        formatArgs: Bundle? = null,
        defalut: String? = null
    ): String {
        // A null or blank key skips the lookup entirely and returns defalut, or an empty string if
        // defalut is null.
        if (textKey.isNullOrBlank()) {
            return defalut ?: ""
        } else {
            // Null when the repository is not set or has no text for the key.
            var text =
                AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)
                    ?.toString()
            // Each Bundle key found in the text, ignoring case, has every occurrence replaced by
            // its String value; a missing or non-String value becomes an empty string. Example:
            // the text "Total {count}" with {count} mapped to "3" gives "Total 3".
            formatArgs?.keySet()?.forEach { key ->
                val current = text
                // current is a local copy because text is reassigned inside the lambda and so
                // cannot be smart-cast.
                if (!key.isNullOrBlank() && current != null && current.contains(key, ignoreCase = true)) {
                    text = current.replace(key, formatArgs.getString(key) ?: "", ignoreCase = true)
                }
            }
            // Falls back in order: the found text, then defalut, then the key itself, so the
            // result is never null.
            return text ?: defalut ?: textKey
        }
    }

}
