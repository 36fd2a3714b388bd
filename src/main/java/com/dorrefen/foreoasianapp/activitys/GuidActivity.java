/*
 * Shows the swipeable guide banner and leaves for MainActivity once the user taps either the enter
 * or the skip button.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.content.Intent;
import android.os.Bundle;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;

public class GuidActivity extends BaseActivity {

    private BGABanner mForegroundBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        initView();
        setListener();
    }

    @Override
    public void initView() {
        mForegroundBanner = findViewById(R.id.banner_guide_foreground);
    }
    private void setListener() {
        // One delegate serves both button ids, so enter and skip behave the same. Calling finish
        // after starting MainActivity removes the guide from the back stack, so back will not
        // reopen it.
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent(GuidActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    protected boolean isStateBarTransparent() {
        // Returns false for the BaseActivity status bar hook, unlike InputSnActivity, which
        // returns true.
        return false;
    }
}
