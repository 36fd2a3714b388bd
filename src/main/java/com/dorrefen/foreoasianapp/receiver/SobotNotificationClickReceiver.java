package com.dorrefen.foreoasianapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;

/**
 * The user tapped a notification of the customer-service chat (a reply to a message left): the
 * chat is opened.
 */
public class SobotNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ZhiChiHelper.startSobotChat(context);
    }
}
