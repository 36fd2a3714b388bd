/*
 * Holds typed references to the views of the fragment_new_home layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods
 * or pass an existing root to bind. Both paths end in bind, which looks up each required child by
 * id and only then calls the private constructor. If any child is absent, bind stops with a
 * NullPointerException naming that id, so a built instance always has every field filled. The
 * instance holds no other state, and its final references never change after construction.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.CustomRoundAngleImageView;
import com.dorrefen.foreoasianapp.widget.MyNestScrollView;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.shadowlayout.MyShadowLayout;
import com.dorrefen.foreoasianapp.widget.vp2Indicator.Vp2Linendicator;
import com.dorrefen.kotlin.view.home.HomeMemberView;
import com.dorrefen.kotlin.view.home.HomeThreeInOneView;

/**
 * Implements ViewBinding so that generic code can fetch the top view through getRoot. The root
 * must be a RelativeLayout, which bind enforces with a cast.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * after the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once from bind's lookups. None can be null in a built
   * instance, because bind throws before construction when any lookup returns null.
   */
  @NonNull
  public final Vp2Linendicator courtesyVpIndicator;

  @NonNull
  public final HomeMemberView homeMemberView;

  @NonNull
  public final HomeThreeInOneView homeThreeInOneView;

  @NonNull
  public final ImageView ivCloseHomeImgRightsReminder;

  @NonNull
  public final ImageView ivGreetingsIcon;

  @NonNull
  public final ResizableImageView ivHomeRightsReminder;

  @NonNull
  public final ImageView ivHomeTopBgImg;

  @NonNull
  public final CustomRoundAngleImageView ivMedia;

  @NonNull
  public final ResizableImageView ivYjdy;

  @NonNull
  public final LinearLayout llHomeTopSayHelloLabel;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RecyclerView recyclerBrandTopic;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final RelativeLayout rlActivityTime;

  @NonNull
  public final RelativeLayout rlBrand;

  @NonNull
  public final RelativeLayout rlDorrefenTextLogo;

  @NonNull
  public final RelativeLayout rlHomeRightsReminder;

  @NonNull
  public final RelativeLayout rlTopHalfContent;

  @NonNull
  public final TextView sayHelloLabel;

  @NonNull
  public final MyShadowLayout sl;

  @NonNull
  public final MyNestScrollView svContent;

  @NonNull
  public final TextView tvBrandTopicTitle;

  @NonNull
  public final TextView tvBrandTopicTitleBg;

  @NonNull
  public final TextView tvCourtesyTitle;

  @NonNull
  public final TextView tvCourtesyTitleBg;

  @NonNull
  public final TextView tvHomeRightsReminder;

  @NonNull
  public final TextView tvMediaDescription;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final ViewPager2 vp2Courtesy;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments follow the same order as the fields and as the lookups in bind.
   */
  private FragmentNewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Vp2Linendicator courtesyVpIndicator, @NonNull HomeMemberView homeMemberView,
      @NonNull HomeThreeInOneView homeThreeInOneView,
      @NonNull ImageView ivCloseHomeImgRightsReminder, @NonNull ImageView ivGreetingsIcon,
      @NonNull ResizableImageView ivHomeRightsReminder, @NonNull ImageView ivHomeTopBgImg,
      @NonNull CustomRoundAngleImageView ivMedia, @NonNull ResizableImageView ivYjdy,
      @NonNull LinearLayout llHomeTopSayHelloLabel, @NonNull ImageView messageIcon,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RecyclerView recyclerBrandTopic,
      @NonNull ImageView redPoint, @NonNull RelativeLayout rlActivityTime,
      @NonNull RelativeLayout rlBrand, @NonNull RelativeLayout rlDorrefenTextLogo,
      @NonNull RelativeLayout rlHomeRightsReminder, @NonNull RelativeLayout rlTopHalfContent,
      @NonNull TextView sayHelloLabel, @NonNull MyShadowLayout sl,
      @NonNull MyNestScrollView svContent, @NonNull TextView tvBrandTopicTitle,
      @NonNull TextView tvBrandTopicTitleBg, @NonNull TextView tvCourtesyTitle,
      @NonNull TextView tvCourtesyTitleBg, @NonNull TextView tvHomeRightsReminder,
      @NonNull TextView tvMediaDescription, @NonNull TextView tvMsgCount,
      @NonNull ViewPager2 vp2Courtesy) {
    this.rootView = rootView;
    this.courtesyVpIndicator = courtesyVpIndicator;
    this.homeMemberView = homeMemberView;
    this.homeThreeInOneView = homeThreeInOneView;
    this.ivCloseHomeImgRightsReminder = ivCloseHomeImgRightsReminder;
    this.ivGreetingsIcon = ivGreetingsIcon;
    this.ivHomeRightsReminder = ivHomeRightsReminder;
    this.ivHomeTopBgImg = ivHomeTopBgImg;
    this.ivMedia = ivMedia;
    this.ivYjdy = ivYjdy;
    this.llHomeTopSayHelloLabel = llHomeTopSayHelloLabel;
    this.messageIcon = messageIcon;
    this.prlContainer = prlContainer;
    this.recyclerBrandTopic = recyclerBrandTopic;
    this.redPoint = redPoint;
    this.rlActivityTime = rlActivityTime;
    this.rlBrand = rlBrand;
    this.rlDorrefenTextLogo = rlDorrefenTextLogo;
    this.rlHomeRightsReminder = rlHomeRightsReminder;
    this.rlTopHalfContent = rlTopHalfContent;
    this.sayHelloLabel = sayHelloLabel;
    this.sl = sl;
    this.svContent = svContent;
    this.tvBrandTopicTitle = tvBrandTopicTitle;
    this.tvBrandTopicTitleBg = tvBrandTopicTitleBg;
    this.tvCourtesyTitle = tvCourtesyTitle;
    this.tvCourtesyTitleBg = tvCourtesyTitleBg;
    this.tvHomeRightsReminder = tvHomeRightsReminder;
    this.tvMediaDescription = tvMediaDescription;
    this.tvMsgCount = tvMsgCount;
    this.vp2Courtesy = vp2Courtesy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; every field of this binding refers to a view below it.
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the inflated layout itself and not the parent. When parent is non-null, it is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required view fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup, so after a break it
    // names exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after the block, and only the
    // full success path reaches the return inside it.
    missingId: {
      id = R.id.courtesyVpIndicator;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. The result type comes from the assignment, so a view of a different class fails
      // with ClassCastException instead of returning null.
      Vp2Linendicator courtesyVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (courtesyVpIndicator == null) {
        break missingId;
      }

      id = R.id.homeMemberView;
      HomeMemberView homeMemberView = ViewBindings.findChildViewById(rootView, id);
      if (homeMemberView == null) {
        break missingId;
      }

      id = R.id.homeThreeInOneView;
      HomeThreeInOneView homeThreeInOneView = ViewBindings.findChildViewById(rootView, id);
      if (homeThreeInOneView == null) {
        break missingId;
      }

      id = R.id.iv_close_home_img_rights_reminder;
      ImageView ivCloseHomeImgRightsReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHomeImgRightsReminder == null) {
        break missingId;
      }

      id = R.id.iv_greetings_icon;
      ImageView ivGreetingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetingsIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_rights_reminder;
      ResizableImageView ivHomeRightsReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeRightsReminder == null) {
        break missingId;
      }

      id = R.id.iv_home_top_bg_img;
      ImageView ivHomeTopBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopBgImg == null) {
        break missingId;
      }

      id = R.id.iv_media;
      CustomRoundAngleImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, and the first missing view ends the search. For example, if
      // iv_media were absent, the seven lookups before it succeed and id is left at R.id.iv_media.
      // The message then names only that id, even if later views are also missing.
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_yjdy;
      ResizableImageView ivYjdy = ViewBindings.findChildViewById(rootView, id);
      if (ivYjdy == null) {
        break missingId;
      }

      id = R.id.ll_home_top_sayHelloLabel;
      LinearLayout llHomeTopSayHelloLabel = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTopSayHelloLabel == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.prl_container;
      PercentRelativeLayout prlContainer = ViewBindings.findChildViewById(rootView, id);
      if (prlContainer == null) {
        break missingId;
      }

      id = R.id.recycler_brand_topic;
      RecyclerView recyclerBrandTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrandTopic == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_activity_time;
      RelativeLayout rlActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityTime == null) {
        break missingId;
      }

      id = R.id.rl_brand;
      RelativeLayout rlBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlBrand == null) {
        break missingId;
      }

      id = R.id.rl_dorrefen_text_logo;
      RelativeLayout rlDorrefenTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDorrefenTextLogo == null) {
        break missingId;
      }

      id = R.id.rl_home_rights_reminder;
      RelativeLayout rlHomeRightsReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeRightsReminder == null) {
        break missingId;
      }

      id = R.id.rl_top_half_content;
      RelativeLayout rlTopHalfContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHalfContent == null) {
        break missingId;
      }

      id = R.id.sayHelloLabel;
      TextView sayHelloLabel = ViewBindings.findChildViewById(rootView, id);
      if (sayHelloLabel == null) {
        break missingId;
      }

      id = R.id.sl;
      MyShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MyNestScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_brand_topic_title;
      TextView tvBrandTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand_topic_title_bg;
      TextView tvBrandTopicTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTopicTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_courtesy_title;
      TextView tvCourtesyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtesyTitle == null) {
        break missingId;
      }

      id = R.id.tv_courtesy_title_bg;
      TextView tvCourtesyTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtesyTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_home_rights_reminder;
      TextView tvHomeRightsReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRightsReminder == null) {
        break missingId;
      }

      id = R.id.tv_mediaDescription;
      TextView tvMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDescription == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.vp2_courtesy;
      ViewPager2 vp2Courtesy = ViewBindings.findChildViewById(rootView, id);
      if (vp2Courtesy == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to RelativeLayout
      // throws ClassCastException if bind is given a root of another type.
      return new FragmentNewHomeBinding((RelativeLayout) rootView, courtesyVpIndicator,
          homeMemberView, homeThreeInOneView, ivCloseHomeImgRightsReminder, ivGreetingsIcon,
          ivHomeRightsReminder, ivHomeTopBgImg, ivMedia, ivYjdy, llHomeTopSayHelloLabel,
          messageIcon, prlContainer, recyclerBrandTopic, redPoint, rlActivityTime, rlBrand,
          rlDorrefenTextLogo, rlHomeRightsReminder, rlTopHalfContent, sayHelloLabel, sl, svContent,
          tvBrandTopicTitle, tvBrandTopicTitleBg, tvCourtesyTitle, tvCourtesyTitleBg,
          tvHomeRightsReminder, tvMediaDescription, tvMsgCount, vp2Courtesy);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException to keep the @NonNull contract of the fields; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
