/*
 * Hosts the checkout screen. start packs the SKU list, cart items, source flag and coupon id into
 * the launching Intent. onCreate sets the layout, builds the top bar and attaches a
 * NewPayOrderFragment that reads those extras. The activity keeps a reference to that fragment so
 * that back presses can ask it for discount info. Back handling works in layers: an open PayPop is
 * closed first, then a leave warning appears, either the discount-specific dialog when the first
 * discount amount is positive or a generic abandon-trade dialog.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.newfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.utils.AndroidBug5497Workaround;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.DialogOrderDiscountConfirmLeave;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPayOrderActivity extends BaseActivity {

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected boolean isNeedFastDoubleClick() {
        return false;
    }

    /**
     * Set in addFragment, either to the fragment already in the container or to a new one;
     * onBackPressed treats null as having no discount info.
     */
    private NewPayOrderFragment newPayOrderFragment;
    /**
     * Both lists are copied from the Intent extras in addFragment and handed to the fragment.
     */
    private ArrayList<ShopcarProductBean> list;
    private ArrayList<BuySkuListRequest.BuySkuListBean> buySkuList;

    /**
     * buySkuList is cast to Serializable here and read back as an ArrayList in addFragment, so
     * callers must pass an ArrayList or one of those casts throws ClassCastException. fromWhere
     * travels as the "flag" extra, which addFragment reads with a default of 0.
     */
    public static void start(Context context, List<BuySkuListRequest.BuySkuListBean> buySkuList, ArrayList<ShopcarProductBean> itemsBeanDatas, int fromWhere, String couponId) {
        Intent intent = new Intent();
        intent.putExtra("buySkuList", (Serializable) buySkuList);
        intent.putExtra("list", itemsBeanDatas);
        intent.putExtra("flag", fromWhere);
        intent.putExtra("couponId", couponId);
        intent.setClass(context, NewPayOrderActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_pay_order);
        initTitle();
        addFragment();
        AndroidBug5497Workaround.assistActivity(this);
    }

    private void initTitle() {
        View headView = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, headView);
        topBarManage.setLeftBackIcon(true, view -> onBackPressed());
        topBarManage.setTitleStyled(true, "结算中心", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    @Override
    public void onBackPressed() {
        // PayPop is reached through getInstance, so a back press while it is showing only closes
        // it and leaves the activity open.
        if (PayPop.getInstance().isShowing()) {
            PayPop.getInstance().dismiss();
        } else {
            if (newPayOrderFragment != null) {
                List<Pair<String, String>> discountInfoList = newPayOrderFragment.getDiscountInfoList();
                // Only the first pair is consulted, with its second value parsed as an amount:
                // "12.50" shows the discount dialog, while "0" or an empty list falls through to
                // the generic dialog.
                if (discountInfoList.size() > 0) {
                    if (Double.parseDouble(discountInfoList.get(0).second) > 0) {
                        DialogOrderDiscountConfirmLeave dialog = new DialogOrderDiscountConfirmLeave(activity, discountInfoList);
                        dialog.setListener(new OnSurePressListener() {
                            @Override
                            public void pressFirstBtn() {
                                NewPayOrderActivity.this.finish();
                            }
                        });
                        dialog.show();
                        // Returning here skips the generic dialog so only one leave prompt
                        // appears; the activity then finishes only from the discount dialog's
                        // first button.
                        return;
                    }
                }
                NormalDialogCustomAttr();
            } else {
                NormalDialogCustomAttr();
            }
        }
    }

    /**
     * The left button only closes the dialog, while the right one closes it and finishes the
     * activity.
     */
    private void NormalDialogCustomAttr() {
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("是否要放弃此次交易？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("我再想想", "去意已决")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter());

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        NewPayOrderActivity.this.finish();
                    }
                }
        );
        // The dialog is not shown once the activity is finishing, because its window would no
        // longer be valid to attach to.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Flushes queued transactions so that findFragmentById below sees any fragment already
        // committed, such as one restored after recreation.
        fragmentManager.executePendingTransactions();
        list = (ArrayList<ShopcarProductBean>) getIntent().getSerializableExtra("list");
        buySkuList = (ArrayList<BuySkuListRequest.BuySkuListBean>) getIntent().getSerializableExtra("buySkuList");
        // Reusing a fragment already in the container avoids adding a second copy when the
        // activity is recreated from saved state.
        if (fragmentManager.findFragmentById(R.id.add_fg_order) instanceof NewPayOrderFragment) {
            newPayOrderFragment = (NewPayOrderFragment) fragmentManager.findFragmentById(R.id.add_fg_order);
            return;
        }
        // The fragment gets the cart list, the SKU list, the source flag (0 if absent) and the
        // activityId and matchGroup extras; its last argument is passed as null.
        newPayOrderFragment = NewPayOrderFragment.newInstance(list, buySkuList, getIntent().getIntExtra("flag", 0),
                getIntent().getStringExtra("activityId"), getIntent().getStringExtra("matchGroup"), null);
        transaction.add(R.id.add_fg_order, newPayOrderFragment);
        transaction.commit();
    }
}
