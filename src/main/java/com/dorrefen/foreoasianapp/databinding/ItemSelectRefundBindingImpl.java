/*
 * Binds an item_select_refund row to a SelectRefundModel. The model's showCheckBox field sets the
 * check box visibility, and its goodsName field sets the name text. The model object and its two
 * observable fields each hold a listener slot. A change in any of them sets a bit in mDirtyFlags
 * through onFieldChange, and executeBindings later copies the bits and updates only the views
 * those bits affect. The row's other views, such as the image, size, price, count and delete
 * button, are found by id but not written here.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class ItemSelectRefundBindingImpl extends ItemSelectRefundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The 8-slot array holds the swipe root at 0, the two bound
        // views at 1 and 2, and five id-only views at 3 to 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_image, 3);
        sViewsWithIds.put(R.id.goodSkuSmallText, 4);
        sViewsWithIds.put(R.id.goods_price, 5);
        sViewsWithIds.put(R.id.tv_buynum, 6);
        sViewsWithIds.put(R.id.del_btn, 7);
    }
    // views
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout mboundView0;

    public ItemSelectRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSelectRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 is the model, 1 is model.showCheckBox and 2 is
        // model.goodsName.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views written by executeBindings were tagged for mapBindings, so only their
        // tags need clearing.
        this.cbChoose.setTag(null);
        this.goodsName.setTag(null);
        this.mboundView0 = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first bind. 0x8 is in
        // both view masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (44 == variableId) {
            setModel((com.dorrefen.foreoasianapp.activitys.shop.refund.SelectRefundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.activitys.shop.refund.SelectRefundModel Model) {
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
                return onChangeModel((com.dorrefen.foreoasianapp.activitys.shop.refund.SelectRefundModel) object, fieldId);
            case 1 :
                return onChangeModelShowCheckBox((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) is handled here. Updates to single fields arrive
     * through the ObservableField listeners in slots 1 and 2 instead.
     */
    private boolean onChangeModel(com.dorrefen.foreoasianapp.activitys.shop.refund.SelectRefundModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCheckBox(androidx.databinding.ObservableField<java.lang.Integer> ModelShowCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, calling set on model.goodsName reports slot 2 with fieldId 0 and leaves flags
     * at 0x4. Only mask 0xd matches, so the name is rewritten and the check box is left alone.
     */
    private boolean onChangeModelGoodsName(androidx.databinding.ObservableField<java.lang.String> ModelGoodsName, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing under the lock means a change that arrives mid-pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> modelShowCheckBox = null;
        com.dorrefen.foreoasianapp.activitys.shop.refund.SelectRefundModel model = mModel;
        int modelShowCheckBoxGet = 0;
        java.lang.String modelGoodsNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelGoodsName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers the model, showCheckBox or invalidateAll. The slot-1 listener is moved to
            // the current field, and with no model or a null value safeUnbox yields 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0xbL) != 0) {

                        // read model.showCheckBox
                        modelShowCheckBox = (model != null) ? model.showCheckBox : null;
                        updateRegistration(1, modelShowCheckBox);


                        // read model.showCheckBox.get(), used directly as the visibility value
                        modelShowCheckBoxGet = androidx.databinding.ViewDataBinding.safeUnbox((modelShowCheckBox != null) ? (modelShowCheckBox.get()) : (null));
            }
            // 0xd covers the model, goodsName or invalidateAll. Slot 2 follows the current field,
            // and a null model or field leaves the text null.
            if ((dirtyFlags & 0xdL) != 0) {

                        // read model.goodsName
                        modelGoodsName = (model != null) ? model.goodsName : null;
                        updateRegistration(2, modelGoodsName);


                        // read model.goodsName.get()
                        modelGoodsNameGet = (modelGoodsName != null) ? modelGoodsName.get() : null;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The stored integer goes straight to setVisibility, so the model must hold one of
            // View's visibility constants.
            this.cbChoose.setVisibility(modelShowCheckBoxGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, modelGoodsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.showCheckBox
        flag 2 (0x4L): model.goodsName
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
