/*
 * Concrete two-way binding for fragment_warranty_info: the model's proName and proSn are shown in
 * tvProdName and tvProdSn, and text edited in those views is written back through two
 * InverseBindingListeners. Pending work lives in the mDirtyFlags mask, whose bits follow the flag
 * mapping at the end. setModel and onFieldChange set bits 0x1 to 0x4, invalidateAll sets 0x8, and
 * executeBindings copies and clears the mask under the lock before reading the getters and pushing
 * text. The constructor maps 13 slots and ends with invalidateAll, so the first pass installs the
 * text watchers.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class FragmentWarrantyInfoBindingImpl extends FragmentWarrantyInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds the included top bar's root, which the constructor wraps with
        // TopbarBinding.bind.
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.icon_productbg, 4);
        sViewsWithIds.put(R.id.iv_prod_icon, 5);
        sViewsWithIds.put(R.id.pick_date_rl, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.spinner_rl2, 8);
        sViewsWithIds.put(R.id.ll_nice_spinner, 9);
        sViewsWithIds.put(R.id.nice_spinner, 10);
        sViewsWithIds.put(R.id.result_image_rv, 11);
        sViewsWithIds.put(R.id.commit_btn_warranty, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Called by the text watcher installed in executeBindings; it reads the view's current text
     * and calls setProName, dropping the edit when no model is set.
     */
    private androidx.databinding.InverseBindingListener tvProdNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.proName
            //         is model.setProName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvProdName);
            boolean modelJavaLangObjectNull = false;
            com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setProName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Mirrors the proName listener for tvProdSn, writing through setProSn and ignoring edits while
     * mModel is null.
     */
    private androidx.databinding.InverseBindingListener tvProdSnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.proSn
            //         is model.setProSn((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvProdSn);
            boolean modelJavaLangObjectNull = false;
            com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setProSn(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the mask with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWarrantyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWarrantyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model, which setModel registers as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (org.angmarch.views.NiceSpinner) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , bindings[3] != null ? TopbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProdName.setTag(null);
        this.tvProdSn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. Bit 0x8 is the only bit that installs the text watchers, and
                // it also forces both text values to be re-read.
                mDirtyFlags = 0x8L;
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
            setModel((com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel Model) {
        // Slot 0 ties this model's change events to onFieldChange case 0.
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
                return onChangeModel((com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel Model, int fieldId) {
        // 0: whole object, 55: proName, 56: proSn
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing under the lock means bits set while this pass runs, for example by a change
            // event arriving as text is pushed, wait for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelProSn = null;
        java.lang.String modelProName = null;
        com.dorrefen.foreoasianapp.shop.warrantyinfo.model.WarrantyInfoModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8, so the serial is re-read when the model is replaced, proSn
            // changes or everything is invalidated. A proName change alone sets 0x2, and 0x2 & 0xd
            // is 0, so the serial is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.proSn
                        modelProSn = model.getProSn();
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8, so the name is re-read for a new model, a proName change or
            // a full invalidate; for a proSn change, 0x4 & 0xb is 0.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.proName
                        modelProName = model.getProName();
                    }
            }
        }
        // A null model leaves modelProName null, and that null is still passed to setText.
        if ((dirtyFlags & 0xbL) != 0) {
            // The setText adapter leaves the view untouched when the text is unchanged, so a
            // write-back from the inverse listener does not re-set the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProdName, modelProName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watchers call the inverse listeners when the text changes. They are installed
            // only on the 0x8 pass, so this happens once per full invalidate, not on every model
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvProdName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvProdNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvProdSn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvProdSnandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProdSn, modelProSn);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.proName
        flag 2 (0x4L): model.proSn
        flag 3 (0x8L): null
    flag mapping end*/
}
