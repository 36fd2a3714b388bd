/*
 * Binds views from the activity's layout into fields of PWApprovalProcessActivity and attaches
 * click handlers to two of them, then reverses all of this in unbind. The one-argument constructor
 * passes the window's decor view to the two-argument one, which looks up each view by id and
 * checks its type. The two clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after the activity's fields are cleared. Only one unbind call is
 * allowed for each binding; a second call throws.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public class PWApprovalProcessActivity_ViewBinding implements Unbinder {
    private PWApprovalProcessActivity activity;
    /**
     * Raw references to the clickable views, kept apart from the activity's fields so their
     * listeners can still be removed in unbind once those fields are null.
     */
    private View tvAfterSalesTermsView;
    private View ivWarrantyTypeView;

    @UiThread
    public PWApprovalProcessActivity_ViewBinding(PWApprovalProcessActivity activity) {
        // The decor view is the root of the whole window, so each id is searched across the full
        // activity layout; the content view must already be set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PWApprovalProcessActivity_ViewBinding(PWApprovalProcessActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // field name is used in that error message.
        activity.ivLeftImage = Utils.findRequiredViewAsType(source, R.id.ivLeftImage, "field 'ivLeftImage'", ImageView.class);
        activity.tvTopTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTextTitle, "field 'tvTopTextTitle'", TextView.class);
        activity.ivTopImageTitle = Utils.findRequiredViewAsType(source, R.id.ivTopImageTitle, "field 'ivTopImageTitle'", ImageView.class);
        activity.btnTopLeft = Utils.findRequiredViewAsType(source, R.id.btnTopLeft, "field 'btnTopLeft'", MyRadioButton.class);
        activity.btnTopSeccondRight = Utils.findRequiredViewAsType(source, R.id.btnTopSeccondRight, "field 'btnTopSeccondRight'", MyRadioButton.class);
        activity.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btnTopRight, "field 'btnTopRight'", MyRadioButton.class);
        activity.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
        activity.ivProdIcon = Utils.findRequiredViewAsType(source, R.id.iv_prod_icon, "field 'ivProdIcon'", ImageView.class);
        activity.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
        activity.tvProdSn = Utils.findRequiredViewAsType(source, R.id.tv_prod_sn, "field 'tvProdSn'", TextView.class);
        activity.tvProdBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_prod_buy_time, "field 'tvProdBuyTime'", TextView.class);
        activity. tvProdTimeSection2= Utils.findRequiredViewAsType(source, R.id.tv_prod_time_section, "field 'tvProdTimeSection2'", TextView.class);

        activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view;
        // Looked up as a plain View and cast in a second step, because the uncast view is also
        // needed to attach the listener and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_after_sales_terms, "field 'tvAfterSalesTerms' and method 'tv_after_sales_terms'");
        activity.tvAfterSalesTerms = Utils.castView(view, R.id.tv_after_sales_terms, "field 'tvAfterSalesTerms'", TextView.class);
        tvAfterSalesTermsView = view;
        // The debouncing listener drops repeat taps that arrive before the current click finishes,
        // so a fast double tap opens one page rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The constructor's activity parameter is captured here, and a relative page path
                // is passed on with it.
                UserManager.getInstance().goWebRefresh(activity, "pages/agreement/warranty_instuction.html");
            }
        });
        activity.iconProductbg = Utils.findRequiredViewAsType(source, R.id.icon_productbg, "field 'iconProductbg'", ImageView.class);
        activity.tvProdTimeSection10 = Utils.findRequiredViewAsType(source, R.id.tv_prod_time_section_10, "field 'tvProdTimeSection10'", TextView.class);
        activity.tvWarrantyType = Utils.findRequiredViewAsType(source, R.id.tv_warranty_type, "field 'tvWarrantyType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_warranty_type, "field 'ivWarrantyType' and method 'iv_warranty_type'");
        activity.ivWarrantyType = Utils.castView(view, R.id.iv_warranty_type, "field 'ivWarrantyType'", ImageView.class);
        ivWarrantyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Delegates to the activity; the click is ignored here only through debouncing,
                // not by any state check.
                activity.showWarrantyDateDialog();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and then set to null, so a second unbind hits the null check and
        // throws instead of clearing fields twice.
        PWApprovalProcessActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.ivLeftImage = null;
        activity.tvTopTextTitle = null;
        activity.ivTopImageTitle = null;
        activity.btnTopLeft = null;
        activity.btnTopSeccondRight = null;
        activity.btnTopRight = null;
        activity.rightTextView = null;
        activity.topBar = null;
        activity.ivProdIcon = null;
        activity.tvProdName = null;
        activity.tvProdSn = null;
        activity.tvProdBuyTime = null;
        activity.tvProdTimeSection2 = null;
        activity.recyclerview = null;
        activity.tvAfterSalesTerms = null;
        activity.iconProductbg = null;
        activity.tvProdTimeSection10 = null;
        activity.tvWarrantyType = null;
        activity.ivWarrantyType = null;
        // Listeners are removed through the stored views, because the matching activity fields
        // were set to null just above; dropping the references also releases the anonymous
        // listeners that hold the activity.
        tvAfterSalesTermsView.setOnClickListener(null);
        tvAfterSalesTermsView = null;
        ivWarrantyTypeView.setOnClickListener(null);
        ivWarrantyTypeView = null;
    }
}
