/*
 * getApkDownloadFile maps a download URL to a file in the app's external Downloads directory, and
 * isApkDownloaded tests that file. installApk hands a file to the package installer through the
 * app's FileProvider. launchAppMarket stands apart and opens a market page instead of a local
 * file.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dorrefen.foreoasianapp.app.DorrefenApp;

import java.io.File;

/**
 * @Description app更新：安装包的保存位置、安装、跳转应用市场
 */
public class AppUpdateUtils {

    /**
     * 安装包保存在app外部存储的Download目录下，文件名取下载地址的最后一段；外部存储不可用时返回null
     */
    public static File getApkDownloadFile(String downUrl) {
        File dir = DorrefenApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return null;
        }
        // The last path segment excludes the query, so a path ending in /pkg/app.apk gives
        // app.apk. A URL with no path gives an empty name and falls back to update.apk.
        String name = Uri.parse(downUrl).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    public static boolean isApkDownloaded(String downUrl) {
        File file = getApkDownloadFile(downUrl);
        // An empty file counts the same as a missing one.
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * 通过FileProvider把安装包交给系统安装器
     */
    public static void installApk(File apkFile) {
        Context context = DorrefenApp.getInstance();
        // The authority must match a provider declared under packageName + ".fileprovider";
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the application context is not an activity. READ_URI grants
        // the installer read access to the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 打开应用市场的app详情页；marketPkg不为空时指定用该应用市场打开
     */
    public static void launchAppMarket(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
