/*
 * Exposes the views of the activity_start_skin_care layout as public final fields. It also offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory goes through DataBindingUtil with R.layout.activity_start_skin_care, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the views
 * through the protected constructor, which also links the included top bar binding to this one as
 * a contained binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;

public abstract class ActivityStartSkinCareBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final ImageView layerImage;

  @NonNull
  public final RelativeLayout startLayout;

  /**
   * Binding of the included top bar layout rather than a plain view, so the top bar's own views
   * are reached through it.
   */
  @NonNull
  public final SkinCareTopBinding skinCareTop;

  @NonNull
  public final TextView tvDownloadHint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final EmptyDorrefenControlVideo videoView;

  protected ActivityStartSkinCareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout startLayout, CheckBox cbSound, ImageView layerImage,
      SkinCareTopBinding skinCareTop, TextView tvDownloadHint, TextView tvStart,
      EmptyDorrefenControlVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLayout = startLayout;
    this.cbSound = cbSound;
    this.layerImage = layerImage;
    this.skinCareTop = skinCareTop;
    // Registers the included binding as contained in this one; it passes the field, so it has to
    // come after the assignment above.
    setContainedBinding(this.skinCareTop);
    this.tvDownloadHint = tvDownloadHint;
    this.tvStart = tvStart;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityStartSkinCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartSkinCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityStartSkinCareBinding)DataBindingUtil.<ActivityStartSkinCareBinding>inflate(inflater, R.layout.activity_start_skin_care, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStartSkinCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartSkinCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it.
    return (ActivityStartSkinCareBinding)DataBindingUtil.<ActivityStartSkinCareBinding>inflate(inflater, R.layout.activity_start_skin_care, null, false, bindingComponent);
  }

  public static ActivityStartSkinCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStartSkinCareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_start_skin_care instead of inflating a new one.
    return (ActivityStartSkinCareBinding)bind(bindingComponent, view, R.layout.activity_start_skin_care);
  }
}
