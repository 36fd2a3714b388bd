/*
 * Concrete binding for fragment_testmodel that records pending work in the mDirtyFlags bit mask
 * and applies it in executeBindings. The constructor maps five view slots, wraps a click callback
 * and calls invalidateAll, whose bit 0x2 makes the next pass attach that callback to backBtn.
 * setModel registers the model in observer slot 0 and sets bit 0x1, and a whole-object change
 * reported through onFieldChange sets the same bit. A click on backBtn goes through
 * _internalCallbackOnClick, which calls onClickBtn on whichever model is current at that moment.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class FragmentTestmodelBindingImpl extends FragmentTestmodelBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 come from ids. Slot 0 (the root FrameLayout) and slot 1 (backBtn) are read
        // from the bindings array without an entry here.
        sViewsWithIds.put(R.id.waveline, 2);
        sViewsWithIds.put(R.id.charm_tv, 3);
        sViewsWithIds.put(R.id.charm_num_tv, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public FragmentTestmodelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTestmodelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model, which setModel registers as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.dorrefen.foreoasianapp.widget.waveview.MyWaveView) bindings[2]
            );
        this.backBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; with a single callback that id
        // is never inspected.
        mCallback27 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the mask holds only 0x2 until setModel or a change
                // event adds 0x1.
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
        // 44: id of the "model" variable
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel Model) {
        // Moves observer slot 0 to the new model, so its change events reach onFieldChange with
        // localFieldId 0.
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
                return onChangeModel((com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel Model, int fieldId) {
        // Only field id 0 (the whole object) marks the binding dirty; any other property change
        // returns false and triggers no rebind.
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
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel model = mModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the full invalidate wires the listener. setModel does not need to, because the
            // callback reads mModel at click time.
            this.backBtn.setOnClickListener(mCallback27);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no model is set is ignored; a model set later is used without any rebind.
        com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClickBtn();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
