/*
 * Shows one address-list item by copying an AddressManagerViewModule's name, telephone and
 * receiver address into three TextViews. setModel and the field-change callbacks set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes a copy of
 * those bits and clears them. It then re-reads and re-registers only the observable fields whose
 * masks match, and writes their strings into the matching views. Bit layout: 0x1 model, 0x2
 * receiverAddress, 0x4 name, 0x8 telPhone, 0x10 full refresh.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;

public class FragmentAddressManagerItemBindingImpl extends FragmentAddressManagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs to their slots in the array filled by mapBindings. Slots 0 to 3 are
        // not listed here: they hold the root and the three TextViews that are filled from the
        // model.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_address_item, 4);
        sViewsWithIds.put(R.id.default_tv, 5);
        sViewsWithIds.put(R.id.rl_default_address, 6);
        sViewsWithIds.put(R.id.check_selcet_img, 7);
        sViewsWithIds.put(R.id.change_address_manager, 8);
        sViewsWithIds.put(R.id.iv_edit, 9);
        sViewsWithIds.put(R.id.rl_del, 10);
        sViewsWithIds.put(R.id.iv_del, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Slots 1, 2 and 3 receive the name, the telephone and the receiver address, in that order, in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentAddressManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddressManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: 0 model, 1 receiverAddress, 2 name, 3 telPhone,
        // matching updateRegistration and onFieldChange. The view arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll comes last so that the first executeBindings fills every TextView from
        // whatever model is set by then; with no model each gets a null string.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x10 alone matches all three masks 0x13, 0x15
                // and 0x19 in executeBindings, so every field is re-read and every view rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the variable ID for the model; any other ID changes nothing and returns false.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule Model) {
        // Registers the model in slot 0, replacing any earlier registration, so its whole-object
        // notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new model makes all three fields be re-read
            // and re-registered.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule) object, fieldId);
            case 1 :
                return onChangeModelReceiverAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule Model, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the model dirty; notifications
        // for single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReceiverAddress(androidx.databinding.ObservableField<java.lang.String> ModelReceiverAddress, int fieldId) {
        // An ObservableField signals a new value with fieldId 0, which sets this field's own bit
        // only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTelPhone(androidx.databinding.ObservableField<java.lang.String> ModelTelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during the view
        // updates set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelReceiverAddressGet = null;
        java.lang.String modelNameGet = null;
        com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule model = mModel;
        java.lang.String modelTelPhoneGet = null;
        ObservableField<String> modelReceiverAddress = null;
        ObservableField<String> modelName = null;
        ObservableField<String> modelTelPhone = null;

        // 0x1f covers all five flags; when none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // each field is registered so that its own changes mark its own dirty flag
            if ((dirtyFlags & 0x13L) != 0) {
                // Mask 0x13 is model, receiverAddress and full refresh. Example: a name change
                // leaves dirtyFlags at 0x4; 0x4 & 0x13 is 0, so this block is skipped while the
                // 0x15 block runs.
                if (model != null) {
                    modelReceiverAddress = model.receiverAddress;
                }
                // Re-registering follows the current model's field, so after a model swap the old
                // field's listener is replaced. A null model registers null.
                updateRegistration(1, modelReceiverAddress);
                if (modelReceiverAddress != null) {
                    modelReceiverAddressGet = modelReceiverAddress.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    modelName = model.name;
                }
                updateRegistration(2, modelName);
                if (modelName != null) {
                    modelNameGet = modelName.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelTelPhone = model.telPhone;
                }
                updateRegistration(3, modelTelPhone);
                if (modelTelPhone != null) {
                    modelTelPhoneGet = modelTelPhone.get();
                }
            }
        }
        // Uses the same masks as the read blocks, so a view is written only when its string was
        // just read in this pass.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTelPhoneGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelReceiverAddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.receiverAddress
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.telPhone
        flag 4 (0x10L): null
    flag mapping end*/
}
