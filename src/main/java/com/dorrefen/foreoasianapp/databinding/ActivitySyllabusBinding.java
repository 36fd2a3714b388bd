/*
 * Binds R.layout.activity_syllabus, a tree rooted at a LinearLayout, to typed fields for its text
 * views, MonthPager, RecyclerView, containers and top bar. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each required child by id, hands the top bar view
 * to TopbarBinding.bind, and builds an instance only when every lookup succeeded; otherwise it
 * throws, naming the first missing id. The top bar is kept as its own binding object, not as a
 * view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.ldf.calendar.view.MonthPager;

public final class ActivitySyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTodayButton;

  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final LinearLayout chooseDateView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView scrollSwitch;

  @NonNull
  public final TextView showMonthView;

  @NonNull
  public final TextView showYearView;

  @NonNull
  public final TextView themeSwitch;

  /**
   * Nested binding built by TopbarBinding.bind from the view with id topBar. This class checks
   * only that the view exists before handing it over.
   */
  @NonNull
  public final TopbarBinding topBar;

  private ActivitySyllabusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backTodayButton, @NonNull MonthPager calendarView,
      @NonNull LinearLayout chooseDateView, @NonNull CoordinatorLayout content,
      @NonNull TextView lastMonth, @NonNull RecyclerView list, @NonNull TextView nextMonth,
      @NonNull TextView scrollSwitch, @NonNull TextView showMonthView,
      @NonNull TextView showYearView, @NonNull TextView themeSwitch, @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.backTodayButton = backTodayButton;
    this.calendarView = calendarView;
    this.chooseDateView = chooseDateView;
    this.content = content;
    this.lastMonth = lastMonth;
    this.list = list;
    this.nextMonth = nextMonth;
    this.scrollSwitch = scrollSwitch;
    this.showMonthView = showMonthView;
    this.showYearView = showYearView;
    this.themeSwitch = themeSwitch;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while attach stays false.
   * When attachToParent is true the root is added here, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * Checks follow field order, so the reported id is the earliest missing one. For example, with
   * only list and theme_switch absent, the message names list.
   */
  @NonNull
  public static ActivitySyllabusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_today_button;
      TextView backTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (backTodayButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MonthPager calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.choose_date_view;
      LinearLayout chooseDateView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateView == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.last_month;
      TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_month;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.scroll_switch;
      TextView scrollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scrollSwitch == null) {
        break missingId;
      }

      id = R.id.show_month_view;
      TextView showMonthView = ViewBindings.findChildViewById(rootView, id);
      if (showMonthView == null) {
        break missingId;
      }

      id = R.id.show_year_view;
      TextView showYearView = ViewBindings.findChildViewById(rootView, id);
      if (showYearView == null) {
        break missingId;
      }

      id = R.id.theme_switch;
      TextView themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View because only the binding built from it is stored.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only once the bar view was found. If TopbarBinding.bind throws, that exception
      // leaves this method as is, without the missing-id message below.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      // The cast needs the root to be a LinearLayout, matching getRoot's return type. Any other
      // root class throws ClassCastException here, after all lookups have passed.
      return new ActivitySyllabusBinding((LinearLayout) rootView, backTodayButton, calendarView,
          chooseDateView, content, lastMonth, list, nextMonth, scrollSwitch, showMonthView,
          showYearView, themeSwitch, binding_topBar);
    }
    // Resolves the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
