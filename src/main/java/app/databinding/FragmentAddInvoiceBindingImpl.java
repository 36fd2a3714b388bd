/*
 * Concrete binding for the add-invoice form: it maps twelve view slots, passes eleven of them to
 * the parent constructor and keeps the root. All views are found through the ids in sViewsWithIds
 * and no expression updates them, so executeBindings only clears the dirty flags. The
 * InvoiceViewModel given through setVariable or setInvoiceInfo is stored for getInvoiceInfo.
 * onFieldChange marks flag 0x1 for local field 0 and field id 0, and invalidateAll sets flag 0x2
 * and schedules a pass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.invoice.InvoiceViewModel;

public class FragmentAddInvoiceBindingImpl extends FragmentAddInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are filled by id and slot 0 is the root; for example, commit_invoice_btn
        // lands in slot 11, which the constructor passes first as commitInvoiceButton.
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

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAddInvoiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddInvoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order, taking slots 11, 5, 7, 3, 6, 9, 2, 1, 4, 10 and
        // 8 in turn.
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
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 15 maps to the invoice model here; a value of another type throws ClassCastException,
        // and any other id returns false.
        if (15 == variableId) {
            setInvoiceInfo((InvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInvoiceInfo(@Nullable InvoiceViewModel InvoiceInfo) {
        // Stores the reference that getInvoiceInfo returns.
        this.mInvoiceInfo = InvoiceInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvoiceInfo((InvoiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvoiceInfo(InvoiceViewModel InvoiceInfo, int fieldId) {
        // Field id 0 sets flag 0x1 and returns true; other field ids return false.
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
        // Reading and zeroing under the lock makes hasPendingBindings return false once this pass
        // has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoiceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
