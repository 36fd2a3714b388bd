/*
 * Keeps a shop item card (a CardView with an image and three text views) in step with a
 * GuessULikeItemViewModel. setViewModule stores the model, registers it as local field 0, sets bit
 * 0 and schedules a rebind. Later property changes come back through onFieldChange and
 * onChangeItem, which set one dirty bit per watched property. executeBindings takes and clears
 * mDirtyFlags under the lock, calls only the getters whose mask matches, and writes productName,
 * price and description into nameText, priceText and subtitleText. Every access to mDirtyFlags is
 * synchronized on this binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class GuessULikeItemBindingImpl extends GuessULikeItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is found by its view id, at slot 4; the views at slots 0 to 3 are found by
     * their layout tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_image, 4);
    }
    // bit 0: view module, bits 1-3: its bound fields, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public GuessULikeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 5 views: the four tagged slots 0 to 3 plus the
        // id-mapped image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuessULikeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the view model, is ever
        // registered, by updateRegistration.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the layout tags mapBindings used to find these views, now that they are held in
        // fields.
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so bind and getBinding on that view can find it
        // again.
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings calls every getter; with no
        // model set yet, all three texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 4 alone is enough, since every mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, a set dirty bit is the only pending state to report.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not handled, and a value of another type fails the cast.
        if (15 == variableId) {
            setViewModule((com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel ViewModule) {
        // Moves the property-change listener to the new model, or drops it for null, before
        // storing it, so changes to an old model stop marking this binding dirty.
        updateRegistration(0, ViewModule);
        this.viewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 15 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; a change reported for any other slot is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel ItemObj, int fieldId) {
        // fieldId 0 sets bit 0, the same bit setViewModule sets, so every getter is called again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Property 20 sets bit 1, which the 0x13 mask tests, so productName is read again and
            // nameText rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // Property 28 sets bit 2, tested by the 0x15 mask: description goes into subtitleText.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Property 32 sets bit 3, tested by the 0x19 mask: price goes into priceText.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids leave the flags alone and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleDescription = null;
        java.lang.String viewModuleProductName = null;
        // The model is read once into a local, so all three getters in this pass see the same
        // object even if setViewModule runs meanwhile.
        com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeItemViewModel viewModule = this.viewModule;
        java.lang.String viewModulePrice = null;

        // 0x1f covers every bit, including the full-rebind bit.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: only property 28 changed, so dirtyFlags is 0x4; 0x4 & 0x15 is nonzero
                // while 0x13 and 0x19 give zero, so only description is read.
                if ((dirtyFlags & 0x15L) != 0) {
                    // A null model leaves the string null, so setText later empties the text view.
                    if (viewModule != null) {
                        // read viewModule.description
                        viewModuleDescription = viewModule.getDescription();
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModule != null) {
                        // read viewModule.productName
                        viewModuleProductName = viewModule.getProductName();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModule != null) {
                        // read viewModule.price
                        viewModulePrice = viewModule.getPrice();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // The writes test the same masks as the reads, so a view is written only when its
            // string was just fetched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModuleProductName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModulePrice);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModuleDescription);
        }
    }
}
