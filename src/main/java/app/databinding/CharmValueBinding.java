/*
 * Binds a layout of a wave view, two text views, a recycler and an empty-state layout to a
 * CharmValueToCouponViewModule held in viewModule. The constructor collects the six views into a
 * bindings array, passes five of them to the parent, keeps the root itself, and then calls
 * invalidateAll. Changes are tracked in mDirtyFlags under this object's lock. invalidateAll sets
 * 0x2 and a module field change sets 0x1, and executeBindings takes and clears both without
 * writing to any view.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;

public class CharmValueBinding extends FragmentCharmtocouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
     * which is why the array size is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.waveline, 1);
        sViewsWithIds.put(R.id.charm_tv, 2);
        sViewsWithIds.put(R.id.charm_num_tv, 3);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 4);
        sViewsWithIds.put(R.id.seller_order_recycler_empty, 5);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;

    public CharmValueBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CharmValueBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which onFieldChange treats as the
        // module; slots 1 to 5 are cast in the order the parent constructor lists its views.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (MyWaveView) bindings[1]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than adding to them, so a pending 0x1 bit
            // is dropped; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the only variable id accepted; any other id returns false so the caller knows the
        // value was not taken.
        if (15 == variableId) {
            setViewModule((CharmValueToCouponViewModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModule(@Nullable CharmValueToCouponViewModule ViewModule) {
        // Only the field is written; no dirty bit is set and no rebind is requested here.
        this.viewModule = ViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModule((CharmValueToCouponViewModule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModule(CharmValueToCouponViewModule Module, int fieldId) {
        // A fieldId of 0 marks the whole module as changed and sets bit 0x1; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
