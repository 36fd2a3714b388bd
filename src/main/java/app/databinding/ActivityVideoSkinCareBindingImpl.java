/*
 * Concrete binding for the video skin-care screen. It builds a ten-slot view array from the root
 * and passes its typed entries to the SkinCareBinding constructor. Every binding step is forwarded
 * to the included top bar binding. No variables are bound: flag 0x2 marks a full invalidation and
 * flag 0x1 a change reported by skinCareTop. Each override acts on this binding first and then on
 * skinCareTop.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

public class ActivityVideoSkinCareBindingImpl extends SkinCareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: slot 0 is the root, slot 1 the included top bar and slots 2 to 9 the ids
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0, new String[]{"skin_care_top"}, new int[]{1}, new int[]{R.layout.skin_care_top});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view with that id lands in; the constructor casts by these
        // indexes, so the two must change together.
        sViewsWithIds.put(R.id.videoView0, 2);
        sViewsWithIds.put(R.id.fl_video1_layout, 3);
        sViewsWithIds.put(R.id.videoView1, 4);
        sViewsWithIds.put(R.id.layer, 5);
        sViewsWithIds.put(R.id.cbSound, 6);
        // this id comes from the chat library's resources
        sViewsWithIds.put(com.sobot.chat.R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.cardView_stop, 8);
        sViewsWithIds.put(R.id.cardView_restart, 9);
    }

    @NonNull
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public ActivityVideoSkinCareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSkinCareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // cardView_restart from slot 9 comes first and cardView_stop from slot 8 second, and
        // videoView0 (slot 2) comes before videoView1 (slot 4).
        super(bindingComponent, root, 1
                , (android.support.v7.widget.CardView) bindings[9]
                , (android.support.v7.widget.CardView) bindings[8]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (SkinCareTopBinding) bindings[1]
                , (com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo) bindings[2]
                , (com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo) bindings[4]
                );
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that every field, skinCareTop included, is set before invalidateAll
        // cascades to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (skinCareTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the included binding shares this binding's lifecycle.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // A change on skinCareTop sets 0x1, so hasPendingBindings reports true until
                    // the next executeBindings clears it.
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
        // The flags are zeroed before the included binding runs, so a change reported during its
        // pass stays flagged afterwards.
        executeBindingsOn(skinCareTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinCareTop
        flag 1 (0x2L): null
    flag mapping end*/
}
