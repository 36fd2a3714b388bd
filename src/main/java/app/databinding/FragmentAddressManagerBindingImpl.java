/*
 * Connects the address-list screen to an AddressManagerViewModule. mapBindings collects the views
 * once. Apart from observing the module, the only binding work is attaching one click listener on
 * the first pass, which invalidateAll in the constructor forces. Clicks go through OnClickListener
 * callback 1 to _internalCallbackOnClick.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerViewModule;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;

/**
 * Binding for the address list screen. Only the add button is wired, and its click calls onClickAddAddress on
 * the view module.
 */
public class FragmentAddressManagerBindingImpl extends FragmentAddressManagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 5 come from id lookups. The super call passes them in the order 2, 3, 5, 4,
        // so slot 5 becomes recyclerEmptyLayout and slot 4 becomes storeRecycler.
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.layout_error, 3);
        sViewsWithIds.put(R.id.seller_order_store_recycler, 4);
        sViewsWithIds.put(R.id.seller_order_recycler_empty, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final Button addButton;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a module change and 0x2 the one-time setup. The value -1 holds every bit until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddressManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, the button and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddressManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (View) bindings[3]
                , (LinearLayout) bindings[5]
                , (MyRecyclerView) bindings[4]
        );
        this.rootLayout = ((FrameLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.addButton = ((Button) bindings[1] );
        this.addButton.setTag(null);
        setRootTag(root);
        // handlers
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the only bit executeBindings tests.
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
            // 0x1 is recorded, but executeBindings reads only 0x2, so a module change leads to a
            // pass that changes no view.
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
        }
        return false;
    }
    private boolean onChangeViewModule(AddressManagerViewModule ViewModule, int fieldId) {
        // fieldId 0 means all properties changed. Other property ids on the module are not bound
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during the pass cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object stays the same. A new module needs no rebind here because the
            // callback looks up viewModule on each click.
            this.addButton.setOnClickListener(this.clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // viewModule != null
        boolean viewModuleJavaLangObjectNull = false;
        // viewModule
        AddressManagerViewModule viewModule = this.viewModule;


        // The click is ignored while no module is bound.
        viewModuleJavaLangObjectNull = (viewModule) != (null);
        if (viewModuleJavaLangObjectNull) {



            viewModule.onClickAddAddress();
        }
    }
}
