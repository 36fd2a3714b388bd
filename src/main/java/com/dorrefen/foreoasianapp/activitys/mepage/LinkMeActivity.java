/*
 * Customer-service contact screen. On creation it inflates its layout and sets up a white-styled
 * title bar whose back icon logs an analytics event and then goes back. Online consulting hands
 * straight off to ZhiChiHelper. Calling first logs an event and asks for the CALL_PHONE
 * permission; only a grant leads to a confirmation dialog, whose confirm button logs again and
 * opens the dialer.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;

/**
 *   联系我们(客服中心)
 */
public class LinkMeActivity extends BaseActivity {

    /**
     * Assigned only in initTitleBar.
     */
    private TopBarManager titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_me);
        // Must follow setContentView, since findViewById searches the inflated layout and would
        // find no title view before it.
        initTitleBar();
    }

    private void initTitleBar() {

        View rootView = findViewById(R.id.included_title);
        titleBar = new TopBarManager(activity, rootView);
        // The back icon gets a method reference to goBack, so each tap records the event before
        // onBackPressed runs.
        titleBar.setLeftBackIconWhite(true, this::goBack);
        titleBar.setTitleStyled(true,getString(R.string.link_we),getResources().getColor(R.color.white));

    }

    private void goBack(View view){
        MobclickAgent.onEvent(activity,"CustomerService.GoBack");
        onBackPressed();
    }

    public void onlineConsulting(View view){
        ZhiChiHelper.startSobotChat(activity);
    }

    public void callPhone(View view){

        MobclickAgent.onEvent(activity,"CustomerService.ClickTel");
        // The raw Subscriber receives the result as a plain Object, so onNext casts it to Boolean
        // before handing it on.
        RxPermissions.getInstance(activity).request(Manifest.permission.CALL_PHONE).subscribe(new Subscriber() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object aBoolean) {
                handlePermissionResult((Boolean) aBoolean);
            }

            /**
             * 处理拨打电话权限
             */
            @SuppressLint("MissingPermission")
            public void handlePermissionResult(Boolean granted) {
                // Only a grant shows the dialog; a refusal just shows a toast, and nothing is
                // dialled either way at this point.
                if (granted) {
                    pupNoRealDialog2Notification();
                } else {

                    ToastUtils.showShort(getString(R.string.reject_call_permission));
                }
            }


        });
    }

    /**
     * 提示对话框，点击确定按钮拨打电话
     */
    public  void pupNoRealDialog2Notification() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("拨打");
        builder.setMessage("400-000-0000");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //拨号动作
                MobclickAgent.onEvent(activity,"CustomerService.Dial");
                // ACTION_DIAL opens the dialer with the number filled in, and the user must still
                // press call there.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-000-0000");
                intent.setData(data);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancelling only logs an event; the dialog closes through the button's normal
                // handling.
                MobclickAgent.onEvent(activity,"CustomerService.CancelDial");
            }
        });
        builder.show();
    }




    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
