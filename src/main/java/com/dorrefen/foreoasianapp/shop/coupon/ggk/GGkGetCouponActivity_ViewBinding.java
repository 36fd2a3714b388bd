/*
 * Binds the views of GGkGetCouponActivity's layout to its fields and click handlers, and clears
 * them again on unbind. The constructor looks up each required view under the given root, failing
 * if one is missing or of the wrong type. It wires the commit button to scanScratchCardSendCoupon
 * through a debouncing listener. Both clicked views are kept so unbind can detach their listeners,
 * and unbind may run only once per binding.
 */
package com.dorrefen.foreoasianapp.shop.coupon.ggk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class GGkGetCouponActivity_ViewBinding implements Unbinder {
    private GGkGetCouponActivity target;

    private View commitView;
    private View couponIconView;

    @UiThread
    public GGkGetCouponActivity_ViewBinding(GGkGetCouponActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GGkGetCouponActivity_ViewBinding(final GGkGetCouponActivity target, View source) {
        this.target = target;

        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
        target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
        target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btn_commit'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanScratchCardSendCoupon();

            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon_coupon, "method 'iv_icon_coupon'");
        couponIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // GGkGetCouponActivity gives iv_icon_coupon no action of its own.

            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        GGkGetCouponActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sn = null;
        target.tv_coupon_name = null;
        target.tv_price_1 = null;
        target.tv_price_2 = null;
        target.tv_desc = null;
        target.btnCommit = null;

        // Removing the listeners stops the views from holding the anonymous handlers, which
        // capture the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        couponIconView.setOnClickListener(null);
        couponIconView = null;
    }
}
