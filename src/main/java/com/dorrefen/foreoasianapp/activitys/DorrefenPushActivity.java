/*
 * Handles a tapped Umeng push notification: onMessage takes the JSON in the "body" extra, turns it
 * into a UMessage with GsonUtil, and then either hands it to PushManager at once or parks it on
 * DorrefenApp and starts SplashActivity. The choice depends on whether ActivityManager lists any
 * open activity.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

public class DorrefenPushActivity extends UmengNotifyClickActivity {
    private static String TAG = DorrefenPushActivity.class.getName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String bodyString = intent.getStringExtra("body");
        UMessage uMessage = GsonUtil.GsonToBean(bodyString, UMessage.class);
        // 应用已在运行时直接跳转，否则先保存消息并经启动页进入
        if(ActivityManager.get().getActivityList()!=null && ActivityManager.get().getActivityList().size()>0){
            startActivityByPushInfo(this , uMessage);
        }else{
            DorrefenApp.setuMessage(uMessage);
            startActivity(new Intent(this , SplashActivity.class));
        }
        // Finishing in both branches keeps this screen off the back stack, so pressing back from
        // the opened page does not land here.
        finish();
    }

    private void startActivityByPushInfo(Context context , UMessage uMessage) {
        PushManager.getInstance().startActivityByPushInfo(context , uMessage);
    }

}
