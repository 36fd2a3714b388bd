/*
 * Closes the guided cleanse with a single screen whose every exit leads to the main screen.
 * onCreate sets the layout, then initView wires the top bar and the finish button. The top-bar
 * back icon, the finish button and the system back key all call backToMain.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

/**
 * Last screen of the guided FOFO cleanse: the four zones are done. Back, or the button, returns to
 * the main screen.
 */
public class FOFOcleanEndActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_clean_end);
        initView();
    }

    @Override
    public void initView() {
        View statusView = findViewById(R.id.included_status_bar);
        TopBarManager statusBar = new TopBarManager(activity, statusView);
        statusBar.setLeftBackIcon(true, v -> backToMain());
        statusBar.setTitleStyled(true, getString(R.string.fofo_connect), getResources().getColor(R.color.home_pink));
        statusBar.setContainerColor(getcolor(R.color.white));
        findViewById(R.id.tv_finish).setOnClickListener(v -> backToMain());
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, back does not simply finish this screen; it goes to the
        // main screen like the two buttons.
        backToMain();
    }

    private void backToMain() {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
