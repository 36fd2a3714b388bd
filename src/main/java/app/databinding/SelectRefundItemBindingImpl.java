/*
 * Binds a RefundItemViewModel to a swipeable refund selection row: the check box's visibility
 * follows model.visibility, and priceText shows model.title. setModel and the three change
 * callbacks raise dirty bits under the object's lock and request a rebind. executeBindings takes
 * and clears the bits, re-reads only the fields whose bits are set, and re-registers listeners on
 * the fields the current model holds. The views at slots 3 to 7 are found by id only and get no
 * data here.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundItemViewModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 the model.visibility value changed, 0x2 the model.title value changed, 0x4 the model
 * was replaced or all its properties changed, and 0x8 means refresh everything.
 */
public class SelectRefundItemBindingImpl extends SelectRefundItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only views take slots 3 to 7. Slots 1 and 2 are the data-bound check box and
        // text, and slot 0 is the root, which gives the array size of 8.
        sViewsWithIds.put(R.id.goods_image, 3);
        sViewsWithIds.put(R.id.goodSkuSmallText, 4);
        sViewsWithIds.put(R.id.goods_price, 5);
        sViewsWithIds.put(R.id.tv_buynum, 6);
        sViewsWithIds.put(R.id.del_btn, 7);
    }
    @NonNull
    private final SwipeMenuLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the refresh bit
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public SelectRefundItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectRefundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: slot 0 is model.visibility, slot 1 is model.title, and slot 2 is the model
        // itself.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Only the two views that executeBindings writes to had binding markers, so only they and
        // the root are cleared.
        this.checkBox.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // This is the same id 15 that setModel notifies; other ids return false without changing
        // anything.
        if (15 == variableId) {
            setModel((RefundItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RefundItemViewModel Model) {
        // Slot 2 listens to the model object itself; swapping models detaches the old one, and a
        // null model leaves the slot empty.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds model.visibility despite the method's name, as executeBindings
                // registers it.
                return onChangeModelCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModel((RefundItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCount(ObservableField<Integer> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(RefundItemViewModel Model, int fieldId) {
        // Only a whole-object change, property id 0, marks the model dirty; any other property id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // The default of 0 is never applied when the visibility bits are clear, because the check
        // box is then left untouched.
        int countGet = 0;
        android.databinding.ObservableField<java.lang.String> ModelName = null;
        java.lang.String modelNameGet = null;
        android.databinding.ObservableField<java.lang.Integer> ModelCount = null;
        RefundItemViewModel Model = model;
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x8 | 0x4 | 0x1, meaning a full refresh, a new model, or a new visibility
                // value.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Model != null) {
                            // read model.visibility
                            ModelCount = Model.visibility;
                        }
                        // Re-registers on the current visibility field, so the old model's field stops
                        // triggering rebinds.
                        updateRegistration(0, ModelCount);

                        // visibility holds the visibility of the check box
                        countGet = ViewDataBinding.safeUnbox(ModelCount != null ? ModelCount.get() : null);
                }

                // 0xe = 0x8 | 0x4 | 0x2, meaning a full refresh, a new model, or a new title value.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (Model != null) {
                            // read model.title
                            ModelName = Model.title;
                        }
                        // Moves the slot-1 listener to the current title field, so edits to a
                        // replaced model's title no longer rebind this row.
                        updateRegistration(1, ModelName);



                        // With no model or no title, the text is set to null.
                        if (ModelName != null) {
                            // read model.title.get()
                            modelNameGet = ModelName.get();
                        }
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // A null visibility unboxes to 0 (View.VISIBLE), so the check box shows.
            this.checkBox.setVisibility(countGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a new title value sets only 0x2, and 0x2 & 0xd is 0, so the check box keeps
            // its visibility and only this text is reset.
            TextViewBindingAdapter.setText(this.priceText, modelNameGet);
        }
    }
}
