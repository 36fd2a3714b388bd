/*
 * Shows a centered warning before the user leaves checkout, listing the discounts the caller
 * passes as title and value pairs and offering two buttons. setUiBeforShow wires the close icon
 * and both buttons, puts the first pair into the total view and binds the remaining pairs to the
 * list. Each button dismisses first and then reports to the OnSurePressListener set through
 * setListener, if there is one. show and dismiss carry the same guards as the other dialogs.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

import java.util.List;

/**
 * 关闭结算页警告,不决定购买
 */
public class DialogOrderDiscountConfirmLeave extends BaseDialog<DialogOrderDiscountConfirmLeave> {
    MoneyTextView tv_currencytextview;
    RecyclerView recyclerview;
    private View view;
    private List<Pair<String, String>> discountInfoList;
    private OnSurePressListener listener;

    /**
     * Keeps the caller's list reference as it is; it must not be null, because setUiBeforShow
     * calls size() on it.
     */
    public DialogOrderDiscountConfirmLeave(Activity context, List<Pair<String, String>> discountInfoList) {
        super(context);
        this.discountInfoList = discountInfoList;
    }


    @Override
    protected void onStart() {
        super.onStart();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.CENTER);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        view = View.inflate(mContext, R.layout.layout_dialog_order_discount_confirm_leave, null);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tv_currencytextview = findViewById(R.id.tv_currencytextview);
        recyclerview = findViewById(R.id.recyclerview);
        findViewById(R.id.iv_colse).setOnClickListener(v -> {
            dismiss();
        });
        // The listener field is read at click time, so setListener may be called after the dialog
        // is shown; with no listener, the buttons only close the dialog.
        findViewById(R.id.btn_left).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.pressFirstBtn();
            }
        });
        findViewById(R.id.btn_right).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.pressSecondBtn();
            }
        });

        // the first entry holds the total, the rest are listed below
        if (discountInfoList.size() > 0) {
            // Writes the first pair's two strings back to back, so a pair of "x" and "12" shows
            // "x12"; an empty list leaves the total view as the layout sets it.
            tv_currencytextview.setText(discountInfoList.get(0).first + "" + discountInfoList.get(0).second);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));


        BaseQuickAdapter mAdapter = new BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_layout_dialog_blackcard_notjoined_savemoney) {
            @Override
            protected void convert(BaseViewHolder helper, Pair<String, String> item) {
                helper.setText(R.id.tv_title, item.first);
                helper.setText(R.id.tv_price, item.second);
                // Hides the divider under the last row.
                if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.setVisible(R.id.horizontal_partline_view, false);
                }
            }
        };
        recyclerview.setAdapter(mAdapter);

        if (discountInfoList.size() > 0) {

            // subList(1, size) is a view backed by the caller's list that skips the total entry,
            // so a list holding only the total leaves the rows empty.
            mAdapter.setNewData(discountInfoList.subList(1,discountInfoList.size()));
        }
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Can be called at any time before a button is pressed; passing null makes both buttons only
     * dismiss.
     */
    public void setListener(OnSurePressListener listener) {
        this.listener = listener;
    }
}
