/*
 * Concrete binding that pushes the adapter variable into the MViewPager. setAdapter records
 * pending work as a bit in a mask under the object lock and asks for a rebind. executeBindings
 * later takes and clears the mask, then applies the adapter if that bit or the full-invalidate bit
 * is set. pageKey and loaded are stored but never bound to a view, and setting them does not
 * request a rebind.
 */
package databinding.viewpager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.vallator.base.sdk.framework.adapter.CommonPagerAdapter;
import com.vallator.base.sdk.widget.MViewPager;

public class ViewPagerBindingImpl extends ViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // pending change flags: 0x4 adapter, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view with no includes or id table; that one entry is cast to MViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MViewPager) bindings[0]
            );
        this.viewPager.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first executeBindings applies the adapter
        // even if setAdapter was never called, leaving the pager with a null adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.vallator.base.sdk.BR.pageKey == variableId) {
            // These casts unbox, so passing null for pageKey or loaded throws
            // NullPointerException; an unknown id returns false.
            setPageKey((long) variable);
        }
        else if (com.vallator.base.sdk.BR.loaded == variableId) {
            setLoaded((boolean) variable);
        }
        else if (com.vallator.base.sdk.BR.adapter == variableId) {
            setAdapter((CommonPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageKey(long pageKey) {
        this.pageKey = pageKey;
    }
    @Override
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
    @Override
    public void setAdapter(@Nullable CommonPagerAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // ORs in the adapter bit without clearing others; for example, flags of 0x8 become
            // 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.vallator.base.sdk.BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding sets a
            // fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonPagerAdapter adapter = this.adapter;

        // The 0xc mask covers both bits, so 0x4, 0x8 or 0xc all apply the adapter and 0 skips it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.viewPager.setAdapter(adapter);
        }
    }
}
