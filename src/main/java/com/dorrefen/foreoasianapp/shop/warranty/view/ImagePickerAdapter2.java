/*
 * Shows the selected images in a RecyclerView, with one empty add slot at the end, and picks one
 * of three item layouts from the flag string given to the constructor: "front", "bottom", or any
 * other value. getItemCount adds the add slot until the list size equals maxImgCount, and bind
 * treats that last slot as the add tile. Outside code sets and reads the list through setImages
 * and getImages. Taps go to OnRecyclerViewItemClickListener, which gets -1 for the add tile and
 * the data index otherwise. The delete icon removes its item from the shared list and redraws
 * every row.
 */
package com.dorrefen.foreoasianapp.shop.warranty.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.ImageItem;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.List;

public class ImagePickerAdapter2 extends RecyclerView.Adapter<ImagePickerAdapter2.SelectedPicViewHolder> {

    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    /**
     * "front" and "bottom" each get their own layout and add-overlay view; null or any other value
     * uses list_item_image with no overlay.
     */
    private String flag;

    /**
     * May stay null, in which case item taps are ignored.
     */
    private OnRecyclerViewItemClickListener listener2;

    public void setOnItemClickListener2 (OnRecyclerViewItemClickListener listener2) {
        this.listener2 = listener2;
    }
    /**
     * 图片点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick2(View view, int position);
    }

    /**
     * 外界设置图片数据
     */
    public void setImages(List<ImageItem> data) {
        // The list is kept by reference, so deletions made here also change the caller's list. It
        // must not be null, since getItemCount calls size() on it.
        mData = data;
        notifyDataSetChanged();
    }
    /**
     * 外界获得已选择的图片
     */
    public List<ImageItem> getImages() {
        return mData;
    }

    /**
     * Leaves flag null, so every item uses the plain layout and the add tile shows the add_img
     * drawable.
     */
    public ImagePickerAdapter2(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }
    public ImagePickerAdapter2(Context mContext, List<ImageItem> data, int maxImgCount, String flag) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        this.flag = flag;
        setImages(data);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if ("front".equals(flag)) {
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.front_warranty_item_image, parent, false));
        } else if("bottom".equals(flag)) {
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.bottom_warranty_item_image, parent, false));
        } else {
            return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Example: with maxImgCount 3, two images give 3 rows (two pictures and the add slot) and
        // three images give 3 rows with no add slot. A list longer than maxImgCount still gets the
        // extra slot, because only equality removes it.
        if(mData.size()== maxImgCount){
            return mData.size();
        }else{
            return mData.size()+1;
        }
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView iv_img;
        private ImageView delete_pic_img;
        private LinearLayout ll_add_img;
        private LinearLayout ll_add_img2;
        /**
         * Value reported to the click listener, taken from the latest bind: the position for an
         * image, -1 for the add slot.
         */
        private int clickPosition;


        public SelectedPicViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
            delete_pic_img = itemView.findViewById(R.id.delete_pic_img);
            // The overlay view for a flag is looked up only in that flag's layout, so the other
            // overlay field stays null and bind only touches the one that matches.
            if ("front".equals(flag)) {
                ll_add_img = itemView.findViewById(R.id.ll_add_img);
            } else if ("bottom".equals(flag)){
                ll_add_img2 = itemView.findViewById(R.id.ll_add_img2);
            }
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = null;
            if(mData.size() == getItemCount()) {//条目已全部填满图片
                imageItem = mData.get(position);
            } else {//条目未全部填满图片
                if(position < (getItemCount()-1)) {//获取非空的条目
                    imageItem = mData.get(position);
                } else {//获取空的条目,显示添加照片的图标
                    imageItem = null;
                }
            }
            // Example: with three images and maxImgCount 9, getItemCount is 4, so position 3
            // arrives here as null and becomes the add tile.
            if(imageItem == null){
                if ("front".equals(flag)) {
                    ll_add_img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                } else if("bottom".equals(flag)){
                    ll_add_img2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, R.drawable.gary_warranty_img_bg, iv_img);
                } else {
                    GlideUtils.loadImage(mContext, R.drawable.add_img, iv_img);
                }
                delete_pic_img.setVisibility(View.GONE);
                // -1 tells the listener that the add slot was tapped rather than an image.
                clickPosition = -1;
            }else{
                if ("front".equals(flag)) {
                    ll_add_img.setVisibility(View.GONE);
                } else if("bottom".equals(flag)) {
                    ll_add_img2.setVisibility(View.GONE);
                }
                delete_pic_img.setVisibility(View.VISIBLE);
                // Casts the context to Activity, so this adapter must be built with an Activity
                // context.
                Glide.with(((Activity)mContext))
                        .asBitmap()
                        .load(imageItem.getUrlOrPath())
                        .apply(new RequestOptions().override(0, 0))
                        .into(iv_img);
                clickPosition = position;

            }
            delete_pic_img.setOnClickListener(new View.OnClickListener() {  //删除按钮的点击事件
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound; the full
                    // notifyDataSetChanged rebinds every row so each remaining row captures its
                    // new position.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View v) {
            if(listener2 != null){
                // Passes the clickPosition stored by the latest bind, not the holder's current
                // adapter position.
                listener2.onItemClick2(v, clickPosition);
            }
        }
    }
}
