/*
 * Shows one shop order's details. It reads the order id and the type, warranty price, warranty
 * flag and payment flags from the launching intent, then sets up a top bar with a back button and
 * an online-chat button. On first creation it adds a MyOrderDetailsFragment that is built from
 * those values. If the order id is missing it shows a toast and finishes. While the PayPop
 * singleton is showing, Back only closes that popup.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

public class EShopOrderDetailsActivity extends BaseActivity {
    private String orderId;
    private int type;
    private double warrantyFinalPrice;
    private boolean flagByWarranty;
    private boolean paymentSuccessful;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initView();
        initTitle();
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate in add_fg.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        // Back goes through onBackPressed so that an open PayPop is closed before the screen is
        // left.
        topBarManage.setLeftBackIcon(true,v -> onBackPressed());
        topBar.setBackgroundResource(R.color.color_f7f7f9);
        topBarManage.setTitleStyled(true, "", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
        // Opens the customer chat and logs a "contactCC" analytics event with sourcePage set to
        // the order-details page label.
        topBarManage.setRightButton(true, getResources().getDrawable(R.drawable.online_consulting_icon, null), "", v -> {
            ZhiChiHelper.startSobotChat(activity);
            UmAnalyzeUtils.logEvent(activity, "contactCC", UmAnalyzeUtils.generateUmParams(Pair.create("sourcePage", "订单详情")));
        });
    }

    @Override
    protected boolean isNeedFastDoubleClick() {
        return false;
    }

    @Override
    public void initView() {
        orderId=getIntent().getStringExtra("orderId");
        type=getIntent().getIntExtra("type",0);
        // Missing extras fall back to 0, 0.0 and false.
        warrantyFinalPrice = getIntent().getDoubleExtra("warrantyFinalPrice",0);
        flagByWarranty=getIntent().getBooleanExtra("flagByWarranty",false);
        paymentSuccessful=getIntent().getBooleanExtra("paymentSuccessful",false);
        Logger.d("paymentSuccessful1:"+paymentSuccessful+"订单号:"+orderId);
        // finish only schedules closing, so the rest of onCreate still runs after this branch.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            DToast.showShort("未获取到订单信息");
        }
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Flushes transactions already queued on this manager before the new fragment is added.
        fragmentManager.executePendingTransactions();
        transaction.add(R.id.add_fg, MyOrderDetailsFragment.newInstance(orderId,type,warrantyFinalPrice,flagByWarranty,paymentSuccessful));
        transaction.commit();
    }
    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // PayPop is reached through getInstance, so this check sees the popup whichever screen
        // opened it.
        if (PayPop.getInstance().isShowing()) {
            PayPop.getInstance().dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
