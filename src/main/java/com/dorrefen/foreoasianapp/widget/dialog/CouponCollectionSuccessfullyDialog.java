/*
 * Shows the coupons just collected inside a dialog at 80% of screen width, with a title, a count
 * label, a close icon and a view button that dismisses and then calls pressFirstBtn. setTitle and
 * setContent store data that setUiBeforShow reads. setUiBeforShow picks a list layout from the
 * item count and binds a BaseQuickAdapter over the same list. The adapter's convert sizes each
 * card from the count and the list's measured width, and for deduction coupons it parses
 * couponTypeEffect into a spending threshold and an amount off.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.utils.HtmlUtils;
import com.dorrefen.foreoasianapp.listener.OnPressListener;
import com.dorrefen.foreoasianapp.shop.bean.DrawMallCustomBannerBean;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public final class CouponCollectionSuccessfullyDialog extends BaseDialog<CouponCollectionSuccessfullyDialog> {


    private TextView tv_title;
    private TextView tv_coupon_count;
    private ImageView iv_delete;
    private TextView tv_to_view;
    private RecyclerView recyclerView;

    private String titleContent;
    /**
     * Starts empty, so without setContent the list has no items and the horizontal-strip branch is
     * taken. setContent replaces this reference rather than copying into it.
     */
    private List<DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean> mallCouponTypeDtoBeanList = new ArrayList<>();

    private OnPressListener onPressListener;
    public CouponCollectionSuccessfullyDialog(Context context) {
        super(context);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.layout_coupon_collection_successfully_dialog, null);
        tv_title = inflate.findViewById(R.id.tv_title);
        tv_coupon_count = inflate.findViewById(R.id.tv_coupon_count);
        iv_delete = inflate.findViewById(R.id.iv_delete);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        tv_to_view = inflate.findViewById(R.id.tv_to_view);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The close icon only dismisses. The view button dismisses first and then notifies the
        // listener.
        iv_delete.setOnClickListener(view -> dismiss());
        tv_to_view.setOnClickListener(view -> {
            dismiss();
            if (onPressListener!=null)onPressListener.pressFirstBtn();
        });
        tv_title.setText(titleContent);

        // One coupon hides the count, gives the list 56dp side margins and a vertical layout. Two
        // coupons use a two-column grid. Any other count, zero included, uses a horizontal strip.
        if (mallCouponTypeDtoBeanList.size() == 1){
            tv_coupon_count.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(dp2px(56), dp2px(22), dp2px(56),0);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }else if (mallCouponTypeDtoBeanList.size() == 2){
            tv_coupon_count.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        }else {
            tv_coupon_count.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        }
        recyclerView.setAdapter(new BaseQuickAdapter<DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean, BaseViewHolder>(R.layout.layout_coupon_collection_successfully_dialog_item,mallCouponTypeDtoBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean item) {
                View cv_center_layout = helper.getView(R.id.cv_center_layout);
                // With more than two coupons, each card is the list's measured width divided by
                // 2.1, so slightly fewer than two cards fit across. For example, a 700px list
                // gives cards (int)(700 / 2.1) = 333px wide.
                if (mallCouponTypeDtoBeanList.size() > 2 ){
                    int width = recyclerView.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = cv_center_layout.getLayoutParams();
                    layoutParams.width = (int) ((float)width / 2.1f);
                    cv_center_layout.setLayoutParams(layoutParams);
                }
                String couponTypeEffect = item.getCouponTypeEffect();
                // 订单类型券
                if ("deduction".equalsIgnoreCase(item.getCouponType())) {
                    // A deduction item shows the list and its own card.
                    recyclerView.setVisibility(View.VISIBLE);
                    cv_center_layout.setVisibility(View.VISIBLE);
                    TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);
                    View iv_dorrefen_icon = helper.getView(R.id.iv_dorrefen_icon);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_dorrefen_icon.getLayoutParams();
                    // A single coupon gets the large price style: start size 50sp, a 100×50dp box
                    // and a 56dp icon. Otherwise it gets the compact style (25sp, 80×30dp, 35dp
                    // icon), and the count label is filled with the list size.
                    if (mallCouponTypeDtoBeanList.size() <=1){
                        tv_coupon_price.setTextSize(50);
                        // setTextSize sets the starting size, then uniform auto-size shrinks the
                        // text in 1sp steps, down to 20sp, to fit the fixed box.
                        tv_coupon_price.setAutoSizeTextTypeUniformWithConfiguration(20,50,1,TypedValue.COMPLEX_UNIT_SP);
                        ViewGroup.LayoutParams layout = tv_coupon_price.getLayoutParams();
                        layout.width = dp2px(100);
                        layout.height = dp2px(50);
                        layoutParams.width = dp2px(56);
                        layoutParams.setMargins(0,dp2px(10),0,dp2px(8));

                    }else {
                        tv_coupon_price.setTextSize(25);
                        tv_coupon_price.setAutoSizeTextTypeUniformWithConfiguration(10,25,1,TypedValue.COMPLEX_UNIT_SP);
                        ViewGroup.LayoutParams layoutParams1 = tv_coupon_price.getLayoutParams();
                        layoutParams1.width = dp2px(80);
                        layoutParams1.height = dp2px(30);
                        tv_coupon_price.setLayoutParams(layoutParams1);
                        tv_coupon_count.setText("(共"+ mallCouponTypeDtoBeanList.size()+"张)");

                        layoutParams.width = dp2px(35);
                        layoutParams.setMargins(0,dp2px(3),0,dp2px(1));

                    }
                    // couponTypeEffect is split on "|" into a threshold and an amount. For
                    // example, "199|30" shows ¥30 as the price and 199 in the threshold text. Both
                    // values are cut to int for display, so "99.9|10.5" shows ¥10 and 99. With
                    // fewer than two parts, neither text is set here.
                    String[] split = couponTypeEffect.split("\\|");
                    if (split != null && split.length >= 2) {
                        double fillAmount = Double.parseDouble(split[0]);
                        double reduceAmount = Double.parseDouble(split[1]);
                        Logger.d("订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        helper.setText(R.id.tv_coupon_price, HtmlUtils.INSTANCE.systemParseHtml("¥" + (int) reduceAmount,0.4f));

                        helper.setText(R.id.tv_coupons_desc, "满" + (int) fillAmount + "元使用");
                    }

                } else {

                    // A non-deduction item hides only its own card.
                    if (mallCouponTypeDtoBeanList.size() > 1){
                        // A list that has only non-deduction coupons never reaches the deduction
                        // branch that fills the count, so the count is written here as well.
                        tv_coupon_count.setText("(共"+ mallCouponTypeDtoBeanList.size()+"张)");
                    }
                    cv_center_layout.setVisibility(View.GONE);
                }


            }
        });
    }


    public CouponCollectionSuccessfullyDialog setTitle(String titleContent) {
        this.titleContent = titleContent;
        return this;
    }

    /**
     * The given list is kept as-is and must not be null, because setUiBeforShow and convert read
     * its size.
     */
    public CouponCollectionSuccessfullyDialog setContent(List<DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean> mallCouponTypeDtoBeanList) {
        this.mallCouponTypeDtoBeanList = mallCouponTypeDtoBeanList;
        return this;
    }


    /**
     * The listener is read when the view button is clicked, so it can be set after showing.
     */
    public void setOnSurePressListener(OnPressListener onPressListener) {
        this.onPressListener = onPressListener;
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
