/*
 * Binds the coupon fragment's empty-state button so that a click calls initData on the fragment
 * again; unbind detaches the click listener and releases the fragment.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    private View sourceView;

    @UiThread
    public CouponFragment_ViewBinding(final CouponFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the view has no tv_empty_btn; the string names this binding
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_empty_btn, "method 'onViewClicked'");
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.initData();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
