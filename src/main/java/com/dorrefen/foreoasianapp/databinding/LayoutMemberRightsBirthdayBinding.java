/*
 * Binds the views of the member-rights birthday layout: two LinearLayouts, two TextView titles and
 * a HorizontalRecyclerView, each held in a public final field. The layout is inflated straight
 * into a caller-supplied parent, and that parent becomes the binding's root, so bind receives the
 * parent rather than a newly inflated view. Lookups run in a fixed order. The first view not found
 * stops construction with a NullPointerException naming its resource id, so a finished instance
 * has every field set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView;

public final class LayoutMemberRightsBirthdayBinding implements ViewBinding {
  /**
   * When created through inflate this is the parent passed in, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llRightBirthday;

  @NonNull
  public final LinearLayout llRightBirthdayChosenGift;

  @NonNull
  public final TextView rightBirthdayChosenGiftTitle;

  @NonNull
  public final HorizontalRecyclerView rightBirthdayRecyclerView;

  @NonNull
  public final TextView rightBirthdayRecyclerViewTitle;

  private LayoutMemberRightsBirthdayBinding(@NonNull View rootView,
      @NonNull LinearLayout llRightBirthday, @NonNull LinearLayout llRightBirthdayChosenGift,
      @NonNull TextView rightBirthdayChosenGiftTitle,
      @NonNull HorizontalRecyclerView rightBirthdayRecyclerView,
      @NonNull TextView rightBirthdayRecyclerViewTitle) {
    this.rootView = rootView;
    this.llRightBirthday = llRightBirthday;
    this.llRightBirthdayChosenGift = llRightBirthdayChosenGift;
    this.rightBirthdayChosenGiftTitle = rightBirthdayChosenGiftTitle;
    this.rightBirthdayRecyclerView = rightBirthdayRecyclerView;
    this.rightBirthdayRecyclerViewTitle = rightBirthdayRecyclerViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberRightsBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this layout has no root of its own to return, so without a parent
    // there is nothing to inflate into or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is what lets the bind call
    // below find them among parent's descendants.
    inflater.inflate(R.layout.layout_member_rights_birthday, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMemberRightsBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, which skips the constructor call.
    missingId: {
      id = R.id.ll_right_birthday;
      LinearLayout llRightBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llRightBirthday == null) {
        break missingId;
      }

      id = R.id.ll_right_birthday_chosen_gift;
      LinearLayout llRightBirthdayChosenGift = ViewBindings.findChildViewById(rootView, id);
      if (llRightBirthdayChosenGift == null) {
        break missingId;
      }

      id = R.id.right_birthday_chosen_gift_title;
      TextView rightBirthdayChosenGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightBirthdayChosenGiftTitle == null) {
        break missingId;
      }

      id = R.id.right_birthday_recyclerView;
      HorizontalRecyclerView rightBirthdayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightBirthdayRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_birthday_recyclerView_title;
      TextView rightBirthdayRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightBirthdayRecyclerViewTitle == null) {
        break missingId;
      }

      return new LayoutMemberRightsBirthdayBinding(rootView, llRightBirthday,
          llRightBirthdayChosenGift, rightBirthdayChosenGiftTitle, rightBirthdayRecyclerView,
          rightBirthdayRecyclerViewTitle);
    }
    // getResourceName gives the package:id/name form of the id. For example, if
    // ll_right_birthday_chosen_gift is absent, the message ends with
    // id/ll_right_birthday_chosen_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
