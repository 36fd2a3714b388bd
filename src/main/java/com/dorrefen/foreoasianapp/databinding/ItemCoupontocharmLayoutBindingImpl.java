/*
 * Binds a CharmValueToCouponViewModule to the coupon item views: five ObservableField<String>
 * members of the model feed five TextViews. Each observable occupies a listener slot and a bit in
 * mDirtyFlags: bit 0 is the model, bits 1 to 5 are its fields, and bit 6 (0x40) requests a full
 * rebind. setModel and the onChange handlers only set bits and schedule a rebind. executeBindings
 * then takes and clears the bits under the lock, rereads just the affected fields, moves listeners
 * onto the current field objects, and sets the matching texts.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class ItemCoupontocharmLayoutBindingImpl extends ItemCoupontocharmLayoutBinding  {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: ids-only views get slots 6 to 17, while slots
     * 0 to 5 hold the root card and the five bound TextViews, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customImage_img, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.rl_bg_coupon, 8);
        sViewsWithIds.put(R.id.couponView, 9);
        sViewsWithIds.put(R.id.ll_coupon_container_l, 10);
        sViewsWithIds.put(R.id.ll_coupon_container_r, 11);
        sViewsWithIds.put(R.id.ll_use_rules, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.series_img, 14);
        sViewsWithIds.put(R.id.use_cb, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_use_desc, 17);
    }

    public ItemCoupontocharmLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length and must exceed the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCoupontocharmLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: the model in slot 0 plus its five observable fields in slots 1 to 5, the
        // same numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (com.dorrefen.foreoasianapp.widget.cardview.YcCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (yyydjk.com.library.CouponView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[15]
            );
        // Tags are cleared only on the six views taken from slots 0 to 5. setRootTag then attaches
        // this binding to the root view.
        this.charmTv.setTag(null);
        this.couponBg.setTag(null);
        this.couponNameTv.setTag(null);
        this.endTimeTv.setTag(null);
        this.limitAmoutTv.setTag(null);
        this.tvCouponDes.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all five TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 is part of every mask in
                // executeBindings, so this one bit forces all five fields to be reread and all
                // five texts to be set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no child bindings, so pending work is just a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the model variable's id; any other id leaves this binding untouched and returns
        // false so the caller knows the variable does not belong here.
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule Model) {
        // Slot 0's listener moves from the previous model to the new one, or is dropped when Model
        // is null. Bit 0 is part of every field mask, so the next pass rereads all five fields
        // from the new model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notify observers of this binding's model property (id 44), then schedule
        // executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return tells the base class
        // that a dirty bit was set, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule) object, fieldId);
            case 1 :
                return onChangeModelCouponShowName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCanUse((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCharmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule Model, int fieldId) {
        // Only BR._all counts as a change. A notification for one specific property id of the
        // model sets no bit and returns false.
        if (fieldId == com.dorrefen.foreoasianapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCouponShowName(androidx.databinding.ObservableField<java.lang.String> ModelCouponShowName, int fieldId) {
        // ObservableField.set notifies with BR._all, so calling set on couponShowName lands here
        // and sets bit 1 (0x2).
        if (fieldId == com.dorrefen.foreoasianapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanUse(androidx.databinding.ObservableField<java.lang.String> ModelCanUse, int fieldId) {
        if (fieldId == com.dorrefen.foreoasianapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == com.dorrefen.foreoasianapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCharmValue(androidx.databinding.ObservableField<java.lang.String> ModelCharmValue, int fieldId) {
        if (fieldId == com.dorrefen.foreoasianapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndDate(androidx.databinding.ObservableField<java.lang.String> ModelEndDate, int fieldId) {
        if (fieldId == com.dorrefen.foreoasianapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelCouponShowName = null;
        androidx.databinding.ObservableField<java.lang.String> modelCharmValue1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelEndDate = null;
        java.lang.String modelEndDate1 = null;
        java.lang.String modelName1 = null;
        java.lang.String modelCharmValue2 = null;
        java.lang.String modelCouponShowName1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelCanUse = null;
        java.lang.String modelCanUse2 = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;

        // 0x7f covers bits 0 to 6; with no bit set, no field is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is bit 0, 1 or 6. For example, couponShowName.set(...) sets only 0x2, so only
            // this block and the tvCouponDes write run; the other four TextViews keep their text.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (model != null) {
                        // read model.couponShowName
                        modelCouponShowName = model.couponShowName;
                    }
                    // Registering even when the field is null keeps slot 1 in step with the
                    // current model. Listeners on a field object from a replaced model are
                    // dropped, and the new field is watched.
                    updateRegistration(1, modelCouponShowName);


                    // A null model or null field leaves the text null, and that null is what
                    // reaches the TextView.
                    if (modelCouponShowName != null) {
                        // read model.couponShowName.get()
                        modelCouponShowName1 = modelCouponShowName.get();
                    }
            }
            // 0x51 is bit 0, 4 (charmValue) or 6.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.charmValue
                        modelCharmValue1 = model.charmValue;
                    }
                    updateRegistration(4, modelCharmValue1);


                    if (modelCharmValue1 != null) {
                        // read model.charmValue.get()
                        modelCharmValue2 = modelCharmValue1.get();
                    }
            }
            // 0x61 is bit 0, 5 (endDate) or 6.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.endDate
                        modelEndDate = model.endDate;
                    }
                    updateRegistration(5, modelEndDate);


                    if (modelEndDate != null) {
                        // read model.endDate.get()
                        modelEndDate1 = modelEndDate.get();
                    }
            }
            // 0x45 is bit 0, 2 (canUse) or 6; the value read here is shown in limitAmoutTv.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (model != null) {
                        // read model.canUse
                        modelCanUse = model.canUse;
                    }
                    updateRegistration(2, modelCanUse);


                    if (modelCanUse != null) {
                        // read model.canUse.get()
                        modelCanUse2 = modelCanUse.get();
                    }
            }
            // 0x49 is bit 0, 3 (name) or 6; the value read here is shown in couponNameTv.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.name;
                    }
                    updateRegistration(3, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelName1 = modelName.get();
                    }
            }
        }
        // Each write uses the same mask as its read block, so a view is written only when its
        // value was just reread. The null defaults of the skipped locals never reach a view.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charmTv, modelCharmValue2);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNameTv, modelName1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, modelEndDate1);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // canUse is the source of limitAmoutTv's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitAmoutTv, modelCanUse2);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDes, modelCouponShowName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.couponShowName
        flag 2 (0x4L): model.canUse
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.charmValue
        flag 5 (0x20L): model.endDate
        flag 6 (0x40L): null
    flag mapping end*/
}
