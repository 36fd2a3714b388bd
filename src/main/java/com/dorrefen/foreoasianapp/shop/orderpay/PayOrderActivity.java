/*
 * Hosts the checkout screen. The static start overloads put the chosen cart products, a flag and,
 * optionally, a coupon or an activity id and match group into the launch intent. onCreate sets the
 * layout and the top bar, and on a fresh launch only it reads those extras back into a
 * PayOrderFragment placed in the add_fg_order container. A back press first closes the shared
 * PayPop if it is showing, and otherwise asks for confirmation before finishing. Extras that the
 * chosen overload leaves out arrive as null, and flag arrives as 0.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import java.util.ArrayList;

public class PayOrderActivity extends BaseActivity {

    /**
     * Set only in addFragment, so it stays null after a recreation from saved state, or holds null
     * when launched through start(Context).
     */
    private ArrayList<ShopcarProductBean> productList;
    /**
     * Coupon read from the "couponListItemBean" extra; null unless the coupon overload of start
     * was used.
     */
    private CouponListItemBean mallUserCouponDto;

    /**
     * No extras are set, so the fragment receives a null list, flag 0, null ids and a null coupon.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PayOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * The list travels as a Serializable extra under "list", so every ShopcarProductBean in it
     * must be serializable or the launch fails at runtime.
     */
    public static void start(Context context, ArrayList<ShopcarProductBean> list, int flag) {
        Intent intent = new Intent();
        intent.putExtra("list", list);
        intent.putExtra("flag", flag);
        intent.setClass(context, PayOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys here must match the keys read back in addFragment, or the fragment silently
     * gets null.
     */
    public static void start(Context context, ArrayList<ShopcarProductBean> list, int flag, CouponListItemBean couponListItemBean) {
        Intent intent = new Intent();
        intent.putExtra("list", list);
        intent.putExtra("flag", flag);
        intent.putExtra("couponListItemBean", couponListItemBean);
        intent.setClass(context, PayOrderActivity.class);
        context.startActivity(intent);

    }

    /**
     * The activity id and match group are read back with getStringExtra; no coupon is passed, so
     * the fragment gets null for it.
     */
    public static void start(Context context, ArrayList<ShopcarProductBean> list, int flag, String activityId, String matchGroup) {
        Intent intent = new Intent();
        intent.putExtra("list", list);
        intent.putExtra("flag", flag);
        intent.putExtra("activityId", activityId);
        intent.putExtra("matchGroup", matchGroup);
        intent.setClass(context, PayOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);

        initTitle();
        // After a recreation the fragment manager restores the earlier fragment itself, and adding
        // one again would stack a second PayOrderFragment in the container.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected boolean isNeedFastDoubleClick() {
        return false;
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        topBarManage.setLeftBackIcon(true, v -> onBackPressed());
        topBarManage.setTitleStyled(true, "结算中心", getResources().getColor(R.color.black));
        topBarManage.setLeftBackBlack();
    }

    /**
     * The top-bar back icon also routes here, so both exits go through the same dismiss-or-confirm
     * logic.
     */
    @Override
    public void onBackPressed() {
        if (PayPop.getInstance().isShowing())
            PayPop.getInstance().dismiss();
        else
            NormalDialogCustomAttr();
    }

    /**
     * 确认返回弹框
     */
    private void NormalDialogCustomAttr() {
        NormalDialog dialog = new NormalDialog(activity);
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
        // The left button only closes the dialog and keeps the user on checkout. The right one
        // also finishes the activity.
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            finish();
        });
        // Showing a dialog on an activity that is already finishing would attach a window to a
        // dying activity, so the dialog is skipped in that case.
        if (!activity.isFinishing())
            dialog.show();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Runs any transactions queued earlier. The new transaction is not committed yet, so this
        // does not affect it.
        fragmentManager.executePendingTransactions();
        // Unchecked cast; yields null when the extra is absent.
        productList = (ArrayList<ShopcarProductBean>) getIntent().getSerializableExtra("list");
        String activityId = getIntent().getStringExtra("activityId");
        String mGroup = getIntent().getStringExtra("matchGroup");
        mallUserCouponDto = (CouponListItemBean) getIntent().getSerializableExtra("couponListItemBean");
        // The flag falls back to 0 when the launching overload did not set it.
        transaction.add(R.id.add_fg_order, PayOrderFragment.newInstance(productList, getIntent().getIntExtra("flag", 0), activityId, mGroup, mallUserCouponDto));
        transaction.commit();
    }
}
