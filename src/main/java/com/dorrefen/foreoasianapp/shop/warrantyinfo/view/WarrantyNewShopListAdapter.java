/*
 * Shows the coupon-eligible products as rows and keeps the caller's product list as state that
 * both the rows and the host read and change. The quantity buttons and the per-row checkbox edit
 * the product beans in place, then ask the ActionInterface host to recompute the totals. The
 * buy-now button opens checkout with just that row. setActionInterface must be called before
 * setData, because setData immediately asks the host for the price and count of the chosen items.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderActivity;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarrantyNewShopListAdapter extends RecyclerView.Adapter<WarrantyNewShopListAdapter.WarrantyShopListHolder> {
    private Context context;
    private ActionInterface mActionInterface;
    /**
     * Holds the list passed to setData by reference, so row edits and addData also change the
     * caller's list. It starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<ShopcarProductBean> list = new ArrayList<>();
    /**
     * A copy made in setData and passed to the host's calculations; products added later through
     * addData do not reach it.
     */
    private List<ShopcarProductBean> listToOut;
    /**
     * The coupon, passed unchanged to checkout when a row's buy-now button is tapped.
     */
    private CouponListItemBean mallUserCouponDto;
    /**
     * Maps an adapter position to the image view last bound there, so the host can look up a row's
     * image through getViewByPosition; entries stay after their rows scroll off.
     */
    private HashMap<Integer, View> goodsImgMap = new HashMap<>();


    public WarrantyNewShopListAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * Replaces the data and refreshes the totals. It copies the products into listToOut, asks the
     * host for the summed price and quantity of the chosen items, and passes both back to
     * calculateResult before redrawing every row. It throws a NullPointerException if
     * setActionInterface has not been called yet.
     */
    public void setData(List<ShopcarProductBean> list, CouponListItemBean mallUserCouponDto) {
        this.list = list;
        this.mallUserCouponDto = mallUserCouponDto;
        listToOut = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            listToOut.add(this.list.get(i));
        }
        mActionInterface.calculateResult(mActionInterface.doCalculate(listToOut), mActionInterface.doBuyNum(listToOut));
        notifyDataSetChanged();

    }

    /**
     * Appends to the current list without recalculating, so the footer totals only change on the
     * next checkbox, quantity or setData call.
     */
    public void addData(List<ShopcarProductBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns a new list holding only the chosen products, in display order; the list is empty
     * when none are chosen.
     */
    public List<ShopcarProductBean> getChoosedData(){
        List<ShopcarProductBean> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isChoosed()) {
                list.add(this.list.get(i));
            }
        }
                return list;

    }

    /**
     * Returns the live backing list, not a copy; the host's select-all handler flips flags on it
     * directly.
     */
    public List<ShopcarProductBean> getList() {
        return list;
    }

    /**
     * Uses the same filter as getChoosedData: the chosen products, in order.
     */
    public List<ShopcarProductBean> getCanPaySkus() {
        List<ShopcarProductBean> validProducts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoosed()) {
                validProducts.add(list.get(i));
            }
        }
        return validProducts;
    }

    @Override
    public WarrantyShopListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WarrantyShopListHolder(LayoutInflater.from(context).inflate(R.layout.shoplist_new_warranty_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final WarrantyShopListHolder holder, final int position) {

        //防止数据错位
        holder.setIsRecyclable(false);
        // Disabling recycling, together with one view type per position, keeps each holder tied to
        // a single position. This way the click listeners that captured position never act on a
        // different row.
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 修改价格促发
     *
     * @param actionInterface
     */
    public void setActionInterface(ActionInterface actionInterface) {
        mActionInterface = actionInterface;
    }
    //计算商品的价格

    public interface ActionInterface {
        double doCalculate(List<ShopcarProductBean> listToOut);

        int doBuyNum(List<ShopcarProductBean> listToOut);

        void addGoods(int mallSkuId, int doBuyNum);

        void calculateResult(double sumPrice, int selectedCount);

        void setAllCheckBoxStatus(boolean booleans);

        void chagePrice();
    }

    /**
     * 判断全选的状态
     */
    private boolean judgeAllBoxStatus() {
        // Returns true only if every product is chosen. An empty list also yields true, which
        // ticks the select-all box.
        for (ShopcarProductBean detailsBean : list) {
            if (!detailsBean.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    private void addSkuToCart(int id, int doBuyNum) {
        mActionInterface.addGoods(id, doBuyNum);
    }

    /**
     * Returns null for a position that has not been bound yet.
     */
    public View getViewByPosition(int position) {
        return goodsImgMap.get(position);
    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never hands a
        // holder bound at one position to another.
        return position;
    }


    public class WarrantyShopListHolder extends RecyclerView.ViewHolder {

        private TextView goods_name;
        private TextView goods_price, goodSkuSmallText;
        private TextView reduce_num;
        private TextView increase_num;
        private CheckBox cb_choose;
        private RelativeLayout rl_image;
        private TextView buy_now;
        private ImageView ivShopPhoto;
        private TextView goods_num;

        public WarrantyShopListHolder(View itemView) {
            super(itemView);
            ivShopPhoto = itemView.findViewById(R.id.goods_image);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_price = itemView.findViewById(R.id.goods_price);
            goodSkuSmallText = itemView.findViewById(R.id.goodSkuSmallText);
            reduce_num = itemView.findViewById(R.id.reduce_goods_num);
            increase_num = itemView.findViewById(R.id.increase_goods_num);
            goods_num = itemView.findViewById(R.id.goods_num);
            cb_choose = itemView.findViewById(R.id.cb_choose);
            rl_image = itemView.findViewById(R.id.rl_image);
            buy_now = itemView.findViewById(R.id.buy_now);

        }

        public void bind(final int position) {
            RequestOptions myOptions = new RequestOptions()
                    .transform(new RoundedCornersTransformation(5))
                    .priority(Priority.IMMEDIATE)
                    .dontAnimate()
                    .placeholder(ivShopPhoto.getDrawable());
            // The placeholder is whatever drawable the image view already shows, so a rebind keeps
            // the old picture until the new one loads instead of going blank.
            GlideUtils.loadImage(context, list.get(position).getItemsBean().getMallSkuMainImg(), myOptions, ivShopPhoto);
            goodsImgMap.put(position, ivShopPhoto);
            goods_name.setText(list.get(position).getItemsBean().getMallSkuFullName());
            goods_price.setText("¥ " + list.get(position).getItemsBean().getMallSkuOriginPrice());
            goodSkuSmallText.setText(list.get(position).getItemsBean().getMallSkuSmallText());
            reduce_num.setTag(position);
            reduce_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is stored as a string on the item and parsed on each tap; a
                    // non-numeric value throws NumberFormatException.
                    int number = Integer.valueOf(list.get(position).getItemsBean().getShoppingCartSkuCount());
                    // The count never goes below 1. From 2 it becomes 1 and the minus button turns
                    // light grey; at 1 a tap only greys the button again.
                    if (number > 1) {
                        number--;
                        reduce_num.setTextColor(Color.parseColor("#2E2D2D"));
                        if (number == 1) {
                            reduce_num.setTextColor(Color.parseColor("#E4E3E3"));

                        }
                        // Writes the new count back onto the shared bean before asking the host to
                        // recompute, because chagePrice reads the counts from the beans.
                        list.get(position).getItemsBean().setShoppingCartSkuCount(String.valueOf(number));
                        goods_num.setText(list.get(position).getItemsBean().getShoppingCartSkuCount());
                        mActionInterface.chagePrice();
                    } else {
                        reduce_num.setTextColor(Color.parseColor("#E4E3E3"));
                    }
                }
            });
            increase_num.setTag(position);
            increase_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = Integer.valueOf(list.get(position).getItemsBean().getShoppingCartSkuCount());
                    // Darkens the minus button on every plus tap, before the stock check.
                    reduce_num.setTextColor(Color.parseColor("#2E2D2D"));
                    // Caps the count at the SKU's getMallSkuQty value. With a quantity of "3" and
                    // a count of 3, the tap changes nothing.
                    if (number < Integer.valueOf(list.get(position).getItemsBean().getMallSkuQty())) {
                        number++;
                        list.get(position).getItemsBean().setShoppingCartSkuCount(String.valueOf(number));
                        goods_num.setText(list.get(position).getItemsBean().getShoppingCartSkuCount());
                        mActionInterface.chagePrice();
                    }
                }
            });
            // setChecked does not fire the click listener, so binding a row never triggers a price
            // recalculation.
            cb_choose.setChecked(list.get(position).isChoosed());
            cb_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the checkbox state after the click has toggled it and stores it on the
                    // bean. It then recomputes the totals and syncs the select-all box.
                    list.get(position).setChoosed(cb_choose.isChecked());
                    mActionInterface.chagePrice();
                    mActionInterface.setAllCheckBoxStatus(judgeAllBoxStatus());
                }
            });
            rl_image.setTag(position);
            buy_now.setTag(position);
            buy_now.setOnClickListener(view -> {
                // Builds a one-item list so checkout receives only this row with its current
                // count. The cast works because data is created as an ArrayList.
                List<ShopcarProductBean> data = new ArrayList<>();
                data.add(list.get(position));
                PayOrderActivity.start(context, (ArrayList<ShopcarProductBean>) data, 3, mallUserCouponDto);

            });
        }
    }
}
