/*
 * Screen that lists the user's delivery addresses by hosting an address-list fragment and returns
 * a result to its caller. The boolean passed to start travels as the addressFlag extra and is
 * forwarded to the fragment when the fragment is first created. The top bar's add action opens the
 * address editor only while fewer than five addresses are listed. Leaving through back or through
 * picking an address sets the same result code on the launching intent and finishes.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.shop.addressmanager.adapter.AddressAdapter;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderFragment;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class AddressManagerActivity extends BaseActivity implements AddressAdapter.ItemClickCallBack {
    private static final String TAG = "AddressActivity";
    private boolean flag;
    private AddressManagerFragment addressManagerFragment;

    /**
     * The flag is read back in onCreate from the addressFlag extra, defaulting to false when
     * absent.
     */
    public static void start(Context context, boolean flag) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("addressFlag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        flag = getIntent().getBooleanExtra("addressFlag", false);
        initTitle();
        addFragment();
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        TextView rightTextView = topBar.findViewById(R.id.rightTextView);
        topBarManage.setLeftBackIcon(true, v -> onBackPressed());
        topBarManage.setTitleStyled(true, "收货地址", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
        topBarManage.setRightTextWithSize(0, 0, Color.BLACK, Gravity.CENTER, "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != activity ) {
                    // The count comes from the fragment's adapter: with four items the editor
                    // opens, with five the limit message shows, and an adapter not yet created
                    // also shows the message.
                    if (null!=addressManagerFragment.adapter&&addressManagerFragment.adapter.getItemCount() < 5){
                    AddressActivity.start(activity);
                }else {
                    DToast.showShort("每个用户最多添加五个收货地址");
                }
                }
            }
        });
    }

    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Flushes pending transactions so that a fragment already restored into add_fg is found
        // below, instead of a second one being added over it.
        fm.executePendingTransactions();
        if (fm.findFragmentById(R.id.add_fg) instanceof AddressManagerFragment) {
            addressManagerFragment = (AddressManagerFragment) fm.findFragmentById(R.id.add_fg);
            return;
        }
        addressManagerFragment = AddressManagerFragment.newInstance(flag);
        ft.add(R.id.add_fg, addressManagerFragment);
        ft.commit();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void returnAddress(ListAddressBean addressInfo) {
        // Reuses the launching intent, so the caller gets back its original extras, including
        // addressFlag, alongside the chosen address.
        Intent intent = getIntent();
        intent.putExtra("address", addressInfo);
        setResult(PayOrderFragment.RESULT_CODE_ADDRESS, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the top bar's back icon end here, reporting the same result
        // code with no address extra added.
        Intent intent = getIntent();
        setResult(PayOrderFragment.RESULT_CODE_ADDRESS, intent);
        finish();
    }

    @Override
    public void delAddress(ListAddressBean addressInfo) {
    }

    @Override
    public void updateDefauleAddress(ListAddressBean addressInfo) {

    }
}
