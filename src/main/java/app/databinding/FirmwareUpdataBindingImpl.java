/*
 * Builds the firmware layout's binding from an inflated view tree and runs its rebind cycle. The
 * public constructor has mapBindings walk the tree into a seven-slot array. The private
 * constructor casts each slot into the parent's fields, clears binding tags and then invalidates.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * synchronized(this); no variables or observable fields are bound, so a rebind only clears that
 * flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

public class FirmwareUpdataBindingImpl extends FirmwareUpdataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // View id -> slot in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and slot 1 has no id entry, so it is found by its binding tag. The
        // highest slot here is 6, which is why mapBindings below is asked for 7 slots.
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_wheel, 3);
        sViewsWithIds.put(R.id.tv_show_tip, 4);
        sViewsWithIds.put(R.id.rv_device_register_show, 5);
        sViewsWithIds.put(R.id.cardView_updata, 6);
    }
    @NonNull
    private final PercentRelativeLayout mRoot;
    // Pending-rebind flags; all bits set until the first bind
    private long mDirtyFlags = -1l;
    /**
     * mapBindings runs inside the this(...) argument because the super call needs the views and
     * Java allows no statement before it.
     */
    public FirmwareUpdataBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FirmwareUpdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (View) bindings[2]
            , (TextView) bindings[4]
            );
        // Removes the marker tag by which mapBindings found slot 1.
        this.rlTop.setTag(null);
        this.mRoot = (PercentRelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it goes on to call requestRebind().
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets the flag under the lock shared with hasPendingBindings() and executeBindings().
        synchronized(this) {
                // This is the only bit this class sets. It replaces the starting -1, so after
                // construction the flags read 1 until executeBindings runs.
                this.mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Every branch returns false, so no field change triggers a rebind; with a local field
        // count of 0, none is registered anyway.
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
            // Reading and clearing happen in one locked step. An invalidateAll on another thread
            // therefore lands either before the clear or after it, and in the second case it stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
