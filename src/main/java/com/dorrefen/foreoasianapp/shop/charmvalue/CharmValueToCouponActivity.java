/*
 * Hosts the charm-value-to-coupon screen. It inflates a layout with a top bar and a fragment
 * container, styles the title bar, and puts a CharmValueToCouponFragment into the container on
 * first creation. The fragment does all loading and display.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class CharmValueToCouponActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charm_value_to_coupon);
        initTitle();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void initTitle() {
        View mTopBarView = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, mTopBarView);
        TextView rightTextView = mTopBarView.findViewById(R.id.rightTextView);
        // The back icon routes to onBackPressed, so it behaves like the system back key.
        topBarManage.setLeftBackIcon(true, v -> onBackPressed());
        topBarManage.setTitleStyled(true, "魅力值兑换", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fm.executePendingTransactions();
        transaction.add(R.id.add_fg, CharmValueToCouponFragment.newInstance());
        transaction.commit();
    }

    @Override protected boolean isStateBarTransparent() {
        return true;
    }
}
