// Stand-in for Umeng Push (com.umeng.message): UmengNotifyClick, which finds in an activity's intent the push message of
// a tapped notification (its JSON in the "body" extra) and hands it to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (body == null) {
            return;
        }
        UMessage message;
        try {
            message = new Gson().fromJson(body, UMessage.class);
        } catch (JsonParseException e) {
            return;
        }
        if (message != null) {
            onMessage(message);
        }
    }

    protected abstract void onMessage(UMessage msg);
}
