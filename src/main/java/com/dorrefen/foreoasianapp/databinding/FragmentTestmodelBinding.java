/*
 * Abstract data-binding holder for the fragment_testmodel layout. It keeps the back button, two
 * text views, the wave view and a bindable TestModelViewModel that concrete subclasses push into
 * the views. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_testmodel, so the class registered for that layout
 * does the actual view mapping and the result is cast here. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.testmodel.TestModelViewModel;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;

public abstract class FragmentTestmodelBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView charmNumTv;

  @NonNull
  public final TextView charmTv;

  @NonNull
  public final MyWaveView waveline;

  /**
   * Written only by the subclass's setModel; getModel returns whatever was last set there,
   * including null.
   */
  @Bindable
  protected TestModelViewModel mModel;

  /**
   * The view arguments arrive already resolved by the subclass; _localFieldCount is the number of
   * observable slots the subclass will register.
   */
  protected FragmentTestmodelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, TextView charmNumTv, TextView charmTv, MyWaveView waveline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.charmNumTv = charmNumTv;
    this.charmTv = charmTv;
    this.waveline = waveline;
  }

  public abstract void setModel(@Nullable TestModelViewModel Model);

  @Nullable
  public TestModelViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTestmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestmodelBinding>inflateInternal(inflater, R.layout.fragment_testmodel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentTestmodelBinding>inflateInternal(inflater, R.layout.fragment_testmodel, null, false, component);
  }

  public static FragmentTestmodelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestmodelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for fragment_testmodel being a subclass of this
    // type.
    return (FragmentTestmodelBinding)bind(component, view, R.layout.fragment_testmodel);
  }
}
