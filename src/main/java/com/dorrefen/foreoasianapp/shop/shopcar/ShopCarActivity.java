/*
 * Hosts a single ShopCarFragment in the add_fg container below a custom title bar. The title bar's
 * right-hand text switches between "编辑" and "完成", and each switch sends the new label to the
 * fragment through setEditState. Through the ShopCarHost callbacks the fragment can set that label
 * back with changeEdit or open MainActivity with goHome.
 */
package com.dorrefen.foreoasianapp.shop.shopcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class ShopCarActivity extends BaseActivity implements ShopCarFragment.ShopCarHost {

    /**
     * Created eagerly, but initFragment swaps in the restored instance after recreation, so
     * setEditState reaches the fragment that is actually attached.
     */
    private ShopCarFragment shopCarFragment = ShopCarFragment.newInstance();
    private TopBarManager titleBar;
    private TextView rightTextView;


    public static void start (Context context) {
        context.startActivity(new Intent(context, ShopCarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        initTitleBar();
        initFragment();
    }
    private void initTitleBar() {
        View v = findViewById(R.id.iTitle);
        titleBar = new TopBarManager(activity,v);
        // The text of this view is the only record of edit mode; the click handler and changeEdit
        // both read or write it.
        rightTextView = v.findViewById(R.id.rightTextView);
        titleBar.setLeftBackIcon(true,  this::onBackClick);
        titleBar.setTitleStyled(true,"购物车",getResources().getColor(R.color.black));
        titleBar.setLeftBackBlack();
        titleBar.setRightTextWithSize(8, 0, Color.BLACK, Gravity.CENTER,"编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label flips, so "编辑" becomes "完成" and "完成" becomes "编辑". Any other text also
                // becomes "完成".
                if("完成".equals(rightTextView.getText().toString())){
                    rightTextView.setText("编辑");
                }else {
                    rightTextView.setText("完成");
                }
                // Sends the label just set, so the fragment gets "完成" when edit mode begins.
                shopCarFragment.setEditState(rightTextView.getText().toString());
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initFragment() {

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager re-attaches the old fragment itself, and adding
        // another would stack two in add_fg.
        ShopCarFragment restored = (ShopCarFragment) fm.findFragmentById(R.id.add_fg);
        if (restored != null) {
            shopCarFragment = restored;
            return;
        }
        FragmentTransaction t = fm.beginTransaction();
        fm.executePendingTransactions();
        t.add(R.id.add_fg, shopCarFragment);
        t.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void changeEdit(String state) {

        // The fragment may call this before initTitleBar has looked up the view.
        if(rightTextView!=null)
        rightTextView.setText(state);
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void goHome() {
        startActivity(new Intent(activity, MainActivity.class));
    }
}
