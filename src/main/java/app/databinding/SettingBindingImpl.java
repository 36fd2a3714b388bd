/*
 * Builds the settings layout's binding from an inflated tree and runs its rebind cycle. The public
 * constructor asks mapBindings for a 24-slot array, with the root in slot 0 and slots 1 to 23
 * matched by the ids in sViewsWithIds. The private constructor casts each slot to the type the
 * parent expects and passes them in its parameter order. After storing the root and tagging it,
 * the constructor invalidates. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under synchronized(this), and a rebind only clears it because nothing is bound.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

public class SettingBindingImpl extends SettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // View id -> slot in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_usercenter, 1);
        sViewsWithIds.put(R.id.rl_head_photo, 2);
        sViewsWithIds.put(R.id.iv_head_photo, 3);
        sViewsWithIds.put(R.id.rl_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.rl_modify_phone_num, 6);
        sViewsWithIds.put(R.id.tv_phone_num, 7);
        sViewsWithIds.put(R.id.rl_modify_password, 8);
        sViewsWithIds.put(R.id.rl_modify_address, 9);
        sViewsWithIds.put(R.id.ll_setup, 10);
        sViewsWithIds.put(R.id.rl_sound_control, 11);
        sViewsWithIds.put(R.id.cb_sound_control, 12);
        sViewsWithIds.put(R.id.rl_device_reset, 13);
        sViewsWithIds.put(R.id.view_firmware_upgrade, 14);
        sViewsWithIds.put(R.id.rl_firmware_upgrade, 15);
        sViewsWithIds.put(R.id.rl_check_updata, 16);
        sViewsWithIds.put(R.id.tv_current_version, 17);
        sViewsWithIds.put(R.id.rl_service, 18);
        sViewsWithIds.put(R.id.rl_pri, 19);
        sViewsWithIds.put(R.id.view_line_clear, 20);
        sViewsWithIds.put(R.id.rl_clear_spf, 21);
        sViewsWithIds.put(R.id.rl_zizhi, 22);
        // card_exit takes the highest slot, 23, so the array needs 24 entries counting the root.
        sViewsWithIds.put(R.id.card_exit, 23);
    }
    @NonNull
    private final LinearLayout mRoot;
    // Pending-rebind flags; all bits set until the first bind
    private long mDirtyFlags = -1l;
    public SettingBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings has to run within the this(...) argument, since the super call needs the
        // views and no statement may come before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order, not slot order. Slot 23, card_exit, comes first,
        // then slot 12, cb_sound_control, and slot 20, view_line_clear, comes last. The typed
        // casts throw ClassCastException if the view in a slot has another type.
        super(bindingComponent, root, 0
            , (CardView) bindings[23]
            , (CheckBox) bindings[12]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[14]
            , (View) bindings[20]
            );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on that view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are assigned, because it goes on to call requestRebind().
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets the flag under the lock shared with hasPendingBindings() and executeBindings().
        synchronized(this) {
                // 1 is the only pending bit; it overwrites the starting -1 during construction.
                this.mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is stored; the answer is true for every id and value.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Both branches give false, so no field change causes a rebind; with a local field count
        // of 0, none is observed.
        switch (localFieldId) {
        case 0 :
            return false;
        default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one synchronized block, so an invalidateAll from
            // another thread is either cleared here or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
