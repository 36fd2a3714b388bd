/*
 * Wires the device settings screen's views into the ActivityDeviceExperienceBinding base without
 * binding any data to them. The constructor maps the layout into a 17-slot array, with the root
 * LinearLayout at index 0 and each id in sViewsWithIds at its listed index, then passes the slots
 * to the base in the order its constructor expects. Dirty-flag bookkeeping follows the usual
 * invalidate, rebind and execute cycle, but executeBindings only clears the flags because no view
 * takes a value from a variable.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public class DeviceSettingsBindingImpl extends ActivityDeviceExperienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_light, 1);
        sViewsWithIds.put(R.id.rg_light, 2);
        sViewsWithIds.put(R.id.rb_light_red, 3);
        sViewsWithIds.put(R.id.rb_light_blue, 4);
        sViewsWithIds.put(R.id.rb_light_green, 5);
        sViewsWithIds.put(R.id.ll_t_sonic, 6);
        sViewsWithIds.put(R.id.motor_jian, 7);
        sViewsWithIds.put(R.id.motor_current_position, 8);
        sViewsWithIds.put(R.id.motor_jia, 9);
        sViewsWithIds.put(R.id.ll_heat, 10);
        sViewsWithIds.put(R.id.heat_warm, 11);
        sViewsWithIds.put(R.id.heat_hot, 12);
        sViewsWithIds.put(R.id.cong_cool, 13);
        sViewsWithIds.put(R.id.cong_cold, 14);
        sViewsWithIds.put(R.id.iv_no_cold, 15);
        sViewsWithIds.put(R.id.tv_no_cold, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DeviceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means no observable is ever registered to reach onFieldChange; each
        // cast must match the view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (MyRadioButton) bindings[14]
            , (MyRadioButton) bindings[13]
            , (MyRadioButton) bindings[12]
            , (MyRadioButton) bindings[11]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (MyRadioButton) bindings[4]
            , (MyRadioButton) bindings[5]
            , (MyRadioButton) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so it no longer holds the marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing nothing, because this binding has no
        // variables to hold.
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives after this
            // point schedule a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
