/*
 * Concrete binding for the order image row. mapBindings finds two views: the tagged root
 * FrameLayout at slot 0 and the goods_image ImageView at slot 1, which goes to the base class as
 * goodsImage. setItem stores the model without registering it or setting a dirty bit. Dirty state
 * lives in mDirtyFlags behind synchronized blocks: invalidateAll sets bit 1, onChangeItem sets bit
 * 0 for fieldId 0, and executeBindings takes and clears the flags that hasPendingBindings reads.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class OrderDetailsImgItemBindingImpl extends OrderDetailsImgItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is found by its id at slot 1; the root at slot 0 is found by its tag.
        sViewsWithIds.put(R.id.goods_image, 1);
    }
    // bit 0: item, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public OrderDetailsImgItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderDetailsImgItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept in this class, and its tag is dropped after mapping.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root so a bind on the same view can return it.
        setRootTag(root);
        // Starts out pending: bit 1 stays set until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 15 is handled; others return false, and a value of another type fails
        // the cast.
        if (15 == variableId) {
            setItem((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel Item) {
        // Stores only: no listener is registered and no rebind is scheduled.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel ItemObj, int fieldId) {
        // Property ids other than 0 are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
