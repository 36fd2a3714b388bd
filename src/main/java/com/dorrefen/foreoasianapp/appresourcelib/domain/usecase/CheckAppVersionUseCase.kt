/*
 * Checks the installed app version against the server's version. When the server's version is
 * newer and the saved dismissal state allows it, it shows an update dialog that sends the user to
 * Google Play or to a browser. doWork waits until UI strings are loaded (except for the China
 * resource type) and then calls the repository. A successful response sets the companion
 * requestFlag, so later calls only invoke onChecked. The onChecked callback is kept in a field and
 * is fired on the paths that end the check without a dialog, and by the dialog's second callback.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.dorrefen.common.Result
import com.dorrefen.common.model.AppUpdateVersionInfoBean
import com.dorrefen.common.model.CheckAppVersionResult
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppVersionRepository
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appversion.UpdateAppNoticeDialog
import com.dorrefen.foreoasianapp.appresourcelib.utils.getUpdateAppConfigLocal
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.network.PreferencesUtil

import java.util.Calendar
import java.util.logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.delay

class CheckAppVersionUseCase @Inject constructor(
    private val context: Context,
    private val repository: AppVersionRepository
) : SuspendUseCase<CheckAppVersionUseCase.Params, Unit>() {

    data class Params(
        val activity: FragmentActivity, val onChecked: (() -> Unit)? = null
    )

    /**
     * Overwritten on each doWork call, and the later branches read this field rather than params,
     * so a newer call replaces the callback that an earlier pending check will fire.
     */
    private var onChecked: (() -> Unit)? = null

    override suspend fun doWork(params: Params) {
        onChecked = params.onChecked
        // requestFlag lives in the companion, so after any instance gets a successful response,
        // every instance skips the network and only reports completion.
        if (requestFlag) {
            onChecked?.invoke()
            return
        }
        // The check waits only while the English string map is empty, while the China resource
        // type goes ahead without it. Otherwise it tries again after 3 seconds by calling itself,
        // and keeps doing so until the map is filled.
        if (uiStringisNotEmpty() || AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenChinaAppResource) {
            requestCheckAppVersion(params)
        } else {
            // Wait for the UI strings to be loaded, then retry
            delay(3000L)
            doWork(params)
        }
    }

    private fun uiStringisNotEmpty(): Boolean {
        // A null repository or a null map counts as empty.
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.enMap.orEmpty()
            .isNotEmpty()
    }

    private suspend fun requestCheckAppVersion(params: Params) {
        val result = repository.checkAppVersion()
        // The flag is set on any success, even when no dialog follows, so a response without a
        // download URL also stops further checks. A Failure leaves the flag false, so the next
        // call asks again.
        if (result is Result.Success) {
            requestFlag = true
            if ((result.data as CheckAppVersionResult).data?.downloadUrl != null && (result.data as CheckAppVersionResult).data?.downloadUrl!!.isNotEmpty() && (result.data as CheckAppVersionResult).data != null) {
                checkAppVersionResult(params.activity, (result.data as CheckAppVersionResult).data)
            } else {
                onChecked?.invoke()
            }
        } else if (result is Result.Failure) {
            onChecked?.invoke()
        }
    }

    private fun checkAppVersionResult(
        activity: FragmentActivity, appUpdateVersionInfoBean: AppUpdateVersionInfoBean?
    ) {
        // The installed versionName is split on dots, so "2.3.1" gives ["2","3","1"]. A null name
        // gives [""], and a lookup exception falls back to ["1"].
        val versionName = try {
            (context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "").split(".")
        } catch (e: Exception) {
            listOf("1")
        }

        appUpdateVersionInfoBean?.let { bean ->
            val serverVersionCodes = bean.versionCode.split(".")
            // Only the segments both versions share are compared, so local "2.3" against server
            // "2.3.1" counts as equal and no update is offered.
            val minSize = minOf(versionName.size, serverVersionCodes.size)

            var updateVersionInfoBean: AppUpdateVersionInfoBean? = null

            for (i in 0 until minSize) {
                // Each segment keeps only its leading digits, so "4-beta" compares as 4 and a
                // segment with no leading digit compares as 0.
                val serverVersionCode = serverVersionCodes[i].trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                val localVersionCode = versionName[i].trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0

                // Segments are compared left to right and the first difference decides. For local
                // "2.3.1" against server "2.4.0", the loop stops at index 1 because 4 > 3, while
                // equal segments move on to the next index.
                when {
                    serverVersionCode > localVersionCode -> {
                        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        val value =
                            PreferencesUtil.getString("ShowUpdateAppDialogDate", "")
                        val ignoreValue =
                            PreferencesUtil.getString("IgnoreTheVersion", "")

                        // Determine whether to show dialog based on conditions
                        val forceActivity =
                            bean.forceUpdate == "1" || bean.forceUpdate == "2"
                        // Otherwise three conditions must all hold: enabled must be "1", the
                        // server version must differ from the one saved under "IgnoreTheVersion",
                        // and the saved "ShowUpdateAppDialogDate" must differ from today's day of
                        // year joined with the version. For example, a saved "45,2.4" hides
                        // version 2.4 on day 45.
                        val darkMode =
                            bean.enabled == "1" && bean.versionCode != ignoreValue && "$day,${bean.versionCode}" != value

                        if (forceActivity || darkMode) {
                            updateVersionInfoBean = bean
                        }
                        break
                    }

                    serverVersionCode < localVersionCode -> {
                        break
                    }
                }
            }
            // Show the dialog if required
            updateVersionInfoBean?.let {
                // A finishing activity cannot host the dialog, so the check ends without one.
                if (activity.isFinishing) {
                    onChecked?.invoke()
                    return@let
                }
                // bean.feature is used as a key into the language repository, and if no text comes
                // back the dialog is skipped.
                val feature =
                    AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getText(bean.feature)
                if (feature.isNullOrBlank()) {
                    onChecked?.invoke()
                    return@let
                }
                val updateAppNoticeDialog =
                    UpdateAppNoticeDialog.newInstance(
                        feature.toString(),
                        bean.forceUpdate,
                        bean.versionCode,
                        false,
                        {
                            // This first callback only opens the download target and does not
                            // report completion.
                            launchAppStoreOrBrowser(bean.downloadUrl)
                        },
                        {
                            onChecked?.invoke()
                        })
                updateAppNoticeDialog.show(
                    activity.supportFragmentManager, "AppUpdate"
                )
            } ?: let {
                // Reached when no newer version was found or its dialog was suppressed, and it
                // ends the check.
                onChecked?.invoke()
            }
        }
    }


    /**
     * The store is tried only when isToAppStore is true. Any exception from building or starting
     * the store intent falls back to the browser with the server URL.
     */
    private fun launchAppStoreOrBrowser(url: String?) {
        try {
            if (isToAppStore()) {
                val uri = Uri.parse("market://details?id=${context.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage(GOOGLE_PLAY_STORE_PACKAGE_NAME)
                    // NEW_TASK is needed because the activity is started from the injected Context
                    // rather than from an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } else {
                launchBrowser(url)
            }
        } catch (e: Exception) {
            Logger.getLogger(e.toString())
            launchBrowser(url) // 尝试通过浏览器跳转
        }
    }

    private fun isToAppStore(): Boolean {
        // The China resource type always opens the browser, and the result of
        // getUpdateAppConfigLocal does not change that choice.
        return if (AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenChinaAppResource) {
            context.getUpdateAppConfigLocal()
            false
        } else {
            isGooglePlayInstalled()
        }
    }

    private fun launchBrowser(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {

                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(url.toString())
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.getLogger(e.toString())
            println("The current phone does not have a browser installed")
        }
    }

    private fun isGooglePlayInstalled(): Boolean {
        // A null PackageManager is treated as if Play were installed, so the store intent is
        // attempted and any failure falls back through the catch in launchAppStoreOrBrowser.
        val packageManager = context.packageManager ?: return true
        return try {
            packageManager.getPackageInfo(
                GOOGLE_PLAY_STORE_PACKAGE_NAME, PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        const val GOOGLE_PLAY_STORE_PACKAGE_NAME = "com.android.vending"
        /**
         * Process-wide and not persisted, so it is false again after a process restart.
         */
        var requestFlag = false
    }
}
