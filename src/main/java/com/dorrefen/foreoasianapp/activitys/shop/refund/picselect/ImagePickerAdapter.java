/*
 * Feeds a RecyclerView of picked photos that ends in an add slot until the list reaches
 * maxImgCount, and lets each photo be deleted in place. The flag string given at construction
 * picks the item layout in onCreateViewHolder, which placeholder container the view holder looks
 * up, and how bind shows empty and filled slots. The adapter keeps the caller's list by reference,
 * so deletions made here show up through getImages and in the list that was passed in. Clicks go
 * to an external listener with the photo's position, or -1 for the add slot.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund.picselect;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.ImageItem;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private List<ImageItem> mData;
    /**
     * Upper bound on photos; once mData holds exactly this many, the trailing add slot is dropped
     * from the row count.
     */
    private int maxImgCount;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself rather than a copy and redraws every row; the list must be
     * non-null because getItemCount calls size() on it.
     */
    public void setImages(List<ImageItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mData;
    }

    /**
     * Leaves flag null, so every row uses list_item_image and the plain add icon.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    /**
     * The string selects one of the flagged layouts ("front", "bottom", "voucher", "ufo",
     * "register"); any other value falls back to the default layout.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount,String string) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        this.flag  = string;
        setImages(data);
    }

    /**
     * Read during view creation and binding; each constructor sets it before setImages triggers
     * the first redraw.
     */
    private String flag;


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same view type, so the layout depends only on flag and never on
        // position; photos and the add slot share one inflated layout.
        if("front".equals(flag)){
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.front_warranty_item_image, parent, false));
        }else if("bottom".equals(flag)){
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.bottom_warranty_item_image, parent, false));
        }else if("voucher".equals(flag)){
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.certificate_warranty_item_image, parent, false));
        }else if("ufo".equals(flag)){
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.certificate_ufo_warranty_item_image, parent, false));

        }else if("register".equals(flag)){
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.tick_item_image, parent, false));
        }else {
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // 判断图片是否已经超过限制
        if (mData.size() == maxImgCount) {
            return mData.size();
        } else {
            return (mData.size() + 1);
        }
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private int clickPosition;
        private LinearLayout ll_add_img,ll_add_img2,ll_add_img3;
        private ImageView delete_pic_img;
        private LinearLayout rl_img;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            delete_pic_img = itemView.findViewById(R.id.delete_pic_img);
            // Only the container matching flag is looked up; with the default flag none is, and
            // bind never touches those fields in that branch, so their null values are never
            // dereferenced.
            if("front".equals(flag)){
                ll_add_img = itemView.findViewById(R.id.ll_add_img);
            }else if("bottom".equals(flag)){

                ll_add_img2 = itemView.findViewById(R.id.ll_add_img2);
            }else if("voucher".equals(flag)){
                ll_add_img3 = itemView.findViewById(R.id.ll_add_img3);
            }else  if("ufo".equals(flag)){
                ll_add_img = itemView.findViewById(R.id.ll_add_img);
            }else  if("register".equals(flag)){
                rl_img = itemView.findViewById(R.id.rl_img);
            }
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            ImageItem imgItem = null;
            // When the list is full the row count equals mData.size(), so every position is a
            // photo; otherwise the last position is the add slot. Example: two photos with max 3
            // bind positions 0 and 1 to items and position 2 to null.
            if (mData.size() == getItemCount()) {
                imgItem = mData.get(position);
            } else if (position < (getItemCount() - 1)) {
                imgItem = mData.get(position);
            } else {
                imgItem = null;
            }

            if (imgItem == null) {
                // 空位，显示添加图片占位
                if("front".equals(flag)){
                    ll_add_img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                }
                else if("bottom".equals(flag)){
                    ll_add_img2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                }else if("voucher".equals(flag)){
                    ll_add_img3.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                }
                else if("ufo".equals(flag)){
                    ll_add_img.setVisibility(View.VISIBLE);

                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                }
                else if("register".equals(flag)){
                    rl_img.setVisibility(View.VISIBLE);
                    iv_img.setVisibility(View.GONE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                }
                else {
                    GlideUtils.loadImage(mContext, R.drawable.add_img, iv_img);
                }
                // 刪除圖片按鈕隱藏
                delete_pic_img.setVisibility(View.GONE);
                // -1 tells the click listener this row is the add slot rather than a photo.
                clickPosition = -1;
            } else {
                // 照片
                if("front".equals(flag)){
                    ll_add_img.setVisibility(View.GONE);
                    delete_pic_img.setVisibility(View.VISIBLE);
                }
                else if("bottom".equals(flag)){
                    ll_add_img2.setVisibility(View.GONE);
                    delete_pic_img.setVisibility(View.VISIBLE);
                }else if("voucher".equals(flag)){
                    ll_add_img3.setVisibility(View.GONE);
                    delete_pic_img.setVisibility(View.VISIBLE);
                }

                else if("ufo".equals(flag)){
                    ll_add_img.setVisibility(View.GONE);
                    delete_pic_img.setVisibility(View.VISIBLE);
                }
                else if("register".equals(flag)){
                    // In register mode a filled row shows the photo view but no delete button, so
                    // the photo cannot be removed from this row.
                    rl_img.setVisibility(View.GONE);
                    iv_img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                    delete_pic_img.setVisibility(View.GONE);
                }
                else {
                    delete_pic_img.setVisibility(View.VISIBLE);
                }
                // 显示该位置的照片
                Glide.with((Activity)mContext)
                        .asBitmap()
                        .load(imgItem.getUrlOrPath())
                        .apply(new RequestOptions().override(0, 0))
                        .into(iv_img);
                clickPosition = position;
            }
            // The listener is replaced on every bind and captures this bind's position; after
            // removal the full refresh rebinds all rows with new positions and brings back the add
            // slot if the list had been full.
            delete_pic_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until setOnItemClickListener has been called.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    /**
     * position is the photo's index in getImages(), or -1 when the add slot was tapped.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
