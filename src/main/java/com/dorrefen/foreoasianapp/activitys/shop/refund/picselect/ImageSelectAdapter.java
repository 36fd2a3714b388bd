/*
 * Shows picked images in a RecyclerView grid, with one extra add slot at the end until the list
 * reaches maxItems. The type string chosen at construction picks the row layout in createHolder
 * and also which add-hint layout the holder looks up and toggles in bind. Each holder reads the
 * shared items list when it is bound. Its delete icon removes an entry from that same list and
 * refreshes every row, and a tap on a row reports the image index, or -1 for the add slot, to the
 * registered listener.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund.picselect;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageViewHolder> {
    //数据集合
    private List<ImageItem> items;
    //上下文
    private Context context;
    //布局Inflater
    private LayoutInflater inflater;
    //最大图片数量
    private int maxItems;
    //点击事件监听器
    private OnItemClickListener listener;
    /**
     * front, bottom, voucher and ufo select the warranty layouts; any other value, including null
     * from the three-argument constructor, gives the plain list layout with no add-hint layout.
     */
    private String type;

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }


    //设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //设置数据集合
    public void setItems(List<ImageItem> items) {
        this.items = items;
        // Redraws every row, because the add slot's position moves with the list size.
        notifyDataSetChanged();
    }

    //获取普通布局的数据集合
    public List<ImageItem> getItems() {
        return items;
    }


    /**
     * Leaves type null, so rows use list_item_image and the add slot shows the add_img drawable.
     */
    public ImageSelectAdapter(Context context, List<ImageItem> items, int maxItems) {
        this.context = context;
        this.maxItems = maxItems;
        inflater = LayoutInflater.from(context);
        setItems(items);
    }

    public ImageSelectAdapter(Context context, List<ImageItem> items, int maxItems, String s) {
        this.context = context;
        this.maxItems = maxItems;
        inflater = LayoutInflater.from(context);
        this.type = s;
        setItems(items);
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        // Each type maps to its own layout; ufo and front both need an ll_add_img view, which the
        // holder constructor looks up by the same type checks.
        return "front".equals(type) ? new ImageViewHolder(inflater.inflate(R.layout.front_warranty_item_image, parent, false))
                 : "bottom".equals(type) ? new ImageViewHolder(inflater.inflate(R.layout.bottom_warranty_item_image, parent, false))
                 : "voucher".equals(type) ? new ImageViewHolder(inflater.inflate(R.layout.certificate_warranty_item_image, parent, false))
                 : "ufo".equals(type) ? new ImageViewHolder(inflater.inflate(R.layout.certificate_ufo_warranty_item_image, parent, false))
                 : new ImageViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }





    public void bindHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Example with maxItems 3: two items give a count of 3, with the last row as the add slot;
     * three items also give 3, with no add slot.
     */
    @Override
    public int getItemCount() {
        //判断是否是最大数量，如果是
        if (items.size() == maxItems)
            return items.size();
            //否则返回 当前数量 + 1 ，最后一个表示添加按钮
        return items.size() + 1;
    }

    //点击事件监听器接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //ViewHolder
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //图片
        private ImageView imageView;
        //删除按钮
        private ImageView deleteView;
        //添加按钮
        private LinearLayout addFrontLayout;
        private LinearLayout addBottomLayout;
        private LinearLayout addVoucherLayout;


        //当前选中位置
        private int selectedPosition;

        /**
         * Only the add-hint field that matches type is looked up and the others stay null; bind
         * touches only the field chosen by the same checks.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            deleteView = itemView.findViewById(R.id.delete_pic_img);
            if ("front".equals(type)) {
                addFrontLayout = itemView.findViewById(R.id.ll_add_img);
            } else if ("bottom".equals(type)) {
                addBottomLayout = itemView.findViewById(R.id.ll_add_img2);
            } else if ("voucher".equals(type)) {
                addVoucherLayout = itemView.findViewById(R.id.ll_add_img3);
            } else if ("ufo".equals(type)) {
                addFrontLayout = itemView.findViewById(R.id.ll_add_img);
            }
        }

        /**
         * 绑定数据，设置点击监听器
         *
         * @param position 条目位置
         */
        public void bind(final int position) {
            itemView.setOnClickListener(this);
            //绑定数据
            ImageItem item = null;
            //如果是数量达到了最大数量，就直接获取该位置对应数据
            if (items.size() == getItemCount()) {
                item = items.get(position);
            }
            //否则，判断位置是否小于当前数量
            else if (position < getItemCount() - 1) {
                item = items.get(position);
            }

            // The add slot shows its type's hint layout over a grey placeholder, or the add_img
            // drawable for the plain layout, and it hides the delete icon.
            if (item == null) {

                if ("front".equals(type)) {
                    addFrontLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResource(context, R.drawable.gary_warranty_img_bg, imageView);
                } else if ("bottom".equals(type)) {
                    addBottomLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResource(context, R.drawable.gary_warranty_img_bg, imageView);
                } else if ("voucher".equals(type)) {
                    addVoucherLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResource(context, R.drawable.gary_warranty_img_bg, imageView);
                } else if ("ufo".equals(type)) {
                    addFrontLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResource(context, R.drawable.gary_warranty_img_bg, imageView);
                } else {
                    ImageLoader2.loadResource(context, R.drawable.add_img, imageView);
                }

                deleteView.setVisibility(View.GONE);
                // -1 tells the click listener that the add slot was tapped rather than an image.
                selectedPosition = -1;
            } else {
                if ("front".equals(type)) {
                    addFrontLayout.setVisibility(View.GONE);
                } else if ("bottom".equals(type)) {
                    addBottomLayout.setVisibility(View.GONE);
                } else if ("voucher".equals(type)) {
                    addVoucherLayout.setVisibility(View.GONE);
                } else if ("ufo".equals(type)) {
                    addFrontLayout.setVisibility(View.GONE);
                }
                deleteView.setVisibility(View.VISIBLE);
                // Uses the loader set on the ImagePicker singleton; the cast means context must be
                // an Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, 0, 0);
                selectedPosition = position;
            }
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured at bind time, then refreshes so
                    // the add slot comes back when the list drops below maxItems.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public void onClick(View v) {
            // Taps do nothing until setOnItemClickListener has been called.
            if (listener != null)
                listener.onItemClick(v, selectedPosition);
        }
    }
}
