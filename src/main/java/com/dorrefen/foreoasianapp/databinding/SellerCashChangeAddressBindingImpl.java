/*
 * Implements the change-address binding by locating the layout's seven views and routing taps on
 * the cancel and confirm texts to the bound ChangeAddressDialogViewModule. Pending work is a bit
 * set in mDirtyFlags, guarded by the object's own lock. invalidateAll and setModule set bits and
 * request a rebind, and executeBindings later takes and clears the bits before acting on them. The
 * click listeners are created once in the constructor and attached on the first binding pass. Each
 * tap reads mModule afresh, so a module set later still gets the events.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;

public class SellerCashChangeAddressBindingImpl extends SellerCashChangeAddressBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding tag to their array slots; slots 0 to 2 come from
        // tagged views, which is why only 3 to 6 are listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_head_select, 3);
        sViewsWithIds.put(R.id.wv_address_province, 4);
        sViewsWithIds.put(R.id.wv_address_city, 5);
        sViewsWithIds.put(R.id.wv_address_area, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback29;

    public SellerCashChangeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a seven-slot array, one slot per view this
        // binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SellerCashChangeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange never reporting a change; slots are unpacked in
        // constructor order, so area, city and province come from slots 6, 5 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.dorrefen.foreoasianapp.widget.wheelview.WheelView) bindings[6]
            , (com.dorrefen.foreoasianapp.widget.wheelview.WheelView) bindings[5]
            , (com.dorrefen.foreoasianapp.widget.wheelview.WheelView) bindings[4]
            );
        // Clears the tags that were used to find these views, so they carry no binding marker
        // afterwards.
        this.btnMyinfoCancel.setTag(null);
        this.btnMyinfoSure.setTag(null);
        this.lyMyinfoChangeaddressChild.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is the one that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes just 0x2, the
                // bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setModule until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the module id; any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        // 45 is the id of the "module" variable
        if (45 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setModule((com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule Module) {
        this.mModule = Module;
        synchronized(this) {
            // ORs in the module bit, so a pending 0x2 bit from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the module property are told before the rebind is queued.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setModule arriving during the pass sets
            // fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule module = mModule;
        // Listeners are attached only when the 0x2 bit is set, as after invalidateAll; a setModule
        // alone sets 0x1 and does not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnMyinfoCancel.setOnClickListener(mCallback29);
            this.btnMyinfoSure.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // module != null
        boolean moduleJavaLangObjectNull = false;
        // module
        com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule module = mModule;

        switch(sourceId) {
            case 1: {
                // A null module turns the tap into a no-op instead of throwing.
                moduleJavaLangObjectNull = (module) != (null);
                if (moduleJavaLangObjectNull) {
                    module.onClickCancle(callbackArg_0);
                }
                break;
            }
            case 2: {
                moduleJavaLangObjectNull = (module) != (null);
                if (moduleJavaLangObjectNull) {
                    module.onClickConfirm(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): null
    flag mapping end*/
}
