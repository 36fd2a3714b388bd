/*
 * Links each @BindView field of LunaMini3OffLineDescActivity to its view and clears those links
 * again on unbind. The activity's onCreate makes the link through ButterKnife.bind, which hands
 * back this object as the activity's unbinder. Each of the 25 annotated fields is looked up by its
 * resource id when the binding is built and set to null in unbind. The object holds the activity
 * only between those two calls, so unbind works once.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public class LunaMini3OffLineDescActivity_ViewBinding implements Unbinder {
    private LunaMini3OffLineDescActivity target;

    @UiThread
    public LunaMini3OffLineDescActivity_ViewBinding(LunaMini3OffLineDescActivity target) {
        // With no root view given, the window's decor view is the root, so every id is searched
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LunaMini3OffLineDescActivity_ViewBinding(LunaMini3OffLineDescActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time with an IllegalStateException if the id is
        // missing or the view has another type. A layout change therefore shows up when the screen
        // opens, not later as a null field. The quoted field name appears in that error message.
        target.ivLeftImage = Utils.findRequiredViewAsType(source, R.id.ivLeftImage, "field 'ivLeftImage'", ImageView.class);
        target.tvTopTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTextTitle, "field 'tvTopTextTitle'", TextView.class);
        target.ivTopImageTitle = Utils.findRequiredViewAsType(source, R.id.ivTopImageTitle, "field 'ivTopImageTitle'", ImageView.class);
        target.btnTopLeft = Utils.findRequiredViewAsType(source, R.id.btnTopLeft, "field 'btnTopLeft'", MyRadioButton.class);
        target.btnTopSeccondRight = Utils.findRequiredViewAsType(source, R.id.btnTopSeccondRight, "field 'btnTopSeccondRight'", MyRadioButton.class);
        target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btnTopRight, "field 'btnTopRight'", MyRadioButton.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
        target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon_2, "field 'tvIcon2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvLl2 = Utils.findRequiredViewAsType(source, R.id.tv_ll_2, "field 'tvLl2'", LinearLayout.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tvIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_icon_3, "field 'tvIcon3'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvLl3 = Utils.findRequiredViewAsType(source, R.id.tv_ll_3, "field 'tvLl3'", LinearLayout.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tvIcon4 = Utils.findRequiredViewAsType(source, R.id.tv_icon_4, "field 'tvIcon4'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.tvLl4 = Utils.findRequiredViewAsType(source, R.id.tv_ll_4, "field 'tvLl4'", LinearLayout.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
        target.bigIv = Utils.findRequiredViewAsType(source, R.id.big_iv, "field 'bigIv'", ImageView.class);
        target.tvIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_icon_1, "field 'tvIcon1'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvLl = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tvLl'", LinearLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LunaMini3OffLineDescActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so a second unbind call hits the check
        // above and throws instead of running twice.
        this.target = null;

        // Setting each field to null stops the activity from holding views after unbind. Any later
        // use of these fields in the activity would then see null.
        target.ivLeftImage = null;
        target.tvTopTextTitle = null;
        target.ivTopImageTitle = null;
        target.btnTopLeft = null;
        target.btnTopSeccondRight = null;
        target.btnTopRight = null;
        target.rightTextView = null;
        target.topBar = null;
        target.tvIcon2 = null;
        target.tv3 = null;
        target.tvLl2 = null;
        target.tv4 = null;
        target.tvIcon3 = null;
        target.tv5 = null;
        target.tvLl3 = null;
        target.tv6 = null;
        target.tvIcon4 = null;
        target.tv7 = null;
        target.tvLl4 = null;
        target.tv8 = null;
        target.bigIv = null;
        target.tvIcon1 = null;
        target.tv1 = null;
        target.tvLl = null;
        target.tv2 = null;
    }
}
