/*
 * Hosts one GuessULikeFragment in the add_fg container of activity_guess_ulike, and keeps the
 * status bar non-transparent.
 */
package com.dorrefen.foreoasianapp.shop.guessulike;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;

public class GuessULikeActivity extends BaseActivity {

    @Override protected boolean isStateBarTransparent() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_ulike);
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores it by itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fm.executePendingTransactions();
        ft.add(R.id.add_fg, GuessULikeFragment.newInstance());
        ft.commit();
    }
}
