/*
 * Typed holder that exposes the views of the activity_device_experience layout as public final
 * fields, so callers need no view lookups. Every static inflate overload ends in
 * DataBindingUtil.inflate with that layout resource. The bind overloads wrap a view that already
 * holds the layout, through ViewDataBinding.bind. Any overload without a component argument fills
 * in DataBindingUtil's default component. The class is abstract, so a subclass finds the views and
 * passes them to the protected constructor.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.widget.MyRadioButton;

/**
 * Has no bindable variables, only view references, so nothing here is refreshed after
 * construction.
 */
public abstract class ActivityDeviceExperienceBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final MyRadioButton radioFirst;
    @NonNull
    public final MyRadioButton radioSecond;
    @NonNull
    public final MyRadioButton radioThird;
    @NonNull
    public final MyRadioButton radioFourth;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final MyRadioButton radioFifth;
    @NonNull
    public final MyRadioButton radioSixth;
    @NonNull
    public final MyRadioButton radioSeventh;
    @NonNull
    public final LinearLayout eighthLayout;
    @NonNull
    public final TextView footerText;
    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields from it. Each view argument is stored unchanged in the public field of the same name.
     */
    protected ActivityDeviceExperienceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioFirst
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioSecond
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioThird
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioFourth
        , android.widget.ImageView firstImage
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.TextView titleText
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioFifth
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioSixth
        , com.dorrefen.foreoasianapp.widget.MyRadioButton radioSeventh
        , android.widget.LinearLayout eighthLayout
        , android.widget.TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.radioFifth = radioFifth;
        this.radioSixth = radioSixth;
        this.radioSeventh = radioSeventh;
        this.eighthLayout = eighthLayout;
        this.footerText = footerText;
    }
    /**
     * root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true the new views
     * are added to root, with false root only supplies layout parameters.
     */
    @NonNull
    public static ActivityDeviceExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The path every inflate overload reaches. DataBindingUtil inflates the layout resource and
     * returns the binding built for it, using the given component.
     */
    @NonNull
    public static ActivityDeviceExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityDeviceExperienceBinding)android.databinding.DataBindingUtil.<ActivityDeviceExperienceBinding>inflate(inflater, com.dorrefen.foreoasianapp.R.layout.activity_device_experience, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and the default component, so the caller must add the returned root
     * view to a container.
     */
    @NonNull
    public static ActivityDeviceExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    public static ActivityDeviceExperienceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityDeviceExperienceBinding)android.databinding.DataBindingUtil.<ActivityDeviceExperienceBinding>inflate(inflater, com.dorrefen.foreoasianapp.R.layout.activity_device_experience, null, false, component);
    }
    /**
     * For a view already inflated from activity_device_experience, using the default component.
     */
    public static ActivityDeviceExperienceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the inherited static ViewDataBinding.bind, which takes the component first,
     * then the view and this layout's resource ID.
     */
    public static ActivityDeviceExperienceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityDeviceExperienceBinding)bind(component, view, com.dorrefen.foreoasianapp.R.layout.activity_device_experience);
    }
}
