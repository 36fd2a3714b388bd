/*
 * Shows a product image and a next button, then moves the user on to `Luna3PlusEmsSettingActivity`
 * with the "prodId" it received and `isFirst` true. Back, from the system or the title bar, goes
 * instead to `Luna3PlusModelSelectActivity` with the same two extras. Both paths call `finish()`,
 * so the user cannot return to this screen with back.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class FirstSettingTemperatureActivity extends BaseActivity {

    private Button nextButton;
    private ImageView productImage;

    private String prodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_setting_temperature);
        productImage = findViewById(R.id.luna3p_img);
        nextButton = findViewById(R.id.next_btn);

        // Kept only to be forwarded; null if the launching intent lacks the extra.
        prodId = getIntent().getStringExtra("prodId");

        initTitleBar();

        // The image is a fixed drawable resource wrapped as an `Integer` for the loader, so it
        // does not depend on `prodId`.
        ImageLoader2.loadImage(activity, Integer.valueOf(R.mipmap.open_colse_luna3_plus), productImage);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity,Luna3PlusEmsSettingActivity.class);
                intent.putExtra("isFirst",true);
                intent.putExtra("prodId",prodId);
                startActivity(intent);
                // Finishing here means back from the next screen does not return to this one.
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back skips to the model-select screen instead of the previous activity, marking it as a
        // first visit like the next button does.
        Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
        intent.putExtra("prodId",prodId);
        intent.putExtra("isFirst",true);
        startActivity(intent);
        finish();
    }
    private void initTitleBar() {
        View view = findViewById(R.id.controller_toolbar);
        TopBarManager topbarManager =  new TopBarManager(activity,view);
        topbarManager.setLeftBackIcon(true,(this::onTitleBackClick));
        topbarManager.setTitleWithVisibility(true,"清洁模式已设置完成");
        topbarManager.setLeftBackBlack();
        topbarManager.setLeftBackIcon(false, (View.OnClickListener) null);
    }
    private void onTitleBackClick(View view){
        onBackPressed();
    }
    @Override
    protected boolean isStateBarTransparent() {
        return true ;
    }
}
