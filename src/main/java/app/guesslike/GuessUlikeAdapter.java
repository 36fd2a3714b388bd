/*
 * Shows a list of strings as product cards in a vlayout DelegateAdapter. Each string becomes a
 * card title, and every card loads the same drawable as its image. The first card's image is drawn
 * taller than the rest. setItems replaces the list and addItems appends to it. Every row reports
 * the one view type fixed at construction, 0 when the two-argument constructor is used.
 */
package app.guesslike;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.GuessULikeItemBinding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class GuessUlikeAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private List<String> items = new ArrayList<>();
    private Context context;
    private ItemClickListener listener;
    private int viewType;

    public GuessUlikeAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * viewType is returned for every position by getItemViewType, so all rows share one view type.
     */
    public GuessUlikeAdapter(Context context, LayoutHelper layoutHelper,int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list setItems last supplied, so the caller's list is changed as well.
     */
    public void addItems(List<String> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public GuessUlikeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        GuessULikeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_guess_ulike_product, parent, false);
        return new GuessUlikeViewHolder(binding);
    }

    /**
     * Width and height are set again on every bind, because a recycled holder would keep the
     * height from its previous position. Position 0 gets 207dp and every other row 163dp,
     * converted to pixels by DensityUtils2.
     */
    public void bindItemViewHolder(GuessUlikeViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.binding.productImage.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        if (position == 0){
            layoutParams.height = DensityUtils2.dip2px(context,207.0F);
        }else {
            layoutParams.height = DensityUtils2.dip2px(context,163.0F);
        }
        holder.binding.productImage.setLayoutParams(layoutParams);
        // The string itself becomes the card title.
        holder.setProductName(items.get(position));
        ImageLoader2.loadImage(context, R.drawable.luna3_zi_big_img,
                holder.binding.productImage);

        // A listener that is the hosting Context is preferred over one set with
        // setItemClickListener.
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only resolves the click listener; no callback is invoked
                if (context instanceof ItemClickListener){
                    ItemClickListener clickListener = (ItemClickListener) context;
                }else {
                    ItemClickListener clickListener = listener;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((GuessUlikeViewHolder)viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener{
        void onItemLongClick(String item);
        void onItemClick(String item, int position);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The same type for every position: 0, or the value given to the three-argument constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
