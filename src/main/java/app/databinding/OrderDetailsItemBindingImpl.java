/*
 * Keeps an order item row in step with an OrderItemBindingModel. setItem registers the model as
 * local field 0, sets bit 0 and schedules a rebind. After that, each watched property change
 * reaches onChangeItem, which sets one bit per property. executeBindings takes and clears
 * mDirtyFlags under the lock and calls only the getters whose mask matches. It writes skuSmallText
 * to nameText, skuFullName to quantityText, sellPriceText to both priceText and originalPriceText,
 * and skuCountText to refundText.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class OrderDetailsItemBindingImpl extends OrderDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views are found by id at slots 6 to 8; slots 1 to 5 hold the tagged text views and
        // slot 0 the root.
        sViewsWithIds.put(R.id.goods_image, 6);
        sViewsWithIds.put(R.id.goods_price_ll, 7);
        sViewsWithIds.put(R.id.tv_refund, 8);
    }
    // bit 0: item, bits 1-4: its bound fields, bit 5: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public OrderDetailsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, five tagged text views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderDetailsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base parameters in its order: nameText 3, goodsImage 6, quantityText 1,
        // priceText 5, originalPriceText 4, goodsPriceLayout 7, refundText 2, statusText 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags of the five expression-bound text views now that they are held in
        // fields.
        this.nameText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.refundText.setTag(null);
        // The root is kept in this class, and its tag is dropped like the others.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 5 so the first pass writes every text, null when no item is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 appears in every mask in executeBindings, so this bit alone forces every
                // getter and every setText.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only accepted id; others return false, and a value of another type fails the
        // cast.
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
        // Moves the listener from the previous item to this one, or to none for null, so an old
        // item's changes stop marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 15 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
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
        // fieldId 0 sets bit 0, the same bit a new item sets, so all four getters run again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // Property 39 sets bit 1, which the 0x23 mask tests: skuFullName goes into
            // quantityText.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // Property 48 sets bit 2, mask 0x25: skuCountText goes into refundText.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Property 21 sets bit 3, mask 0x29: skuSmallText goes into nameText.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Property 32 sets bit 4, mask 0x31: sellPriceText goes into both price views.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id leaves the flags alone and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: changes that arrive mid-pass set new bits and cause
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSkuFullName = null;
        java.lang.String itemSkuCountText = null;
        // Read once into a local so every getter in this pass uses the same item.
        com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderItemBindingModel item = mItem;
        java.lang.String itemSkuSmallText = null;
        java.lang.String itemSellPriceText = null;

        // 0x3f covers bits 0 to 5.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Example: only property 48 changed, so dirtyFlags is 0x4; 0x4 & 0x25 is nonzero
                // while 0x23, 0x31 and 0x29 give zero, so only skuCountText is read and only
                // refundText is rewritten.
                if ((dirtyFlags & 0x23L) != 0) {
                    // A null item leaves the string null, so setText empties its text view.
                    if (item != null) {
                        // read item.skuFullName
                        itemSkuFullName = item.getSkuFullName();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (item != null) {
                        // read item.skuCountText
                        itemSkuCountText = item.getSkuCountText();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (item != null) {
                        // read item.sellPriceText
                        itemSellPriceText = item.getSellPriceText();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (item != null) {
                        // read item.skuSmallText
                        itemSkuSmallText = item.getSkuSmallText();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemSkuSmallText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, itemSkuFullName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One read feeds both price views, so after any pass that matches 0x31 they show the
            // same string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemSellPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, itemSellPriceText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundText, itemSkuCountText);
        }
    }

}
