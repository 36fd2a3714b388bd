/*
 * Hosts an AddressFragment for adding or editing a delivery address and turns its outcomes into
 * activity results. onCreate sets the layout and builds a title bar whose save text calls the
 * fragment's clickSaveAddress. It then adds the fragment from the "address" and "isUpdate" extras,
 * or reuses one already restored. Back asks the fragment whether edits are unsaved and, if so,
 * confirms before finishing with PayOrderFragment.RESULT_CODE_ADDRESS; returnAddress finishes with
 * code 10 and the chosen address.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderFragment;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class AddressActivity extends BaseActivity implements AddressFragment.ItemClickCallBack {

    private static final String TAG = "AddressActivity";
    private AddressFragment addressFragment;
    private AddressPresenter addressPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    /**
     * Creates the presenter on the first call and returns that same instance afterwards.
     */
    protected AddressContract.Presenter getPresenter() {
        if (addressPresenter == null) {
            addressPresenter = new AddressPresenter(activity);
        }
        return  addressPresenter;
    }


    String receiverName, receiverMobileNumber, addressDetails;
    Boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initTitle();
        // addressFragment is assigned here, before any save or back tap can reach it.
        addFragment();

    }

    private void initTitle() {
        View view = findViewById(R.id.topBar);
        TopBarManager manage = new TopBarManager(activity, view);
        TextView textView = view.findViewById(R.id.rightTextView);
        manage.setLeftBackIcon(true, v -> onBackPressed());
        manage.setTitleStyled(true, "添加收货地址", getResources().getColor(R.color.black));
        manage.setLeftBackBlack();
        manage.setRightTextWithSize(0, 0, Color.BLACK, Gravity.CENTER, "保存", v -> {
            addressFragment.clickSaveAddress();
        });
    }

    private void addFragment() {
        FragmentManager fg = getSupportFragmentManager();
        FragmentTransaction fragment = fg.beginTransaction();
        // Runs queued transactions so findFragmentById below also sees a fragment whose add is
        // still pending.
        fg.executePendingTransactions();
        /**
         * 地址
         */
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, as it is with both start methods.
        isUpdate = intent.getBooleanExtra("isUpdate", false);
        // After recreation the fragment manager has already restored the fragment in add_fg, so it
        // is reused instead of adding a second one.
        if (fg.findFragmentById(R.id.add_fg) instanceof AddressFragment) {
            addressFragment = (AddressFragment) fg.findFragmentById(R.id.add_fg);
            return;
        }
        // The "address" extra is the bean put there by AddressAdapter's edit button; without it
        // getSerializableExtra gives null.
        addressFragment = AddressFragment.newInstance((ListAddressBean) intent.getSerializableExtra("address"), isUpdate);
        fragment.add(R.id.add_fg, addressFragment);
        fragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.commit();
    }

    @Override
    public void onBackPressed() {
        // When nothing needs saving, the launching intent is returned unchanged as the result
        // data.
        if (addressFragment.needSaveAddress()) {
            NormalDialogCustomAttr();
        } else {
            Intent intent = getIntent();
            setResult(PayOrderFragment.RESULT_CODE_ADDRESS, intent);
            finish();
        }

    }

    /**
     * 不保存的时候提示消息
     */
    private void NormalDialogCustomAttr() {

        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)//
                .bgColor(Color.parseColor("#f1f2f4"))//
                .cornerRadius(15)//
                .content("地址有变更，是否确认返回？")//
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))//
                .dividerColor(Color.parseColor("#33000000"))//
                .btnTextSize(15.5f, 15.5f)//
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))//
                .btnPressColor(Color.parseColor("#f1f2f4"))//
                .widthScale(0.7f)//
                .showAnim(new BounceTopEnter());

        // The left button only closes the dialog and keeps the user on this screen; the right one
        // closes it and leaves with the same result as a back press without changes.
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
                        Intent intent = getIntent();
                        setResult(PayOrderFragment.RESULT_CODE_ADDRESS, intent);
                        finish();
                        finish();
                    }
                }
        );

        // No dialog is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void returnAddress(ListAddressBean addressInfo) {
        // Reuses the launching intent and adds the chosen bean under "address", so the caller gets
        // its original extras plus the selection, with result code 10.
        Intent intent = getIntent();
        intent.putExtra("address", addressInfo);
        setResult(10, intent);
        finish();
    }

}
