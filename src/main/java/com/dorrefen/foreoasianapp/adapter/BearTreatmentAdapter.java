/*
 * Builds ViewPager pages for treatment modes, one page per BearModeBean in a GetBearListReturnData
 * response. instantiateItem inflates item_view_pager anew for each position, sets name, duration
 * and description text, loads the duration icon and mode image through GlideUtils, then adds the
 * page to the container. The returned view doubles as the page key, so isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.GetBearListReturnData;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class BearTreatmentAdapter extends PagerAdapter{

    private Activity mActivity;
    private List<GetBearListReturnData.ReturnDataBean.BearModeBean> bearModeList;
    /**
     * Leaves bearModeList null; getCount treats that as zero pages.
     */
    public BearTreatmentAdapter() {
    }
    public BearTreatmentAdapter(Activity activity, GetBearListReturnData getBearListReturnData){
        this.mActivity = activity;
        // Without a response the pager shows no pages; with one, the list comes directly from
        // getReturnData().
        if(getBearListReturnData != null){
            this.bearModeList = getBearListReturnData.getReturnData().getBearMode();
        }else{
            this.bearModeList = new ArrayList<>();
        }

    }

    @Override
    public int getCount() {
        return bearModeList == null?0:bearModeList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page is inflated for every position and attached to the container manually, hence
        // the null parent.
        View mView = View.inflate(mActivity,R.layout.item_view_pager,null);

        TextView tvModeName = mView.findViewById(R.id.modeName_tv);
        TextView tvDurationTxt = mView.findViewById(R.id.durationTxt_tv);
        TextView tvModeDesc = mView.findViewById(R.id.modeDesc_tv);
        ImageView ivDurationIcon = mView.findViewById(R.id.durationIcon_img);
        TextView tvDurationIcon = mView.findViewById(R.id.tv_durationIcon);
        ImageView ivModeImg = mView.findViewById(R.id.modeImg_img);
        tvModeName.setText(bearModeList.get(position).getModeName());
        tvDurationTxt.setText(bearModeList.get(position).getDurationTxt());
        tvModeDesc.setText(bearModeList.get(position).getModeDesc());
        GlideUtils.loadImage(mActivity,bearModeList.get(position).getDurationIcon(), ivDurationIcon);
        // The duration label and icon are made visible unconditionally for every mode.
        tvDurationIcon.setVisibility(View.VISIBLE);
        ivDurationIcon.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(mActivity,bearModeList.get(position).getModeImg(), ivModeImg);
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view returned by instantiateItem for this position.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
