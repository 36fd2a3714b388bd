/*
 * Shows a centered popup listing up to two savings amounts, passed in as strings, together with
 * their combined total. The constructor only stores the strings. The base dialog later calls
 * onCreateView to inflate the layout and setUiBeforShow to look up the views, fill the list and
 * write the total, so the strings are parsed only at that point. show and dismiss are guarded, so
 * a finishing activity gets no dialog and a dialog that is not showing is not dismissed again.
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
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DialogBlackCardNotJoinedSaveMoney extends BaseDialog<DialogBlackCardNotJoinedSaveMoney> {
    MoneyTextView tv_currencytextview;
    RecyclerView recyclerview;
    private View view;
    /**
     * Kept as strings and parsed in setUiBeforShow, so a value that is not a number only fails
     * once the dialog is being prepared.
     */
    private String feeGradeChooseSavingCoupon;
    private String feeGradeChooseSavingPrice;

    public DialogBlackCardNotJoinedSaveMoney(Activity context, String feeGradeChooseSavingCoupon, String feeGradeChooseSavingPrice) {
        super(context);
        this.feeGradeChooseSavingCoupon = feeGradeChooseSavingCoupon;
        this.feeGradeChooseSavingPrice = feeGradeChooseSavingPrice;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the base dialog's mLlTop container to fill the window and centers its content
        // inside it and in the window, so the card, narrowed by widthScale(0.85f), sits in the
        // middle of the screen.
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
        view = View.inflate(mContext, R.layout.layout_dialog_blackcard_notjoined_savemoney, null);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Must run first, because the view fields stay null until it looks them up in the inflated
        // layout.
        initViewField();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        BaseQuickAdapter mAdapter = new BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_layout_dialog_blackcard_notjoined_savemoney) {
            @Override
            protected void convert(BaseViewHolder helper, Pair<String, String> item) {
                helper.setText(R.id.tv_title, item.first);
                helper.setText(R.id.tv_price, item.second);
                // Hides the divider under the last row so the list does not end with a separator
                // line.
                if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.setVisible(R.id.horizontal_partline_view, false);
                }
            }
        };
        recyclerview.setAdapter(mAdapter);
        List<Pair<String, String>> infoList = new ArrayList<>();
        // Only strictly positive amounts get a row, so "0" or "0.00" leaves that line out; a
        // string that is not a number makes parseDouble throw NumberFormatException here.
        if (Double.parseDouble(feeGradeChooseSavingCoupon) > 0.00) {
            infoList.add(new Pair<>("黑卡开卡礼", feeGradeChooseSavingCoupon));
        }
        if (Double.parseDouble(feeGradeChooseSavingPrice) > 0.00) {
            infoList.add(new Pair<>("会员折扣", feeGradeChooseSavingPrice));
        }

        mAdapter.setNewData(infoList);

        // Summing through BigDecimal.valueOf keeps each value's decimal form, so "0.1" and "0.2"
        // give 0.3, not 0.30000000000000004. Both amounts count toward the total even when one was
        // left out of the list, and two zero amounts give an empty list with "0.0" shown.
        double total = BigDecimal.valueOf(Double.parseDouble(feeGradeChooseSavingCoupon))
                .add(BigDecimal.valueOf(Double.parseDouble(feeGradeChooseSavingPrice))).doubleValue();
        tv_currencytextview.setText(String.valueOf(total));
    }

    private void initViewField() {
        tv_currencytextview = findViewById(R.id.tv_currencytextview);
        recyclerview = findViewById(R.id.recyclerview);
        findViewById(R.id.iv_colse).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        // mContext is the Activity passed to the constructor; showing is skipped while it is
        // finishing, so no window is added for an activity that is going away.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Turns dismiss into a no-op when the dialog is not showing, so the close icon and outside
        // callers can both call it without checking first.
        if (isShowing()) {
            super.dismiss();
        }
    }

}
