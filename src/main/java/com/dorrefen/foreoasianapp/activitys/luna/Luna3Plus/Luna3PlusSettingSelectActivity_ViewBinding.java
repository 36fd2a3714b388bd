/*
 * Connects Luna3PlusSettingSelectActivity to its layout in the ButterKnife style. The constructor
 * looks up the version TextView and the three entry layouts, stores the TextView on the activity,
 * and routes each layout's clicks to the matching onLlModelNClicked method. unbind reverses this
 * by clearing the field and detaching each listener, and may run only once.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class Luna3PlusSettingSelectActivity_ViewBinding implements Unbinder {
    private Luna3PlusSettingSelectActivity target;

    private View llModel1View;
    private View llModel2View;
    private View llModel3View;

    @UiThread
    public Luna3PlusSettingSelectActivity_ViewBinding(Luna3PlusSettingSelectActivity target) {
        // Uses the activity's whole window decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Luna3PlusSettingSelectActivity_ViewBinding(final Luna3PlusSettingSelectActivity target, View source) {
        this.target = target;

        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version   , "field 'tvCurrentVersion'", TextView.class);
        // findRequiredView throws if the layout lacks this id, so all three entry ids must exist
        // in the layout.
        View view = Utils.findRequiredView(source, R.id.ll_model1, "method 'onLlModel1Clicked'");
        llModel1View = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it resets,
        // which filters quick double taps on an entry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlModel1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_model2, "method 'onLlModel2Clicked'");
        llModel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlModel2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_model3, "method 'onLlModel3Clicked'");
        llModel3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlModel3Clicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Luna3PlusSettingSelectActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentVersion = null;
        llModel1View.setOnClickListener(null);
        llModel1View = null;
        llModel2View.setOnClickListener(null);
        llModel2View = null;
        llModel3View.setOnClickListener(null);
        llModel3View = null;
    }
}
