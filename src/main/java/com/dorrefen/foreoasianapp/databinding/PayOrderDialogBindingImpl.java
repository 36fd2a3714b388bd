/*
 * Binds a PayPopMoudle to the pay order dialog: it writes the model's total price into one text
 * view and sends clicks on five views to the model's cancle, clickAliPay, clickWeChat, clickHuaBei
 * and confirm methods. Changes arrive through setModel or through property notifications from the
 * observed model, and each one sets bits in mDirtyFlags. A later executeBindings takes those bits
 * under the lock, clears them and does only the work they call for. Click listeners are attached
 * only on the initial pass that invalidateAll flags.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;

public class PayOrderDialogBindingImpl extends PayOrderDialogBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array filled by mapBindings. Slots 7 to 20 are
     * views located by id, while slots 0 to 6 hold the views touched by binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alipay_price_tv, 7);
        sViewsWithIds.put(R.id.check_selcet_img2, 8);
        sViewsWithIds.put(R.id.wechat_price_tv, 9);
        sViewsWithIds.put(R.id.check_selcet_img, 10);
        sViewsWithIds.put(R.id.ll_huabei_all, 11);
        sViewsWithIds.put(R.id.huabei_price_tv, 12);
        sViewsWithIds.put(R.id.check_selcet_img3, 13);
        sViewsWithIds.put(R.id.ll_huabei_content, 14);
        sViewsWithIds.put(R.id.tv_huabei_3_divide, 15);
        sViewsWithIds.put(R.id.tv_huabei_3_divide_poundage, 16);
        sViewsWithIds.put(R.id.tv_huabei_6_divide, 17);
        sViewsWithIds.put(R.id.tv_huabei_6_divide_poundage, 18);
        sViewsWithIds.put(R.id.tv_huabei_12_divide, 19);
        sViewsWithIds.put(R.id.tv_huabei_12_divide_poundage, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 shows the total price. mboundView1, 3, 4 and 5 receive click listeners, and
     * mboundView0 is the layout root.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback16;
    /**
     * Each callback wraps this binding with a source id from 1 to 5, which
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    // 0x1L: model, 0x2L: model.totalPrice, 0x4L: initial binding
    private long mDirtyFlags = -1L;

    public PayOrderDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PayOrderDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is the model in slot 0. The casts must
        // follow the superclass parameter order: for example, bindings[10] becomes checkSelcetImg
        // while bindings[8] becomes checkSelcetImg2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tags of the views bound by expression now that they have been mapped.
        // setRootTag then associates the root view with this binding.
        this.commitInvoiceBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 4);
        mCallback20 = new OnClickListener(this, 5);
        // Called last so the first executeBindings attaches the listeners and sets the price text
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-binding bit. That bit lies
                // inside the 0x7 mask, so the price is also refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting for the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted, the same id that setModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable is
        // unknown here.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle Model) {
        // Moves the observer in slot 0 to the new model, so its later property changes reach
        // onFieldChange with localFieldId 0. Passing null drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass read the price again from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId is ignored and
                // returns false.
                return onChangeModel((com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle Model, int fieldId) {
        // Field id 0 marks the whole model as changed (0x1), and 77 marks totalPrice (0x2), as the
        // flag comment records. Returning true asks the base class to schedule a rebind, while any
        // other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTotalPrice = null;
        com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle model = mModel;

        // Any of the three bits triggers a read. For example, flags 0x2 alone give 0x2 & 0x7 = 2,
        // so totalPrice is read again. If the model is null, the text stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.totalPrice
                    modelTotalPrice = model.getTotalPrice();
                }
        }
        // Runs only on the initial pass. A later setModel does not reattach the listeners, but the
        // callbacks read mModel at click time, so they still reach the new model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commitInvoiceBtn.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback16);
            this.mboundView3.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback18);
            this.mboundView5.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes null when there is no model, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTotalPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mModel into a local before the null check, so the checked reference is
        // the one called. A click while no model is set does nothing.
        switch(sourceId) {
            // Source 1 comes from mCallback16 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.cancle();
                }
                break;
            }
            // Source 2 comes from mCallback17 on mboundView3.
            case 2: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.clickAliPay();
                }
                break;
            }
            // Source 3 comes from mCallback18 on mboundView4.
            case 3: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.clickWeChat();
                }
                break;
            }
            // Source 4 comes from mCallback19 on mboundView5.
            case 4: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.clickHuaBei();
                }
                break;
            }
            // Source 5 comes from mCallback20 on commitInvoiceBtn.
            case 5: {
                // localize variables for thread safety
                // model
                com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.confirm();
                }
                break;
            }
        }
    }
}
