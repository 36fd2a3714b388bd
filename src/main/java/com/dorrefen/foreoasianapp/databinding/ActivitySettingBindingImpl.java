/*
 * Concrete binding for activity_setting. It gathers the layout's views into an array once, hands
 * them to the superclass constructor, and keeps its own references to three tagged views. The
 * layout binds no variables and watches no observable fields, so the rebind cycle only tracks a
 * dirty flag. invalidateAll sets the flag and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. The static tables are built once per class
 * and shared by all instances.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Null, so mapBindings resolves no included layouts itself; the view in slot 2 is bound by
     * hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 3 to 28 come from this table,
        // while slots 0 to 2 are left for views tagged in the layout, which mapBindings finds by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_usercenter, 3);
        sViewsWithIds.put(R.id.rl_head_photo, 4);
        sViewsWithIds.put(R.id.iv_head_photo, 5);
        sViewsWithIds.put(R.id.rl_name, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.rl_modify_phone_num, 8);
        sViewsWithIds.put(R.id.tv_phone_num, 9);
        sViewsWithIds.put(R.id.rl_modify_password, 10);
        sViewsWithIds.put(R.id.rl_modify_address, 11);
        sViewsWithIds.put(R.id.ll_setup, 12);
        sViewsWithIds.put(R.id.rl_sound_control, 13);
        sViewsWithIds.put(R.id.cb_sound_control, 14);
        sViewsWithIds.put(R.id.rl_push_control, 15);
        sViewsWithIds.put(R.id.cb_push_control, 16);
        sViewsWithIds.put(R.id.rl_device_reset, 17);
        sViewsWithIds.put(R.id.rl_check_updata, 18);
        sViewsWithIds.put(R.id.tv_current_version, 19);
        sViewsWithIds.put(R.id.rl_service, 20);
        sViewsWithIds.put(R.id.rl_pri, 21);
        sViewsWithIds.put(R.id.view_line_clear, 22);
        sViewsWithIds.put(R.id.rl_clear_spf, 23);
        sViewsWithIds.put(R.id.rl_zizhi, 24);
        sViewsWithIds.put(R.id.view_zhuxiao, 25);
        sViewsWithIds.put(R.id.rl_zhuxiao, 26);
        sViewsWithIds.put(R.id.tv_app_registration_number, 27);
        sViewsWithIds.put(R.id.card_exit, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because slot 2 may hold nothing, and in that case no TopbarBinding is created.
     */
    @Nullable
    private final com.dorrefen.foreoasianapp.databinding.TopbarBinding mboundView11;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array: the three tagged slots 0 to 2 plus the 26 slots 3
        // to 28 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable fields, which fits onFieldChange never reacting.
        // The argument order must match the superclass parameters: for example, cardExit comes
        // from slot 28 and cbPushControl from slot 16. A wrong index hands over the wrong view or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared after lookup so the binding-time tags do not stay on the views.
        // setRootTag then records this binding on the root, so a later lookup on the same root can
        // find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object childBinding_mboundView11 = bindings[2];
        this.mboundView11 = (childBinding_mboundView11 != null) ? com.dorrefen.foreoasianapp.databinding.TopbarBinding.bind((android.view.View) childBinding_mboundView11) : null;
        setRootTag(root);
        // Called last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with every bit set, so it is pending from construction. Here it
                // is reset to 1; any non-zero value counts as pending for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables or expressions, so the only work is clearing the flag, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
