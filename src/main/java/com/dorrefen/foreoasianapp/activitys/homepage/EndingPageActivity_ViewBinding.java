/*
 * Wires the activity's view fields to the views in its layout and later releases them. Binding
 * looks up each id under the source view and fails at once if a view is missing or of another
 * class. unbind nulls every field and the stored target, and may run only once.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;

public class EndingPageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private EndingPageActivity target;

    @UiThread
    public EndingPageActivity_ViewBinding(EndingPageActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EndingPageActivity_ViewBinding(EndingPageActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view class throws immediately, with
        // the field name in the message.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_recycler_view_title = Utils.findRequiredViewAsType(source, R.id.tv_recycler_view_title, "field 'tv_recycler_view_title'", TextView.class);
        target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", CardView.class);
        target.iv_top_recommondImg = Utils.findRequiredViewAsType(source, R.id.iv_top_recommondImg, "field 'iv_top_recommondImg'", ImageView.class);
        target.iv_top_recommond_title = Utils.findRequiredViewAsType(source, R.id.iv_top_recommond_title, "field 'iv_top_recommond_title'", TextView.class);
        target.tv_recommondTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommondTitle, "field 'tv_recommondTitle'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tvShowUfoBattery = Utils.findRequiredViewAsType(source, R.id.tvShowUfoBattery, "field 'tvShowUfoBattery'", TextView.class);
        target.tv_recommondDescription = Utils.findRequiredViewAsType(source, R.id.tv_recommondDescription, "field 'tv_recommondDescription'", TextView.class);
        target.tv_battery_title = Utils.findRequiredViewAsType(source, R.id.tv_battery_title, "field 'tv_battery_title'", TextView.class);
        target.rl_battery_bg = Utils.findRequiredViewAsType(source, R.id.rl_battery_bg, "field 'rl_battery_bg'", RelativeLayout.class);
        target.ll_battery_bg = Utils.findRequiredViewAsType(source, R.id.ll_battery_bg, "field 'll_battery_bg'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EndingPageActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity stops holding its views after unbinding.
        target.recycler_view = null;
        target.tv_recycler_view_title = null;
        target.card_layout = null;
        target.iv_top_recommondImg = null;
        target.iv_top_recommond_title = null;
        target.tv_recommondTitle = null;
        target.tv_tag = null;
        target.tvShowUfoBattery = null;
        target.tv_recommondDescription = null;
        target.tv_battery_title = null;
        target.rl_battery_bg = null;
        target.ll_battery_bg = null;
        target.loading = null;
    }
}
