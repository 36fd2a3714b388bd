/*
 * Binds an AddressViewModule to the address form in both directions. Model getters fill three
 * ClearEditText fields and the details text view, and edits in those fields are written back
 * through the model's setters. A click on the inner LinearLayout calls onClickAddress. setModel
 * and the model's property notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and updates only the views whose mask they
 * match. Bit 0x20 marks a full pass, which also attaches the text watchers and the click listener.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule;
import com.dorrefen.foreoasianapp.widget.ClearEditText;

public class FragmentAddressBindingImpl extends FragmentAddressBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes and sViewsWithIds tell mapBindings how to fill the bindings array: only
     * check_selcet_img is located by id, into slot 6, while slots 0 to 5 come from binding tags in
     * the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_selcet_img, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ClearEditText mboundView1;
    @NonNull
    private final ClearEditText mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ClearEditText mboundView5;
    // listeners
    private final View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Each of the three listeners reads the current text of its field and writes it to the
        // model; with no model set, the edit stays only in the view.
        @Override
        public void onChange() {
            // push the edited text back into model.receiverName
            String receiverName = TextViewBindingAdapter.getTextString(mboundView1);
            AddressViewModule model = mModel;
            if (model != null) {
                model.setReceiverName(receiverName);
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into model.receiverMobileNumber
            String receiverMobileNumber = TextViewBindingAdapter.getTextString(mboundView2);
            AddressViewModule model = mModel;
            if (model != null) {
                model.setReceiverMobileNumber(receiverMobileNumber);
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into model.street
            String street = TextViewBindingAdapter.getTextString(mboundView5);
            AddressViewModule model = mModel;
            if (model != null) {
                model.setStreet(street);
            }
        }
    };

    public FragmentAddressBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indices 0 to 6, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 holds the model, matching
        // updateRegistration(0, ...) in setModel and case 0 in onFieldChange. Slots 4 and 6 go to
        // fields of the base class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clearing each tag removes the binding marker that mapBindings read.
        this.addressDetailsTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrefen.foreoasianapp.widget.ClearEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dorrefen.foreoasianapp.widget.ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.dorrefen.foreoasianapp.widget.ClearEditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Runs after every view field is assigned, since the scheduled executeBindings
        // dereferences them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-pass bit. Because 0x20 is inside
                // every mask in executeBindings, it refreshes every view and attaches every
                // listener.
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
        // Only variable id 44, the model, belongs to this layout; any other id returns false and
        // leaves the binding unchanged.
        boolean variableSet = true;
        // 44: model
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule Model) {
        // updateRegistration moves observation in slot 0 from the old model to the new one, so the
        // new model's property changes reach onFieldChange; a null model clears the slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of all four read masks, so swapping the model refreshes every bound
            // text.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own model property before the rebind runs.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule Model, int fieldId) {
        // Field id 0 means the whole model changed and maps to 0x1. Each other recognised id sets
        // the bit the flag mapping lists for one property; for example, 58 sets 0x4, the
        // receiverMobileNumber bit. Unknown ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change reported during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressDetailsJavaLangObjectNullCharSequenceNullStrings = null;
        java.lang.String streetJavaLangObjectNullCharSequenceNullStrings = null;
        com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule model = mModel;
        java.lang.String modelReceiverMobileNumber = null;
        java.lang.String modelReceiverName = null;

        // 0x3f covers all six bits, and each inner mask is one property's bit plus 0x1 and 0x20.
        // Example: a change to field 58 leaves 0x4. 0x4 & 0x25 is non-zero, so the mobile number
        // is read and written to mboundView2, while 0x4 & 0x23 is zero, so the receiver name is
        // left alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                // With a null model every value stays null, and the matching setText calls below
                // pass null to their views.
                if (model != null) {
                    // read model.receiverMobileNumber
                    modelReceiverMobileNumber = model.getReceiverMobileNumber();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.street
                    streetJavaLangObjectNullCharSequenceNullStrings = model.getStreet();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.addressDetails
                    addressDetailsJavaLangObjectNullCharSequenceNullStrings = model.getAddressDetails();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read model.receiverName
                    modelReceiverName = model.getReceiverName();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.addressDetailsTv, addressDetailsJavaLangObjectNullCharSequenceNullStrings);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelReceiverName);
        }
        // Only a full pass gets here; a model swap alone (0x1) does not re-attach the watchers.
        // The three null arguments leave the before, on and after text-change hooks unset, so only
        // the inverse listener fires.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback28);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelReceiverMobileNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, streetJavaLangObjectNullCharSequenceNullStrings);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressViewModule model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is read once into a local so the null check and the call use the same object; a
        // click with no model does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onClickAddress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.receiverName
        flag 2 (0x4L): model.receiverMobileNumber
        flag 3 (0x8L): model.addressDetails
        flag 4 (0x10L): model.street
        flag 5 (0x20L): null
    flag mapping end*/
}
