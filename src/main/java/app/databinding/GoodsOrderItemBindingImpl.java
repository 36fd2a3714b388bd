/*
 * Keeps one order-item row's text views in step with an OrderItemViewModel. setItem, or a property
 * notification from the registered item, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags under the lock and calls only the getters whose mask
 * overlaps them. It pushes those strings into the text views. Bit 0x1 means the whole item
 * changed, bits 0x2 to 0x10 mark single properties, and 0x20 comes only from invalidateAll. Every
 * mask includes 0x21, so a new item or a full rebind refreshes all four views.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class GoodsOrderItemBindingImpl extends PayOrderRecycleItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two ids have no binding expressions; mapBindings stores their views at slots 5 and
        // 6 so the constructor can pass them to the superclass.
        sViewsWithIds.put(R.id.rl_image, 5);
        sViewsWithIds.put(R.id.goods_image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container2;

    public GoodsOrderItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are the root and the tagged views, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodsOrderItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the item; the array slots are passed
        // in the superclass constructor's parameter order, not in index order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.container2 = (android.widget.LinearLayout) bindings[0];
        this.container2.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full rebind so the views are filled even if setItem is never called;
        // with a null item all four get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x20, which
                // every mask in executeBindings tests.
                mDirtyFlags = 0x20L;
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
        // Only variable id 15 is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (15 == variableId) {
            setItem((com.dorrefen.foreoasianapp.shop.orderpay.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorrefen.foreoasianapp.shop.orderpay.OrderItemViewModel Item) {
        // Listens to the new item at local field 0, replacing any earlier registration, so its
        // notifications arrive in onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPayItem((com.dorrefen.foreoasianapp.shop.orderpay.OrderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPayItem(com.dorrefen.foreoasianapp.shop.orderpay.OrderItemViewModel OrderPayItem, int fieldId) {
        // Example: field id 21 sets 0x4, which only the 0x25 mask tests, so the next pass reads
        // only colorText and updates only subtitleText. Id 0 marks the whole item, and unknown ids
        // return false without marking anything.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 48: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change that arrives during the
            // view updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String colorTextItem = null;
        java.lang.String priceTextItem = null;
        java.lang.String countTextItem = null;
        java.lang.String skuFullNameItem = null;
        com.dorrefen.foreoasianapp.shop.orderpay.OrderItemViewModel item = this.item;

        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {
                    // A null item leaves the string null, so the view's text is cleared instead of
                    // the getter being called.
                    if (item != null) {
                        // read Item.countText
                        countTextItem = item.getCountText();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (item != null) {
                        // read Item.skuFullName
                        skuFullNameItem = item.getSkuFullName();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (item != null) {
                        // read Item.colorText
                        colorTextItem = item.getColorText();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (item != null) {
                        // read Item.priceText
                        priceTextItem = item.getPriceText();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Each view gets the value read under the same mask: nameText gets skuFullName,
            // subtitleText gets colorText, priceText gets priceText, countText gets countText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, colorTextItem);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skuFullNameItem);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextItem);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextItem);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
