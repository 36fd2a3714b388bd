/*
 * Concrete binding for fragment_refund_order that keeps reasonEdit and storeNameText in step with
 * a RefundPriceViewModel. Pending work is kept as bits in mDirtyFlags. 0x1 means the model was set
 * or reported a whole-object change, 0x2 comes from a field-27 notification, and 0x4 from
 * invalidateAll. executeBindings takes and clears the bits under the lock, then writes remark into
 * reasonEdit and getPrice() into storeNameText as the bits allow. In the other direction,
 * reasonListener copies each edit of reasonEdit back into the model's remark field.
 */
package app.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundPriceViewModel;

public class FragmentRefundOrderBindingImpl extends FragmentRefundOrderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 3 to 10 of the array that mapBindings fills. Slots 0 to 2 have no
     * entry here and are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_storename, 3);
        sViewsWithIds.put(R.id.myorder_details_recy, 4);
        sViewsWithIds.put(R.id.reason_ll, 5);
        sViewsWithIds.put(R.id.reason_tv, 6);
        sViewsWithIds.put(R.id.pic_ll, 7);
        sViewsWithIds.put(R.id.pic_tv, 8);
        sViewsWithIds.put(R.id.result_image_rv, 9);
        sViewsWithIds.put(R.id.commit_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText reasonEdit;
    // Inverse Binding Event Handlers
    private InverseBindingListener reasonListener = new InverseBindingListener() {
        // Runs through the TextWatcher that executeBindings attaches. It writes the plain remark
        // field without calling notifyPropertyChanged, so no dirty bit is set by an edit.
        @Override
        public void onChange() {
            // writes the edited text back to refundOrder.remark
            String viewModelRemark = android.databinding.adapters.TextViewBindingAdapter.getTextString(reasonEdit);
            // Read once into a local so a concurrent setRefundOrder cannot swap the model between
            // the null check and the write. With no model set, the edit is simply dropped.
            RefundPriceViewModel refundOrder = FragmentRefundOrderBindingImpl.this.refundOrder;

            if (refundOrder != null) {
                refundOrder.remark = viewModelRemark;
            }
        }
    };


    /**
     * 11 is the slot count, covering indexes 0 to 10: the root, two more views without IDs, and
     * eight with IDs.
     */
    public FragmentRefundOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRefundOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable locals, and slot 0 holds the refundOrder registration.
        // View slots fill the parent fields in argument order, so reasonLayout gets slot 7, which
        // sViewsWithIds assigns to R.id.pic_ll, and storeNameText gets slot 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings found these views by their binding tags. Clearing the tags leaves
        // View.getTag free for other code.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonEdit = (android.widget.EditText) bindings[2];
        this.reasonEdit.setTag(null);
        this.storeNameText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings attaches the text watcher and writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 15 is the only variable ID this binding accepts. Any other ID returns false, so callers
        // can tell the variable is not part of this layout.
        if (15 == variableId) {
            setRefundOrder((RefundPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefundOrder(@Nullable RefundPriceViewModel refundOrder) {
        // Moves observation slot 0 onto the new model, so its property changes arrive in
        // onFieldChange and the old model's stop.
        updateRegistration(0, refundOrder);
        this.refundOrder = refundOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners that the variable changed, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefundOrder((RefundPriceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model (0x1) and 27 sets 0x2. Any other field returns false, which
     * tells ViewDataBinding no rebind is needed.
     */
    private boolean onChangeRefundOrder(RefundPriceViewModel refundOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String refundOrderPrice = null;
        java.lang.String refundOrderRemark = null;
        RefundPriceViewModel refundOrder = this.refundOrder;

        // Any of the three bits re-reads the model. With a null model both values stay null and
        // are written as null below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (refundOrder != null) {
                    // read refundOrder.price
                    refundOrderPrice = refundOrder.getPrice();
                    // read refundOrder.remark
                    refundOrderRemark = refundOrder.remark;
                }
        }
        // Only 0x1 or 0x4 write remark into reasonEdit. For dirtyFlags 0x2, 0x2 & 0x5 is 0, so
        // this block is skipped while storeNameText below still updates.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonEdit, refundOrderRemark);
        }
        // The watcher feeding reasonListener is attached only on a full invalidate, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // storeNameText shows getPrice() and is refreshed on any dirty bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, refundOrderPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refundOrder
        flag 1 (0x2L): refundOrder.remark
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
