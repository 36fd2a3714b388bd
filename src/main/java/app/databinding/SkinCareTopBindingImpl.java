/*
 * Turns an inflated skin_care_top tree into its binding and runs the rebind cycle. mapBindings
 * fills five slots: the root in slot 0 and the four id-mapped views in slots 1 to 4. The private
 * constructor passes those four to the parent in reverse slot order. After tagging the root, it
 * invalidates. invalidateAll, hasPendingBindings and executeBindings then share the flag long
 * under synchronized(this), and a rebind only clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

import pl.droidsonroids.gif.GifImageView;

public class SkinCareTopBindingImpl extends SkinCareTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // View id -> slot in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids in slots 1 to 4 plus the root give the array size 5 used below.
        sViewsWithIds.put(R.id.tv_mask_name, 1);
        sViewsWithIds.put(R.id.tv_es_name, 2);
        sViewsWithIds.put(R.id.iv_miss_connect, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    @NonNull
    private final RelativeLayout mRoot;
    // Pending-rebind flags; all bits set until the first bind
    private long mDirtyFlags = -1l;
    public SkinCareTopBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkinCareTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ivDelete first, so slot 4 comes first and slot 1 comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (GifImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it goes on to call requestRebind().
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock hasPendingBindings() and executeBindings() use, so other threads see it.
        synchronized(this) {
                // Overwrites the starting -1 with the one bit this class uses.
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
        // Stores nothing; returns true for every id and value.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means an invalidateAll on another thread is either consumed
            // here or remains pending.
            mDirtyFlags = 0;
        }
    }
}
