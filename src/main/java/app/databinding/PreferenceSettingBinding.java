/*
 * Exposes the save card and ten radio widgets of R.layout.activity_preference_setting (three
 * RadioGroups and seven RadioButtons) as non-null final fields, with static factories that inflate
 * or bind that layout. Inflate overloads end in DataBindingUtil.inflate with the layout id, and
 * bind overloads end in ViewDataBinding.bind. Overloads without a DataBindingComponent pass the
 * default one. A subclass finds the views and fills the fields once through the protected
 * constructor.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrefen.foreoasianapp.R;

public abstract class PreferenceSettingBinding extends ViewDataBinding{
    @NonNull
    public final CardView cardSave;
    /**
     * All seven buttons share one type, so constructor arguments must follow this field order
     * exactly. A swap of two buttons still compiles but puts the wrong button behind a name.
     */
    @NonNull
    public final RadioButton rbCold;
    @NonNull
    public final RadioButton rbCool;
    @NonNull
    public final RadioButton rbHot;
    @NonNull
    public final RadioButton rbMotorMiddle;
    @NonNull
    public final RadioButton rbMotorPower;
    @NonNull
    public final RadioButton rbMotorWeak;
    @NonNull
    public final RadioButton rbWarm;
    @NonNull
    public final RadioGroup rgCongealed;
    @NonNull
    public final RadioGroup rgHeat;
    @NonNull
    public final RadioGroup rgMotor;
    /**
     * localFieldCount is handed to ViewDataBinding first; the eleven views follow in the same
     * order as the fields.
     */
    protected PreferenceSettingBinding(
        final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
        final CardView cardSave,
        final RadioButton rbCold,
        final RadioButton rbCool,
        final RadioButton rbHot,
        final RadioButton rbMotorMiddle,
        final RadioButton rbMotorPower,
        final RadioButton rbMotorWeak,
        final RadioButton rbWarm,
        final RadioGroup rgCongealed,
        final RadioGroup rgHeat,
        final RadioGroup rgMotor
    ) {
        super(bindingComponent, root, localFieldCount);this.cardSave = cardSave;
        this.rbCold = rbCold;
        this.rbCool = rbCool;
        this.rbHot = rbHot;
        this.rbMotorMiddle = rbMotorMiddle;
        this.rbMotorPower = rbMotorPower;
        this.rbMotorWeak = rbMotorWeak;
        this.rbWarm = rbWarm;
        this.rgCongealed = rgCongealed;
        this.rgHeat = rgHeat;
        this.rgMotor = rgMotor;
    }

    @NonNull
    public static PreferenceSettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PreferenceSettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (PreferenceSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preference_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PreferenceSettingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PreferenceSettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return (PreferenceSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preference_setting, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from activity_preference_setting, using the default
     * component.
     */
    public static PreferenceSettingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PreferenceSettingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        return (PreferenceSettingBinding)bind(bindingComponent, view, R.layout.activity_preference_setting);
    }
}
