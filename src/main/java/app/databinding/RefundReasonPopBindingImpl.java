/*
 * Drives a refund-reason popup from a RefundResonPopMoudle: three reason rows, a confirm text, a
 * close image and a mask view. Each clickable view gets one OnClickListener carrying a source id,
 * and _internalCallbackOnClick maps that id to a module method. Rebinds read the module's
 * isReason1 to isReason3 flags. Each chosen row gets red text and a visible check, and each other
 * row gets gray text and a hidden check. Bit 0x1 marks a new or changed module. Bit 0x2 comes from
 * invalidateAll and also attaches the listeners, which happens on the first rebind after
 * construction.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundResonPopMoudle;

public class RefundReasonPopBindingImpl extends RefundReasonPopBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills all 13 slots from the layout's bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View maskView;
    @NonNull
    private final LinearLayout thirdReasonLayout;
    @NonNull
    private final TextView thirdReasonText;
    @NonNull
    private final ImageView thirdReasonCheck;
    @NonNull
    private final TextView confirmText;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final LinearLayout firstReasonLayout;
    @NonNull
    private final TextView firstReasonText;
    @NonNull
    private final ImageView firstReasonCheck;
    @NonNull
    private final LinearLayout secondReasonLayout;
    @NonNull
    private final TextView secondReasonText;
    @NonNull
    private final ImageView secondReasonCheck;
    // listeners
    @Nullable
    private final View.OnClickListener firstReasonClickListener;
    @Nullable
    private final View.OnClickListener secondReasonClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener maskClickListener;
    @Nullable
    private final View.OnClickListener thirdReasonClickListener;

    public RefundReasonPopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The thirteen slots cover the root, the mask, confirm, close, and three rows of layout,
        // text and check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RefundReasonPopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the module.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskView = (View) bindings[1];
        this.maskView.setTag(null);
        this.thirdReasonLayout = (LinearLayout) bindings[10];
        this.thirdReasonLayout.setTag(null);
        this.thirdReasonText = (TextView) bindings[11];
        this.thirdReasonText.setTag(null);
        this.thirdReasonCheck = (ImageView) bindings[12];
        this.thirdReasonCheck.setTag(null);
        this.confirmText = (TextView) bindings[2];
        this.confirmText.setTag(null);
        this.closeImage = (ImageView) bindings[3];
        this.closeImage.setTag(null);
        this.firstReasonLayout = (LinearLayout) bindings[4];
        this.firstReasonLayout.setTag(null);
        this.firstReasonText = (TextView) bindings[5];
        this.firstReasonText.setTag(null);
        this.firstReasonCheck = (ImageView) bindings[6];
        this.firstReasonCheck.setTag(null);
        this.secondReasonLayout = (LinearLayout) bindings[7];
        this.secondReasonLayout.setTag(null);
        this.secondReasonText = (TextView) bindings[8];
        this.secondReasonText.setTag(null);
        this.secondReasonCheck = (ImageView) bindings[9];
        this.secondReasonCheck.setTag(null);
        setRootTag(root);
        // listeners
        firstReasonClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 4);
        // These listeners carry the source id that _internalCallbackOnClick switches on: 1 is the
        // mask, 2 confirm, 3 close, and 4 to 6 the first to third reason rows.
        secondReasonClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 5);
        confirmClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        closeClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        maskClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        thirdReasonClickListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 6);
        // Runs after the listeners exist, because the pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, so the next pass both attaches the listeners and
                // refreshes the reason rows.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the only one accepted; other ids return false.
        if (15 == variableId) {
            setModule((RefundResonPopMoudle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable RefundResonPopMoudle Module) {
        // Observes the new module at local field 0, so its notifications reach onChangeModule.
        updateRegistration(0, Module);
        this.module = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 makes the next pass recompute the colors and visibilities without reattaching
        // the listeners.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModule((RefundResonPopMoudle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModule(RefundResonPopMoudle Module, int fieldId) {
        // Only field id 0, a whole-object notification, marks the module dirty. Any other field id
        // returns false, so the rows refresh only when the module notifies with id 0 or a new
        // module is set.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so notifications during the update
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundResonPopMoudle module = this.module;
        // Zero defaults; they reach the views only inside the 0x3 blocks, where each is first
        // recomputed.
        int thirdCheckVisibility = 0;
        int firstTextColor = 0;
        int firstCheckVisibility = 0;
        int secondCheckVisibility = 0;
        int secondTextColor = 0;
        int thirdTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean firstSelected = false;
            boolean secondSelected = false;
            boolean thirdSelected = false;

            // A null module leaves all three flags false, so every row is drawn unselected.
            if (module != null) {
                firstSelected = module.isReason1;
                secondSelected = module.isReason2;
                thirdSelected = module.isReason3;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (firstSelected) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x200L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (secondSelected) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (thirdSelected) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                }
            }
            // Example: with isReason1 true and the others false, firstReasonText gets
            // cancel_order_red and its check is VISIBLE. The second and third texts get
            // cancel_order_gray and their checks are GONE. Each color is resolved through that
            // row's own text view.
            firstTextColor = firstSelected ? getColorFromResource(firstReasonText, R.color.cancel_order_red) : getColorFromResource(firstReasonText, R.color.cancel_order_gray);
            firstCheckVisibility = firstSelected ? View.VISIBLE : View.GONE;
            secondCheckVisibility = secondSelected ? View.VISIBLE : View.GONE;
            secondTextColor = secondSelected ? getColorFromResource(secondReasonText, R.color.cancel_order_red) : getColorFromResource(secondReasonText, R.color.cancel_order_gray);
            // thirdCheckVisibility starts at 0, which equals View.VISIBLE, so only the unselected
            // case needs an assignment.
            if (!thirdSelected) {
                thirdCheckVisibility = View.GONE;
            }
            thirdTextColor = thirdSelected ? getColorFromResource(thirdReasonText, R.color.cancel_order_red) : getColorFromResource(thirdReasonText, R.color.cancel_order_gray);
        }
        // Listeners are set only on a 0x2 pass. A new module needs no new listeners, because each
        // click reads this.module when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.maskView.setOnClickListener(maskClickListener);
            this.thirdReasonLayout.setOnClickListener(thirdReasonClickListener);
            this.confirmText.setOnClickListener(confirmClickListener);
            this.closeImage.setOnClickListener(closeClickListener);
            this.firstReasonLayout.setOnClickListener(firstReasonClickListener);
            this.secondReasonLayout.setOnClickListener(secondReasonClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.thirdReasonText.setTextColor(thirdTextColor);
            this.thirdReasonCheck.setVisibility(thirdCheckVisibility);
            this.firstReasonText.setTextColor(firstTextColor);
            this.firstReasonCheck.setVisibility(firstCheckVisibility);
            this.secondReasonText.setTextColor(secondTextColor);
            this.secondReasonCheck.setVisibility(secondCheckVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads this.module into a local once and skips the call when it is null, so a
        // click before setModule does nothing. The mask (1) and the close image (3) both call
        // cancle.
        switch(sourceId) {
            case 1: {
                RefundResonPopMoudle module = this.module;
                if (module != null) {
                    module.cancle();
                }
                break;
            }
            case 2: {
                RefundResonPopMoudle module = this.module;
                if (module != null) {
                    module.confirm();
                }
                break;
            }
            case 3: {
                RefundResonPopMoudle module = this.module;
                if (module != null) {
                    module.cancle();
                }
                break;
            }
            case 4: {
                RefundResonPopMoudle module = this.module;
                if (module != null) {
                    module.clickReason1();
                }
                break;
            }
            case 5: {
                RefundResonPopMoudle module = this.module;
                if (module != null) {
                    module.clickReason2();
                }
                break;
            }
            case 6: {
                RefundResonPopMoudle module = this.module;
                if (module != null) {
                    module.clickReason3();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
