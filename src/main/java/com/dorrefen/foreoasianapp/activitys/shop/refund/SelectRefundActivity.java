/*
 * Screen listing one order's goods for a return request, then passing the order data on to
 * RefundOrderActivity. onCreate finds the views, then initView reads the extras orderId, refund,
 * dataBean, totalPrice and skuId. After that, initTitle sets up the top bar, initRecyclerview
 * fills the adapter from the order's detail list, and initData wires the commit button. The extras
 * read in initView are forwarded unchanged under the same keys when commit is tapped. The call
 * order matters: initRecyclerview uses dataBean, which initView must already have read.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

/**
 * 选择所退的商品
 */
public class SelectRefundActivity extends BaseActivity {
    private RecyclerView recyclerview;
    private SelectRefundAdapter mAdapter;
    private MallOrderEntity dataBean;
    private String orderId;
    private Button commitBtn;
    /**
     * Assigned from getBooleanExtra with default false, so it is never null even though the type
     * is boxed.
     */
    private Boolean isrefund;
    private String price;
    private String skuId;

    /**
     * This starter adds no extras, so orderId is null and initView closes the screen with a toast.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SelectRefundActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_refund);
        recyclerview = findViewById(R.id.recyclerview);
        commitBtn = findViewById(R.id.commit_btn);
        initView();
        initTitle();
        initRecyclerview();
        initData();
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        isrefund = getIntent().getBooleanExtra("refund", false);
        dataBean = (MallOrderEntity) getIntent().getSerializableExtra("dataBean");
        price = getIntent().getStringExtra("totalPrice");
        skuId = getIntent().getStringExtra("skuId");
        Logger.d("订单号:" + orderId);
        // finish only schedules closing, so onCreate still runs initTitle, initRecyclerview and
        // initData afterwards.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            DToast.showShort("未获取到订单信息");
        }
    }

    private void initTitle() {
        View topView = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topView);
        topBarManage.setLeftBackIcon(true, view -> onBackPressed());
        topBarManage.setTitleStyled(true, "选择所退商品", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    public void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new SelectRefundAdapter(activity);
        recyclerview.setAdapter(mAdapter);
        // Nested scrolling is off, so the list does not hand its scrolling to a nested-scrolling
        // parent.
        recyclerview.setNestedScrollingEnabled(false);

        // A missing dataBean or a null detail list leaves the adapter empty rather than failing.
        if (dataBean != null && dataBean.getMallOrderDetailDtos() != null) {
            mAdapter.updateData(dataBean.getMallOrderDetailDtos());
        }
    }

    private void initData() {
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectRefundActivity.this, RefundOrderActivity.class);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("orderId", orderId);
                intent.putExtra("totalPrice", price);
                intent.putExtra("skuId", skuId);
                // The boxed flag is unboxed and stored as a primitive boolean extra under
                // "refund".
                intent.putExtra("refund", isrefund);
                startActivity(intent);
            }
        });

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
