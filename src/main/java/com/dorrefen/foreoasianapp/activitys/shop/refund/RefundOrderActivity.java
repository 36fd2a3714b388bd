/*
 * Hosts the after-sales application screen. It reads the order and its line items from the
 * launching intent, sets a top bar whose title depends on the refund flag, then places
 * RefundOrderFragment in the add_fg container. initView must run before initTitle because the
 * title reads isrefund.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import java.util.ArrayList;

/**
 * 申请售后
 */
public class RefundOrderActivity extends BaseActivity {

    private String orderId;
    private TextView rightTextView;
    private boolean isFromList;
    private Boolean isrefund;
    private int type;
    private boolean refundAgainFlag;
    private ArrayList<OrderDetailDtosList> dataBean;
    private String price;
    private String skuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        initView();
        initTitle();
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added and a second would duplicate it.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        // Defaults to false, which selects the second title in initTitle.
        isrefund = getIntent().getBooleanExtra("refund", false);
        isFromList = getIntent().getBooleanExtra("isFromList", false);
        price = getIntent().getStringExtra("totalPrice");
        // Holds null when the launching intent carries no such extra.
        dataBean = (ArrayList<OrderDetailDtosList>) getIntent().getSerializableExtra("dataBean");
        refundAgainFlag = getIntent().getBooleanExtra("refundAgainFlag", false);
        Logger.d("订单号:" + orderId);
        // A missing or empty order id closes the screen and shows a short toast.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            DToast.showShort("未获取到订单信息");
        }
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        rightTextView = topBar.findViewById(R.id.rightTextView);
        topBarManage.setLeftBackIcon(true, v -> onBackPressed());
        if (isrefund) {
            topBarManage.setTitleStyled(true, "申请退款", getResources().getColor(R.color.black));
        } else {
            topBarManage.setTitleStyled(true, "申请退货", getResources().getColor(R.color.black));
        }
        topBarManage.setLeftBackBlack();
    }


    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Runs any queued transactions before the new one is built up.
        fm.executePendingTransactions();
        // Passes the values read in initView to the fragment factory in its fixed argument order.
        transaction.add(R.id.add_fg, RefundOrderFragment.newInstance(orderId, dataBean, price, skuId, isrefund, refundAgainFlag, type, isFromList));
        transaction.commit();
    }


}
