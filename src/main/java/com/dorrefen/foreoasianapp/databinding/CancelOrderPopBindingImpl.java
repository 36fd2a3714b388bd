/*
 * Keeps the views of a cancel-order popup in step with a CancelOrderPopMoudle model. Each of four
 * reason rows shows a text colored red or gray and an image shown or hidden, following the model's
 * isReason1 to isReason4 flags, and seven click listeners forward taps to the model. The
 * constructor maps 16 views, creates the listeners and calls invalidateAll. Later, setModel or a
 * whole-object change notice marks bit 0x1 dirty. executeBindings reads and clears the flags,
 * reapplies colors and visibility, and attaches listeners only on a full 0x2 pass.
 * _internalCallbackOnClick routes each click by source id to a model method.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.BR;
import com.dorrefen.foreoasianapp.R;

public class CancelOrderPopBindingImpl extends CancelOrderPopBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views reachable only by id;
     * the constructor passes them straight to mapBindings.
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
    /**
     * Taps on mboundView1 and on mboundView3 both reach the model's cancle, while mboundView2
     * reaches confirm; see _internalCallbackOnClick cases 1 to 3.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * The four reason rows are the LinearLayouts 4, 7, 10 and 13, each followed by its TextView
     * and ImageView, so reason 1 uses views 5 and 6, reason 2 uses 8 and 9, reason 3 uses 11 and
     * 12, and reason 4 uses 14 and 15.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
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
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener field's number is three above the source id it carries: mCallback8 sends id 5
     * and mCallback4 sends id 1. _internalCallbackOnClick switches on that id, so match listeners
     * by id and not by field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public CancelOrderPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 16 tagged views into an array indexed by tag number;
        // the private constructor below casts each slot to its field type, so a layout whose views
        // differ in type fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CancelOrderPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-object slot, the one setModel fills with
        // updateRegistration(0, Model) and onFieldChange answers as case 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker mapBindings used to find the view, leaving
        // the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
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
        // Records this binding on the root view so the root can be resolved back to this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 5);
        // These listeners are made once; each holds this binding and a fixed source id, which it
        // passes to _internalCallbackOnClick on every tap.
        mCallback6 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        // The first pass thus both attaches listeners and applies model state; with no model yet
        // every flag reads false, so all four texts take cancel_order_gray and all four images are
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, because 0x2 alone already opens both the
                // listener block and the 0x3 model block in executeBindings, so a pending 0x1 bit
                // is not needed.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of binding now, so several changes in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is pending; executeBindings resets mDirtyFlags to 0 as soon
            // as it starts, and the constructor's invalidateAll has already replaced the all-ones
            // start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 44, the same id setModel announces; any other id returns false
        // and changes nothing.
        if (44 == variableId) {
            // The cast throws ClassCastException for an object of another type, while null passes
            // and clears the model.
            setModel((com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle Model) {
        // Registers the model in observation slot 0 so its change notices arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks only the model as changed, so the next pass re-reads the reason flags
            // but skips reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that id 44 changed, then requestRebind
        // schedules the pass that redraws the rows.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other localFieldId returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle Model, int fieldId) {
        // Reacts only to a whole-object notice (BR._all); a notice for a single property returns
        // false and marks nothing dirty, so the popup does not redraw from it.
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
        // Taking and clearing the flags under the lock means a change made while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsReason4 = false;
        boolean modelIsReason1 = false;
        boolean modelIsReason3 = false;
        boolean modelIsReason2 = false;
        com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;
        int modelIsReason4ViewVISIBLEViewGONE = 0;
        int modelIsReason1ViewVISIBLEViewGONE = 0;
        int modelIsReason3ViewVISIBLEViewGONE = 0;
        int modelIsReason2ViewVISIBLEViewGONE = 0;
        int modelIsReason4TextColor = 0;
        int modelIsReason1TextColor = 0;
        int modelIsReason3TextColor = 0;
        int modelIsReason2TextColor = 0;

        // Mask 0x3 covers a new or changed model (0x1) and a full invalidate (0x2); either one
        // recomputes all four rows.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every reason flag stays false, so all texts turn gray and all
                // images are GONE.
                if (model != null) {
                    // read model.isReason4
                    modelIsReason4 = model.isReason4;
                    // read model.isReason1
                    modelIsReason1 = model.isReason1;
                    // read model.isReason3
                    modelIsReason3 = model.isReason3;
                    // read model.isReason2
                    modelIsReason2 = model.isReason2;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason4) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read model.isReason4 ? View.VISIBLE : View.GONE
                modelIsReason4ViewVISIBLEViewGONE = ((modelIsReason4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read model.isReason1 ? View.VISIBLE : View.GONE
                modelIsReason1ViewVISIBLEViewGONE = ((modelIsReason1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsReason2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read model.isReason4 ? @color/cancel_order_red : @color/cancel_order_gray
                modelIsReason4TextColor = ((modelIsReason4) ? (getColorFromResource(mboundView14, R.color.cancel_order_red)) : (getColorFromResource(mboundView14, R.color.cancel_order_gray)));
                // read model.isReason1 ? @color/cancel_order_red : @color/cancel_order_gray
                modelIsReason1TextColor = ((modelIsReason1) ? (getColorFromResource(mboundView5, R.color.cancel_order_red)) : (getColorFromResource(mboundView5, R.color.cancel_order_gray)));
                // read model.isReason3 ? @color/cancel_order_red : @color/cancel_order_gray
                modelIsReason3TextColor = ((modelIsReason3) ? (getColorFromResource(mboundView11, R.color.cancel_order_red)) : (getColorFromResource(mboundView11, R.color.cancel_order_gray)));
                // read model.isReason3 ? View.VISIBLE : View.GONE
                modelIsReason3ViewVISIBLEViewGONE = ((modelIsReason3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isReason2 ? @color/cancel_order_red : @color/cancel_order_gray
                modelIsReason2TextColor = ((modelIsReason2) ? (getColorFromResource(mboundView8, R.color.cancel_order_red)) : (getColorFromResource(mboundView8, R.color.cancel_order_gray)));
                // read model.isReason2 ? View.VISIBLE : View.GONE
                modelIsReason2ViewVISIBLEViewGONE = ((modelIsReason2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full 0x2 pass; a model swap alone needs no new
            // listeners because each click reads mModel at the moment it happens.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: isReason2 true and the rest false gives mboundView8 cancel_order_red
            // and mboundView9 VISIBLE, while texts 5, 11 and 14 get cancel_order_gray and images
            // 6, 12 and 15 are GONE.
            this.mboundView11.setTextColor(modelIsReason3TextColor);
            this.mboundView12.setVisibility(modelIsReason3ViewVISIBLEViewGONE);
            this.mboundView14.setTextColor(modelIsReason4TextColor);
            this.mboundView15.setVisibility(modelIsReason4ViewVISIBLEViewGONE);
            this.mboundView5.setTextColor(modelIsReason1TextColor);
            this.mboundView6.setVisibility(modelIsReason1ViewVISIBLEViewGONE);
            this.mboundView8.setTextColor(modelIsReason2TextColor);
            this.mboundView9.setVisibility(modelIsReason2ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mModel at tap time and does nothing when it is null, so a tap after
        // setModel(null) is ignored.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.cancle();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.confirm();
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.cancle();
                }
                break;
            }
            // Ids 4 to 7 come from the rows mboundView4, 7, 10 and 13 and call clickReason1 to
            // clickReason4; the texts and images redraw afterwards only if the model raises a
            // BR._all notice or is set again.
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.clickReason1();
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.clickReason2();
                }
                break;
            }
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.clickReason3();
                }
                break;
            }
            case 7: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.clickReason4();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
