/*
 * Connects views in a list item's layout to the fields of MerchandiseListAdapter.NewsListHolder,
 * and later disconnects them. The constructor finds each view by resource id inside the source
 * view and stores it, cast to its declared type, in the matching holder field. unbind sets those
 * same fields back to null and forgets the holder. Only one unbind call succeeds; a second call
 * throws.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.google.android.flexbox.FlexboxLayout;

public class MerchandiseListAdapter$NewsListHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; null means the bindings have already been cleared.
     */
    private MerchandiseListAdapter.NewsListHolder target;

    @UiThread
    public MerchandiseListAdapter$NewsListHolder_ViewBinding(MerchandiseListAdapter.NewsListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted field name appears in that error, so a layout lacking any of these
        // ten ids fails here.
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tv_orderTotal_count = Utils.findRequiredViewAsType(source, R.id.tv_orderTotal_count, "field 'tv_orderTotal_count'", TextView.class);
        target.tv_orderTotal_price = Utils.findRequiredViewAsType(source, R.id.tv_orderTotal_price, "field 'tv_orderTotal_price'", TextView.class);
        target.tv_show_tip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tv_show_tip'", TextView.class);
        target.ll_order_tip = Utils.findRequiredViewAsType(source, R.id.ll_order_tip, "field 'll_order_tip'", LinearLayout.class);
        target.ll_order_price_tip = Utils.findRequiredViewAsType(source, R.id.ll_order_price_tip, "field 'll_order_price_tip'", LinearLayout.class);
        target.itemRecycleView = Utils.findRequiredViewAsType(source, R.id.item_recycleView, "field 'itemRecycleView'", RecyclerView.class);
        // A FlexboxLayout from Google's flexbox library, typed like the other views.
        target.service_commitment_content_box = Utils.findRequiredViewAsType(source, R.id.service_commitment_content_box, "field 'service_commitment_content_box'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable for the nulling below after this.target is
        // cleared.
        MerchandiseListAdapter.NewsListHolder target = this.target;
        // Because the field is nulled just after, a repeated unbind lands here instead of touching
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field leaves the holder with no references to the views bound above.
        target.ll_bg = null;
        target.tvTime = null;
        target.tvState = null;
        target.tv_orderTotal_count = null;
        target.tv_orderTotal_price = null;
        target.tv_show_tip = null;
        target.ll_order_tip = null;
        target.ll_order_price_tip = null;
        target.itemRecycleView = null;
        target.service_commitment_content_box = null;
    }
}
