/*
 * Drives the cancel-order popup from a CancelOrderPopMoudle. Each of the four reason rows turns
 * red with its icon shown when the module's matching isReason flag is true, and grey with its icon
 * gone otherwise. Seven click listeners, each built with its own source id, route clicks through
 * _internalCallbackOnClick to a module method: rows one to four call clickReason1 to clickReason4.
 * setCancelOrderPopModule registers the module, marks flag 0x1 and requests a rebind.
 * executeBindings then applies colours and visibility, attaching the listeners only on a full
 * invalidation (flag 0x2).
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle;

/**
 * Implements the Listener interface so the shared click-listener objects call back into this
 * binding with their source id.
 */
public class CancelOrderPopBindingImpl extends CancelOrderPopBinding implements com.dorrefen.foreoasianapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null: the layout has no includes and no view is mapped by id alone, so every
        // slot is filled from a view the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final View backgroundView;
    @NonNull
    private final android.widget.LinearLayout itemThreeLayout;
    @NonNull
    private final TextView itemThreeText;
    @NonNull
    private final ImageView itemThreeIcon;
    @NonNull
    private final android.widget.LinearLayout itemFourLayout;
    @NonNull
    private final TextView itemFourText;
    @NonNull
    private final ImageView itemFourIcon;
    @NonNull
    private final TextView itemFiveText;
    @NonNull
    private final ImageView itemFiveIcon;
    @NonNull
    private final android.widget.LinearLayout itemOneLayout;
    @NonNull
    private final TextView itemOneText;
    @NonNull
    private final ImageView itemOneIcon;
    @NonNull
    private final android.widget.LinearLayout itemTwoLayout;
    @NonNull
    private final TextView itemTwoText;
    @NonNull
    private final ImageView itemTwoIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemTwoListener;
    @Nullable
    private final android.view.View.OnClickListener itemOneListener;
    @Nullable
    private final android.view.View.OnClickListener mItemFiveIconListener;
    @Nullable
    private final android.view.View.OnClickListener mItemFourListener;
    @Nullable
    private final android.view.View.OnClickListener mItemFiveTextListener;
    @Nullable
    private final android.view.View.OnClickListener mBackgroundListener;
    @Nullable
    private final android.view.View.OnClickListener mItemThreeListener;

    public CancelOrderPopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and the fifteen bound views at 1 to 15, for example item
        // five text at 2 and row four's icon at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CancelOrderPopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the module, which setCancelOrderPopModule
        // registers.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the view's layout tag once the reference is held.
        this.rootLayout.setTag(null);
        this.backgroundView = (View) bindings[1];
        this.backgroundView.setTag(null);
        this.itemThreeLayout = (android.widget.LinearLayout) bindings[10];
        this.itemThreeLayout.setTag(null);
        this.itemThreeText = (TextView) bindings[11];
        this.itemThreeText.setTag(null);
        this.itemThreeIcon = (ImageView) bindings[12];
        this.itemThreeIcon.setTag(null);
        this.itemFourLayout = (android.widget.LinearLayout) bindings[13];
        this.itemFourLayout.setTag(null);
        this.itemFourText = (TextView) bindings[14];
        this.itemFourText.setTag(null);
        this.itemFourIcon = (ImageView) bindings[15];
        this.itemFourIcon.setTag(null);
        this.itemFiveText = (TextView) bindings[2];
        this.itemFiveText.setTag(null);
        this.itemFiveIcon = (ImageView) bindings[3];
        this.itemFiveIcon.setTag(null);
        this.itemOneLayout = (android.widget.LinearLayout) bindings[4];
        this.itemOneLayout.setTag(null);
        this.itemOneText = (TextView) bindings[5];
        this.itemOneText.setTag(null);
        this.itemOneIcon = (ImageView) bindings[6];
        this.itemOneIcon.setTag(null);
        this.itemTwoLayout = (android.widget.LinearLayout) bindings[7];
        this.itemTwoLayout.setTag(null);
        this.itemTwoText = (TextView) bindings[8];
        this.itemTwoText.setTag(null);
        this.itemTwoIcon = (ImageView) bindings[9];
        this.itemTwoIcon.setTag(null);
        setRootTag(root);
        // listeners
        itemTwoListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 5);
        itemOneListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 4);
        mItemFiveIconListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 3);
        mItemFourListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 7);
        mItemFiveTextListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 2);
        mBackgroundListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 1);
        mItemThreeListener = new com.dorrefen.foreoasianapp.generated.callback.OnClickListener(this, 6);
        // Comes after the listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 makes the next pass both attach listeners and, through the 0x3 mask, recompute
            // every colour and visibility.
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
        // Only id 15 is accepted, and the object must be a CancelOrderPopMoudle or null or the
        // cast throws ClassCastException; any other id returns false and changes nothing.
        if (15 == variableId) {
            setCancelOrderPopModule((CancelOrderPopMoudle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCancelOrderPopModule(@Nullable CancelOrderPopMoudle CancelOrderPopModule) {
        // Moves the field 0 listener from the previous module to this one so changes it reports
        // reach onFieldChange.
        updateRegistration(0, CancelOrderPopModule);
        this.mCancelOrderPopModule = CancelOrderPopModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change under id 15, the same id setVariable
        // accepts.
        notifyPropertyChanged(15);
        // Schedules executeBindings; with only 0x1 set, that pass recomputes the reason rows but
        // does not reattach listeners.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCancelOrderPopModule((CancelOrderPopMoudle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCancelOrderPopModule(CancelOrderPopMoudle CancelOrderPopModule, int fieldId) {
        // Field id 0 marks flag 0x1, which refreshes all four rows on the next pass; other field
        // ids are ignored.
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
        int itemOneTextColor = 0;
        boolean cancelOrderPopModuleIsQualityIssueSelected = false;
        int itemFourIconVisibility = 0;
        int itemFourTextColor = 0;
        boolean cancelOrderPopModuleOtherSelected = false;
        boolean cancelOrderPopModuleNotWantSelected = false;
        int itemTwoTextColor = 0;
        boolean cancelOrderPopModuleDamageSelected = false;
        int itemTwoIconVisibility = 0;
        int itemThreeIconVisibility = 0;
        int itemThreeTextColor = 0;
        int itemOneIconVisibility = 0;

        synchronized(this) {
            // Flags are copied and zeroed under the lock, so changes arriving while this pass runs
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one module even if the setter runs
        // meanwhile.
        CancelOrderPopMoudle cancelOrderPopModule = mCancelOrderPopModule;

        // Entered on a module change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null module the four flags stay false, so every row is grey with its icon
                // gone.
                if (cancelOrderPopModule != null) {
                    // read cancelOrderPopModule.isReason1
                    cancelOrderPopModuleDamageSelected = cancelOrderPopModule.isReason1;
                    // read cancelOrderPopModule.isReason2
                    cancelOrderPopModuleIsQualityIssueSelected = cancelOrderPopModule.isReason2;
                    // read cancelOrderPopModule.isReason3
                    cancelOrderPopModuleNotWantSelected = cancelOrderPopModule.isReason3;
                    // read cancelOrderPopModule.isReason4
                    cancelOrderPopModuleOtherSelected = cancelOrderPopModule.isReason4;
                }
            // The higher bits only record which side of each choice was taken: damage selected
            // sets 0x8 and 0x2000, not selected sets 0x4 and 0x1000. None of them is in the 0x2 or
            // 0x3 masks tested below.
            if((dirtyFlags & 0x3L) != 0) {
                if(cancelOrderPopModuleDamageSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cancelOrderPopModuleIsQualityIssueSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cancelOrderPopModuleNotWantSelected) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cancelOrderPopModuleOtherSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // Colours are resolved from resources against each row's own text view: red for a
                // selected reason, grey otherwise.
                itemOneTextColor = ((cancelOrderPopModuleDamageSelected) ? (getColorFromResource(itemOneText, R.color.cancel_order_red)) : (getColorFromResource(itemOneText, R.color.cancel_order_gray)));
                // For example, with damageSelected true and
                // the rest false, item one is red with its icon shown, and items two to four are
                // grey with their icons gone.
                itemOneIconVisibility = ((cancelOrderPopModuleDamageSelected) ? (View.VISIBLE) : (View.GONE));
                itemTwoIconVisibility = ((cancelOrderPopModuleIsQualityIssueSelected) ? (View.VISIBLE) : (View.GONE));
                itemTwoTextColor = ((cancelOrderPopModuleIsQualityIssueSelected) ? (getColorFromResource(itemTwoText, R.color.cancel_order_red)) : (getColorFromResource(itemTwoText, R.color.cancel_order_gray)));
                itemThreeIconVisibility = ((cancelOrderPopModuleNotWantSelected) ? (View.VISIBLE) : (View.GONE));
                itemThreeTextColor = ((cancelOrderPopModuleNotWantSelected) ? (getColorFromResource(itemThreeText, R.color.cancel_order_red)) : (getColorFromResource(itemThreeText, R.color.cancel_order_gray)));
                itemFourTextColor = ((cancelOrderPopModuleOtherSelected) ? (getColorFromResource(itemFourText, R.color.cancel_order_red)) : (getColorFromResource(itemFourText, R.color.cancel_order_gray)));
                itemFourIconVisibility = ((cancelOrderPopModuleOtherSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only when 0x2 is set, that is after invalidateAll; a module
        // change alone (0x1) leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backgroundView.setOnClickListener(mBackgroundListener);
            this.itemThreeLayout.setOnClickListener(mItemThreeListener);
            this.itemFourLayout.setOnClickListener(mItemFourListener);
            this.itemFiveText.setOnClickListener(mItemFiveTextListener);
            this.itemFiveIcon.setOnClickListener(mItemFiveIconListener);
            this.itemOneLayout.setOnClickListener(itemOneListener);
            this.itemTwoLayout.setOnClickListener(itemTwoListener);
        }
        // Applies the values computed above; on a pass with neither flag set the views keep their
        // last colours and visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemThreeText.setTextColor(itemThreeTextColor);
            this.itemThreeIcon.setVisibility(itemThreeIconVisibility);
            this.itemFourText.setTextColor(itemFourTextColor);
            this.itemFourIcon.setVisibility(itemFourIconVisibility);
            this.itemOneText.setTextColor(itemOneTextColor);
            this.itemOneIcon.setVisibility(itemOneIconVisibility);
            this.itemTwoText.setTextColor(itemTwoTextColor);
            this.itemTwoIcon.setVisibility(itemTwoIconVisibility);
        }
    }
    /**
     * Called by each listener with its source id. Each case reads the module at click time and
     * does nothing when it is null, so a click before setCancelOrderPopModule, or after setting
     * null, is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // cancelOrderPopModule != null
        boolean cancelOrderPopModuleJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                // Because the field is read at click time, a module set after the listeners were
                // attached still receives the click.
                CancelOrderPopMoudle cancelOrderPopModule_4 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_4) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_4.clickReason2();
                }
                break;
            }
            case 4: {
                CancelOrderPopMoudle cancelOrderPopModule_5 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_5) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_5.clickReason1();
                }
                break;
            }
            // The item five icon (source 3) and the background (source 1) both call cancle.
            case 3: {
                CancelOrderPopMoudle cancelOrderPopModule_0 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_0) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_0.cancle();
                }
                break;
            }
            case 7: {
                CancelOrderPopMoudle cancelOrderPopModule_6 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_6) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_6.clickReason4();
                }
                break;
            }
            // Item five text goes to confirm instead of cancle.
            case 2: {
                CancelOrderPopMoudle cancelOrderPopModule_1 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_1) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_1.confirm();
                }
                break;
            }
            case 1: {
                CancelOrderPopMoudle cancelOrderPopModule_2 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_2) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_2.cancle();
                }
                break;
            }
            case 6: {
                CancelOrderPopMoudle cancelOrderPopModule_7 = mCancelOrderPopModule;
                // cancelOrderPopModule != null
                cancelOrderPopModuleJavaLangObjectNull = (cancelOrderPopModule_7) != (null);
                if (cancelOrderPopModuleJavaLangObjectNull) {
                    cancelOrderPopModule_7.clickReason3();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
