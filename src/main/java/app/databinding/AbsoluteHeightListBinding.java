/*
 * Binds a layout whose root is a LinearLayout holding one AbsoluteHeightRecyclerView, which the
 * superclass exposes as recyclerView. The binding declares no variables and observes no fields, so
 * its rebind cycle only flips one pending bit: invalidateAll() sets it, hasPendingBindings()
 * reports it, and executeBindings() clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.shop.AbsoluteHeightRecyclerView;

public class AbsoluteHeightListBinding extends ModuleFragmentUlikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // The view with this id goes to slot 1 of the bindings array, which the private
        // constructor casts to AbsoluteHeightRecyclerView; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297201,1);
    }

    public AbsoluteHeightListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 for the root and slot 1 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private AbsoluteHeightListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 and nothing calls updateRegistration, so onFieldChange has no
        // cases to route.
        super(bindingComponent, root,
                0, (AbsoluteHeightRecyclerView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag(root) marks the root as belonging to this binding
        // instance.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single rebind bit. executeBindings() clears it without touching any view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 that exists before the
            // constructor's invalidateAll() runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the pending bits, so hasPendingBindings() reports false after one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
