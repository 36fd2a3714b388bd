/*
 * Confirms that a mode has been set and returns the user to `Luna3PlusModelSelectActivity`. The
 * "prodId" extra received at start is forwarded unchanged, together with `isFirst` set to true.
 * The finish button and the back action, whether the system back or the title-bar back handler,
 * build the same intent and finish this activity, so this screen never stays in the back stack.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class EmsSettingFinishActivity extends BaseActivity {

    private Button finishButton;

    private String prodId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ems_setting_finish);
        finishButton = findViewById(R.id.finish_btn);
        // May be null if the launching intent had no "prodId" extra; it is passed on as is.
        prodId = getIntent().getStringExtra("prodId");

        initTitleBar();
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
                intent.putExtra("prodId",prodId);
                intent.putExtra("isFirst",true);
                startActivity(intent);
                finish();

            }
        });

    }
    private void initTitleBar() {
        View view = findViewById(R.id.controller_toolbar);
        TopBarManager topbarManager =  new TopBarManager(activity,view);
        topbarManager.setLeftBackIcon(true,(this::onTitleBackClick));
        topbarManager.setTitleWithVisibility(true,"塑颜操模式已设置完成");
        topbarManager.setLeftBackBlack();
        topbarManager.setLeftBackIcon(false, (View.OnClickListener) null);
    }
    private void onTitleBackClick(View view){
        onBackPressed();
    }
    /**
     * Back goes forward to the model-select screen rather than to the previous activity, using the
     * same extras as the finish button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
        intent.putExtra("prodId",prodId);
        intent.putExtra("isFirst",true);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true ;
    }
}
