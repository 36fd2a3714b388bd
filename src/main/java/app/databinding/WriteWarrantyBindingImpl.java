/*
 * Connects the write-warranty layout to WriteWarrantyBinding. The constructor locates the form's
 * views through mapBindings, hands them to the superclass, and then schedules a pass. setModel
 * only stores the model, and executeBindings just takes and clears the dirty bits without touching
 * any view. The flag bookkeeping follows the same pattern as the warranty-info binding, with
 * mDirtyFlags read and written only while synchronized on this object.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;

import com.dorrefen.foreoasianapp.shop.warranty.model.WriteWarrantyModel;

public class WriteWarrantyBindingImpl extends WriteWarrantyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 through 12 are each keyed by a layout id; slot 0 is the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cb_choose1, 2);
        sViewsWithIds.put(R.id.cb_choose2, 3);
        sViewsWithIds.put(R.id.cb_choose3, 4);
        sViewsWithIds.put(R.id.cb_choose4, 5);
        sViewsWithIds.put(R.id.cb_choose5, 6);
        sViewsWithIds.put(R.id.cb_choose6, 7);
        sViewsWithIds.put(R.id.reason_et, 8);
        sViewsWithIds.put(R.id.result_image_rv1, 9);
        sViewsWithIds.put(R.id.result_image_rv2, 10);
        sViewsWithIds.put(R.id.ufo_image_rv, 11);
        sViewsWithIds.put(R.id.commit_btn, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    
    public WriteWarrantyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 through 12 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WriteWarrantyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, keyed by R.id.toolbar, fills the divider field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. executeBindings tests no bits, so that pass only clears the flags,
                // after which hasPendingBindings returns false.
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
        // Variable id 15 is the only one accepted; any other id returns false.
        if (15 == variableId) {
            setModel((WriteWarrantyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WriteWarrantyModel model) {
        // Only assigns the field. No observer is registered and no rebind is requested, so nothing
        // on screen changes.
        this.model = model;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WriteWarrantyModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and reports that a rebind is needed; any other id returns false.
     */
    private boolean onChangeModel(WriteWarrantyModel Model, int fieldId) {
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
        // Clearing under the lock means hasPendingBindings reports false once this pass has run,
        // until a new bit is set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
