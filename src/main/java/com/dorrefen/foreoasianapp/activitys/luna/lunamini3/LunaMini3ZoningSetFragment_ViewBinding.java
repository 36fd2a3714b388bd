/*
 * Connects the fragment's view fields to the views inside an inflated layout and later disconnects
 * them. The constructor looks up each id in source, checks its type and assigns it to the matching
 * fragment field. unbind clears those fields, and it may be called only once.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

public class LunaMini3ZoningSetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which makes a second call fail.
     */
    private LunaMini3ZoningSetFragment target;

    @UiThread
    public LunaMini3ZoningSetFragment_ViewBinding(LunaMini3ZoningSetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.ll_zoning_tv1 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_tv1, "field 'll_zoning_tv1'", TextView.class);
        target.ll_zoning_tv2 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_tv2, "field 'll_zoning_tv2'", TextView.class);
        target.ll_zoning_tv3 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_tv3, "field 'll_zoning_tv3'", TextView.class);
        target.ll_zoning_tv4 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_tv4, "field 'll_zoning_tv4'", TextView.class);

        target.ll_zoning_1 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_1, "field 'll_zoning_1'", LinearLayout.class);
        target.ll_zoning_2 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_2, "field 'll_zoning_2'", LinearLayout.class);
        target.ll_zoning_3 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_3, "field 'll_zoning_3'", LinearLayout.class);
        target.ll_zoning_4 = Utils.findRequiredViewAsType(source, R.id.ll_zoning_4, "field 'll_zoning_4'", LinearLayout.class);

        target.enterAnimLayout2 = Utils.findRequiredViewAsType(source, R.id.anim_layout2, "field 'enterAnimLayout2'", EnterAnimLayout.class);

        target.kBubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'kBubbleSeekBar'", KBubbleSeekBar.class);

        target.modelImg = Utils.findRequiredViewAsType(source, R.id.model_icon_img, "field 'modelImg'", ImageView.class);

        target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", ImageView.class);
        target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'buttonDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LunaMini3ZoningSetFragment target = this.target;
        // A second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes any later unbind hit the check above.
        this.target = null;


        // Nulling every bound field leaves the fragment holding no references to the destroyed
        // views.
        target.ll_zoning_tv1 = null;
        target.ll_zoning_tv2 = null;
        target.ll_zoning_tv3 = null;
        target.ll_zoning_tv4 = null;

        target.ll_zoning_1 = null;
        target.ll_zoning_2 = null;
        target.ll_zoning_3 = null;
        target.ll_zoning_4 = null;

        target.enterAnimLayout2 = null;

        target.kBubbleSeekBar = null;

        target.modelImg = null;

        target.buttonAdd = null;
        target.buttonDelete = null;
    }
}
