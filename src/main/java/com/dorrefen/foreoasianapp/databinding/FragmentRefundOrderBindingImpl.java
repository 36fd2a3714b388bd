/*
 * Binds a RefundOrderModule to the refund order screen in both directions. Model values are pushed
 * into an EditText and the preferential price text, and edits in the EditText are written back to
 * the model's orderRemark. setModel, invalidateAll and the model's change callbacks record changes
 * as bits in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings snapshots
 * and clears the bits under the lock, then refreshes only the views those bits cover. The text
 * watcher that carries edits back is installed only on a full pass.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrefen.foreoasianapp.R;

public class FragmentRefundOrderBindingImpl extends FragmentRefundOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 11 of the bindings array, so mapBindings places each of those
     * views at a fixed index that the constructor reads back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_refund_tips, 3);
        sViewsWithIds.put(R.id.tv_storename, 4);
        sViewsWithIds.put(R.id.myorder_details_recy, 5);
        sViewsWithIds.put(R.id.reason_ll, 6);
        sViewsWithIds.put(R.id.reason_tv, 7);
        sViewsWithIds.put(R.id.pic_ll, 8);
        sViewsWithIds.put(R.id.pic_tv, 9);
        sViewsWithIds.put(R.id.result_image_rv, 10);
        sViewsWithIds.put(R.id.commit_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The EditText in slot 2 has no public field; only this class and its inverse listener use it.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Called through the watcher that executeBindings installs. The write is a direct field
        // assignment, so nothing on the model side is notified.
        @Override
        public void onChange() {
            // writes the edited text back to model.orderRemark
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule model = mModel;
            // model != null
            boolean modelOrderRemarkJavaLangObjectNull = false;



            // With no model bound, the edit is dropped: the view keeps the text, but nothing
            // stores it.
            modelOrderRemarkJavaLangObjectNull = (model) != (null);
            if (modelOrderRemarkJavaLangObjectNull) {




                model.orderRemark = ((java.lang.String) callbackArg_0);
            }
        }
    };



    public FragmentRefundOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots. Slot 0 is the root, slot 1 the price text, slot
        // 2 the EditText, and slots 3 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRefundOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the bound views' tags now that the references are held; setRootTag then ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPreferentialPrice.setTag(null);
        setRootTag(root);
        // Queues a full first pass that sets both texts and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 rather than OR-ing them in. Every mask in
                // executeBindings (0x5, 0x4 and 0x7) includes 0x4, so this bit alone refreshes all
                // views and attaches the watcher.
                mDirtyFlags = 0x4L;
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
        // Only variable id 44 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule Model) {
        // Registers an observer on the new model in local slot 0, dropping the one on any earlier
        // model, so later model changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 passes both the 0x5 and 0x7 checks, so the next pass rereads orderRemark and
            // the refund order.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule Model, int fieldId) {
        // fieldId 0 reports a change to the whole model, which is handled like a new model through
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            // Sets only bit 0x2. With dirtyFlags 0x2, 0x2 & 0x7 is nonzero but 0x2 & 0x5 and 0x2 &
            // 0x4 are zero, so the next pass updates only the price text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being set marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOrderRemark = null;
        com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderModule model = mModel;
        java.lang.String modelRefundOrderJavaLangObjectNullModelRefundOrder = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.orderRemark
                    modelOrderRemark = model.orderRemark;
                }
            }

                // getRefundOrder sits under the 0x7 check alone, so it is read on every pass that
                // has any pending bit.
                if (model != null) {
                    // read model.refundOrder
                    modelRefundOrderJavaLangObjectNullModelRefundOrder = model.getRefundOrder();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter skips setting text that is unchanged, so an edit written back to the
            // model does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelOrderRemark);
        }
        // The watcher is attached only during a full rebind; otherwise the one installed earlier
        // stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three text callbacks are null; only the inverse listener is attached, so each
            // edit runs mboundView2androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferentialPrice, modelRefundOrderJavaLangObjectNullModelRefundOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.orderRemark
        flag 2 (0x4L): null
    flag mapping end*/
}
