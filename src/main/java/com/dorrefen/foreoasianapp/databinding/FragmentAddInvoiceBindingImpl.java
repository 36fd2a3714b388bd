/*
 * Concrete binding for the invoice form. It maps eleven ids and the root LinearLayout into the
 * parent's view fields and tracks the model with two dirty flags. setVariable sends BR.model to
 * setModel, and onFieldChange sends changes of observed field 0 to onChangeModel. executeBindings
 * takes and clears the flags but writes no view value from the model.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.BR;
import com.dorrefen.foreoasianapp.R;

public class FragmentAddInvoiceBindingImpl extends FragmentAddInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers in the mapBindings array. The super call below casts slot n into the parent
        // field whose parameter position it matches, so both lists must stay in step.
        sViewsWithIds.put(R.id.papery_invoice, 1);
        sViewsWithIds.put(R.id.not_invoice, 2);
        sViewsWithIds.put(R.id.info_invoice_ll, 3);
        sViewsWithIds.put(R.id.personal_invoice, 4);
        sViewsWithIds.put(R.id.company_invoice, 5);
        sViewsWithIds.put(R.id.ll_company_name, 6);
        sViewsWithIds.put(R.id.company_name_et, 7);
        sViewsWithIds.put(R.id.tax_num_et, 8);
        sViewsWithIds.put(R.id.ll_personal_name, 9);
        sViewsWithIds.put(R.id.personal_name_et, 10);
        sViewsWithIds.put(R.id.commit_invoice_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 for the root and 1 to 11 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, for the model. The casts reorder slots to
        // the parent's parameter order; for example, slot 11 becomes commitInvoiceBtn and slot 1
        // becomes paperyInvoice.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[5]
            , (com.dorrefen.foreoasianapp.widget.ClearEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.dorrefen.foreoasianapp.widget.ClearEditText) bindings[10]
            , (com.dorrefen.foreoasianapp.widget.ClearEditText) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the flag mapped to no expression, replacing the all-ones
                // start value.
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
        // Any other id leaves variableSet false, so the caller sees the variable was not handled
        // here. A non-AddInvoiceViewModule value fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.invoice.AddInvoiceViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.invoice.AddInvoiceViewModule Model) {
        // Only stores the reference: it calls neither updateRegistration nor requestRebind and
        // sets no dirty flag.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model's slot; the cast relies on that pairing.
                return onChangeModel((com.dorrefen.foreoasianapp.shop.invoice.AddInvoiceViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.invoice.AddInvoiceViewModule Model, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true; a change reported
        // for a single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving during this pass marks flags
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
