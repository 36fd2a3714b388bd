/*
 * Exposes twenty-three views of R.layout.activity_setting as non-null final fields: a CardView, a
 * CheckBox, an ImageView, two LinearLayouts, thirteen RelativeLayouts, three TextViews and two
 * plain Views. Static factories either inflate the layout through DataBindingUtil.inflate or wrap
 * an existing tree through ViewDataBinding.bind, both with this layout id. They fall back to the
 * default DataBindingComponent when none is given. A concrete subclass finds the views and assigns
 * every field once through the protected constructor, and nothing here changes them later.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

public abstract class SettingBinding extends ViewDataBinding{
    /**
     * Fields are ordered by view type and then by name, and the constructor takes them in that
     * same order.
     */
    @NonNull
    public final CardView cardExit;
    @NonNull
    public final CheckBox cbSoundControl;
    @NonNull
    public final ImageView ivHeadPhoto;
    @NonNull
    public final LinearLayout llSetup;
    @NonNull
    public final LinearLayout llUsercenter;
    @NonNull
    public final RelativeLayout rlCheckUpdata;
    @NonNull
    public final RelativeLayout rlClearSpf;
    @NonNull
    public final RelativeLayout rlDeviceReset;
    /**
     * Thirteen fields share the RelativeLayout type, so a misplaced constructor argument still
     * compiles; only the position decides which view a name refers to.
     */
    @NonNull
    public final RelativeLayout rlFirmwareUpgrade;
    @NonNull
    public final RelativeLayout rlHeadPhoto;
    @NonNull
    public final RelativeLayout rlModifyAddress;
    @NonNull
    public final RelativeLayout rlModifyPassword;
    @NonNull
    public final RelativeLayout rlModifyPhoneNum;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlPri;
    @NonNull
    public final RelativeLayout rlService;
    @NonNull
    public final RelativeLayout rlSoundControl;
    @NonNull
    public final RelativeLayout rlZizhi;
    @NonNull
    public final TextView tvCurrentVersion;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhoneNum;
    @NonNull
    public final View viewFirmwareUpgrade;
    @NonNull
    public final View viewLineClear;
    /**
     * Receives the views from a subclass that has already found them. localFieldCount goes to
     * ViewDataBinding before any field is set, and the twenty-three views must follow the field
     * order.
     */
    protected SettingBinding(
        final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
        final CardView cardExit,
        final CheckBox cbSoundControl,
        final ImageView ivHeadPhoto,
        final LinearLayout llSetup,
        final LinearLayout llUsercenter,
        final RelativeLayout rlCheckUpdata,
        final RelativeLayout rlClearSpf,
        final RelativeLayout rlDeviceReset,
        final RelativeLayout rlFirmwareUpgrade,
        final RelativeLayout rlHeadPhoto,
        final RelativeLayout rlModifyAddress,
        final RelativeLayout rlModifyPassword,
        final RelativeLayout rlModifyPhoneNum,
        final RelativeLayout rlName,
        final RelativeLayout rlPri,
        final RelativeLayout rlService,
        final RelativeLayout rlSoundControl,
        final RelativeLayout rlZizhi,
        final TextView tvCurrentVersion,
        final TextView tvName,
        final TextView tvPhoneNum,
        final View viewFirmwareUpgrade,
        final View viewLineClear
    ) {
        super(bindingComponent, root, localFieldCount);this.cardExit = cardExit;
        this.cbSoundControl = cbSoundControl;
        this.ivHeadPhoto = ivHeadPhoto;
        this.llSetup = llSetup;
        this.llUsercenter = llUsercenter;
        this.rlCheckUpdata = rlCheckUpdata;
        this.rlClearSpf = rlClearSpf;
        this.rlDeviceReset = rlDeviceReset;
        this.rlFirmwareUpgrade = rlFirmwareUpgrade;
        this.rlHeadPhoto = rlHeadPhoto;
        this.rlModifyAddress = rlModifyAddress;
        this.rlModifyPassword = rlModifyPassword;
        this.rlModifyPhoneNum = rlModifyPhoneNum;
        this.rlName = rlName;
        this.rlPri = rlPri;
        this.rlService = rlService;
        this.rlSoundControl = rlSoundControl;
        this.rlZizhi = rlZizhi;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvName = tvName;
        this.tvPhoneNum = tvPhoneNum;
        this.viewFirmwareUpgrade = viewFirmwareUpgrade;
        this.viewLineClear = viewLineClear;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast relies on the library producing a binding of this type for activity_setting.
        return (SettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (SettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    public static SettingBinding bind(@NonNull final View view) {
        // Wraps a tree already inflated from activity_setting instead of inflating a new one,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        return (SettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
