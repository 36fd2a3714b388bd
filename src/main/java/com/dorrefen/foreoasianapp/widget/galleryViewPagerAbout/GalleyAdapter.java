/*
 * Shows mask records as pager pages and lets one tagged page be forced to rebuild. setList stores
 * the records and calls notifyDataSetChanged, then getCount and getView read that list.
 * getItemPosition checks each page's view tag against the string set by setFlushWithTag, so set
 * the tag before the data change that should refresh it.
 */
package com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.utils.StrUtil;

import java.util.List;

public class GalleyAdapter extends RecyclingPagerAdapter {

    /**
     * Stays null until setList runs, and until then getCount reports zero pages.
     */
    private List<MaskBean> maskList;
    private Context context;

    private String tag;

    public GalleyAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item_layout, null);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView name = convertView.findViewById(R.id.tv_name);
        TextView residueNum = convertView.findViewById(R.id.tv_residue_num);
        title.setText(maskList.get(position).getEnName());
        name.setText(maskList.get(position).getName());
        // String concatenation turns the stock value into text before it reaches setText.
        residueNum.setText(maskList.get(position).getStock() + "");
        return convertView;
    }

    public void setList(List<MaskBean> maskList) {
        // Keeps at most eight pages. A list of 10 keeps indices 0 to 7 as a subList view of the
        // caller's list.
        if(maskList.size() > 8){
            this.maskList = maskList.subList(0,8);
        }else{
            this.maskList = maskList;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return maskList != null ? maskList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // 标记为需要刷新的页面返回 POSITION_NONE，其余保持不变
        View view = (View) object;
        // A match returns POSITION_NONE, so the pager removes and re-creates that page on the next
        // data change. Every other page keeps its place.
        if (!StrUtil.isEmpty(tag) && tag.equals(view.getTag().toString())) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public void setFlushWithTag(String tag) {
        this.tag = tag;
    }
}
