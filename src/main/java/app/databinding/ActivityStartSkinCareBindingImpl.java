/*
 * Concrete binding for the start skin-care screen. It maps the inflated tree into eight slots,
 * hands the typed views to the parent constructor and forwards all binding work to the included
 * top bar. It binds no variables, so its dirty flags only record a full invalidation (0x2) or a
 * change reported by the included binding (0x1). invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on skinCareTop, so the
 * top bar rebinds with it.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class ActivityStartSkinCareBindingImpl extends ActivityStartSkinCareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots match the count given to mapBindings: slot 0 is the root, slot 1 the include
        // and slots 2 to 7 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include tagged skin_care_top inside the root (slot 0) is bound with
        // R.layout.skin_care_top into slot 1.
        sIncludes.setIncludes(
                0, new String[]{"skin_care_top"}, new int[]{1}, new int[]{R.layout.skin_care_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.cbSound, 4);
        sViewsWithIds.put(R.id.cardView_start, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.tv_download_hint, 7);
    }

    @NonNull
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public ActivityStartSkinCareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStartSkinCareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included binding as field 0; the cardView_start view from
        // slot 5 is passed as the RelativeLayout startLayout.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (SkinCareTopBinding) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo) bindings[3]
                );
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the layout tag on the root layout before setRootTag tags the root view with this
        // binding; invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces the all-ones start value, leaving only the
            // invalidation flag.
            mDirtyFlags = 0x2L;
        }
        skinCareTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // zero.
        if (skinCareTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skinCareTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinCareTop(((SkinCareTopBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSkinCareTop(SkinCareTopBinding skinCareTop, int fieldId) {
        // Only field id 0 sets flag 0x1; any other id returns false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this binding has no expressions of its own
        // to apply.
        executeBindingsOn(skinCareTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinCareTop
        flag 1 (0x2L): null
    flag mapping end*/
}
