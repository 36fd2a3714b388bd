/*
 * Holds the cancel-order popup's CancelOrderPopMoudle and offers static factories that inflate
 * R.layout.cancel_order_pop or wrap a view already inflated from it. The setter is abstract, so
 * the concrete class decides how a new module is registered and rebound; the getter just returns
 * the stored field. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.CancelOrderPopMoudle;

public abstract class CancelOrderPopBinding extends ViewDataBinding {
  /**
   * Read by the concrete class when bindings run and clicks arrive; it is null until a module is
   * set.
   */
  @Bindable
  protected CancelOrderPopMoudle mCancelOrderPopModule;

  /**
   * No views are exposed as fields here; the concrete class keeps them private.
   */
  protected CancelOrderPopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCancelOrderPopModule(@Nullable CancelOrderPopMoudle cancelOrderPopModule);

  @Nullable
  public CancelOrderPopMoudle getCancelOrderPopModule() {
    return mCancelOrderPopModule;
  }

  @NonNull
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CancelOrderPopBinding)DataBindingUtil.<CancelOrderPopBinding>inflate(inflater, R.layout.cancel_order_pop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false.
    return (CancelOrderPopBinding)DataBindingUtil.<CancelOrderPopBinding>inflate(inflater, R.layout.cancel_order_pop, null, false, bindingComponent);
  }

  public static CancelOrderPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CancelOrderPopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from cancel_order_pop.
    return (CancelOrderPopBinding)bind(bindingComponent, view, R.layout.cancel_order_pop);
  }
}
