/*
 * Connects BearUseGuideFragment's bound view fields to the inflated layout and clears them again.
 * The constructor looks up six views by id and type and writes them into the fragment's
 * package-visible fields. unbind drops the fragment reference and nulls those fields, and a second
 * call throws IllegalStateException.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.lzj.gallery.library.views.BannerViewPager;

public class BearUseGuideFragment_ViewBinding implements Unbinder {
    private BearUseGuideFragment fragment;

    @UiThread
    public BearUseGuideFragment_ViewBinding(BearUseGuideFragment fragment, View source) {
        this.fragment = fragment;

        // A required lookup fails here, naming the field in the message, if the layout lacks the
        // id or the view has another type.
        fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        fragment.tvBannerCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_current_num, "field 'tvBannerCurrentNum'", TextView.class);
        fragment.tvBannerTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_total_num, "field 'tvBannerTotalNum'", TextView.class);
        fragment.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", Button.class);
        fragment.next_step_know = Utils.findRequiredViewAsType(source, R.id.next_step_know, "field 'next_step_know'", Button.class);
        fragment.disc_tv = Utils.findRequiredViewAsType(source, R.id.disc_tv, "field 'disc_tv'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BearUseGuideFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so any repeated unbind hits the check above.
        this.fragment = null;

        target.banner = null;
        target.tvBannerCurrentNum = null;
        target.tvBannerTotalNum = null;
        target.next_step = null;
        target.next_step_know = null;
        target.disc_tv = null;
    }
}
