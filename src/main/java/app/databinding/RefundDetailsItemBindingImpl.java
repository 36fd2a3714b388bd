/*
 * Fills a refund detail row from a RefundDetailsIttemViewModule: four text views show the item's
 * size, shop name, price and goods count, and the price view's visibility follows the item's
 * showPrice field. setItem and the two change callbacks only raise dirty bits under the object's
 * lock and request a rebind. executeBindings later takes a snapshot of the bits and touches only
 * the views whose masks overlap them. Two fields are observed: slot 0 is the item itself, and slot
 * 1 is its showPrice field, which executeBindings re-registers each time it reads it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a RefundDetailsIttemViewModule to a refund detail row. Dirty bits: 0x1 the item was
 * replaced, 0x2 the item.showPrice value changed, 0x4/0x8/0x10/0x20 item properties 39/21/32/48
 * changed, and 0x40 means refresh everything.
 */
public class RefundDetailsItemBindingImpl extends RefundDetailsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_image, 5);
        sViewsWithIds.put(R.id.ll_goods_data, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RefundDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root FrameLayout at 0, the four data-bound text views at 1 to 4, and
        // the two id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefundDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[6]
            );
        // These four text views are the ones executeBindings writes to; clearing their tags drops
        // the markers used while mapping.
        this.nameText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the refresh-everything bit, and every mask in executeBindings includes
                // it, so the first pass fills all views.
                mDirtyFlags = 0x40L;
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
        // 15 is the variable id this row uses for its item; any other id is refused, and the
        // method returns false.
        if (15 == variableId) {
            setItem((RefundDetailsIttemViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RefundDetailsIttemViewModule Item) {
        // Moves the slot-0 listener from the previous item to the new one, so a replaced item
        // stops driving this row; a null item just removes the listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its item variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RefundDetailsIttemViewModule) object, fieldId);
            case 1 :
                // Slot 1 only ever holds the showPrice field that executeBindings registers.
                return onChangeItemFlag((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(RefundDetailsIttemViewModule Item, int fieldId) {
        // Property id 0 means all of the item's properties changed, so it raises the same bit as
        // replacing the item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id is ignored, and no rebind is requested.
        return false;
    }
    private boolean onChangeItemFlag(ObservableField<Integer> ItemFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int flagVisibility = 0;
        RefundDetailsIttemViewModule Item = mItem;
        java.lang.String productQuantityText = null;
        java.lang.String fieldSmallText = null;
        java.lang.String productTitleText = null;
        java.lang.String productPriceText = null;

        // 0x7f is the union of all seven bits, and each inner mask is one property bit plus 0x40
        // and 0x1. For example, property 21 firing sets 0x8, which overlaps only 0x49, so just the
        // size is re-read and nameText is the only view touched.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0 && Item != null) {
                        // read item.getGoodsNum()
                        productQuantityText = Item.getGoodsNum();
                }
                if ((dirtyFlags & 0x49L) != 0 && Item != null) {
                        // read item.getGoodSize()
                        fieldSmallText = Item.getGoodSize();
                }
                // This also runs on 0x1, so a new item moves the slot-1 listener to the new item's
                // showPrice and stops watching the old one.
                if ((dirtyFlags & 0x43L) != 0) {
                        ObservableField<java.lang.Integer> ItemFlag = null;
                        if (Item != null) {
                            // read item.showPrice
                            ItemFlag = Item.showPrice;
                        }
                        updateRegistration(1, ItemFlag);

                        // the flag holds the visibility of the price view
                        flagVisibility = ViewDataBinding.safeUnbox(ItemFlag != null ? ItemFlag.get() : null);
                }
                if ((dirtyFlags & 0x45L) != 0 && Item != null) {
                        // read item.getShopName()
                        productTitleText = Item.getShopName();
                }
                if ((dirtyFlags & 0x51L) != 0 && Item != null) {
                        // read item.getGoodsPrice()
                        productPriceText = Item.getGoodsPrice();
                }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            // With a null item the getters are skipped, so each text view is set to null.
            TextViewBindingAdapter.setText(this.nameText, fieldSmallText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, productTitleText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, productPriceText);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // A null item or a null showPrice value unboxes to 0, which is View.VISIBLE, so the
            // price shows by default.
            this.priceText.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, productQuantityText);
        }
    }
}
