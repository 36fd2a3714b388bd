/*
 * Typed holder for the four named views of fragment_testmodel plus a bindable TestModelpresenter
 * variable called testModel. A subclass implements setTestModel to store the presenter and refresh
 * the views. getTestModel returns the stored reference, or null before one is set. Every inflate
 * and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with the
 * fragment_testmodel resource, filling in the default component when none is given.
 */
package app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.shop.testmodel.TestModelpresenter;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;

public abstract class FragmentTestmodelBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MyWaveView waveView;
    @Bindable
    protected TestModelpresenter testModel;
    /**
     * localFieldCount goes to ViewDataBinding for observable tracking. The views are stored
     * unchanged in the public fields.
     */
    protected FragmentTestmodelBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button submitButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , com.dorrefen.foreoasianapp.widget.waveview.MyWaveView waveView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.waveView = waveView;
    }
    //getters and abstract setters
    public abstract void setTestModel(@Nullable TestModelpresenter testModel);
    /**
     * Returns the presenter set last, or null before the first setTestModel or after null was
     * passed.
     */
    @Nullable
    public TestModelpresenter getTestModel() {
        return testModel;
    }
    /**
     * With attachToRoot true the views are added to root. Otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentTestmodelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The path every inflate overload reaches: DataBindingUtil inflates fragment_testmodel and
     * builds its binding with the given component.
     */
    @NonNull
    public static FragmentTestmodelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentTestmodelBinding)android.databinding.DataBindingUtil.<FragmentTestmodelBinding>inflate(inflater, com.dorrefen.foreoasianapp.R.layout.fragment_testmodel, root, attachToRoot, component);
    }
    /**
     * No parent and the default component, so the caller attaches the returned root view.
     */
    @NonNull
    public static FragmentTestmodelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    public static FragmentTestmodelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentTestmodelBinding)android.databinding.DataBindingUtil.<FragmentTestmodelBinding>inflate(inflater, com.dorrefen.foreoasianapp.R.layout.fragment_testmodel, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_testmodel, using the default component.
     */
    public static FragmentTestmodelBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited static bind takes the component first, then the view and the layout resource
     * ID.
     */
    public static FragmentTestmodelBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (FragmentTestmodelBinding)bind(component, view, com.dorrefen.foreoasianapp.R.layout.fragment_testmodel);
    }
}
