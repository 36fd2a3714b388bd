/*
 * Binds Luna3PlusTemperatureActivity's view fields to its layout, looking up each required view by
 * id and checking its type. It hooks three clickable views (delete, add and save) to the
 * activity's single onViewClicked(View) handler, which receives the clicked view. The binder keeps
 * its own untyped references to those three views so that unbind can detach their listeners after
 * nulling every activity field. unbind may run only once; a second call throws.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.widget.ThermometerView;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;

public class Luna3PlusTemperatureActivity_ViewBinding implements Unbinder {
    private Luna3PlusTemperatureActivity target;

    /**
     * Untyped handles kept only for unbind; the typed ImageView and Button copies live in the
     * activity's same-named fields.
     */
    private View next_save_btn;
    private View buttonAdd;
    private View buttonDelete;


    @UiThread
    public Luna3PlusTemperatureActivity_ViewBinding(Luna3PlusTemperatureActivity target) {
        // Searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Luna3PlusTemperatureActivity_ViewBinding(final Luna3PlusTemperatureActivity target, View source) {
        this.target = target;

        target.cbSoundControl = Utils.findRequiredViewAsType(source, R.id.cb_sound_control, "field 'cbSoundControl'", CheckBox.class);
        target.tvThermometer = Utils.findRequiredViewAsType(source, R.id.tv_thermometer, "field 'tvThermometer'", ThermometerView.class);
        // The view is fetched untyped first, then castView checks that it is an ImageView before
        // assigning the activity field. The same untyped view receives the click listener.
        View deleteView = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
        target.buttonDelete = Utils.castView(deleteView, R.id.buttonDelete, "field 'buttonDelete'", ImageView.class);
        buttonDelete = deleteView;
        buttonDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the three listeners passes the clicked view through, so onViewClicked
                // receives the delete, add or save view and must tell them apart itself.
                target.onViewClicked(p0);
            }
        });
        View addView = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
        target.buttonAdd = Utils.castView(addView, R.id.buttonAdd, "field 'buttonAdd'", ImageView.class);
        buttonAdd = addView;
        buttonAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // From here on, apart from the save button, fields are lookup-only and get no click
        // handler in this binder.
        target.kBubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.kBubbleSeekBar, "field 'kBubbleSeekBar'", KBubbleSeekBar.class);

        target.btn_gears = Utils.findRequiredViewAsType(source, R.id.btn_gears, "field 'btn_gears'", TextView.class);
        target.rl_bg_mask_layer = Utils.findRequiredViewAsType(source, R.id.rl_bg_mask_layer, "field 'rl_bg_mask_layer'", RelativeLayout.class);
        target.ll_bg_mask_layer = Utils.findRequiredViewAsType(source, R.id.ll_bg_mask_layer, "field 'll_bg_mask_layer'", LinearLayout.class);
        target.iv_mask_layer = Utils.findRequiredViewAsType(source, R.id.iv_mask_layer, "field 'iv_mask_layer'", ImageView.class);
        View saveView = Utils.findRequiredView(source, R.id.next_save_btn, "field 'next_save_btn' and method 'onViewClicked'");
        target.next_save_btn = Utils.castView(saveView, R.id.next_save_btn, "field 'next_save_btn'", Button.class);
        next_save_btn = saveView;
        next_save_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.first_setting_ll = Utils.findRequiredViewAsType(source, R.id.first_setting_ll, "field 'first_setting_ll'", LinearLayout.class);
        // These fields bind to ids anim_layout1 and anim_layout2, whose names differ from the
        // field names.
        target.enterAnimLayout1 = Utils.findRequiredViewAsType(source, R.id.anim_layout1, "field 'enterAnimLayout1'", EnterAnimLayout.class);
        target.enterAnimLayout2 = Utils.findRequiredViewAsType(source, R.id.anim_layout2, "field 'enterAnimLayout2'", EnterAnimLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        Luna3PlusTemperatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw rather than run again.
        this.target = null;

        target.cbSoundControl = null;
        target.tvThermometer = null;
        target.buttonDelete = null;
        target.buttonAdd = null;
        target.kBubbleSeekBar = null;
        target.btn_gears = null;
        target.rl_bg_mask_layer = null;
        target.ll_bg_mask_layer = null;
        target.iv_mask_layer = null;
        target.next_save_btn = null;
        target.first_setting_ll = null;
        target.enterAnimLayout1 = null;
        target.enterAnimLayout2 = null;
        // Listeners are detached through the binder's own references, which are still set after
        // the activity fields were nulled.
        buttonDelete.setOnClickListener(null);
        buttonDelete = null;
        buttonAdd.setOnClickListener(null);
        buttonAdd = null;
        next_save_btn.setOnClickListener(null);
        next_save_btn = null;
    }
}
