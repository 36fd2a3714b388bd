/*
 * Gives typed access to the five required views of the fragment_skincareplan_join layout under a
 * RelativeLayout root. bind checks them in order and wraps the view under R.id.topBar in a
 * TopbarBinding instead of storing it directly. Any absent id throws before an instance exists.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentSkincareplanJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextStepNow;

  /**
   * Created during bind by TopbarBinding.bind from the view under R.id.topBar, so it is never null
   * in a returned instance.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvBeautySkinName;

  @NonNull
  public final TextView tvCharmValueDesc;

  @NonNull
  public final TextView tvPeopleJoinCountDesc;

  private FragmentSkincareplanJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nextStepNow, @NonNull TopbarBinding topBar,
      @NonNull TextView tvBeautySkinName, @NonNull TextView tvCharmValueDesc,
      @NonNull TextView tvPeopleJoinCountDesc) {
    this.rootView = rootView;
    this.nextStepNow = nextStepNow;
    this.topBar = topBar;
    this.tvBeautySkinName = tvBeautySkinName;
    this.tvCharmValueDesc = tvCharmValueDesc;
    this.tvPeopleJoinCountDesc = tvPeopleJoinCountDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkincareplanJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkincareplanJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params, so bind below always receives
    // the layout root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_skincareplan_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkincareplanJoinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.next_step_now;
      Button nextStepNow = ViewBindings.findChildViewById(rootView, id);
      if (nextStepNow == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built only after next_step_now and topBar were found; the three text views are looked up
      // after it returns.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_beautySkinName;
      TextView tvBeautySkinName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautySkinName == null) {
        break missingId;
      }

      // The same tv_charm_value_desc id as in the desc binding; each binding searches only under
      // its own root, so the shared id does not clash.
      id = R.id.tv_charm_value_desc;
      TextView tvCharmValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_people_join_count_desc;
      TextView tvPeopleJoinCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleJoinCountDesc == null) {
        break missingId;
      }

      return new FragmentSkincareplanJoinBinding((RelativeLayout) rootView, nextStepNow,
          binding_topBar, tvBeautySkinName, tvCharmValueDesc, tvPeopleJoinCountDesc);
    }
    // If only tv_people_join_count_desc is absent, every earlier lookup succeeds, id ends as that
    // id, and the message ends with ':id/tv_people_join_count_desc'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
