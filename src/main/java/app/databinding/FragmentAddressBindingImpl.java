/*
 * Keeps the address form in sync with an AddressEditViewModel in both directions. Setting the
 * model, or a property change from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies only the dirty properties into the views. Edits in the three
 * ClearEditText fields run inverse listeners that write the text back to the model, and a tap on
 * layoutDefault calls openCityPicker. The constructor ends with invalidateAll, so the first pass
 * installs those watchers and the listener.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressEditViewModel;
import com.dorrefen.foreoasianapp.widget.ClearEditText;

public class FragmentAddressBindingImpl extends FragmentAddressBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only this view gets an id-to-slot entry here. Slot 6 is later passed to the base class
        // as checkSelectImg, and mapBindings fills the other slots.
        sViewsWithIds.put(R.id.check_selcet_img, 6);
    }
    // views
    @NonNull
    private final LinearLayout layoutName;
    @NonNull
    private final ClearEditText nameEdit;
    @NonNull
    private final ClearEditText phoneEdit;
    @NonNull
    private final LinearLayout layoutDefault;
    @NonNull
    private final ClearEditText detailEdit;
    @Nullable
    private final View.OnClickListener clickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEdit);
            AddressEditViewModel vmAddress = FragmentAddressBindingImpl.this.address;
            boolean vmAddressJavaLangObjectNull = (vmAddress) != null;
            if (vmAddressJavaLangObjectNull) {
                vmAddress.setReceiveName(text);
            }
        }
    };
    /**
     * Same pattern as nameListener, writing the phone field into receiveMobile.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            AddressEditViewModel vmAddress = FragmentAddressBindingImpl.this.address;
            boolean vmAddressJavaLangObjectNull = (vmAddress) != null;
            if (vmAddressJavaLangObjectNull) {
                vmAddress.setReceiveMobile(text);
            }
        }
    };
    /**
     * Same pattern, writing the detail field into detailAddress.
     */
    private InverseBindingListener detailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(detailEdit);
            AddressEditViewModel vmAddress = FragmentAddressBindingImpl.this.address;
            boolean vmAddressJavaLangObjectNull = (vmAddress) != null;
            if (vmAddressJavaLangObjectNull) {
                vmAddress.setDetailAddress(text);
            }
        }
    };

    /**
     * Bits: 0x1 model set, 0x2 receiveName, 0x4 receiveMobile, 0x8 fullAddress, 0x10
     * detailAddress, 0x20 full refresh. The value -1 marks every bit until invalidateAll in the
     * constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views into an array indexed by slot before the private
        // constructor runs, because the final view fields must be assigned from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, slot 0, for the model. bindings[4]
        // becomes nameText and bindings[6] becomes checkSelectImg, in the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ImageView)bindings[6]
        );
        // Each bound view's tag is reset to null once the view has been collected.
        this.nameText.setTag(null);
        this.layoutName = ((LinearLayout) bindings[0] );
        this.layoutName.setTag(null);
        this.nameEdit = ((ClearEditText) bindings[1] );
        this.nameEdit.setTag(null);
        this.phoneEdit = ((ClearEditText) bindings[2] );
        this.phoneEdit.setTag(null);
        this.layoutDefault = ((LinearLayout) bindings[3] );
        this.layoutDefault.setTag(null);
        this.detailEdit = ((ClearEditText) bindings[5] );
        this.detailEdit.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // handlers
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but 0x20 is part of every mask in executeBindings (0x29, 0x25,
                // 0x31, 0x23). So a full pass rereads all properties, rewrites every view and
                // installs the watchers.
                mDirtyFlags = 0x20L;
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
        // 15 is the variable id this layout binds. Any other id returns false, so the caller knows
        // it was not handled here.
        if (15 == variableId) {
            setAddress((AddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable AddressEditViewModel Address) {
        // Moves the property-change observer in slot 0 from the old model to the new one. With
        // null, no observer remains.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized(this) {
            // Every mask in executeBindings includes 0x1, so a new model rereads all four
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((AddressEditViewModel
                ) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(AddressEditViewModel Address, int fieldId) {
        // fieldId 0 signals that all properties changed and is treated like a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // receiveName
        if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // receiveMobile
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // fullAddress
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // detailAddress
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressFullAddress = null;
        String addressReceiveMobile = null;
        String addressReceiveName = null;
        AddressEditViewModel address = this.address;
        String addressDetailAddress = null;

        // 0x3f covers all six bits. Each read below is guarded by its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x29L) != 0) {

                        // With a null model the string stays null and setText clears the view.
                        if (address != null) {
                            // read address.fullAddress
                            addressFullAddress = address.getFullAddress();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (address != null) {
                            // read address.receiveMobile
                            addressReceiveMobile = address.getReceiveMobile();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (address != null) {
                            // read address.detailAddress
                            addressDetailAddress = address.getDetailAddress();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (address != null) {
                            // read address.receiveName
                            addressReceiveName = address.getReceiveName();
                        }
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // fullAddress goes into nameText, the plain TextView, while receiveName goes into
            // nameEdit.
            TextViewBindingAdapter.setText(this.nameText, addressFullAddress);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The adapter's setText leaves the field alone when its text already matches. This
            // keeps the name watcher from writing the same value back in a loop.
            TextViewBindingAdapter.setText(this.nameEdit, addressReceiveName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers and the click listener are set only on a full refresh (0x20), not on each
            // property change.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, (InverseBindingListener)phoneListener);
            this.layoutDefault.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.detailEdit, null, null, null, (InverseBindingListener)detailListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, addressReceiveMobile);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.detailEdit, addressDetailAddress);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // address != null
        boolean addressJavaLangObjectNull = false;
        // address
        AddressEditViewModel address = this.address;


        // The model is read at click time, and the tap is ignored while none is bound.
        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {



            address.openCityPicker();
        }
    }
}
