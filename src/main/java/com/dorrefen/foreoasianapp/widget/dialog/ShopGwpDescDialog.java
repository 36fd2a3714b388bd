/*
 * Shows a bottom-anchored dialog for a gift-with-purchase activity: its title badge, a countdown
 * while the activity is running, and a list of the gift items. The time check estimates server
 * time now as the bean's current time plus the local time elapsed since callApiTime.
 * setUiBeforShow sets the badge style by activity type and fills a RecyclerView adapter with the
 * activity's gifts. Tapping a gift opens EShopGoodsdetailsActivity for that sku.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityGiftX;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.SkuV1Activity;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.List;

public class ShopGwpDescDialog extends BaseDialog<ShopGwpDescDialog> {
    private CountdownView countdown_tv;//倒计时
    private TextView tv_gwp_activity_title; //加赠活动名称
    private TextView tv_countdown_tv_title; //结束时间前缀
    private TextView tv_desc;
    private RecyclerView recycler_view;


    /**
     * Local System.currentTimeMillis captured when the API answered. Subtracting it from the
     * present local time gives the time elapsed since the bean's current time was read.
     */
    private long callApiTime;
    private MallV1ShoppingCartListBean mallV1SkuListBean;
    private SkuV1Activity skuV1ActivityBean;

    public ShopGwpDescDialog(Context context, long callApiTime, MallV1ShoppingCartListBean mallV1SkuListBean, SkuV1Activity skuV1ActivityBean) {
        super(context);
        this.callApiTime = callApiTime;
        this.mallV1SkuListBean = mallV1SkuListBean;
        this.skuV1ActivityBean = skuV1ActivityBean;
    }

    @Override
    protected void onStart() {
        super.onStart();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView() {
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.layout_shop_gwp_desc_dialog, null);
        countdown_tv = inflate.findViewById(R.id.countdown_tv);
        tv_gwp_activity_title = inflate.findViewById(R.id.tv_gwp_activity_title);
        tv_countdown_tv_title = inflate.findViewById(R.id.tv_countdown_tv_title);
        tv_desc = inflate.findViewById(R.id.tv_desc);
        recycler_view = inflate.findViewById(R.id.recycler_view);
        ImageView iv_cancle = inflate.findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.view_cancle).setOnClickListener(v -> dismiss());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Estimated now = currentTime + elapsed. Example: currentTime 1,000,000, 5,000 ms elapsed,
        // begin 900,000 and end 1,065,000 give now 1,005,000, which is inside the window, so the
        // countdown starts at 60,000. Outside the window, neither the description nor the
        // countdown is set.
        if (mallV1SkuListBean.getCurrentTime() + (System.currentTimeMillis() - callApiTime) >
                skuV1ActivityBean.getActivityBeginTime() && mallV1SkuListBean.getCurrentTime() + (System.currentTimeMillis() - callApiTime) < skuV1ActivityBean.getActivityEndTime()) {
            tv_desc.setText(skuV1ActivityBean.getLongDesc());
            long endTime = skuV1ActivityBean.getActivityEndTime() - (mallV1SkuListBean.getCurrentTime() + (System.currentTimeMillis() - callApiTime));
            countdown_tv.start(endTime);
            // The dialog closes itself when the countdown reaches zero.
            countdown_tv.setOnCountdownEndListener(cv -> dismiss());
        }
        // Type "4" gets a fixed title, white text, the icon_blackcard drawable on the left and a
        // black rounded background. Every other type uses its labelTxt, a pink color resource and
        // no drawable.
        if ("4".equalsIgnoreCase(skuV1ActivityBean.getActivityType())) {
            tv_gwp_activity_title.setText("黑卡加赠");
            tv_gwp_activity_title.setTextColor(Color.WHITE);
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.icon_blackcard);
            // setCompoundDrawables draws the drawable only within its bounds, so the bounds are
            // set here from its minimum size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_gwp_activity_title.setCompoundDrawables(nav_up, null, null, null);
            tv_gwp_activity_title.setBackgroundResource(R.drawable.shop_item_shape_round_black_px2);
        } else {
            tv_gwp_activity_title.setText(skuV1ActivityBean.getLabelTxt());
            tv_gwp_activity_title.setTextColor(mContext.getResources().getColor(R.color.color_ff8fb1));
            tv_gwp_activity_title.setCompoundDrawables(null,null,null,null);
            tv_gwp_activity_title.setBackgroundResource(R.drawable.bg_goods_pink_text);

        }


        // The list sits inside the dialog's own layout, so it takes no focus and does no nested
        // scrolling of its own.
        recycler_view.setFocusable(false);
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        // A new adapter is built each time this runs.
        BaseQuickAdapter<ActivityGiftX,BaseViewHolder> simpleDegradationAdapter = new BaseQuickAdapter<ActivityGiftX, BaseViewHolder>(R.layout.item_gwp_goods_desc_list) {
            @Override
            protected void convert(BaseViewHolder helper, final ActivityGiftX item) {
                ImageView ivGoodsIcon = helper.getView(R.id.iv_goods_icon);
                GlideUtils.loadUrlImgAndGIF(ShopGwpDescDialog.this.mContext, item.getMallSkuMainImg(), ivGoodsIcon);
                helper.setText(R.id.tv_name, item.getMallSkuFullName());
                helper.setText(R.id.tv_price, "市场价：¥" + item.getMallSkuSellPrice());
                helper.setText(R.id.tv_count,"x" + item.getQty());
                // Passes the gift's skuId and a fixed source-page tag to the details screen,
                // started from the dialog's context.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShopGwpDescDialog.this.mContext, EShopGoodsdetailsActivity.class);
                        intent.putExtra("skuId", item.getSkuId());
                        intent.putExtra("sourcePage","商详系列活动弹窗");
                        ShopGwpDescDialog.this.mContext.startActivity(intent);
                    }
                });

            }
        };

        recycler_view.setAdapter(simpleDegradationAdapter);
        //加赠的商品
        List<ActivityGiftX> activityGifts = skuV1ActivityBean.getActivityGifts();
        // Shows the activity's gift list as the adapter's data.
        simpleDegradationAdapter.setNewData(activityGifts);
    }


    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

}
