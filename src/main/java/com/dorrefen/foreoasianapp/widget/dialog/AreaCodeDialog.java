/*
 * Shows a bottom-anchored list of area names and codes, marks one row as the current choice and
 * reports the tapped row to a listener. onCreateView inflates the layout and keeps the
 * RecyclerView. setUiBeforShow then starts the slide-up show animation, attaches an adapter over
 * the list passed to the constructor and sets a vertical layout manager. When a listener is set,
 * tapping a row passes its code and position to the listener, stores the position under the
 * "area_default_checked" preference key and closes the dialog.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.AreaCodeBean;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;

import java.util.ArrayList;

public class AreaCodeDialog extends BaseDialog<AreaCodeDialog> {
    private RecyclerView recycler_view;
    /**
     * Rows in display order; the adapter uses this list as given, so its order decides the
     * positions that defaultChecked and the listener refer to.
     */
    private ArrayList<AreaCodeBean> areaCodeList;
    /**
     * Adapter position drawn as selected; it stays 0, the first row, unless the three-argument
     * constructor supplies another, and a value outside the list's range highlights no row.
     */
    private int defaultChecked = 0;
    private Animation animation_up, animation_down;
    private OnClickListener onClickListener;

    public AreaCodeDialog(Context context, ArrayList<AreaCodeBean> areaCodeList) {
        super(context);
        this.areaCodeList = areaCodeList;
        // Loaded once here so setUiBeforShow can start animation_up without loading the resource
        // again.
        animation_up = AnimationUtils.loadAnimation(context, R.anim.dialog_up);
        animation_down = AnimationUtils.loadAnimation(context, R.anim.dialog_down);
    }

    /**
     * Variant that preselects a row, for example passing 2 highlights the third entry.
     */
    public AreaCodeDialog(Context context, ArrayList<AreaCodeBean> areaCodeList, int defaultChecked) {
        super(context);
        this.areaCodeList = areaCodeList;
        animation_up = AnimationUtils.loadAnimation(context, R.anim.dialog_up);
        this.defaultChecked = defaultChecked;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MATCH_PARENT on both axes plus bottom gravity makes the container fill the window and
        // push the content to its lower edge, so the list sits at the bottom of the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(params);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.layout_areacode_dialog, null);
        // Kept as a field because setUiBeforShow configures it, so that method depends on this one
        // having run first.
        recycler_view = inflate.findViewById(R.id.recycler_view);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        recycler_view.setHasFixedSize(true);
        showAnim(new BaseAnimatorSet() {
            @Override
            public void setAnimation(View view) {
                view.startAnimation(animation_up);
            }
        });
        // Each bind reads the list item at that position; the adapter is created fresh every time
        // setUiBeforShow runs.
        recycler_view.setAdapter(new BaseQuickAdapter<AreaCodeBean, BaseViewHolder>(R.layout.layout_areacode_dialog_item, areaCodeList) {

            @Override
            protected void convert(BaseViewHolder helper, AreaCodeBean item) {
                helper.setText(R.id.area_name, item.getAreaName());
                helper.setText(R.id.area_code, item.getAreaCode());
                ImageView ivChecked = helper.getView(R.id.iv_checked);
                // The click listener is replaced on every bind, so a recycled row view always
                // reports the item it currently shows, not the one it showed before.
                helper.getView(R.id.ll_areaCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener a tap does nothing: no callback, no saved preference,
                        // and the dialog stays open.
                        if (onClickListener != null) {
                            onClickListener.onClick(item.getAreaCode(), helper.getPosition());
                            SPrefUtil.putInt("area_default_checked", helper.getPosition());
                            dismiss();
                        }

                    }
                });
                // With defaultChecked 2, only the third row gets color_7b6d8f text and a visible
                // check image, while every other row hides the image and uses color_a8a8a8; both
                // branches set all three views so recycled rows never keep the previous styling.
                if (helper.getPosition() == defaultChecked) {
                    ((TextView) helper.getView(R.id.area_name)).setTextColor(getContext().getResources().getColor(R.color.color_7b6d8f));
                    ((TextView) helper.getView(R.id.area_code)).setTextColor(getContext().getResources().getColor(R.color.color_7b6d8f));
                    ivChecked.setVisibility(View.VISIBLE);
                    ivChecked.setBackgroundResource(R.drawable.right_draw);
                } else {
                    ivChecked.setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.area_name)).setTextColor(getContext().getResources().getColor(R.color.color_a8a8a8));
                    ((TextView) helper.getView(R.id.area_code)).setTextColor(getContext().getResources().getColor(R.color.color_a8a8a8));
                }
            }
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }


    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public AreaCodeDialog showAnim(BaseAnimatorSet showAnim) {
        return super.showAnim(showAnim);
    }

    @Override
    public AreaCodeDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        return super.dismissAnim(dismissAnim);
    }


    /**
     * checkedPosition is the adapter position of the tapped row, the same number that is written
     * to preferences.
     */
    public interface OnClickListener {
        void onClick(String areaCode, int checkedPosition);
    }

    @Override
    public void show() {
        // mContext must be an Activity or this cast throws; showing is skipped while the activity
        // is finishing so no window is added to a closing activity.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Only a showing dialog is dismissed, so a second dismiss call after the first is ignored.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
