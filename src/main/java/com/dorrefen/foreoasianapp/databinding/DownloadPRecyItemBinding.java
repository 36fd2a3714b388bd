/*
 * Gives typed access to the views of the download_p__recy_item layout, whose root is a CardView
 * holding a header row and a nested RecyclerView. The inflate overloads build the tree from that
 * layout and hand the root to bind. bind takes the root itself as cardLayout and finds the other
 * five children by id. It builds the binding only if all of them exist, and otherwise throws with
 * the first absent id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class DownloadPRecyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Receives rootView and cardLayout as separate arguments even though bind always passes one
   * CardView for both.
   */
  private DownloadPRecyItemBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView ivTopIcon,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvSize, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.ivTopIcon = ivTopIcon;
    this.rlTop = rlTop;
    this.tvSize = tvSize;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the CardView root rather than the parent; when a
    // parent is given it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.download_p__recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPRecyItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is made for cardLayout because the root is this view. The cast runs before any
      // lookup, so a root that is not a CardView fails with ClassCastException before any missing
      // id is checked.
      CardView cardLayout = (CardView) rootView;

      id = R.id.content_recyclerView;
      // The lookup searches below the root. A view with this id nested inside the RecyclerView's
      // items would only be found if those items were already inflated as children.
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The second cast cannot fail here, because the same cast already succeeded on the first
      // line of the block.
      return new DownloadPRecyItemBinding((CardView) rootView, cardLayout, contentRecyclerView,
          ivTopIcon, rlTop, tvSize, tvTopTitle);
    }
    // An absent tv_size, for example, is reported as <package>:id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
