/*
 * Binds a refund-reason popup's views to a RefundResonPopMoudle. Each of three reason rows shows a
 * text colored red or gray and an icon that is visible or gone, following the model's isReason
 * flags, and six click listeners forward taps to the model. Setting the model, or an observed
 * whole-object change, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits and pushes the derived values to the views.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.BR;
import com.dorrefen.foreoasianapp.R;

public class RefundOrderPopBindingImpl extends RefundOrderPopBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id; every bound view is located through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public RefundOrderPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, one per tagged view, indexed the same as mboundView0 to
        // mboundView12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RefundOrderPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the model, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // The root's tag now holds this binding, so DataBindingUtil can find the binding again
        // from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        // Like mCallback1, each listener carries its own id from 1 to 6, which
        // _internalCallbackOnClick uses to tell which view was tapped.
        mCallback2 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 6);
        // This only schedules the first bind; the views get their values when the pending rebind
        // runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet it drives both blocks of executeBindings: it attaches
                // the click listeners, and because the model block tests 0x3 it also refreshes
                // colors and visibility. The all-ones initial value of mDirtyFlags is overwritten
                // here during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle) variable);
        }
        else {
            // Ids other than BR.model are not handled here, and the caller sees false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle Model) {
        // Registering the model in slot 0 makes its change notifications arrive in onFieldChange
        // with localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and the lock keeps this update from interleaving
            // with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle Model, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a notification that
        // names a single property returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are being updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsReason1 = false;
        boolean modelIsReason2 = false;
        boolean modelIsReason3 = false;
        com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle model = mModel;
        int modelIsReason1ViewVISIBLEViewGONE = 0;
        int modelIsReason2ViewVISIBLEViewGONE = 0;
        int modelIsReason3ViewVISIBLEViewGONE = 0;
        int modelIsReason1TextColor = 0;
        int modelIsReason2TextColor = 0;
        int modelIsReason3TextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three flags stay false, so every reason text turns gray
                // and every icon is hidden.
                if (model != null) {
                    // read model.isReason1
                    modelIsReason1 = model.isReason1;
                    // read model.isReason2
                    modelIsReason2 = model.isReason2;
                    // read model.isReason3
                    modelIsReason3 = model.isReason3;
                }

                modelIsReason1ViewVISIBLEViewGONE = ((modelIsReason1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelIsReason2ViewVISIBLEViewGONE = ((modelIsReason2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelIsReason3ViewVISIBLEViewGONE = ((modelIsReason3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: with isReason1 true and isReason2 and isReason3 false, mboundView5 gets
                // the red color and mboundView6 is visible, while mboundView8 and mboundView11
                // turn gray and mboundView9 and mboundView12 are gone. The view argument supplies
                // the context the color is resolved from.
                modelIsReason1TextColor = ((modelIsReason1) ? (getColorFromResource(mboundView5, R.color.cancel_order_red)) : (getColorFromResource(mboundView5, R.color.cancel_order_gray)));
                modelIsReason2TextColor = ((modelIsReason2) ? (getColorFromResource(mboundView8, R.color.cancel_order_red)) : (getColorFromResource(mboundView8, R.color.cancel_order_gray)));
                modelIsReason3TextColor = ((modelIsReason3) ? (getColorFromResource(mboundView11, R.color.cancel_order_red)) : (getColorFromResource(mboundView11, R.color.cancel_order_gray)));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Listeners are attached only on a pass carrying bit 0x2 and are not reset on model
            // changes, since each one looks up the current model when clicked.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView5.setTextColor(modelIsReason1TextColor);
            this.mboundView6.setVisibility(modelIsReason1ViewVISIBLEViewGONE);
            this.mboundView8.setTextColor(modelIsReason2TextColor);
            this.mboundView9.setVisibility(modelIsReason2ViewVISIBLEViewGONE);
            this.mboundView11.setTextColor(modelIsReason3TextColor);
            this.mboundView12.setVisibility(modelIsReason3ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle model = mModel;
        // Clicks before a model is set, or after it is cleared, do nothing.
        if (model == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Ids 1 and 3, from mboundView1 and mboundView3, both cancel, while id 2, from
                // mboundView2, confirms.
                model.cancle();
                break;
            }
            case 2: {
                model.confirm();
                break;
            }
            case 3: {
                model.cancle();
                break;
            }
            case 4: {
                // Ids 4 to 6 come from the rows mboundView4, mboundView7 and mboundView10, one per
                // reason.
                model.clickReason1();
                break;
            }
            case 5: {
                model.clickReason2();
                break;
            }
            case 6: {
                model.clickReason3();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
