/*
 * Connects the address dialog's cancel and confirm texts to a ChangeAddressDialogViewModule. The
 * constructor wraps each click in a listener carrying a source id, and the first rebind after
 * invalidateAll attaches both listeners. A click then calls the module's onClickCancle or
 * onClickConfirm with the clicked view. The module is stored but not observed, so setting it only
 * requests a rebind and no view content depends on it.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule;

public class SellerCashChangeAddressBindingImpl extends SellerCashChangeAddressBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views have ids but no binding expressions; mapBindings puts the title at slot
        // 3 and the province, city and area wheels at 4, 5 and 6.
        sViewsWithIds.put(R.id.tv_head_select, 3);
        sViewsWithIds.put(R.id.wv_address_province, 4);
        sViewsWithIds.put(R.id.wv_address_city, 5);
        sViewsWithIds.put(R.id.wv_address_area, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;

    public SellerCashChangeAddressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 are the tagged root, cancel and confirm views, and 3 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SellerCashChangeAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.dorrefen.foreoasianapp.widget.wheelview.WheelView) bindings[6]
            , (com.dorrefen.foreoasianapp.widget.wheelview.WheelView) bindings[5]
            , (com.dorrefen.foreoasianapp.widget.wheelview.WheelView) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        // Source ids: 2 is confirm and 1 is cancel, matching the cases in
        // _internalCallbackOnClick.
        cancelClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so listeners are attached only after
                // invalidateAll; bit 0x1 from setModule changes nothing on screen.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; others return false.
        if (26 == variableId) {
            setModule((ChangeAddressDialogViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable ChangeAddressDialogViewModule Module) {
        // There is no updateRegistration here, so later changes inside the module never trigger a
        // rebind.
        this.module = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule module = this.module;

        // Both listeners are attached on a 0x2 pass; the module is not needed here because it is
        // read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the field once, so the null test and the call use the same module; a
        // null module makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // module
                com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule module = this.module;
                // module != null
                boolean moduleJavaLangObjectNull = false;

                moduleJavaLangObjectNull = (module) != (null);
                if (moduleJavaLangObjectNull) {

                    module.onClickCancle(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // module
                com.dorrefen.foreoasianapp.widget.wheelview.ChangeAddressDialogViewModule module = this.module;
                // module != null
                boolean moduleJavaLangObjectNull = false;

                moduleJavaLangObjectNull = (module) != (null);
                if (moduleJavaLangObjectNull) {

                    // The clicked view is passed through to the module unchanged.
                    module.onClickConfirm(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
