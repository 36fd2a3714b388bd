/*
 * Shows a product's detail images as a vertical list, one image per row, loaded by URL. The URL
 * list travels in the fragment's arguments: newInstance stores it under the "list" key and
 * onViewCreated reads it back and hands it to an adapter. Each row loads its image through
 * GlideUtils and clears that load when the row is recycled. stopScroll only works after
 * onCreateView has set rootView.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.pallzoom.manager.ExpandLinearLayoutManager;

import java.util.ArrayList;

public class GoodsDetailFragment extends Fragment {

    /**
     * Set in onCreateView and read again by onViewCreated and stopScroll, so both depend on the
     * view having been inflated first.
     */
    View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_goods_desc_content_recycleview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the same "list" key that newInstance writes.
        ArrayList<String> list = getArguments().getStringArrayList("list");
        RecyclerView recyclerView = rootView.findViewById(R.id.goods_details_recycleview);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        ExpandLinearLayoutManager manager = new ExpandLinearLayoutManager(getContext(),ExpandLinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_desc_content_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_item);
                // Glide options: skip the memory cache, decode at the image's original pixel size
                // rather than the view size, and prefer 32-bit ARGB colour. A placeholder shows
                // while loading and a separate drawable shows on error.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.banner_placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(com.youth.banner.R.drawable.no_banner);
                GlideUtils.loadUrlImgAndGIF(getContext(), item, options, imageView);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                View view = holder.itemView.findViewById(R.id.iv_item);
                if (view!=null){
                    Log.d("onViewRecycled","1111111");
                    // Cancels any pending or finished load tied to this ImageView when its row is
                    // recycled. This stops a reused row from briefly showing the previous row's
                    // image and frees the full-size bitmap.
                    Glide.with(getContext()).clear(view);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the data arrives, so the first layout pass renders the
        // whole URL list.
        adapter.setNewData(list);
        Logger.d("详情图片集合："+list.toString());
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the fragment so its URL list survives recreation through the arguments Bundle, rather
     * than through a constructor parameter.
     */
    public static GoodsDetailFragment newInstance(ArrayList<String> list){
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Looks the RecyclerView up again instead of caching it. A caller can use this to halt an
     * in-progress fling.
     */
    public void stopScroll(){
        RecyclerView recyclerView = rootView.findViewById(R.id.goods_details_recycleview);
        recyclerView.stopScroll();
    }
}
