/*
 * Holds the views of one goods row in the cart and lets the user change its quantity in place. The
 * constructor looks every view up by id in the row layout; the original price view is used right
 * away, so at least that id must exist there. The minus and plus buttons read the count from the
 * number text, write the new count to that text and to the bound GoodsBean, then call
 * onNeedCalculate, which each subclass supplies.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.shopcarv1.bean.GoodsBean;
import com.dorrefen.foreoasianapp.widget.cartlayout.viewholder.CartViewHolder;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;

public abstract class ChildViewHolder extends CartViewHolder {
    public TextView textView,
            textViewPrice,
            textViewAdd,
            textViewReduce,
            textViewNum,
            textViewGoodSkuSmallText,
            textViewOriginPrice,
            blackcard_gwp_title,
            shop_gwp_title;//GWP
    /**
     * The GWP area appears twice, once for the shop offer and once for the black card offer, each
     * with its own content layout, time view, title, countdown and list.
     */
    public CountdownView blackcard_gwp_countdown_tv;
    public ImageView icon_goods;
    public RelativeLayout rl_shop_gwp_content,
            rl_blackcard_gwp_content;
    public LinearLayout ll_gwp_time_view,ll_blackcard_gwp_time_view;
    public Button del_btn;
    public TextView deploy_tv;
    public View dever_line,dever_lineblock;
    public RecyclerView gwp_shop_recycleciew,blackcard_gwp_shop_recycleciew;//购物车GWP
    public CheckBox checkbox;

    public TextView tv_activity_title;
    public BlackCardFirstOrderPriceView      blackCardFirstOrderPrice;


    public CountdownView gwp_countdown_tv;

    public ChildViewHolder(View itemView, int chekbox_id) {
        super(itemView, chekbox_id);
        textView = itemView.findViewById(R.id.tv);

        icon_goods = itemView.findViewById(R.id.icon_goods);
        textViewPrice = itemView.findViewById(R.id.tv_price);
        textViewOriginPrice = itemView.findViewById(R.id.tv_origin_price);
        textViewReduce = itemView.findViewById(R.id.tv_reduce);
        textViewNum = itemView.findViewById(R.id.tv_num);
        textViewAdd = itemView.findViewById(R.id.tv_add);
        textViewGoodSkuSmallText = itemView.findViewById(R.id.goodSkuSmallText);
        shop_gwp_title = itemView.findViewById(R.id.shop_gwp_title);
        blackcard_gwp_countdown_tv = itemView.findViewById(R.id.blackcard_gwp_countdown_tv);
        blackcard_gwp_title = itemView.findViewById(R.id.blackcard_gwp_title);
        rl_shop_gwp_content = itemView.findViewById(R.id.rl_shop_gwp_content);
        rl_blackcard_gwp_content = itemView.findViewById(R.id.rl_blackcard_gwp_content);
        ll_gwp_time_view = itemView.findViewById(R.id.ll_gwp_time_view);
        ll_blackcard_gwp_time_view = itemView.findViewById(R.id.ll_blackcard_gwp_time_view);

        tv_activity_title = itemView.findViewById(R.id.tv_activity_title);
        blackCardFirstOrderPrice =    itemView.findViewById(R.id.blackCardFirstOrderPrice);


        gwp_countdown_tv = itemView.findViewById(R.id.gwp_countdown_tv);


        gwp_shop_recycleciew = itemView.findViewById(R.id.gwp_shop_recycleciew);
        blackcard_gwp_shop_recycleciew = itemView.findViewById(R.id.blackcard_gwp_shop_recycleciew);


        del_btn = itemView.findViewById(R.id.del_btn);
        deploy_tv = itemView.findViewById(R.id.deploy_tv);
        dever_line = itemView.findViewById(R.id.dever_line);
        dever_lineblock = itemView.findViewById(R.id.dever_lineblock);
        checkbox = itemView.findViewById(R.id.checkbox);
        // setFlags replaces every paint flag, which clears anti-aliasing, so anti-aliasing has to
        // be turned back on after it.
        textViewOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textViewOriginPrice.getPaint().setAntiAlias(true);

        textViewReduce.setOnClickListener(view -> {
            // The count is parsed from the displayed text, so that text must always hold a plain
            // integer or Integer.valueOf throws.
            int amount = Integer.valueOf(textViewNum.getText().toString());
            // Keeps the minimum at 1: from "2" the count becomes 1, while from "1" nothing changes
            // and no recalculation runs.
            if (amount > 1){
                amount--;
                // The text is updated first; the next line casts the bound item to GoodsBean and
                // stores the count there, so this holder must only be bound to GoodsBean items.
                textViewNum.setText(String.valueOf(amount));
                ((GoodsBean)mICartItem).setGoods_amount(amount);
                // Runs only after both the text and the bean hold the new count, so the subclass
                // sees the updated amount.
                onNeedCalculate();
            }

        });

        textViewAdd.setOnClickListener(view -> {
            // No upper limit is checked: "3" becomes 4, and every tap recalculates.
            int amount = Integer.valueOf(textViewNum.getText().toString());  amount++;
            textViewNum.setText(String.valueOf(amount));
            ((GoodsBean)mICartItem).setGoods_amount(amount);
            onNeedCalculate();
        });
    }


    /**
     * Called after each quantity change from either button.
     */
    public abstract void onNeedCalculate();
}
