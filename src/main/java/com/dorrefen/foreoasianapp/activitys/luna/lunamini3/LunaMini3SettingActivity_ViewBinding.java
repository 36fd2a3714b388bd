/*
 * Binds LunaMini3SettingActivity's view pager, switch and two text fields, and routes clicks on
 * the guide text and save button to its guide_text and btn_save methods. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clicked views are kept so
 * unbind can detach their listeners and clear the activity's fields.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.L3DViewPager;

public class LunaMini3SettingActivity_ViewBinding implements Unbinder {
    private LunaMini3SettingActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View guideTextView;
    private View btnSaveView;

    @UiThread
    public LunaMini3SettingActivity_ViewBinding(LunaMini3SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LunaMini3SettingActivity_ViewBinding(final LunaMini3SettingActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", L3DViewPager.class);
        target.swt_btn = Utils.findRequiredViewAsType(source, R.id.swt_btn, "field 'swt_btn'", SwitchButton.class);
        target.swt_setting_left = Utils.findRequiredViewAsType(source, R.id.swt_setting_left, "field 'swt_setting_left'", TextView.class);
        target.swt_setting_right = Utils.findRequiredViewAsType(source, R.id.swt_setting_right, "field 'swt_setting_right'", TextView.class);
        View view;
        // findRequiredView throws if the layout lacks the id, so a missing button fails when the
        // binding is built.
        view = Utils.findRequiredView(source, R.id.guide_text, "method 'guide_text'");
        guideTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.guide_text();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'btn_save'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LunaMini3SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.swt_btn = null;
        target.swt_setting_left = null;
        target.swt_setting_right = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        guideTextView.setOnClickListener(null);
        guideTextView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
