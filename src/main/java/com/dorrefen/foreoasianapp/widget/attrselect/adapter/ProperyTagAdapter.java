/*
 * Adapter that turns a list of TagInfo into tag_item views. Each view shows the tag's text and
 * small image, greys the text unless deploy is 1, and mirrors the select flag onto the view's
 * selected state. The list is held as passed in, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.dorrefen.foreoasianapp.widget.attrselect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.widget.attrselect.model.TagInfo;

import java.util.List;

/**
 * 规格标签的适配器(tag_item)：左侧小图、文字；选中的标签背景处于选中态，已下架的文字置灰
 */
public class ProperyTagAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TagInfo> mDataList;

    public ProperyTagAdapter(Context context, List<TagInfo> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public TagInfo getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given; FlowTagLayout passes null, so there each call
        // inflates.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.tag_item, parent, false);
        TagInfo info = mDataList.get(position);
        ImageView ivLeft = view.findViewById(R.id.iv_left);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        View rlBg = view.findViewById(R.id.rl_bg);
        tvTag.setText(info.getText());
        tvTag.setTextColor(info.getDeploy() == 1 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        GlideUtils.loadImage(mContext, info.getImg(), ivLeft);
        // Selected state goes on both the background and the root, so a selector on either one
        // reacts.
        rlBg.setSelected(info.isSelect());
        view.setSelected(info.isSelect());
        return view;
    }
}
