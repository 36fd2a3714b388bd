/*
 * Shows shopping-cart product rows inside a vlayout DelegateAdapter and sends every row action to
 * a CartActionListener. setItems stores the list, asks the listener to show or hide the empty
 * view, and rebuilds deployedItems from the rows whose getIsDeploy() is 1. It then asks the
 * listener for the total and the checked count of those rows and pushes both to showTotal. Rows
 * that are not deployed are drawn greyed, and their plus, minus and image taps are switched off.
 * setListener must run before setItems or clearSelection, because both call the listener without a
 * null check.
 */
package app.cart;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.ShopCarProductBinding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class CartProductAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    public Context context;
    private CartActionListener listener;

    /**
     * Backing list for the rows. setItems keeps the caller's list as it is, and clearSelection
     * removes entries from it in place.
     */
    private List<ShopcarProductBean> items = new ArrayList<>();
    /**
     * Deployed subset, rebuilt on every setItems. It stays null until the first setItems, so
     * areAllDeployedChecked needs setItems to have run first.
     */
    private List<ShopcarProductBean> deployedItems;
    /**
     * Kept only as a flag for isAllChecked; the row binding below never reads it.
     */
    private boolean allChecked;
    /**
     * Text colours read from the first inflated row, so a recycled row can get them back after it
     * was recoloured.
     */
    private ColorStateList removeTextDefaultColors;
    private ColorStateList discountTextDefaultColors;

    public CartProductAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    /**
     * Precondition: items is non-null and a listener is set, since items.size() and the listener
     * calls would otherwise throw NullPointerException.
     */
    public void setItems(List<ShopcarProductBean> items) {
        this.items = items;
        LogUtils2.log("list数据为：" +items.size());
        if (this.items.size()==0){
            listener.showEmptyView();
        }else {
            listener.hideEmptyView();
        }
        // A fresh list each time, so a row that is no longer deployed drops out of totals and out
        // of the all-checked test.
        deployedItems = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++){
            if (this.items.get(i).getItemsBean().getIsDeploy() == 1) {
                deployedItems.add(this.items.get(i));
            }
        }
        // Totals cover deployed rows only, and the listener decides how to count and sum them.
        // With 3 rows of which 2 are deployed, both calls get that 2-element list.
        listener.showTotal(listener.calculateTotal(deployedItems), listener.countCheckedItems(deployedItems));
        notifyDataSetChanged();
    }

    /**
     * Flips the flag and redraws every row, but the binding does not read the flag.
     */
    public void toggleAllChecked() {
        this.allChecked = !this.allChecked;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        notifyDataSetChanged();
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    /**
     * Removes the chosen items from the list, then shows the rest as setItems does.
     */
    public void clearSelection() {
        // Walks from the end so removing index i does not shift the indices still to be visited.
        // Going forward, the row after a removed row would be skipped.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isChoosed()) {
                items.remove(i);
            }
        }
        // Passes the same, now shorter, list back through setItems, so the empty view,
        // deployedItems and the totals match what is left.
        setItems(items);
    }

    /**
     * Shallow copy: the list is new, but it holds the same bean objects, so changing a bean
     * changes the adapter's row.
     */
    public List<ShopcarProductBean> getItemsCopy() {
        ArrayList<ShopcarProductBean> copy = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            copy.add(items.get(i));
        }
        return copy;
    }

    /**
     * Keeps rows that are both deployed and chosen, in list order; returns an empty list when none
     * match.
     */
    public List<ShopcarProductBean> getDeployedCheckedItems() {
        ArrayList<ShopcarProductBean> checked = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemsBean().getIsDeploy() == 1 && items.get(i).isChoosed()) {
                checked.add(items.get(i));
            }
        }
        return checked;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller show up in the adapter without a
     * notify call.
     */
    public List<ShopcarProductBean> getItems(){
        return items;
    }

    /**
     * Same filter as getDeployedCheckedItems: deployed and chosen.
     */
    public List<ShopcarProductBean> getCheckedItems(){
        List<ShopcarProductBean> checked = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemsBean().getIsDeploy() == 1&&items.get(i).isChoosed()) {
                checked.add(items.get(i));
            }
        }
        return checked;
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((CartProductViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * Inflates the data-bound row layout. On the first call it also caches the default colours of
     * the plus and minus texts before any binding changes them.
     */
    public CartProductViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ShopCarProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_shop_car_product, parent, false);
        // Read only once. Every later row comes from the same layout, so its default colours are
        // the same.
        if (removeTextDefaultColors == null) {
            removeTextDefaultColors = binding.removeText.getTextColors();
            discountTextDefaultColors = binding.discountText.getTextColors();
        }
        return new CartProductViewHolder(binding);
    }

    /**
     * Each row is bound fully every time: colours, listeners and check state are all set again,
     * because the holder may be recycled from another row. A row whose click listeners were not
     * cleared here would keep acting on its old position.
     */
    public void bindItemViewHolder(CartProductViewHolder holder, int position) {

        holder.bindProduct(items.get(position));
        ImageLoader2.loadImage(context,items.get(position).getItemsBean().getMallSkuMainImg(), holder.binding.imageView);
        // Deployed rows make the model's visible flag true and hide titleText; other rows show
        // titleText instead.
        if (items.get(position).getItemsBean().getIsDeploy() == 1) {
            holder.setChecked(true);
            holder.binding.titleText.setVisibility(View.GONE);
        } else {
            holder.setChecked(false);
            holder.binding.titleText.setVisibility(View.VISIBLE);
        }
        //设置smallText
        holder.setSmallText(items.get(position).getItemsBean().getMallSkuSmallText());
        //当数量大于1的时候，改变加减号
        if (Integer.valueOf(items.get(position).getItemsBean().getShoppingCartSkuCount())>1){
            // Runs when the count string parses to more than 1; Integer.valueOf throws
            // NumberFormatException if the string is not numeric.
            holder.binding.removeText.setTextColor(Color.parseColor("#2E2D2D"));
            holder.binding.discountText.setTextColor(Color.parseColor("#2E2D2D"));
        } else {
            // Count of 1 or less restores the cached defaults. Without this, a recycled holder
            // would keep the darker colour from its last row.
            holder.binding.removeText.setTextColor(removeTextDefaultColors);
            holder.binding.discountText.setTextColor(discountTextDefaultColors);
        }

        // Listeners are attached only for deployed rows. The else branch removes them so recycled
        // holders cannot fire actions for a row that is not deployed.
        if (items.get(position).getItemsBean().getIsDeploy() == 1) {
            //加
            holder.binding.removeText.setTag(position);
            // The removeText tap is sent to onPlusClick together with the count, minus and plus
            // views, so the listener can update them directly.
            holder.binding.removeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart id is read at tap time from the captured position, not at bind
                    // time.
                    String shoppingCartId = items.get(position).getItemsBean().getShoppingCartId();
                    listener.onPlusClick(position, shoppingCartId, holder.binding.countText,holder.binding.discountText,holder.binding.removeText);
                }
            });
            //减
            holder.binding.discountText.setTag(position);
            // The discountText tap is sent to onMinusClick with the same three views.
            holder.binding.discountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shoppingCartId = items.get(position).getItemsBean().getShoppingCartId();
                    listener.onMinusClick(position, shoppingCartId, holder.binding.countText,holder.binding.discountText,holder.binding.removeText);
                }
            });
            // Tapping the image opens the goods detail screen for this row's sku.
            holder.binding.imageView.setOnClickListener(v -> openGoodsDetail(position, v));
        }else {
            //disdeploy后，要修改加减号的颜色
            holder.binding.removeText.setTextColor(Color.parseColor("#E4E3E3"));
            // Set after the count-based colours, so a row that is not deployed ends up greyed even
            // when its count is above 1.
            holder.binding.discountText.setTextColor(Color.parseColor("#E4E3E3"));
            // Passing null removes any listener left from an earlier bind of this holder.
            holder.binding.removeText.setOnClickListener(null);
            holder.binding.discountText.setOnClickListener(null);
            holder.binding.imageView.setOnClickListener(null);
        }

        // The checkbox shows the bean's chosen state. The click handler below writes the new state
        // back to the bean.
        holder.binding.checkBox.setChecked(items.get(position).isChoosed());
        holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read after the click has already toggled the box, so the bean gets the box's new
                // state.
                items.get(position).setChoosed(holder.binding.checkBox.isChecked());
                listener.onCheckChanged();
                // An empty deployedItems counts as all checked, because areAllDeployedChecked
                // returns true when it finds no unchosen row.
                listener.onAllCheckedChanged(areAllDeployedChecked());
            }
        });
        // The row's delete button passes only the position; the listener must find the item
        // itself.
        holder.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        // deleteLayout, priceText and stockText all send the same onProductAction call with the
        // bean and its position.
        holder.binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductAction(items.get(position), position);
            }
        });
        holder.binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductAction(items.get(position), position);
            }
        });
        // A tap on the whole row asks the listener to change the sku. It passes the current count
        // parsed as an int; Integer.parseInt throws on a non-numeric count.
        holder.binding.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String seriesId = items.get(position).getItemsBean().getSeriesId();
                String skuId = items.get(position).getItemsBean().getId();
                String skuCount = items.get(position).getItemsBean().getShoppingCartSkuCount();
                listener.onSkuChange(skuId, Integer.parseInt(skuCount), seriesId, position);
            }
        });
        holder.binding.stockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductAction(items.get(position), position);
            }
        });
    }
    /**
     * Starts the detail activity from the adapter's context with the row's sku id under the extra
     * key "skuId".
     */
    private void openGoodsDetail(int position, View v) {
        Intent intent=new Intent(context, EShopGoodsdetailsActivity.class);
        intent.putExtra("skuId", items.get(position).getItemsBean().getId());
        context.startActivity(intent);
    }
    /**
     * True only if every row in deployedItems is chosen; stops at the first one that is not.
     */
    private boolean areAllDeployedChecked() {
        for (ShopcarProductBean deployedItem : deployedItems) {
            if (!deployedItem.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Row count is the full list, deployed or not.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Must be called before setItems, because setItems uses the listener right away.
     */
    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }



    /**
     * Callbacks through which the adapter hands display updates, totals and user actions to its
     * host.
     */
    public interface CartActionListener {
        void onAllCheckedChanged(boolean allChecked);

        void onCheckChanged();

        void onPlusClick(int position, String shoppingCartId, TextView tvAmount,TextView subtract, TextView plus);

        void onMinusClick(int position, String shoppingCartId, TextView tvAmount,TextView subtract, TextView plus);

        void showEmptyView();

        void hideEmptyView();

        /**
         * The adapter passes deployedItems here; the host chooses which of those rows to add up.
         */
        double calculateTotal(List<ShopcarProductBean> checkList);

        int countCheckedItems(List<ShopcarProductBean> checkList);

        void onProductAction(ShopcarProductBean shopcarProductBean, int position);

        void onDeleteClick(int position);

        /**
         * @param skuCount 已有数量
         * */
        void onSkuChange(String skuId, int skuCount, String seriesId, int position);

        /**
         * Receives the results of calculateTotal and countCheckedItems from setItems.
         */
        void showTotal(double total, int count);
    }
}
