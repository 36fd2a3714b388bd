/*
 * Binds a CharmValueToCouponViewModule to the coupon item views and tracks what needs redrawing in
 * one long of dirty bits. setViewModule and the observable listeners only set bits and request a
 * rebind. Later, executeBindings takes and clears the bits under the object lock. It re-reads only
 * the ObservableFields whose own bit, the module bit or the full-refresh bit is set, and writes
 * their strings into five text views. Each local field id 0 to 5 given to updateRegistration
 * matches one onFieldChange case and one bit in the flag mapping at the end, so all three must
 * change together.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class CharmCouponItemBindingImpl extends CharmCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that has an id but no bound value its slot, 6 to 17, in the bindings array.
     * Slots 0 to 5 hold the card and the five text views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(com.sobot.chat.R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_use_desc, 17);
    }
    // views
    @NonNull
    private final CardView cardView;

    /**
     * 18 is the size of the bindings array and must stay one more than the highest slot: 0 to 5
     * plus the twelve id slots 6 to 17.
     */
    public CharmCouponItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CharmCouponItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count and has to match the ids 0 to 5 used with updateRegistration.
        // Each cast picks the slot set for that view.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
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
        // Clears the tags the layout used to mark these views for mapping, leaving the tags free
        // for other code.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view, so the static bind methods and DataBindingUtil can
        // find it again from the view.
        setRootTag(root);
        // Comes last, after every view field is assigned, because the rebind it schedules reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModule((com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule viewModule) {
        updateRegistration(3, viewModule);
        this.viewModule = viewModule;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding, which is itself observable, that the bindable module
        // property changed.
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
                return onChangeViewModule((com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with property id 0 sets bit 0x1. Any other id returns false and the
     * views stay as they are. The handlers below follow the same pattern, each with its own bit.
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
    /**
     * Because only id 0 counts, a change reported for one other property id of the module does not
     * set 0x8.
     */
    private boolean onChangeViewModule(com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule ViewModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleLabelTextGet = null;
        java.lang.String viewModuleNameTextGet = null;
        java.lang.String viewModuleTitleTextGet = null;
        java.lang.String viewModuleSubtitleTextGet = null;
        java.lang.String viewModulePriceTextGet = null;
        com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule viewModule = this.viewModule;

        // 0x7f covers all seven flag bits. With none set, no field is read and no write below
        // matches either.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x49 is 0x40 for a full refresh, plus 0x8 for the module, plus 0x1 for
            // couponShowName. Each later block joins those two shared bits to its own field bit;
            // for example, 0x58 is 0x40 + 0x10 + 0x8 for name.
            if ((dirtyFlags & 0x49L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModuleLabelText = null;
                if (viewModule != null) {
                    viewModuleLabelText = viewModule.couponShowName;
                }
                // Moves the id 0 listener to the current couponShowName field, or drops it when the
                // view module or field is null. The view then gets null text.
                updateRegistration(0, viewModuleLabelText);

                if (viewModuleLabelText != null) {
                    viewModuleLabelTextGet = viewModuleLabelText.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModuleNameText = null;
                if (viewModule != null) {
                    viewModuleNameText = viewModule.canUse;
                }
                updateRegistration(1, viewModuleNameText);

                if (viewModuleNameText != null) {
                    viewModuleNameTextGet = viewModuleNameText.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModuleTitleText = null;
                if (viewModule != null) {
                    viewModuleTitleText = viewModule.charmValue;
                }
                updateRegistration(2, viewModuleTitleText);

                if (viewModuleTitleText != null) {
                    viewModuleTitleTextGet = viewModuleTitleText.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModuleSubtitleText = null;
                if (viewModule != null) {
                    viewModuleSubtitleText = viewModule.name;
                }
                updateRegistration(4, viewModuleSubtitleText);

                if (viewModuleSubtitleText != null) {
                    viewModuleSubtitleTextGet = viewModuleSubtitleText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModulePriceText = null;
                if (viewModule != null) {
                    viewModulePriceText = viewModule.endDate;
                }
                updateRegistration(5, viewModulePriceText);

                if (viewModulePriceText != null) {
                    viewModulePriceTextGet = viewModulePriceText.get();
                }
            }
        }
        // titleText shows charmValue, subtitleText name, priceText endDate, nameText canUse and
        // labelText couponShowName. With no view module, all five
        // receive null.
        if ((dirtyFlags & 0x4cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModuleTitleTextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModuleSubtitleTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModulePriceTextGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModuleNameTextGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModuleLabelTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule.couponShowName
        flag 1 (0x2L): viewModule.canUse
        flag 2 (0x4L): viewModule.charmValue
        flag 3 (0x8L): viewModule
        flag 4 (0x10L): viewModule.name
        flag 5 (0x20L): viewModule.endDate
        flag 6 (0x40L): null
    flag mapping end*/
}
