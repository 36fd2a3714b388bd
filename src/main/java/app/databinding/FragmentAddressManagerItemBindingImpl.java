/*
 * Fills a list row's three texts from ObservableField<String> members of an
 * AddressManagerViewModule. Observation runs on two levels. Slot 0 watches the module itself, and
 * executeBindings registers each field it reads into slots 1 to 3. A later set on a field then
 * reaches onFieldChange with that slot, and the next pass reads only the dirty fields into
 * nameText, phoneText and detailText.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;

public class FragmentAddressManagerItemBindingImpl extends FragmentAddressManagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The eight id-mapped slots are 4 to 11. The super call reorders them: for example, slot 8
        // becomes defaultLayout and slot 5 becomes addressText.
        sViewsWithIds.put(R.id.ll_address_item, 4);
        sViewsWithIds.put(R.id.default_tv, 5);
        sViewsWithIds.put(R.id.rl_default_address, 6);
        sViewsWithIds.put(R.id.check_selcet_img, 7);
        sViewsWithIds.put(R.id.change_address_manager, 8);
        sViewsWithIds.put(R.id.iv_edit, 9);
        sViewsWithIds.put(R.id.rl_del, 10);
        sViewsWithIds.put(R.id.iv_del, 11);
    }

    /**
     * Bit 0x1 is the module, bits 0x2, 0x4 and 0x8 are the field slots and 0x10 is a full refresh.
     * The value -1 holds until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddressManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 to 3 are the frame and the three texts set in this constructor, and 4 to 11
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddressManagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves observable slots 0 to 3 for the module and its three fields.
        super(bindingComponent, root, 4
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[10]
);
        // These four fields are declared at the end of the class. Being final, they must still be
        // assigned here, before invalidateAll.
        this.itemFrame = (FrameLayout)bindings[0];
        this.itemFrame.setTag(null);
        this.nameText = (TextView)bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (TextView)bindings[2];
        this.phoneText.setTag(null);
        this.detailText = (TextView)bindings[3];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to each text mask (0x13, 0x15, 0x19), so the first pass reads and
                // registers all three fields.
                mDirtyFlags = 0x10L;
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
        // 15 is this layout's variable id. Other ids return false.
        if (15 == variableId) {
            setViewModule((AddressManagerViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable AddressManagerViewModule ViewModule) {
        // Moves the slot-0 observer to the new module, or drops it when null is passed.
        updateRegistration(0, ViewModule);
        this.viewModule = ViewModule;
        synchronized(this) {
            // 0x1 is part of every mask, so a new module rereads all three fields and moves slots
            // 1 to 3 onto the new module's field objects.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((AddressManagerViewModule
                ) object, fieldId);
            // The slot number decides the bit, not the method name. Slot 1 holds viewModule.telPhone
            // and sets 0x2, which the phone mask 0x13 reads. Slot 2 (address) sets 0x4 for 0x15,
            // and slot 3 (name) sets 0x8 for 0x19.
            case 1 :
                return onChangeViewModuleNameField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModulePhoneField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModuleDetailField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(AddressManagerViewModule ViewModule, int fieldId) {
        // fieldId 0 on the module means all properties changed and is handled like a swap. Other
        // property ids return false because the row reads fields directly.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModuleNameField(ObservableField<String> ViewModuleNameField, int fieldId) {
        // An ObservableField reports its change with fieldId 0, so any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModulePhoneField(ObservableField<String> ViewModulePhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModuleDetailField(ObservableField<String> ViewModuleDetailField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Flags are taken and cleared under the lock, so a set during this pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        String viewModulePhoneFieldViewModulePhoneFieldGet = null;
        java.lang.String viewModuleDetailFieldViewModuleDetailFieldGet = null;
        String viewModuleNameFieldViewModuleNameFieldGet = null;
        ObservableField<String> viewModulePhoneField = null;
        ObservableField<String> viewModuleDetailField = null;
        ObservableField<String> viewModuleNameField = null;
        AddressManagerViewModule viewModule = this.viewModule;

        // 0x1f covers bits 0x1 through 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModule != null) {
                    // read viewModule.telPhone
                    viewModulePhoneField = viewModule.telPhone;
                }
                // This runs on every pass through the branch, even with null, so slot 1 always
                // follows the object just read and stops observing a field object that was
                // replaced.
                updateRegistration(1, viewModulePhoneField);


                // A null field or a null module leaves the string null, and setText then clears
                // the view.
                if (viewModulePhoneField != null) {
                    // read viewModule.telPhone.get()
                    viewModulePhoneFieldViewModulePhoneFieldGet = viewModulePhoneField.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModule != null) {
                    // read viewModule.receiverAddress
                    viewModuleDetailField = viewModule.receiverAddress;
                }
                // Same registration step for slot 2, tracking whatever receiverAddress holds now.
                updateRegistration(2, viewModuleDetailField);


                if (viewModuleDetailField != null) {
                    // read viewModule.receiverAddress.get()
                    viewModuleDetailFieldViewModuleDetailFieldGet = viewModuleDetailField.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModule != null) {
                    // read viewModule.name
                    viewModuleNameField = viewModule.name;
                }
                // Same registration step for slot 3, tracking the current name field.
                updateRegistration(3, viewModuleNameField);


                if (viewModuleNameField != null) {
                    // read viewModule.name.get()
                    viewModuleNameFieldViewModuleNameFieldGet = viewModuleNameField.get();
                }
            }
        }
        // Example: a set on name fires slot 3 and sets 0x8. 0x8 matches only 0x19, so only
        // nameText is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModuleNameFieldViewModuleNameFieldGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModulePhoneFieldViewModulePhoneFieldGet);
        }
        // A module swap sets 0x1, which matches all three masks, so all three texts are rewritten.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, viewModuleDetailFieldViewModuleDetailFieldGet);
        }
    }
    /**
     * Row views that the base class does not expose. They are set in the private constructor from
     * slots 0 to 3.
     */
    @NonNull
    private final FrameLayout itemFrame;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView detailText;
}
