/*
 * Binds a sectioned list of mall series: header rows show a title and an optional "more" marker,
 * item rows show a rounded image and a name. While the owner reports scrolling through
 * setScrolling, image loads are skipped and only text is set, and a recycled row has its Glide
 * request cleared. The most recently bound item and header views are kept for the owner to fetch.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.MySection;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    private Activity mActivity;

    private View currentView;
    private View currentHeadView;

    /**
     * Checked only in convert; rows bound while it is true keep whatever image they held until
     * they are bound again.
     */
    protected boolean isScrolling = false;
    /**
     * The caller passes the item layout before the header layout, and the base constructor
     * receives them header first.
     */
    public SectionAdapter(Activity activity, int layoutResId, int sectionHeadResId, List data) {
        super(sectionHeadResId, layoutResId, data);
        this.mActivity = activity;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        View imgView = holder.itemView.findViewById(R.id.iv_goods);
        if(imgView instanceof ImageView){
            // Skipped once the activity is finishing, since Glide refuses requests for a destroyed
            // Activity.
            if (!mActivity.isFinishing()) {
                Glide.with(mActivity).clear(imgView);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        ImageView ivGoods=helper.getView(R.id.iv_goods);

        if (!mActivity.isFinishing()) {
            if(item.getMallSeriesListBean()!=null){
                // RGB_565 takes two bytes per pixel instead of four; failures show
                // icon_center_default, and results are cached both in memory and on disk.
                RequestOptions imgOptions =  new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .error(R.drawable.icon_center_default)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornersTransformation(5));
                if (!isScrolling) {
                    GlideUtils.loadImage(mActivity,item.getMallSeriesListBean().getMallSeriesShowImg(),imgOptions,ivGoods);

                }
                ((TextView) helper.getView(R.id.tv)).setText(item.getMallSeriesListBean().getMallSeriesShowName());
            }
        }

        // Assigned on every call, even when no image was loaded, so it refers to the last bound
        // item view, which need not be on screen.
        currentView = helper.getView(R.id.card_view_content);
    }

    public View getCurrentView() {
        return currentView;
    }

    public View getCurrentHeadView() {
        return currentHeadView;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.header, item.getHeader());
        helper.setVisible(R.id.more, item.isMore());
        // Like currentView, this holds the last header bound and is replaced on each convertHeader
        // call.
        currentHeadView = helper.getView(R.id.card_view_head);
    }




}
