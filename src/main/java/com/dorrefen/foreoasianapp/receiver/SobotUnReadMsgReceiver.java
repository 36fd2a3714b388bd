package com.dorrefen.foreoasianapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.utils.LogUtils;

/**
 * The customer-service chat reports its unread messages ("sobot_unreadCountBrocast"): the count
 * and the newest message. The "me" screens show them with their own receivers; here they are
 * logged.
 */
public class SobotUnReadMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("sobot_unreadCountBrocast".equals(intent.getAction())) {
            int noReadCount = intent.getIntExtra("noReadCount", 0);
            String content = intent.getStringExtra("content");
            LogUtils.i("未读消息数是：" + noReadCount + "\t最新一条消息内容是：" + content);
        }
    }
}
