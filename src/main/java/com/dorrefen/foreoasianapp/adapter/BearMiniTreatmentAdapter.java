/*
 * Supplies ViewPager pages describing treatment modes, one per BearMiniModeBean taken from a
 * GetBearMiniListReturnData response. Each page is inflated fresh from item_view_pager, filled
 * with the mode name, duration text, description and two Glide images, and attached to the
 * container. The view itself serves as the page key, which isViewFromObject matches by identity
 * and destroyItem detaches.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.GetBearMiniListReturnData;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class BearMiniTreatmentAdapter extends PagerAdapter{

    private Activity mActivity;
    private List<GetBearMiniListReturnData.ReturnDataBean.BearMiniModeBean> bearMiniModeList;
    /**
     * Leaves the list null; getCount then reports 0, so no pages are built.
     */
    public BearMiniTreatmentAdapter() {
    }

    public BearMiniTreatmentAdapter(Activity activity, GetBearMiniListReturnData body){
        this.mActivity = activity;
        // A null response yields an empty list; otherwise the list is read straight from
        // getReturnData().
        if(body != null){
            this.bearMiniModeList = body.getReturnData().getBearMiniMode();
        }else{
            this.bearMiniModeList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // Guards the null list left by the no-argument constructor.
        return bearMiniModeList == null?0:bearMiniModeList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Nothing is recycled: each call inflates a new page, with a null parent because the view
        // is attached explicitly below.
        View mView = View.inflate(mActivity, R.layout.item_view_pager,null);
        TextView tvModeName = mView.findViewById(R.id.modeName_tv);
        TextView tvDurationTxt = mView.findViewById(R.id.durationTxt_tv);
        TextView tvModeDesc = mView.findViewById(R.id.modeDesc_tv);
        ImageView ivDurationIcon = mView.findViewById(R.id.durationIcon_img);
        TextView tvDurationIcon = mView.findViewById(R.id.tv_durationIcon);
        ImageView ivModeImg = mView.findViewById(R.id.modeImg_img);
        tvModeName.setText(bearMiniModeList.get(position).getModeName());
        tvDurationTxt.setText(bearMiniModeList.get(position).getDurationTxt());
        tvModeDesc.setText(bearMiniModeList.get(position).getModeDesc());
        GlideUtils.loadImage(mActivity,bearMiniModeList.get(position).getDurationIcon(), ivDurationIcon);
        // Both duration views are forced visible on every page, whatever the layout declares.
        tvDurationIcon.setVisibility(View.VISIBLE);
        ivDurationIcon.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(mActivity,bearMiniModeList.get(position).getModeImg(), ivModeImg);
        // PagerAdapter expects instantiateItem to attach the page itself and return its key; the
        // view is both.
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
