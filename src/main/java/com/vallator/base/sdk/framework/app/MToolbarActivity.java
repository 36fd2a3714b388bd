/*
 * Wraps any content view set on the activity inside a freshly inflated toolbar layout, so
 * subclasses get the toolbar without declaring it in their own layouts. The layout-id and
 * view-only setContentView overloads both funnel into the (View, LayoutParams) one. That overload
 * builds the wrapper, places the content in its root container or in the wrapper itself, then
 * hands the wrapper to the superclass. setupTitle writes to the support action bar only when one
 * exists.
 */
package com.vallator.base.sdk.framework.app;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallator.base.sdk.R;

@SuppressLint("Registered")
public class MToolbarActivity extends MFragmentActivity {
    /**
     * Goes through the overridden setContentView, so the base fragment layout also ends up inside
     * the toolbar wrapper.
     */
    protected void setupBaseLayout() {
        setContentView(R.layout.sdk_base_fragment_activity);
    }

    protected ViewGroup createToolbarLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sdk_base_toolbar_activity, null);
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        // The content view must be added as a child, so a toolbar layout whose root is not a
        // ViewGroup cannot be used.
        throw new RuntimeException("Only ViewGroup will be accepted.");
    }

    @Override
    public void setContentView(int layoutResId) {
        // With a null parent nothing is attached, so the inflated layout root itself is passed on
        // as the content view.
        setContentView(getLayoutInflater().inflate(layoutResId, null, true));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup frameLayout = createToolbarLayout(getLayoutInflater());
        // Content goes into the "root" container when the toolbar layout has one
        ViewGroup rootLayout = frameLayout.findViewById(R.id.root);
        if (rootLayout != null) {
            rootLayout.addView(view, params);
        } else {
            frameLayout.addView(view, params);
        }
        // The same params are used for the content and for the wrapper, by default MATCH_PARENT in
        // both directions.
        super.setContentView(frameLayout, params);
    }

    public void setupTitle(CharSequence title) {
        // Null when the activity has no support action bar, in which case the title is skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setupTitle(@StringRes int titleId) {
        setupTitle(getString(titleId));
    }

}
