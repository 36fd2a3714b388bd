/*
 * Concrete binding for the payment dialog: it sets the title text from the handler's amount text
 * and routes five view clicks to PayMethodViewModel actions. Clicks go through OnClickListener
 * objects that each carry a source id and call back into _internalCallbackOnClick, which reads the
 * current handler at click time. setHandler() and onChangeHandler() set dirty bits and request a
 * rebind. executeBindings() clears the bits and, depending on which ones were set, re-reads
 * getAmountText() and attaches the click listeners.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.dorrefen.foreoasianapp.generated.callback.OnClickListener;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.PayMethodViewModel;

public class PayOrderDialogBindingImpl extends PayOrderDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout logoContainer;
    /**
     * The five listeners are final, so a rebind of all views attaches the same objects again
     * rather than new ones.
     */
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback4;
    @Nullable
    private final View.OnClickListener callback5;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Ids listed here get slots 7 to 20. Slots 0 to 6 hold logoContainer as the root, then
        // logoImage, titleText, the three option layouts and payButton, whose tags the constructor
        // clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.alipay_price_tv, 7);
        viewsWithIds.put(R.id.check_selcet_img2, 8);
        viewsWithIds.put(R.id.wechat_price_tv, 9);
        viewsWithIds.put(R.id.check_selcet_img, 10);
        viewsWithIds.put(R.id.ll_huabei_all, 11);
        viewsWithIds.put(R.id.huabei_price_tv, 12);
        viewsWithIds.put(R.id.check_selcet_img3, 13);
        viewsWithIds.put(R.id.ll_huabei_content, 14);
        viewsWithIds.put(R.id.tv_huabei_3_divide, 15);
        viewsWithIds.put(R.id.tv_huabei_3_divide_poundage, 16);
        viewsWithIds.put(R.id.tv_huabei_6_divide, 17);
        viewsWithIds.put(R.id.tv_huabei_6_divide_poundage, 18);
        viewsWithIds.put(R.id.tv_huabei_12_divide, 19);
        viewsWithIds.put(R.id.tv_huabei_12_divide_poundage, 20);
    }

    public PayOrderDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus twenty child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private PayOrderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the handler is observed, under local id 0.
        super(bindingComponent, root,
                1, (TextView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[10],
                (ImageView) bindings[13], (Button) bindings[6], (TextView) bindings[12],
                (LinearLayout) bindings[11], (LinearLayout) bindings[14], (TextView) bindings[19],
                (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[9],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5]
        );
        this.payButton.setTag(null);
        this.logoContainer = (LinearLayout) bindings[0];
        this.logoContainer.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.alipayLayout.setTag(null);
        this.wechatLayout.setTag(null);
        this.huabeiLayout.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onClick switches on. In executeBindings(), 5 goes to
        // payButton, 1 to logoImage, 3 to wechatLayout, 2 to alipayLayout and 4 to huabeiLayout.
        this.callback1 = new OnClickListener(this, 5);
        this.callback2 = new OnClickListener(this, 1);
        this.callback3 = new OnClickListener(this, 3);
        this.callback4 = new OnClickListener(this, 2);
        this.callback5 = new OnClickListener(this, 4);
        // The listeners are created before invalidateAll(), so they exist by the time the 0x4 pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, which both masks in executeBindings() contain, so the next pass sets
     * the listeners and the title.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled; other ids return false and leave the handler unchanged.
        if (15 == variableId) {
            setHandler((PayMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable PayMethodViewModel handler) {
        // Local id 0 now tracks the new handler; the old handler's listener is removed, so its
        // changes stop reaching onChangeHandler.
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized (this) {
            // For example, setHandler(h) leaves the bits at 0x1: 0x1 & 0x7 is nonzero, so
            // getAmountText() is read and the title is set, while 0x1 & 0x4 is zero, so the
            // listeners are not reattached.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((PayMethodViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(PayMethodViewModel Handler, int fieldId) {
        // fieldId 0 means the handler reported that all its properties changed, and property id 37
        // sets 0x2; both fall under mask 0x7 only, so they refresh just the title.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The handler is read once, so both blocks below work on the same object.
        PayMethodViewModel handler = this.handler;
        String handlerAmountTextGet = null;

        // With a null handler the text stays null, and the title is then set to empty.
        if ((dirtyFlags & 0x7L) != 0 && handler != null) {
            handlerAmountTextGet = handler.getAmountText();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are set only when the rebind-all bit 0x4 is present.
            this.payButton.setOnClickListener(callback1);
            this.logoImage.setOnClickListener(callback2);
            this.alipayLayout.setOnClickListener(callback4);
            this.wechatLayout.setOnClickListener(callback3);
            this.huabeiLayout.setOnClickListener(callback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, handlerAmountTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 5: {
                // The handler is read at click time, so a click uses the handler bound at that
                // moment; a null handler makes the click do nothing.
                PayMethodViewModel handler = this.handler;
                if (handler != null) {
                    handler.confirmPay();
                }
                break;
            }
            case 1: {
                PayMethodViewModel handler = this.handler;
                if (handler != null) {
                    handler.close2();
                }
                break;
            }
            case 3: {
                PayMethodViewModel handler = this.handler;
                if (handler != null) {
                    handler.selectWechatPay();
                }
                break;
            }
            case 2: {
                PayMethodViewModel handler = this.handler;
                if (handler != null) {
                    handler.selectAliPay();
                }
                break;
            }
            case 4: {
                PayMethodViewModel handler = this.handler;
                if (handler != null) {
                    handler.selectInstallmentPay();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): handler, property 37
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
