/*
 * Connects the address manager layout to an AddressManagerViewModule through a single action: a
 * click on the Button in slot 1 calls onClickAddAddress. No view reads model properties, so a
 * model change sets bit 0x1, which executeBindings never tests. Only the full-pass bit 0x2 from
 * invalidateAll matters, and it attaches the click listener. The handler reads the model at click
 * time, so a swapped model takes effect on the next click with no rebind work.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;

public class FragmentAddressManagerBindingImpl extends FragmentAddressManagerBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are located by id into slots 2 to 5; the tagged root and button fill
        // slots 0 and 1.
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.layout_error, 3);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 4);
        sViewsWithIds.put(R.id.seller_order_recycler_empty, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final View.OnClickListener mCallback25;

    public FragmentAddressManagerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddressManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts in slots 2 and 3 are wrapped in their own bindings, or passed as
        // null when the slot is empty; the recycler and the LinearLayout pass as plain views.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? com.dorrefen.foreoasianapp.databinding.EmptyViewAddressListBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? com.dorrefen.foreoasianapp.databinding.EmptyViewErrorBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorrefen.foreoasianapp.widget.MyRecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and that bit alone drives executeBindings, so this call is what
                // attaches the button listener.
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
        // Id 44 is the model; any other id returns false.
        boolean variableSet = true;
        // 44: model
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule Model) {
        // Moves observation slot 0 to the new model; its notifications only mark bit 0x1, which no
        // view depends on.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule Model, int fieldId) {
        // Only the whole-object change, field id 0, is recognised; a specific property
        // notification returns false and triggers no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule model = mModel;
        // A model change alone sets 0x1 and skips this block, so the listener is set only on a
        // full pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is read into a local so the check and the call see the same object; with no model
        // the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onClickAddAddress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
