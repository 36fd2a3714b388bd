/*
 * Connects a LogisticsInformationActivity to its layout. The constructor looks up each required
 * view under a source view and stores it in the activity's fields. It also attaches click
 * listeners that call queryExpressCompanyPages and checkAndCommitLogistics. The two clickable
 * views are kept in this object as well, so unbind can detach their listeners. unbind clears all
 * of this and may run once per binding; a second call throws.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
  private LogisticsInformationActivity target;

  /**
   * Kept so unbind can remove the click listener from the logistics chooser row.
   */
  private View viewChooseLogistics;

  private View viewCommitBtn;

  @UiThread
  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInformationActivity_ViewBinding(final LogisticsInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // text names the field in that error.
    target.ivLeftImage = Utils.findRequiredViewAsType(source, R.id.ivLeftImage, "field 'ivLeftImage'", ImageView.class);
    target.tvTopTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTextTitle, "field 'tvTopTextTitle'", TextView.class);
    target.ivTopImageTitle = Utils.findRequiredViewAsType(source, R.id.ivTopImageTitle, "field 'ivTopImageTitle'", ImageView.class);
    target.btnTopLeft = Utils.findRequiredViewAsType(source, R.id.btnTopLeft, "field 'btnTopLeft'", MyRadioButton.class);
    target.btnTopSeccondRight = Utils.findRequiredViewAsType(source, R.id.btnTopSeccondRight, "field 'btnTopSeccondRight'", MyRadioButton.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btnTopRight, "field 'btnTopRight'", MyRadioButton.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvChooseLogistics = Utils.findRequiredViewAsType(source, R.id.tv_choose_logistics, "field 'tvChooseLogistics'", TextView.class);
    // Fetched as a plain View first so the same instance can be cast for the field, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_logistics, "field 'llChooseLogistics' and method 'll_choose_logistics'");
    target.llChooseLogistics = Utils.castView(view, R.id.ll_choose_logistics, "field 'llChooseLogistics'", LinearLayout.class);
    viewChooseLogistics = view;
    // The debouncing listener ignores repeat clicks until the current click has been handled, so a
    // rapid double tap calls queryExpressCompanyPages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.queryExpressCompanyPages();
      }
    });
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.llLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.ll_logistics_number, "field 'llLogisticsNumber'", LinearLayout.class);
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'commit_btn'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkAndCommitLogistics();

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInformationActivity target = this.target;
    // A null target marks bindings as already cleared, so a repeat call fails here instead of
    // touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftImage = null;
    target.tvTopTextTitle = null;
    target.ivTopImageTitle = null;
    target.btnTopLeft = null;
    target.btnTopSeccondRight = null;
    target.btnTopRight = null;
    target.rightTextView = null;
    target.topBar = null;
    target.recyclerview = null;
    target.tvChooseLogistics = null;
    target.llChooseLogistics = null;
    target.etLogisticsNumber = null;
    target.llLogisticsNumber = null;
    target.etMobilePhone = null;
    target.commitBtn = null;

    // Each anonymous listener holds the activity, so it is detached to stop the views from keeping
    // the activity reachable.
    viewChooseLogistics.setOnClickListener(null);
    viewChooseLogistics = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}
