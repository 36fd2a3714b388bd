/*
 * Binds fragment_testmodel to a TestModelpresenter whose only link to the views is the submit
 * button. Dirty bits track pending work: 0x1 when the presenter is set or reports a whole-object
 * change, and 0x2 from invalidateAll. executeBindings acts only on 0x2, by installing mCallback1
 * on the button. The presenter is read at click time, so replacing it needs no new listener.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.testmodel.TestModelpresenter;

/**
 * Fills fragment_testmodel. Clicks on submitButton call testModel.start() through the OnClickListener
 * callback.
 */
public class FragmentTestmodelBindingImpl extends FragmentTestmodelBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 come from view IDs. Slots 0 and 1, the root and submitButton, are found through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waveline, 2);
        sViewsWithIds.put(R.id.charm_tv, 3);
        sViewsWithIds.put(R.id.charm_num_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTestmodelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTestmodelBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views fill the parent fields in argument order: titleText gets slot 4
        // (R.id.charm_num_tv), subtitleText slot 3 (R.id.charm_tv) and waveView slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.dorrefen.foreoasianapp.widget.waveview.MyWaveView) bindings[2]
            );
        // Clears the binding tags used by mapBindings so View.getTag is free for other code.
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the pass it schedules has a listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the only bit executeBindings acts on, so this is
                // what attaches the click listener.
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
        // Only variable ID 15 is accepted; any other returns false.
        if (15 == variableId) {
            setTestModel((TestModelpresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestModel(@Nullable TestModelpresenter testModel) {
        // Moves observation slot 0 onto the new presenter so its whole-object changes reach
        // onFieldChange.
        updateRegistration(0, testModel);
        this.testModel = testModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTestModel((TestModelpresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestModel(TestModelpresenter testModel, int fieldId) {
        // Only fieldId 0 is handled, setting 0x1. executeBindings checks only 0x2, so such a
        // change schedules a pass that writes nothing.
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
        TestModelpresenter testModel = this.testModel;

        // The listener never depends on which presenter is set, so installing it once per full
        // invalidate is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because 1 is this binding's only callback ID. With no presenter
        // set, the click does nothing.
        TestModelpresenter testModel = this.testModel;

        if (testModel != null) {



            testModel.start();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
