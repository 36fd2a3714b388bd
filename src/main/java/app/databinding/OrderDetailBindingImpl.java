/*
 * Keeps the views of an order detail screen in step with an OrderDetailViewModel. The constructor
 * collects 75 views from the layout, creates five click listeners and asks for a full first pass.
 * After that, changes come in three ways: setViewModel, a set() on one of 28
 * ObservableField<Integer> visibility fields (slots 0 to 17 and 19 to 28), or a property
 * notification from the view model. Each one ORs a bit into mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings then takes and clears those bits, rereads only the values
 * whose bits are set, registers observers again and writes visibilities and texts, while
 * _internalCallbackOnClick sends clicks back to the view model.
 */
package app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.OrderDetailViewModel;

/**
 * Implementing OnClickListener.Listener lets the five listeners built in the constructor call
 * _internalCallbackOnClick on this object with their own id. That way one method handles every
 * click that is bound.
 */
public class OrderDetailBindingImpl extends OrderDetailBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings gets no information about
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but carry no binding tag. mapBindings puts each one in the slot mapped
     * here, from 66 to 74, while slots 0 to 65 are filled from layout tags. For example,
     * R.id.img_back goes to slot 70, and the private constructor passes slot 70 first to the base
     * class, cast to ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_img, 66);
        sViewsWithIds.put(R.id.ll_hint_name, 67);
        sViewsWithIds.put(R.id.refund_icon_img, 68);
        sViewsWithIds.put(R.id.tv_hint_name, 69);
        sViewsWithIds.put(R.id.img_back, 70);
        sViewsWithIds.put(R.id.myorder_details_img, 71);
        sViewsWithIds.put(R.id.order_status_rl, 72);
        sViewsWithIds.put(R.id.myorder_details_recy, 73);
        sViewsWithIds.put(R.id.ll_bottom_detail_money_ll, 74);
    }
    // views
    @NonNull
    private final LinearLayout mLlBack;
    /**
     * These views are private to this class. executeBindings only changes their visibility, except
     * for mTvAction and mLlBack (declared just above), which also get click listeners. The views
     * shared with callers are held by the base class and passed to it in the constructor.
     */
    @NonNull
    private final LinearLayout mLlHint;
    @NonNull
    private final RelativeLayout mOrderStatusRl;
    @NonNull
    private final LinearLayout mLlTotal;
    @NonNull
    private final LinearLayout mLlDiscount;
    @NonNull
    private final LinearLayout mLlShipping;
    @NonNull
    private final LinearLayout mLlTax;
    @NonNull
    private final LinearLayout mLlSubtotal;
    @NonNull
    private final LinearLayout mLlCoupon;
    @NonNull
    private final LinearLayout mLlPoints;
    @NonNull
    private final LinearLayout mLlGiftCard;
    @NonNull
    private final LinearLayout mLlDeposit;
    @NonNull
    private final LinearLayout mLlRefund;
    @NonNull
    private final LinearLayout mLlPayment;
    @NonNull
    private final View mDividerTop;
    @NonNull
    private final LinearLayout mLlAddress;
    @NonNull
    private final LinearLayout mLlCustomer;
    @NonNull
    private final LinearLayout mLlDelivery;
    @NonNull
    private final LinearLayout mLlOrderNo;
    @NonNull
    private final View mDividerBottom;
    @NonNull
    private final LinearLayout mLlRemark;
    @NonNull
    private final TextView mTvAction;
    @NonNull
    private final LinearLayout mLlDate;
    @NonNull
    private final LinearLayout mLlStatus;
    @NonNull
    private final LinearLayout mLlTime;
    @NonNull
    private final LinearLayout mLlAmount;
    @NonNull
    private final LinearLayout mLlItems;
    /**
     * The five click listeners are made once in the constructor and never replaced.
     * executeBindings attaches them only on a full rebind, because there is no model value they
     * depend on.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickAction2;
    @Nullable
    private final android.view.View.OnClickListener mOnClickAction3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickAction1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickAction4;
    @Nullable
    private final android.view.View.OnClickListener mOnClickAction5;
    // dirty flags: bits 0-28 observable fields (bit 18 is the view model itself),
    // bits 29-59 view model properties, bit 60 a full rebind
    private  long mDirtyFlags = -1L;
    private  long mDirtyFlags2 = -1L;

    /**
     * Public entry point. It walks root's view tree once and fills a 75-element array, slots 0 to
     * 74, before handing it to the private constructor.
     */
    public OrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * The order of this call matters. The base class receives 29 as the number of observable slots
     * (0 to 28, matching the cases of onFieldChange), then the views it owns, taken from fixed
     * array slots. Slot 0 is the root layout.
     */
    private OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 29
            , (android.widget.ImageView) bindings[70]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[71]
            , (android.support.v7.widget.RecyclerView) bindings[73]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            );
        // Each private view is taken from its slot and has its tag cleared. mapBindings used that
        // tag to find the view, and clearing it leaves the tag free for other use.
        this.mLlBack = (android.widget.LinearLayout) bindings[10];
        this.mLlBack.setTag(null);
        this.mLlHint = (android.widget.LinearLayout) bindings[19];
        this.mLlHint.setTag(null);
        this.mOrderStatusRl = (android.widget.RelativeLayout) bindings[2];
        this.mOrderStatusRl.setTag(null);
        this.mLlTotal = (android.widget.LinearLayout) bindings[21];
        this.mLlTotal.setTag(null);
        this.mLlDiscount = (android.widget.LinearLayout) bindings[23];
        this.mLlDiscount.setTag(null);
        this.mLlShipping = (android.widget.LinearLayout) bindings[25];
        this.mLlShipping.setTag(null);
        this.mLlTax = (android.widget.LinearLayout) bindings[27];
        this.mLlTax.setTag(null);
        this.mLlSubtotal = (android.widget.LinearLayout) bindings[29];
        this.mLlSubtotal.setTag(null);
        this.mLlCoupon = (android.widget.LinearLayout) bindings[3];
        this.mLlCoupon.setTag(null);
        this.mLlPoints = (android.widget.LinearLayout) bindings[31];
        this.mLlPoints.setTag(null);
        this.mLlGiftCard = (android.widget.LinearLayout) bindings[33];
        this.mLlGiftCard.setTag(null);
        this.mLlDeposit = (android.widget.LinearLayout) bindings[35];
        this.mLlDeposit.setTag(null);
        this.mLlRefund = (android.widget.LinearLayout) bindings[37];
        this.mLlRefund.setTag(null);
        this.mLlPayment = (android.widget.LinearLayout) bindings[4];
        this.mLlPayment.setTag(null);
        this.mDividerTop = (android.view.View) bindings[40];
        this.mDividerTop.setTag(null);
        this.mLlAddress = (android.widget.LinearLayout) bindings[41];
        this.mLlAddress.setTag(null);
        this.mLlCustomer = (android.widget.LinearLayout) bindings[43];
        this.mLlCustomer.setTag(null);
        this.mLlDelivery = (android.widget.LinearLayout) bindings[45];
        this.mLlDelivery.setTag(null);
        this.mLlOrderNo = (android.widget.LinearLayout) bindings[47];
        this.mLlOrderNo.setTag(null);
        this.mDividerBottom = (android.view.View) bindings[49];
        this.mDividerBottom.setTag(null);
        this.mLlRemark = (android.widget.LinearLayout) bindings[50];
        this.mLlRemark.setTag(null);
        this.mTvAction = (android.widget.TextView) bindings[52];
        this.mTvAction.setTag(null);
        this.mLlDate = (android.widget.LinearLayout) bindings[53];
        this.mLlDate.setTag(null);
        this.mLlStatus = (android.widget.LinearLayout) bindings[55];
        this.mLlStatus.setTag(null);
        this.mLlTime = (android.widget.LinearLayout) bindings[59];
        this.mLlTime.setTag(null);
        this.mLlAmount = (android.widget.LinearLayout) bindings[7];
        this.mLlAmount.setTag(null);
        this.mLlItems = (android.widget.LinearLayout) bindings[9];
        this.mLlItems.setTag(null);
        // The views owned by the base class get their tags cleared in the same way, except the
        // id-only views in slots 66 to 74, which never had a binding tag.
        this.rootLayout.setTag(null);
        this.tvShipmentValue.setTag(null);
        this.tvBottomValue.setTag(null);
        this.tvShipmentLabel.setTag(null);
        this.tvBottomLabel.setTag(null);
        this.llSecondaryButton.setTag(null);
        this.btnCancel.setTag(null);
        this.btnPrimary.setTag(null);
        this.btnThird.setTag(null);
        this.llDeliveryTime.setTag(null);
        this.tvPrimaryHint.setTag(null);
        this.tvAddress.setTag(null);
        this.tvResultRow.setTag(null);
        this.tvDealTime.setTag(null);
        this.tvDeliveryTime.setTag(null);
        this.tvPaymentField.setTag(null);
        this.tvInvoiceDetail.setTag(null);
        this.tvInvoiceTax.setTag(null);
        this.tvInvoiceTitle.setTag(null);
        this.tvInvoiceName.setTag(null);
        this.tvLogisticsRow.setTag(null);
        this.tvPayTime.setTag(null);
        this.tvConfirmRow.setTag(null);
        this.tvRefundQuantity.setTag(null);
        this.tvRefundApplyTime.setTag(null);
        this.tvExpressInfo.setTag(null);
        this.tvExpressInfoExtra.setTag(null);
        this.tvExpressDetail.setTag(null);
        this.tvExpressSubtitle.setTag(null);
        this.tvRefundOrderId.setTag(null);
        this.tvRefundAmount.setTag(null);
        this.tvRefundReason.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPaymentValue.setTag(null);
        this.tvSecondaryLabel.setTag(null);
        this.tvCancelRow.setTag(null);
        this.tvPaymentLabel.setTag(null);
        this.tvReviewRow.setTag(null);
        // Links this binding to the root view, so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // listeners
        mOnClickAction2 = new OnClickListener(this, 2);
        // Each id given to OnClickListener, including the 2 just above, selects one case in
        // _internalCallbackOnClick. 1 is mLlBack, 2 is mTvAction, 3 is btnCancel, 4 is btnPrimary
        // and 5 is btnThird, as attached in executeBindings.
        mOnClickAction3 = new OnClickListener(this, 3);
        mOnClickAction1 = new OnClickListener(this, 1);
        mOnClickAction4 = new OnClickListener(this, 4);
        mOnClickAction5 = new OnClickListener(this, 5);
        // Overwrites the starting value of -1 in both flag words with only the full-rebind bit.
        // The first executeBindings therefore runs every branch and attaches the listeners.
        invalidateAll();
    }

    /**
     * Forces the next pass to refresh everything. Setting only bit 60 is enough, because every
     * mask tested in executeBindings contains bit 60. Every other pending bit is dropped here,
     * since the full pass covers it anyway.
     */
    @Override
    public void invalidateAll() {
        // The lock guards the flag words against change notifications that can arrive at any
        // moment. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1000000000000000L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is waiting. It does this by checking both flag words under the same
     * lock used to set and clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 15 is the view model, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id is left alone and returns false, so the caller can tell
     * the variable does not belong to this layout. A wrong type for id 15 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps in a new view model, or null, and schedules a pass that rereads everything that
     * depends on it.
     */
    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        // Registers the model as observable slot 18 before the field is assigned. This drops the
        // old model's listener, so later notifications come only from the new one, and passing
        // null just removes the registration.
        updateRegistration(18, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40000 is bit 18. Every read of a model value in executeBindings tests bit 18, so
            // this one bit makes the next pass reread all getters, all visibility fields and the
            // three button booleans.
            mDirtyFlags |= 0x40000L;
        }
        // Tells anyone observing this binding that variable 15 changed. This happens before the
        // rebind is requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Called when an observed object sends a change, with localFieldId being the slot given to
     * updateRegistration. Returning true makes the base class request a rebind, and false leaves
     * the view as it is. Slot 18 is the view model and every other slot is an
     * ObservableField<Integer>, so the cast depends on registrations made only in setViewModel and
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onField3Changed((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onField4Changed((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onField5Changed((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onField6Changed((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onField7Changed((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onField8Changed((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onField9Changed((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onField10Changed((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onField11Changed((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onField12Changed((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onField13Changed((ObservableField<Integer>) object, fieldId);
            case 14 :
                return onField14Changed((ObservableField<Integer>) object, fieldId);
            case 15 :
                return onField15Changed((ObservableField<Integer>) object, fieldId);
            case 16 :
                return onField16Changed((ObservableField<Integer>) object, fieldId);
            case 17 :
                return onField17Changed((ObservableField<Integer>) object, fieldId);
            case 18 :
                return onViewModelChanged((OrderDetailViewModel) object, fieldId);
            case 19 :
                return onField19Changed((ObservableField<Integer>) object, fieldId);
            case 20 :
                return onField20Changed((ObservableField<Integer>) object, fieldId);
            case 21 :
                return onField21Changed((ObservableField<Integer>) object, fieldId);
            case 22 :
                return onField22Changed((ObservableField<Integer>) object, fieldId);
            case 23 :
                return onField23Changed((ObservableField<Integer>) object, fieldId);
            case 24 :
                return onField24Changed((ObservableField<Integer>) object, fieldId);
            case 25 :
                return onField25Changed((ObservableField<Integer>) object, fieldId);
            case 26 :
                return onField26Changed((ObservableField<Integer>) object, fieldId);
            case 27 :
                return onField27Changed((ObservableField<Integer>) object, fieldId);
            case 28 :
                return onField28Changed((ObservableField<Integer>) object, fieldId);
        }
        // A slot outside 0 to 28 is not registered by this class, so its change is ignored.
        return false;
    }
    /**
     * The same pattern holds for every ObservableField handler. Only fieldId 0, the id that
     * ObservableField.set sends, counts, and it sets the bit equal to the slot number. For
     * example, slot 5 sets 0x20, and executeBindings then rereads only that field and its one
     * view. Any other fieldId returns false.
     */
    private boolean onField0Changed(ObservableField<Integer> ViewModelPayTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<Integer> ViewModelInvoiceDetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(ObservableField<Integer> ViewModelLogisticsRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, the low bit in the mask 0x1000000000040008 that controls llDeliveryTime's
     * visibility.
     */
    private boolean onField3Changed(ObservableField<Integer> ViewModelDeliveryTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(ObservableField<Integer> ViewModelInvoiceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(ObservableField<Integer> ViewModelRefundAmountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(ObservableField<Integer> ViewModelInvoiceNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(ObservableField<Integer> ViewModelActionBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(ObservableField<Integer> ViewModelResultRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(ObservableField<Integer> ViewModelRefundApplyTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onField10Changed(ObservableField<Integer> ViewModelRefundOrderIdVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onField11Changed(ObservableField<Integer> ViewModelAddressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000. In executeBindings that bit appears in mask 0x1000000000041000, which
     * rereads shipmentRowVisibility and applies it to mLlRefund.
     */
    private boolean onField12Changed(ObservableField<Integer> ViewModelShipmentRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField13Changed(ObservableField<Integer> ViewModelCancelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField14Changed(ObservableField<Integer> ViewModelPaymentRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField15Changed(ObservableField<Integer> ViewModelExpressInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField16Changed(ObservableField<Integer> ViewModelSecondaryButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000, the last bit below the view model's bit 18. This is why its mask reads
     * 0x1000000000060000, which is bits 60, 18 and 17.
     */
    private boolean onField17Changed(ObservableField<Integer> ViewModelInvoiceTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model can report changes in two ways. fieldId 0 means the whole object changed and
     * sets bit 18. Each known property id sets its own bit from 29 to 59, which makes
     * executeBindings call only the matching getter. Any other id returns false, so no rebind
     * happens.
     */
    private boolean onViewModelChanged(OrderDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // Property 17 sets 0x4000000000, which is bit 38. That bit appears only in mask
            // 0x1000004000040000, so it refreshes getRefundAmountText into tvRefundAmount and
            // nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // Property 31 sets bit 46, 0x400000000000. It matches mask 0x1000400000040000, which
            // rereads getReceiverName for tvShipmentLabel.
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Property 18 sets bit 49, 0x2000000000000. Its mask 0x1002000000040000 controls
            // getInvoiceTitle2 and the text of tvInvoiceTitle.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // Property 55 sets bit 59, 0x800000000000000, the highest property bit. Its mask
            // 0x1800000000040000 refreshes getThirdActionText on btnThird.
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        // Property ids not in the chain above change no bit. They also return false, so the base
        // class does not schedule a rebind for them.
        return false;
    }
    /**
     * Slot 19 comes right after the view model's slot 18, so its bit 0x80000 together with bit 18
     * gives the mask 0x10000000000c0000 used for mLlTime.
     */
    private boolean onField19Changed(ObservableField<Integer> ViewModelDealTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField20Changed(ObservableField<Integer> ViewModelConfirmButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField21Changed(ObservableField<Integer> ViewModelQuantityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField22Changed(ObservableField<Integer> ViewModelInvoiceTaxVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField23Changed(ObservableField<Integer> ViewModelPrimaryButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField24Changed(ObservableField<Integer> ViewModelReviewButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField25Changed(ObservableField<Integer> ViewModelRefundReasonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26's listener is registered in executeBindings on viewModel.mobileVisibility, and its
     * bit 0x4000000 controls mLlDeposit's visibility.
     */
    private boolean onField26Changed(ObservableField<Integer> ViewModelPaymentRowVisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onField27Changed(ObservableField<Integer> ViewModelLogisticsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 is the highest observable slot, with bit 0x10000000, matching the count of 29 slots
     * passed to the base class.
     */
    private boolean onField28Changed(ObservableField<Integer> ViewModelRefundQuantityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one scheduled pass. It has two phases: first every value whose bits are set is computed
     * into a local, then each view is written under the same mask. Both phases test a bit with its
     * full-rebind bit 60, and each model read also with bit 18, so a whole-model change or
     * invalidateAll refreshes them all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // rest of this pass therefore sets a fresh bit and gets a pass of its own, instead of
        // being wiped out at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags2 = 0;
        }
        // The model is read into a local once, so every value in this pass comes from the same
        // object even if setViewModel runs meanwhile.
        OrderDetailViewModel viewModel = mViewModel;
        // Defaults used when there is no model. Each int stays 0, which equals View.VISIBLE, so
        // views with no model stay shown. Each String stays null.
        int payTimeVisibilityValue = 0;
        String shipmentLabel = null;
        int invoiceDetailVisibilityValue = 0;
        int logisticsRowVisibilityValue = 0;
        String refundApplyTime = null;
        int primaryButtonViewVisibility = 0;
        int cancelButtonViewVisibility = 0;
        int thirdButtonViewVisibility = 0;
        String invoiceTitle = null;
        int deliveryTimeVisibilityValue = 0;
        int invoiceVisibilityValue = 0;
        int refundAmountVisibilityValue = 0;
        int invoiceNameVisibilityValue = 0;
        String thirdButtonText = null;
        int actionBarVisibilityValue = 0;
        int resultRowVisibilityValue = 0;
        String paymentValue = null;
        int refundApplyTimeVisibilityValue = 0;
        int refundOrderIdVisibilityValue = 0;
        String refundQuantity = null;
        String confirmRowText = null;
        String invoiceTax = null;
        int addressVisibilityValue = 0;
        String refundAmount = null;
        int shipmentRowVisibilityValue = 0;
        int cancelButtonVisibilityValue = 0;
        int paymentRowVisibilityValue = 0;
        int expressInfoVisibilityValue = 0;
        String refundReason = null;
        String expressInfo = null;
        int secondaryButtonVisibilityValue = 0;
        String dealTime = null;
        String cancelButtonText = null;
        String expressSubtitle = null;
        String primaryButtonText = null;
        String expressDetail = null;
        String secondaryLabel = null;
        int invoiceTitleVisibilityValue = 0;
        String paymentFieldText = null;
        String title = null;
        String address = null;
        int dealTimeVisibilityValue = 0;
        int confirmButtonVisibilityValue = 0;
        String invoiceDetail = null;
        int quantityVisibilityValue = 0;
        String invoiceName = null;
        int invoiceTaxVisibilityValue = 0;
        String bottomLabel = null;
        String shipmentValue = null;
        int primaryButtonVisibilityValue = 0;
        String reviewRowText = null;
        String paymentLabel = null;
        String logisticsRowText = null;
        String refundOrderId = null;
        String payTime = null;
        int reviewButtonVisibilityValue = 0;
        int refundReasonVisibilityValue = 0;
        int paymentRowFieldVisibilityValue = 0;
        int logisticsVisibilityValue = 0;
        int refundQuantityVisibilityValue = 0;
        String cancelRowText = null;
        String deliveryTime = null;

        // 0x1fffffffffffffffL covers bits 0 to 60, every bit a handler or invalidateAll can set.
        // When no bit is set, the whole compute phase is skipped.
        if ((dirtyFlags & 0x1fffffffffffffffL) != 0) {
            // 0x1000000000040001 is bits 60, 18 and 0. The pay-time field is reread on a full
            // rebind, a new model, or a set() on the field itself.
            if ((dirtyFlags & 0x1000000000040001L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.payTimeVisibility : null;
                // Registering slot 0 again moves its listener to the current model's field. If the
                // model changed, the old field stops sending notifications, and a null field
                // removes the registration.
                updateRegistration(0, field);
                // safeUnbox turns a null Integer, or a missing model or field, into 0, which is
                // View.VISIBLE.
                payTimeVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            // Getters are called only when the model is non-null. Without one, the text stays
            // null, and that null is what TextViewBindingAdapter.setText receives below.
            if ((dirtyFlags & 0x1000400000040000L) != 0 && viewModel != null) {
                shipmentLabel = viewModel.getReceiverName();
            }
            if ((dirtyFlags & 0x1000000000040002L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.invoiceDetailVisibility : null;
                updateRegistration(1, field);
                invoiceDetailVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000040004L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.logisticsRowVisibility : null;
                updateRegistration(2, field);
                logisticsRowVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            // Getter blocks use a model bit from 29 to 59 instead of an observable slot. Here bit
            // 40 (0x10000000000) comes from property 34.
            if ((dirtyFlags & 0x1000010000040000L) != 0 && viewModel != null) {
                refundApplyTime = viewModel.getApplyTime();
            }
            // Bits 60 or 18, the only triggers for the three button booleans. These are plain
            // fields, not observable, so changing them shows only after setViewModel, a fieldId 0
            // notification or invalidateAll.
            long viewModelDirty = dirtyFlags & 0x1000000000040000L;
            if (viewModelDirty != 0) {
                boolean hideCancelButton = false;
                boolean hideThirdButton = false;
                boolean hidePrimaryButton = false;
                // With no model all three stay false, which leaves the cancel, primary and third
                // buttons visible.
                if (viewModel != null) {
                    hideCancelButton = viewModel.afterSaleEnabled;
                    hideThirdButton = viewModel.bottomBarVisible;
                    hidePrimaryButton = viewModel.actionDisabled;
                }
                if (viewModelDirty != 0 && !hideCancelButton) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                if ((dirtyFlags & 0x1000000000040000L) != 0) {
                    if (hidePrimaryButton) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // Each true value maps to View.GONE and each false value to View.VISIBLE. For
                // example, afterSaleEnabled being true hides btnCancel.
                cancelButtonViewVisibility = hideCancelButton ? View.GONE : View.VISIBLE;
                thirdButtonViewVisibility = hideThirdButton ? View.GONE : View.VISIBLE;
                primaryButtonViewVisibility = hidePrimaryButton ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1002000000040000L) != 0 && viewModel != null) {
                invoiceTitle = viewModel.getInvoiceTitle2();
            }
            if ((dirtyFlags & 0x1000000000040008L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.deliveryTimeVisibility : null;
                updateRegistration(3, field);
                deliveryTimeVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000040010L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.invoiceVisibility : null;
                updateRegistration(4, field);
                invoiceVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000040020L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.refundAmountVisibility : null;
                updateRegistration(5, field);
                refundAmountVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000040040L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.invoiceNameVisibility : null;
                updateRegistration(6, field);
                invoiceNameVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1800000000040000L) != 0 && viewModel != null) {
                thirdButtonText = viewModel.getThirdActionText();
            }
            if ((dirtyFlags & 0x1000000000040080L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.actionBarVisibility : null;
                updateRegistration(7, field);
                actionBarVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000040100L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.resultRowVisibility : null;
                updateRegistration(8, field);
                resultRowVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000080040000L) != 0 && viewModel != null) {
                paymentValue = viewModel.getPaidAmount();
            }
            if ((dirtyFlags & 0x1000000000040200L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.refundApplyTimeVisibility : null;
                updateRegistration(9, field);
                refundApplyTimeVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000040400L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.refundOrderIdVisibility : null;
                updateRegistration(10, field);
                refundOrderIdVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000008000040000L) != 0 && viewModel != null) {
                refundQuantity = viewModel.getQuantity();
            }
            if ((dirtyFlags & 0x1000080000040000L) != 0 && viewModel != null) {
                confirmRowText = viewModel.getCreateTime();
            }
            if ((dirtyFlags & 0x1004000000040000L) != 0 && viewModel != null) {
                invoiceTax = viewModel.getInvoiceTax2();
            }
            if ((dirtyFlags & 0x1000000000040800L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.addressVisibility : null;
                updateRegistration(11, field);
                addressVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000004000040000L) != 0 && viewModel != null) {
                refundAmount = viewModel.getRefundAmountText();
            }
            if ((dirtyFlags & 0x1000000000041000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.shipmentRowVisibility : null;
                updateRegistration(12, field);
                shipmentRowVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000042000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.cancelButtonVisibility : null;
                updateRegistration(13, field);
                cancelButtonVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000044000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.paymentRowVisibility : null;
                updateRegistration(14, field);
                paymentRowVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000048000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.expressInfoVisibility : null;
                updateRegistration(15, field);
                expressInfoVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000002000040000L) != 0 && viewModel != null) {
                refundReason = viewModel.getRefundReason();
            }
            if ((dirtyFlags & 0x1000000200040000L) != 0 && viewModel != null) {
                expressInfo = viewModel.getExpressName2();
            }
            if ((dirtyFlags & 0x1000000000050000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.secondaryButtonVisibility : null;
                updateRegistration(16, field);
                secondaryButtonVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1080000000040000L) != 0 && viewModel != null) {
                dealTime = viewModel.getDealTime();
            }
            if ((dirtyFlags & 0x1200000000040000L) != 0 && viewModel != null) {
                cancelButtonText = viewModel.getFirstActionText();
            }
            if ((dirtyFlags & 0x1000000400040000L) != 0 && viewModel != null) {
                expressSubtitle = viewModel.getExpressTradeNo2();
            }
            if ((dirtyFlags & 0x1400000000040000L) != 0 && viewModel != null) {
                primaryButtonText = viewModel.getSecondActionText();
            }
            if ((dirtyFlags & 0x1000000800040000L) != 0 && viewModel != null) {
                expressDetail = viewModel.getExpressDescription();
            }
            if ((dirtyFlags & 0x1000001000040000L) != 0 && viewModel != null) {
                secondaryLabel = viewModel.getMobile();
            }
            if ((dirtyFlags & 0x1000000000060000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.invoiceTitleVisibility : null;
                updateRegistration(17, field);
                invoiceTitleVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000200000040000L) != 0 && viewModel != null) {
                paymentFieldText = viewModel.getPaymentMethodText();
            }
            if ((dirtyFlags & 0x1000000020040000L) != 0 && viewModel != null) {
                title = viewModel.getStatusText();
            }
            if ((dirtyFlags & 0x1000000100040000L) != 0 && viewModel != null) {
                address = viewModel.getAddressText();
            }
            // Bits 60, 19 and 18. The dealTimeVisibility field registered at slot 19 controls
            // mLlTime.
            if ((dirtyFlags & 0x10000000000c0000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.dealTimeVisibility : null;
                updateRegistration(19, field);
                dealTimeVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000000140000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.confirmButtonVisibility : null;
                updateRegistration(20, field);
                confirmButtonVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1008000000040000L) != 0 && viewModel != null) {
                invoiceDetail = viewModel.getInvoiceContent();
            }
            if ((dirtyFlags & 0x1000000000240000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.quantityVisibility : null;
                updateRegistration(21, field);
                quantityVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1001000000040000L) != 0 && viewModel != null) {
                invoiceName = viewModel.getInvoiceName2();
            }
            if ((dirtyFlags & 0x1000000000440000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.invoiceTaxVisibility : null;
                updateRegistration(22, field);
                invoiceTaxVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1100000000040000L) != 0 && viewModel != null) {
                bottomLabel = viewModel.getTotalLabel();
            }
            if ((dirtyFlags & 0x1000800000040000L) != 0 && viewModel != null) {
                shipmentValue = viewModel.getDeliveryFee();
            }
            if ((dirtyFlags & 0x1000000000840000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.primaryButtonVisibility : null;
                updateRegistration(23, field);
                primaryButtonVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000100000040000L) != 0 && viewModel != null) {
                reviewRowText = viewModel.getRemarkText();
            }
            if ((dirtyFlags & 0x1000000040040000L) != 0 && viewModel != null) {
                paymentLabel = viewModel.getActualPayLabel();
            }
            if ((dirtyFlags & 0x1010000000040000L) != 0 && viewModel != null) {
                logisticsRowText = viewModel.getOrderId2();
            }
            if ((dirtyFlags & 0x1000020000040000L) != 0 && viewModel != null) {
                refundOrderId = viewModel.getDisplayOrderId();
            }
            if ((dirtyFlags & 0x1020000000040000L) != 0 && viewModel != null) {
                payTime = viewModel.getPayTime();
            }
            if ((dirtyFlags & 0x1000000001040000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.reviewButtonVisibility : null;
                updateRegistration(24, field);
                reviewButtonVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000002040000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.refundReasonVisibility : null;
                updateRegistration(25, field);
                refundReasonVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            // Slot 26 holds viewModel.mobileVisibility. Its value drives mLlDeposit's visibility
            // through the local named paymentRowFieldVisibilityValue.
            if ((dirtyFlags & 0x1000000004040000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.mobileVisibility : null;
                updateRegistration(26, field);
                paymentRowFieldVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000008040000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.logisticsVisibility : null;
                updateRegistration(27, field);
                logisticsVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000000010040000L) != 0) {
                ObservableField<Integer> field = viewModel != null ? viewModel.refundQuantityVisibility : null;
                updateRegistration(28, field);
                refundQuantityVisibilityValue = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x1000040000040000L) != 0 && viewModel != null) {
                cancelRowText = viewModel.getCancelReason();
            }
            if ((dirtyFlags & 0x1040000000040000L) != 0 && viewModel != null) {
                deliveryTime = viewModel.getDeliveryTime();
            }
        }
        // Only bit 60 attaches the listeners. They are fixed objects, so a new model needs no new
        // attachment, since each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            this.mLlBack.setOnClickListener(mOnClickAction1);
            this.mTvAction.setOnClickListener(mOnClickAction2);
            this.btnCancel.setOnClickListener(mOnClickAction3);
            this.btnPrimary.setOnClickListener(mOnClickAction4);
            this.btnThird.setOnClickListener(mOnClickAction5);
        }
        // Each view write tests the same mask as the computation of its value. A view is therefore
        // changed only when its value was freshly computed in this pass, and otherwise keeps what
        // it showed before.
        if ((dirtyFlags & 0x1000000002040000L) != 0) {
            this.mLlHint.setVisibility(refundReasonVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040080L) != 0) {
            this.mOrderStatusRl.setVisibility(actionBarVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040020L) != 0) {
            this.mLlTotal.setVisibility(refundAmountVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000010040000L) != 0) {
            this.mLlDiscount.setVisibility(refundQuantityVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040200L) != 0) {
            this.mLlShipping.setVisibility(refundApplyTimeVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040400L) != 0) {
            this.mLlTax.setVisibility(refundOrderIdVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000042000L) != 0) {
            this.mLlSubtotal.setVisibility(cancelButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000008040000L) != 0) {
            this.mLlCoupon.setVisibility(logisticsVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000140000L) != 0) {
            this.mLlPoints.setVisibility(confirmButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000001040000L) != 0) {
            this.mLlGiftCard.setVisibility(reviewButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000004040000L) != 0) {
            this.mLlDeposit.setVisibility(paymentRowFieldVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000041000L) != 0) {
            this.mLlRefund.setVisibility(shipmentRowVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000044000L) != 0) {
            this.mLlPayment.setVisibility(paymentRowVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000240000L) != 0) {
            this.mDividerTop.setVisibility(quantityVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040040L) != 0) {
            this.mLlAddress.setVisibility(invoiceNameVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000060000L) != 0) {
            this.mLlCustomer.setVisibility(invoiceTitleVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000440000L) != 0) {
            this.mLlDelivery.setVisibility(invoiceTaxVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040002L) != 0) {
            this.mLlOrderNo.setVisibility(invoiceDetailVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040010L) != 0) {
            this.mDividerBottom.setVisibility(invoiceVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040004L) != 0) {
            this.mLlRemark.setVisibility(logisticsRowVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040100L) != 0) {
            this.mLlDate.setVisibility(resultRowVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040001L) != 0) {
            this.mLlStatus.setVisibility(payTimeVisibilityValue);
        }
        if ((dirtyFlags & 0x10000000000c0000L) != 0) {
            this.mLlTime.setVisibility(dealTimeVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000040800L) != 0) {
            this.mLlAmount.setVisibility(addressVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000048000L) != 0) {
            this.mLlItems.setVisibility(expressInfoVisibilityValue);
        }
        // One value feeds two views. getDeliveryFee goes to both tvShipmentValue and
        // tvBottomValue, so property 29 (bit 47) updates both together.
        if ((dirtyFlags & 0x1000800000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvShipmentValue, shipmentValue);
            TextViewBindingAdapter.setText(this.tvBottomValue, shipmentValue);
        }
        if ((dirtyFlags & 0x1000400000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvShipmentLabel, shipmentLabel);
        }
        if ((dirtyFlags & 0x1100000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBottomLabel, bottomLabel);
        }
        if ((dirtyFlags & 0x1000000000050000L) != 0) {
            this.llSecondaryButton.setVisibility(secondaryButtonVisibilityValue);
        }
        // btnCancel is touched by two masks: its text through bit 57 from property 10, and its
        // visibility just below through bits 60 or 18 only.
        if ((dirtyFlags & 0x1200000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.btnCancel, cancelButtonText);
        }
        // The three button visibilities have no bit of their own. They are written only when the
        // whole model changed or a full rebind runs, matching how they were computed.
        if ((dirtyFlags & 0x1000000000040000L) != 0) {
            this.btnCancel.setVisibility(cancelButtonViewVisibility);
            this.btnPrimary.setVisibility(primaryButtonViewVisibility);
            this.btnThird.setVisibility(thirdButtonViewVisibility);
        }
        if ((dirtyFlags & 0x1400000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.btnPrimary, primaryButtonText);
        }
        if ((dirtyFlags & 0x1800000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.btnThird, thirdButtonText);
        }
        if ((dirtyFlags & 0x1000000000040008L) != 0) {
            this.llDeliveryTime.setVisibility(deliveryTimeVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000000840000L) != 0) {
            this.tvPrimaryHint.setVisibility(primaryButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x1000000100040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, address);
        }
        // getMobile's text goes to both tvResultRow and tvSecondaryLabel under bit 36, which is
        // set by property 53.
        if ((dirtyFlags & 0x1000001000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvResultRow, secondaryLabel);
            TextViewBindingAdapter.setText(this.tvSecondaryLabel, secondaryLabel);
        }
        if ((dirtyFlags & 0x1080000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDealTime, dealTime);
        }
        if ((dirtyFlags & 0x1040000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeliveryTime, deliveryTime);
        }
        if ((dirtyFlags & 0x1000200000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaymentField, paymentFieldText);
        }
        if ((dirtyFlags & 0x1008000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvoiceDetail, invoiceDetail);
        }
        if ((dirtyFlags & 0x1004000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvoiceTax, invoiceTax);
        }
        if ((dirtyFlags & 0x1002000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvoiceTitle, invoiceTitle);
        }
        if ((dirtyFlags & 0x1001000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvoiceName, invoiceName);
        }
        if ((dirtyFlags & 0x1010000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvLogisticsRow, logisticsRowText);
        }
        if ((dirtyFlags & 0x1020000000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayTime, payTime);
        }
        if ((dirtyFlags & 0x1000080000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvConfirmRow, confirmRowText);
        }
        if ((dirtyFlags & 0x1000008000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundQuantity, refundQuantity);
        }
        if ((dirtyFlags & 0x1000010000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundApplyTime, refundApplyTime);
        }
        // getExpressName2 goes to both tvExpressInfo and tvExpressInfoExtra under bit 33, which is
        // set by property 45.
        if ((dirtyFlags & 0x1000000200040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpressInfo, expressInfo);
            TextViewBindingAdapter.setText(this.tvExpressInfoExtra, expressInfo);
        }
        if ((dirtyFlags & 0x1000000800040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpressDetail, expressDetail);
        }
        if ((dirtyFlags & 0x1000000400040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpressSubtitle, expressSubtitle);
        }
        if ((dirtyFlags & 0x1000020000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundOrderId, refundOrderId);
        }
        if ((dirtyFlags & 0x1000004000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundAmount, refundAmount);
        }
        if ((dirtyFlags & 0x1000002000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundReason, refundReason);
        }
        // One status text is written to tvSecondaryTitle and tvTitle. This is the end point of the
        // property 58 trace in onViewModelChanged.
        if ((dirtyFlags & 0x1000000020040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondaryTitle, title);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x1000000080040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaymentValue, paymentValue);
        }
        if ((dirtyFlags & 0x1000040000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvCancelRow, cancelRowText);
        }
        if ((dirtyFlags & 0x1000000040040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaymentLabel, paymentLabel);
        }
        if ((dirtyFlags & 0x1000100000040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvReviewRow, reviewRowText);
        }
    }

    /**
     * Sends each click to the view model by the id given to its OnClickListener. The view model
     * is read when the click happens, and with no view model the click does nothing. Ids other
     * than 1 to 5 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 5 match the listeners attached to mLlBack, mTvAction, btnCancel, btnPrimary and
        // btnThird in executeBindings.
        switch(sourceId) {
            case 1: {
                // viewModel.openLogistics()
                OrderDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogistics();
                }
                break;
            }
            case 2: {
                // viewModel.copyOrderId(view)
                OrderDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Only this case passes the clicked view on to the view model. The other cases
                    // call their method with no arguments.
                    viewModel.copyOrderId(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel.showCancelOrderDialog()
                OrderDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCancelOrderDialog();
                }
                break;
            }
            case 4: {
                // viewModel.handlePrimaryAction()
                OrderDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handlePrimaryAction();
                }
                break;
            }
            case 5: {
                // viewModel.handleThirdAction()
                OrderDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleThirdAction();
                }
                break;
            }
            default:
                break;
        }
    }
}
