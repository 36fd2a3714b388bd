/*
 * Shows a full-screen low-battery notice built from the "battery" intent extra. If that extra is
 * null or empty, it uses the fixed text "5%" instead. The close control opens MainActivity and
 * finishes this screen, while the back key does nothing.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.utils.StrUtil;

public class BatteryLowActivity extends BaseActivity {

    private TextView tv_content_tip;
    private String flag;
    private String battery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_battery_warm_dialog);
        tv_content_tip = findViewById(R.id.tv_content_tip);

        flag=getIntent().getStringExtra("setufo");
        battery=getIntent().getStringExtra("battery");
        // The extra goes unchanged into low_battery_tip as its format argument, so it must already
        // be in display form.
        if(StrUtil.isNotEmpty(battery)){
           String batteryStr=getString(R.string.low_battery_tip,battery);
            tv_content_tip.setText(batteryStr);
        }else{
            String batteryStr=getString(R.string.low_battery_tip,"5%");
            tv_content_tip.setText(batteryStr);
        }

        //点击关闭
        findViewById(R.id.rl_stop).setOnClickListener(view->{
            Intent intent=new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            finish();
        });
    }

    /**
     * Leaving this empty swallows the back key, so the close control is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

}
