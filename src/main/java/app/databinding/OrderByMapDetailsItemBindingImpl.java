/*
 * Concrete binding for the order-by-map details row. mapBindings locates eleven views; ten go to
 * the base class and the root LinearLayout is kept here. setItem only stores the model, without
 * updateRegistration or a dirty bit, and onChangeItem sets bit 0 for fieldId 0. invalidateAll sets
 * bit 1, and executeBindings takes and clears mDirtyFlags under the lock, which is the state
 * hasPendingBindings reads.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class OrderByMapDetailsItemBindingImpl extends OrderByMapDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found by its id, at slots 1 to 10; slot 0 is the root, found
     * by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_rl_split, 1);
        sViewsWithIds.put(R.id.order_ll_split, 2);
        sViewsWithIds.put(R.id.package_img, 3);
        sViewsWithIds.put(R.id.tv_package, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.myorder_bymap_details_recy, 6);
        sViewsWithIds.put(R.id.ll_order_split, 7);
        sViewsWithIds.put(R.id.delivery_time_tv, 8);
        sViewsWithIds.put(R.id.logistics_tv, 9);
        sViewsWithIds.put(R.id.id_show_view, 10);
    }
    // bit 0: item, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OrderByMapDetailsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderByMapDetailsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets views in its own parameter order, not slot order: deliveryTimeText is slot
        // 8, idShowView 10, llOrderSplit 7, logisticsText 9, myOrderRecyclerView 6, orderLlSplit
        // 2, orderRlSplit 1, packageImage 3, packageText 4 and stateText 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept in this class rather than the base class, and its tag is dropped once
        // it is held.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves only bit 1 set, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1, which has all bits set, with the single full-rebind
                // bit.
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
        // Variable 15 is the only id accepted; other ids return false, and a value of another type
        // fails the cast.
        if (15 == variableId) {
            setItem((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemViewModel Item) {
        // A plain store: the new item is not observed and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemViewModel ItemObj, int fieldId) {
        // Only fieldId 0 sets a bit; any other property id is ignored with false.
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
        // Taking and zeroing the flags under the lock is what ends the pending state; no views are
        // written from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
