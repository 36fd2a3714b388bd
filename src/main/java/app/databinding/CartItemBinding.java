/*
 * Binds one cart row, rooted in a SwipeMenuLayout, to a ShopcarProductViewModel. It sets a
 * checkbox's visibility and four text views from the model, and writes edits in two of those text
 * views back into the model. setModel() registers the model and sets bit 0x10. Each observable
 * field read in executeBindings() is registered under its own local id, so a later change arrives
 * in onFieldChange, sets one bit and requests a rebind. executeBindings() takes and clears the
 * bits under the lock, then re-reads and re-sets only the views whose mask meets those bits.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.shopcar.ShopcarProductViewModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class CartItemBinding extends ShopCarProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // Writes text edited in skuText back into item.smallText
    private InverseBindingListener skuTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(skuText);
            // The model is read when the edit happens, not when the listener was created, so edits
            // reach whichever model setModel() bound last; a null model or a null field drops the
            // edit.
            ShopcarProductViewModel itemModel = model;
            boolean modelJavaLangObjectNull = (itemModel) != null;
            if (modelJavaLangObjectNull) {
                ObservableField<String> itemSmallText = itemModel.smallText;
                boolean itemSmallTextJavaLangObjectNull = (itemSmallText) != null;
                if (itemSmallTextJavaLangObjectNull) {
                    itemSmallText.set(textString);
                }
            }
        }
    };
    // Writes text edited in countText back into item.skuCountText
    private InverseBindingListener countTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(countText);
            ShopcarProductViewModel itemModel = model;
            boolean modelJavaLangObjectNull = (itemModel) != null;
            if (modelJavaLangObjectNull) {
                ObservableField<String> itemSkuCountText = itemModel.skuCountText;
                boolean itemSkuCountTextJavaLangObjectNull = (itemSkuCountText) != null;
                if (itemSkuCountTextJavaLangObjectNull) {
                    itemSkuCountText.set(textString);
                }
            }
        }
    };
    /**
     * The root view in slot 0, kept here because the superclass constructor receives only child
     * views.
     */
    @NonNull
    private final SwipeMenuLayout swipeMenu;
    /**
     * Starts with every bit set, so any check before the first invalidateAll() call sees pending work. invalidateAll()
     * then narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    static {
        // Ids listed here map to slots 6 to 12 of the bindings array; slots 1 to 5 are the five
        // views whose tags the constructor clears, and slot 0 is the root swipeMenu.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.deploy_tv,6);
        viewsWithIds.put(R.id.rl_image,7);
        viewsWithIds.put(R.id.goods_image,8);
        viewsWithIds.put(R.id.ll_goodSkuSmallText,9);
        viewsWithIds.put(R.id.reduce_goods_num,10);
        viewsWithIds.put(R.id.increase_goods_num,11);
        viewsWithIds.put(R.id.del_btn,12);
    }

    private CartItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The count 5 covers local ids 0 to 4, which updateRegistration and onFieldChange use;
        // observing another field would need a larger count.
        super(bindingComponent, root,
                5, (CheckBox) bindings[1], (Button) bindings[12], (TextView) bindings[6],
                (TextView) bindings[3], (ImageView) bindings[8], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[11],
                (RelativeLayout) bindings[9], (TextView) bindings[10], (RelativeLayout) bindings[7]);
        this.checkBox.setTag(null);
        this.skuText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.stockText.setTag(null);
        this.swipeMenu = (SwipeMenuLayout) bindings[0];
        this.swipeMenu.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first pass of executeBindings() installs the text watchers and fills
        // every view.
        invalidateAll();
    }

    public CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus twelve child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Replaces any pending bits with 0x40 instead of adding to them. Every mask in executeBindings() contains
     * 0x40, so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    /**
     * True from any change until the next pass of executeBindings() clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is handled; any other id returns false and leaves the model
        // unchanged.
        if (15 == variableId) {
            setModel((ShopcarProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ShopcarProductViewModel item) {
        // Registering under local id 4 replaces the listener on the previous model, so that
        // model's later changes no longer reach onChangeItem.
        updateRegistration(4, item);
        this.model = item;
        synchronized (this) {
            // Bit 0x10 is part of each of the masks 0x51, 0x52, 0x54, 0x58 and 0x70, so a new
            // model refreshes every bound view, while the 0x40-only text watcher step is skipped.
            dirtyFlags |= 0x10L;
        }
        // The rebind is scheduled rather than run inside this call, so several changes made
        // together are applied in one pass of executeBindings().
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: ids 0 to 3 are the fields
        // registered in executeBindings(), and id 4 is the model from setModel().
        switch (localFieldId) {
            case 0:
                return onChangeItemQuantity((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemPrice((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeItemSubtotal((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeItem((ShopcarProductViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemQuantity(ObservableField<Integer> ItemQuantity, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableField reports on set(); any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 0 holds item.visibility, and bit 0x1 selects only mask 0x51, so just
                // the checkbox visibility is re-read and re-set.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 1 is registered to item.skuCountText, and bit 0x2 selects only mask
                // 0x52. For example, skuCountText.set("3") sets 0x2, and the next pass re-reads
                // that field and updates only countText.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemPrice(ObservableField<String> ItemPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 2 holds item.smallText; bit 0x4 matches mask 0x54, so smallText is
                // re-read into skuText.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubtotal(ObservableField<String> ItemSubtotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 3 holds item.skuName; bit 0x8 matches mask 0x58, so skuName is re-read
                // into priceText.
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(ShopcarProductViewModel Item, int fieldId) {
        // fieldId 0 means the model reported that all its properties changed, which sets the same
        // bit as setModel().
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach a view only under the same mask that assigns them, so a view is
        // never overwritten with an unread default.
        int checkBoxVisibility = 0;
        String itemSkuCountGet = null;
        ShopcarProductViewModel itemModel = model;
        Integer itemVisibilityGet = null;
        String itemSmallTextGet = null;
        ObservableField<String> itemSkuCountText = null;
        ObservableField<String> itemSmallText = null;
        String itemSkuNameGet = null;
        ObservableField<Integer> itemVisibility = null;
        String itemPrice = null;
        ObservableField<String> itemSkuName = null;

        // 0x7f covers bits 0 to 6, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is its field's own bit plus 0x10 (new model) and 0x40 (rebind all); for
            // example, 0x51 = 0x40 | 0x10 | 0x1.
            if ((dirtyFlags & 0x51L) != 0) {
                itemVisibility = itemModel != null ? itemModel.visibility : null;
                // Re-registering here moves the listener onto the current model's field; with a
                // null model or field, the registration for this id is removed.
                updateRegistration(0, itemVisibility);
                itemVisibilityGet = itemVisibility != null ? itemVisibility.get() : null;
                // safeUnbox turns a null Integer into 0, so a missing model or value leaves the
                // checkbox at 0, which setVisibility treats as VISIBLE.
                checkBoxVisibility = ViewDataBinding.safeUnbox(itemVisibilityGet);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                itemSkuCountText = itemModel != null ? itemModel.skuCountText : null;
                updateRegistration(1, itemSkuCountText);
                itemSkuCountGet = itemSkuCountText != null ? itemSkuCountText.get() : null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                itemSmallText = itemModel != null ? itemModel.smallText : null;
                updateRegistration(2, itemSmallText);
                itemSmallTextGet = itemSmallText != null ? itemSmallText.get() : null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                itemSkuName = itemModel != null ? itemModel.skuName : null;
                updateRegistration(3, itemSkuName);
                itemSkuNameGet = itemSkuName != null ? itemSkuName.get() : null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                // getPrice() is a plain getter, not a registered field, so it is re-read only for
                // a new model, a rebind of all views, or property 32 on the model.
                itemPrice = itemModel != null ? itemModel.getPrice() : null;
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so a value written back by the watcher does not bounce back and forth.
            TextViewBindingAdapter.setText(this.skuText, itemSmallTextGet);
        }
        // The watchers are attached only when 0x40 is set, which is the pass after
        // invalidateAll(); later passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.skuText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, skuTextListener);
            TextViewBindingAdapter.setTextWatcher(this.countText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, countTextListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, itemSkuNameGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.countText, itemSkuCountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, itemPrice);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item.visibility
        flag 1 (0x2L): item.skuCountText
        flag 2 (0x4L): item.smallText
        flag 3 (0x8L): item.skuName
        flag 4 (0x10L): item
        flag 5 (0x20L): item, property 32
        flag 6 (0x40L): rebind all
    flag mapping end*/
}
