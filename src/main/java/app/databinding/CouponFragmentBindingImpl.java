/*
 * Concrete binding for the coupon fragment layout. It maps ten views, keeps the root, an error
 * frame and two text views for itself, and wires three click listeners to the CouponViewModule. A
 * click goes from a generated OnClickListener carrying a source id, through
 * _internalCallbackOnClick, to onClickToScan or onClickToCharm on whichever module is set at the
 * time of the click. mDirtyFlags, guarded by this object's lock, holds bit 0x2 for attaching
 * listeners and bit 0x1 for a module change; executeBindings clears both and acts only on 0x2.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

public class CouponFragmentBindingImpl extends CouponFragmentBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 9 come from these ids. Slots 1 to 4 hold the error frame, the retry button
        // and the two text views that the constructor reads directly, and slot 0 is the root.
        sViewsWithIds.put(R.id.layout_empty, 5);
        sViewsWithIds.put(R.id.layout_error, 6);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 7);
        sViewsWithIds.put(R.id.seller_order_recycler_empty, 8);
        // This id comes from a library's R class, so whichever view in this layout uses it lands
        // in slot 9.
        sViewsWithIds.put(com.sobot.chat.R.id.ll_bottom, 9);
    }

    /**
     * Each callback passes this binding and its source id to the generated listener: 1 for the
     * retry button, 2 for the description view and 3 for the expire view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final FrameLayout mLayoutError;
    @NonNull
    private final TextView mDescriptionView;
    @NonNull
    private final TextView mExpireView;

    public CouponFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CouponFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The error frame in slot 1 is kept as mLayoutError, separate from the layoutError view in
        // slot 6 that the parent stores.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (View) bindings[5]
                , (View) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (MyRecyclerView) bindings[7]
        );
        // Clearing each view's tag removes the binding marker the layout left on it; setRootTag
        // then ties the root to this binding.
        this.retryButton.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLayoutError = (FrameLayout) bindings[1];
        this.mLayoutError.setTag(null);
        this.mDescriptionView = (TextView) bindings[3];
        this.mDescriptionView.setTag(null);
        this.mExpireView = (TextView) bindings[4];
        this.mExpireView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means the listeners still need attaching. Only invalidateAll() sets it, so executeBindings() attaches
            // them on the pass after construction or a full invalidate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setModule((CouponViewModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModule(@Nullable CouponViewModule module) {
        // Registers the module as local field 0 so its property changes reach onFieldChange; the
        // same call unregisters any previous module.
        updateRegistration(0, module);
        this.module = module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 15 is the same id that setVariable(int, Object) accepts for the module.
        notifyPropertyChanged(15);
        // The rebind is requested after the dirty bit is set, so the scheduled pass sees 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModule((CouponViewModule) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModule(CouponViewModule Module, int fieldId) {
        // Field id 0 is a change of the whole module. It sets 0x1 and returns true so the
        // framework requests a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponViewModule Module = module;

        // Only bit 0x2 attaches listeners. A pass for 0x1 alone changes no view, because the click
        // handlers read the module field when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
            this.mDescriptionView.setOnClickListener(mCallback2);
            this.mExpireView.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null module makes the click do nothing. Ids 1 and 3 both call onClickToScan, id 2
        // calls onClickToCharm, and an unknown id falls through the switch.
        boolean Module1 = false;
        CouponViewModule Module2 = null;
        CouponViewModule Module = null;

        switch (sourceId) {
            case 1: {
                Module = module;
                Module1 = (Module) != (null);
                if (Module1) {


                    Module.onClickToScan();
                }
                break;
            }
            case 2: {
                Module2 = module;
                Module1 = (Module2) != (null);
                if (Module1) {


                    Module2.onClickToCharm();
                }
                break;
            }
            case 3: {
                Module = module;
                Module1 = (Module) != (null);
                if (Module1) {


                    Module.onClickToScan();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
