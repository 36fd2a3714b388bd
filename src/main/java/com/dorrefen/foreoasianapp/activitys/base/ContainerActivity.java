package com.dorrefen.foreoasianapp.activitys.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.CircularRevealUtils;

/**
 * Hosts one fragment, named by its canonical class name in the "fragment" extra; the "bundle"
 * extra becomes its arguments. When the caller sent the "x" and "y" extras (the centre of the
 * tapped view), the page opens with a circular reveal from there.
 */
public class ContainerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After a recreation the fragment manager has put the fragment back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, initFromIntent(getIntent()))
                    .commitAllowingStateLoss();
        }
        if (getIntent().hasExtra("x")) {
            CircularRevealUtils.openCircularReveal(this, findViewById(R.id.content), getIntent());
        }
    }

    protected Fragment initFromIntent(Intent data) {
        String fragmentName = data.getStringExtra("fragment");
        if (TextUtils.isEmpty(fragmentName)) {
            throw new IllegalArgumentException("can not find page fragmentName");
        }
        try {
            Fragment fragment = (Fragment) Class.forName(fragmentName).newInstance();
            Bundle args = data.getBundleExtra("bundle");
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("fragment initialization failed: " + fragmentName, e);
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return false;
    }
}
