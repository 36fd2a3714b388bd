/*
 * Hosts AddInvoiceFragment and returns the user's invoice choice to whoever started it. onCreate
 * reads an optional earlier invoice from its intent and adds the fragment once. returnInvoice puts
 * the chosen invoice on the activity's own intent, sets result code 30 and closes the activity.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class InvoiceActivity extends BaseActivity implements AddInvoiceFragment.ItemClickCallBack {
    boolean isUpdate;

    private OrderInvoiceDto mInvoiceInfo;

    /**
     * Starts the activity with no "mInvoiceInfo" extra, so the fragment opens in the no-invoice
     * state and no result is delivered to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        mInvoiceInfo = (OrderInvoiceDto) getIntent().getSerializableExtra("mInvoiceInfo");

        initTitle();
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void initTitle() {
        View view = findViewById(R.id.topBar);
        TopBarManager manage = new TopBarManager(activity, view);
        manage.setLeftBackIcon(true, v -> onBackPressed());
        manage.setTitleStyled(true, "发票信息", getResources().getColor(R.color.black));
        manage.setLeftBackBlack();
    }

    private void addFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = supportFragmentManager.beginTransaction();
        // Runs any queued fragment transactions first, so the new add is applied after them.
        supportFragmentManager.executePendingTransactions();

        fragmentTransition.add(R.id.add_fg_invoice, AddInvoiceFragment.newInstance(mInvoiceInfo));
        fragmentTransition.commit();
    }

    //设置发票信息 返回结果
    @Override
    public void returnInvoice(OrderInvoiceDto invoiceInfo) {
        // Reuses the launching intent as the result data, so the caller gets back its own extras
        // plus "invoice" under result code 30.
        Intent intents = getIntent();
        intents.putExtra("invoice", invoiceInfo);
        this.setResult(30, intents);
        InvoiceActivity.this.finish();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
