/*
 * Hosts a single SeckillAllShopFragment in R.id.add_fg and hands it the "id" string extra from the
 * launching intent. The base activity is asked for a transparent status bar.
 */
package com.dorrefen.foreoasianapp.shop.seckillallshop;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;

public class SeckillAllShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckillallshop);
        // A restored activity already gets its fragment back from the fragment manager, so adding
        // only on a fresh start keeps a second copy from stacking in the container.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        // Null when the extra is absent; it is passed through unchanged.
        String mid = getIntent().getStringExtra("id");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fm.executePendingTransactions();
        ft.add(R.id.add_fg, SeckillAllShopFragment.newInstance(mid));
        ft.commit();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
