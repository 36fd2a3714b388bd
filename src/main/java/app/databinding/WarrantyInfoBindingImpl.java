/*
 * Keeps the product name and serial number text views of the warranty-info screen in step with a
 * WarrantyInfoViewModel in both directions. setModel and property changes from the observed model
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * fetches only the values whose bits are set, and writes them into the views. Text edits flow back
 * through two InverseBindingListeners, attached on the invalidateAll pass, which call the model's
 * setters when a model is present. Every read or write of mDirtyFlags is done while synchronized
 * on this binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;

import android.databinding.adapters.TextViewBindingAdapter;

import welvadex.WarrantyInfoViewModel;

public class WarrantyInfoBindingImpl extends WarrantyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root, and slots 1 and 2, the
     * two bound text views, are located through their binding tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.icon_productbg, 4);
        sViewsWithIds.put(R.id.iv_prod_icon, 5);
        sViewsWithIds.put(R.id.pick_date_rl, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.ll_nice_spinner, 8);
        sViewsWithIds.put(R.id.nice_spinner, 9);
        sViewsWithIds.put(R.id.result_image_rv, 10);
        sViewsWithIds.put(R.id.commit_btn_warranty, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse binding: writes the edited text back into the model
    private InverseBindingListener nameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. The null check drops edits made while no model
            // is set instead of throwing.
            String text = TextViewBindingAdapter.getTextString(WarrantyInfoBindingImpl.this.nameText);
            WarrantyInfoViewModel model1 = WarrantyInfoBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model1) != (null);
            
            if (modelJavaLangObjectNull) {
                model1.setProductName(text);
            }
        }
    };
    /**
     * Same pattern for the serial field, writing through setSerialNumber after each text change
     * once its watcher is attached.
     */
    private InverseBindingListener serialTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(WarrantyInfoBindingImpl.this.serialText);
            WarrantyInfoViewModel model1 = WarrantyInfoBindingImpl.this.model;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model1) != (null);
            
            if (modelJavaLangObjectNull) {
                model1.setSerialNumber(text);
            }
        }
    };
    
    public WarrantyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 through 11, from sViewsWithIds and the
        // views' tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WarrantyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0, which setModel fills through
        // updateRegistration(0, model) and onFieldChange reads back.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (org.angmarch.views.NiceSpinner) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to locate these views, now that the fields hold them.
        this.nameText.setTag(null);
        this.serialText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are filled and the text watchers attached.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside each mask executeBindings tests (0xb,
                // 0xd and 0x8), so one pass refreshes both texts and reattaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings zeroes the flags.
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
        // Only variable id 15 is accepted, the same id setModel announces through
        // notifyPropertyChanged. Any other id returns false and leaves the model untouched.
        if (15 == variableId) {
            setModel((WarrantyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WarrantyInfoViewModel model) {
        // Moves the observer in slot 0 from the old model to the new one, so later property
        // changes on it reach onFieldChange. Passing null just drops the registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            // Bit 0x1 lies in both 0xb and 0xd, so a new model refreshes both texts without
            // reattaching the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WarrantyInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model dirty. 46 sets 0x2, which only 0xb contains, so only
     * nameText is rewritten. 33 sets 0x4, which only 0xd contains, so only serialText is. True
     * tells the caller a rebind is needed; any other id returns false.
     */
    private boolean onChangeModel(WarrantyInfoViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSerialNumberText = null;
        WarrantyInfoViewModel model = this.model;
        java.lang.String modelProductName = null;

        // Example: flags 0x2 give 0x2 & 0xd = 0 and 0x2 & 0xb = 0x2, so only getProductName is
        // called. With a null model both values stay null, and those nulls are still passed to
        // setText.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if(model != null) {
                            modelSerialNumberText = model.getSerialNumberText();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if(model != null) {
                            modelProductName = model.getProductName();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modelProductName);
        }
        // Only the 0x8 bit, set by invalidateAll, attaches the watchers, so ordinary model changes
        // leave the existing watchers in place.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.serialText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, serialTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.serialText, modelSerialNumberText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model product name
        flag 2 (0x4L): model serial number
        flag 3 (0x8L): text watchers
    flag mapping end*/
}
