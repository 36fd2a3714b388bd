/*
 * Binds a CouponViewModule to the coupon item views through a long of dirty bits: one per
 * registered observable, plus 0x8 for the model and 0x100 for a full refresh. setModel and the
 * change listeners only set bits and request a rebind. Later, executeBindings takes and clears the
 * bits under the object lock and reads the ObservableFields whose bit or a shared bit is set. It
 * then writes five texts, one text size and one visibility. Local field ids 0 to 7 in
 * updateRegistration, the cases of onFieldChange and the flag mapping at the end must stay in
 * step. Two of the fields hold Integer values, which are unboxed with null read as 0.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;

public class CouponItemBindingImpl extends CouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 21 are for views with an id and no bound value. Slots 0 to 6 are the root card,
     * bottomLayout2 at 1, and the five text views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.rl_bg_coupon, 8);
        sViewsWithIds.put(R.id.rl_leftcoupon_warranty10_layout, 9);
        sViewsWithIds.put(R.id.rl_leftcoupon_layout, 10);
        sViewsWithIds.put(R.id.couponView, 11);
        sViewsWithIds.put(R.id.ll_coupon_container_l, 12);
        sViewsWithIds.put(R.id.iv_left_coupon_name_tv, 13);
        sViewsWithIds.put(R.id.ll_coupon_container_r, 14);
        sViewsWithIds.put(R.id.ll_use_rules, 15);
        sViewsWithIds.put(R.id.iv_arrow, 16);
        sViewsWithIds.put(R.id.series_img, 17);
        sViewsWithIds.put(R.id.use_cb, 18);
        sViewsWithIds.put(R.id.iv_dorrefen_icon, 19);
        sViewsWithIds.put(com.sobot.chat.R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tv_use_desc, 21);
    }
    // views
    @NonNull
    private final CardView cardView;
    /**
     * The slot-1 layout whose visibility follows showiIvLeftCouponNameTv. Only this class holds
     * it.
     */
    @NonNull
    private final LinearLayout bottomLayout2;

    public CouponItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size: slots 0 to 6 plus the fifteen id slots 7 to 21. It must
        // stay one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CouponItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count and has to match the ids 0 to 7 that setModel and
        // executeBindings register.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (yyydjk.com.library.CouponView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            );
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.expiryText.setTag(null);
        this.codeText.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.bottomLayout2 = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout2.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit only once every view field is held, so the first pass writes
        // every bound attribute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (15 == variableId) {
            setModel((com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule model) {
        updateRegistration(3, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModule((com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeField6((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeField7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 sets the bit; any other id returns false. Every handler below has this
     * shape, with a different bit.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModule(com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule ViewModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only matches the 0x118 block, so a change here only resets the text size of
     * codeText.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only matches the 0x148 block, so a change here alters bottomLayout2's visibility
     * and nothing else.
     */
    private boolean onChangeField6(androidx.databinding.ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            mDirtyFlags = 0;
        }
        java.lang.String modelNameTextGet = null;
        java.lang.String modelDiscountTextGet = null;
        java.lang.String modelPointsTextGet = null;
        // Each local here is read only by the write that uses the same mask as the block filling
        // it, so a skipped block's default never reaches a view.
        int safeUnboxModelProgressPercentGet = 0;
        java.lang.String modelPriceGet = null;
        int safeUnboxModelPriceVisibilityGet = 0;
        java.lang.String modelExpireTextGet = null;
        com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule model = this.model;

        // 0x1ff covers all nine flag bits. With none set, no field is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x109 is 0x100 for a full refresh, plus 0x8 for the model, plus 0x1 for name. Each
            // later block pairs those two bits with its own, such as 0x148 for
            // showiIvLeftCouponNameTv.
            if ((dirtyFlags & 0x109L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelNameText = null;
                if (model != null) {
                    modelNameText = model.name;
                }
                updateRegistration(0, modelNameText);

                if (modelNameText != null) {
                    modelNameTextGet = modelNameText.get();
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelDiscountText = null;
                if (model != null) {
                    modelDiscountText = model.canUse;
                }
                updateRegistration(1, modelDiscountText);

                if (modelDiscountText != null) {
                    modelDiscountTextGet = modelDiscountText.get();
                }
            }
            if ((dirtyFlags & 0x10cL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelPointsText = null;
                if (model != null) {
                    modelPointsText = model.charmValue;
                }
                updateRegistration(2, modelPointsText);

                if (modelPointsText != null) {
                    modelPointsTextGet = modelPointsText.get();
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelProgressPercent = null;
                if (model != null) {
                    modelProgressPercent = model.nameSize;
                }
                updateRegistration(4, modelProgressPercent);

                safeUnboxModelProgressPercentGet = ViewDataBinding.safeUnbox(modelProgressPercent != null ? modelProgressPercent.get() : null);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelPrice = null;
                if (model != null) {
                    modelPrice = model.couponShowName;
                }
                updateRegistration(5, modelPrice);

                if (modelPrice != null) {
                    modelPriceGet = modelPrice.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelPriceVisibility = null;
                if (model != null) {
                    modelPriceVisibility = model.showiIvLeftCouponNameTv;
                }
                updateRegistration(6, modelPriceVisibility);

                // A null or missing showiIvLeftCouponNameTv also becomes 0, which is View.VISIBLE.
                safeUnboxModelPriceVisibilityGet = ViewDataBinding.safeUnbox(modelPriceVisibility != null ? modelPriceVisibility.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelExpireText = null;
                if (model != null) {
                    modelExpireText = model.endDate;
                }
                updateRegistration(7, modelExpireText);

                if (modelExpireText != null) {
                    modelExpireTextGet = modelExpireText.get();
                }
            }
        }
        // Views and properties are paired by these calls, not by name: titleText shows charmValue,
        // amountText shows couponShowName, expiryText shows endDate, codeText shows canUse and
        // priceText shows name.
        if ((dirtyFlags & 0x10cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelPointsTextGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelPriceGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, modelExpireTextGet);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, modelDiscountTextGet);
        }
        // nameSize is the text size of codeText, with null read as 0.
        if ((dirtyFlags & 0x118L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.codeText, safeUnboxModelProgressPercentGet);
        }
        // The int goes straight to setVisibility, so showiIvLeftCouponNameTv has to hold a View visibility
        // constant.
        if ((dirtyFlags & 0x148L) != 0) {
            this.bottomLayout2.setVisibility(safeUnboxModelPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelNameTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.name
        flag 1 (0x2L): model.canUse
        flag 2 (0x4L): model.charmValue
        flag 3 (0x8L): model
        flag 4 (0x10L): model.nameSize
        flag 5 (0x20L): model.couponShowName
        flag 6 (0x40L): model.showiIvLeftCouponNameTv
        flag 7 (0x80L): model.endDate
        flag 8 (0x100L): null
    flag mapping end*/
}
