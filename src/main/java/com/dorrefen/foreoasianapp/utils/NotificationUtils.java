/*
 * Reports whether the user currently allows notifications from this app, through the AndroidX
 * NotificationManagerCompat.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * @Description 通知权限
 */
public class NotificationUtils {

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
