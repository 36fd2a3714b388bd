/*
 * Shows an order's history entries as a bottom-anchored dialog holding a vertical list, with one
 * row per entry showing its date, time, title and description. The constructor keeps the entry
 * list, and setUiBeforShow binds the views and hands that same list to a quick adapter. Each row's
 * convert step styles the first row and the last row differently by position. Phone numbers found
 * in a description by checkCellphone and checkTelephone are painted red and made clickable. A
 * click goes through callPhone, which asks for the call permission, and then through
 * pupNoRealDialog2Notification, which asks for confirmation before opening the dialer.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.RichTextUtil;
import com.dorrefen.foreoasianapp.utils.TimeUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

public class DialogOrderHistoryProcess extends BaseDialog<DialogOrderHistoryProcess> {

    ImageView ivColse;
    RecyclerView recyclerview;
    PercentRelativeLayout prlContainer;


    /**
     * Entry list shown by the adapter. Its size also decides which row is last, so it must be the
     * same list that is passed to setNewData.
     */
    private List<QueryMallOrderHistoriesEntity.DataBean> data;

    private View view;

    private Activity context;

    public DialogOrderHistoryProcess(Activity context, List<QueryMallOrderHistoriesEntity.DataBean> data) {
        super(context);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Makes the top container fill the window and sets bottom gravity on both the container
        // and the window, so the content sits against the bottom of the screen.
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
        view = View.inflate(mContext, R.layout.layout_dialog_order_history, null);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // initViewField must run first, because recyclerview and the close icon are null until it
        // does.
        initViewField();
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<QueryMallOrderHistoriesEntity.DataBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<QueryMallOrderHistoriesEntity.DataBean, BaseViewHolder>(R.layout.item_order_history_list_recy) {
                    @Override
                    protected void convert(BaseViewHolder helper, QueryMallOrderHistoriesEntity.DataBean item) {

                        // createDate must be a numeric string, because Long.parseLong throws
                        // NumberFormatException on null or non-digit text. The same value is
                        // formatted twice, once as month-day and once as hour-minute.
                        String createDate = item.getCreateDate();
                        String formatTime = TimeUtil.getFormatTime(Long.parseLong(createDate), "MM-dd");
                        String formatTime2 = TimeUtil.getFormatTime(Long.parseLong(createDate), "HH:mm");
                        helper.setText(R.id.tv_left_t1, formatTime);
                        helper.setText(R.id.tv_left_t2, formatTime2);

                        // the first (latest) status gets a larger icon
                        ImageView view = helper.getView(R.id.iv_status_icon);
                        helper.setText(R.id.tv_right_status, item.getHistoryTitle());
                        RelativeLayout.LayoutParams params;
                        // Sizes are the raw values passed to LayoutParams. Position 0 gets 50 by
                        // 50 with the status1 icon, and every other row gets 30 by 30 with
                        // status0. Both branches set the params, so a recycled row never keeps the
                        // size it had at an earlier position.
                        if (helper.getLayoutPosition() == 0) {
                            params = new RelativeLayout.LayoutParams(50, 50);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            view.setLayoutParams(params);
                            GlideUtils.loadImage(context, R.drawable.icon_wl_status1, view);
                        } else {
                            params = new RelativeLayout.LayoutParams(30, 30);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            view.setLayoutParams(params);
                            GlideUtils.loadImage(context, R.drawable.icon_wl_status0, view);
                        }

                        // The connecting line is hidden only on the last row. For example, with 4
                        // entries, position 3 hides it and positions 0 to 2 show it. The else
                        // branch is needed because rows are recycled.
                        if (helper.getLayoutPosition() == data.size() - 1) {
                            helper.setVisible(R.id.iv_line, false);
                        } else {
                            helper.setVisible(R.id.iv_line, true);
                        }

                        // phone numbers in the description are highlighted and clickable
                        final TextView tvRightStatusDesc = helper.getView(R.id.tv_right_status_desc);
                        String text = item.getHistoryInfo();

                        // Mobile matches come first and landline matches are appended to the same
                        // list, so nums holds both kinds in that order. A number found twice gives
                        // two list entries but a single key in the maps below.
                        List<String> cellphones = checkCellphone(text);
                        List<String> tels = checkTelephone(text);
                        cellphones.addAll(tels);
                        final List<String> nums = cellphones;
                        // The click handlers inside the spans receive touches only when the
                        // TextView uses LinkMovementMethod.
                        tvRightStatusDesc.setMovementMethod(LinkMovementMethod.getInstance());

                        HashMap<String, Integer> colors2 = new HashMap<>();
                        HashMap<String, View.OnClickListener> listener2 = new HashMap<>();

                        // Every match is painted red and gets a listener that dials that exact
                        // matched text.
                        for (String key : nums) {
                            colors2.put(key, Color.RED);
                            listener2.put(key, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callPhone(key);
                                }
                            });
                        }

                        CharSequence rich = RichTextUtil.getColorString(text, nums, colors2, listener2);
                        helper.setText(R.id.tv_right_status_desc, rich);
                    }
                };
        recyclerview.setAdapter(adapter);
        adapter.setNewData(data);
    }

    private void initViewField() {
        ivColse = findViewById(R.id.iv_colse);
        recyclerview = findViewById(R.id.recyclerview);
        prlContainer = findViewById(R.id.prl_container);
        ivColse.setOnClickListener(v -> dismiss());
    }

    //固定电话
    public static final String MY_REGEX_TEL = "(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)";

    /**
     * Collects mobile numbers made of 1 or 861, then one digit from 3 to 9, then 9 more digits.
     * The pattern ends with $ and has no multiline flag, so a match counts only when the number
     * closes the text. For example, "call 13812345678" yields one entry while "13812345678 now"
     * yields none. The result is an empty list, not null, when nothing matches.
     */
    public static List<String> checkCellphone(String str) {
        List<String> tels = new ArrayList<>();
        Pattern p = Pattern.compile("(1|861)(3|4|5|6|7|8|9)\\d{9}$");
        Matcher m = p.matcher(str);
        while (m.find()) {
            String tel = m.group();
            tels.add(tel);
            System.out.println("查询到一个符合的手机号码：" + tel);
        }
        return tels;
    }

    /**
     * Returns every landline match in the order it appears in the text, or an empty list.
     */
    public static List<String> checkTelephone(String str) {
        List<String> tels = new ArrayList<>();
        Pattern p = Pattern.compile(MY_REGEX_TEL);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String tel = m.group();
            tels.add(tel);
            System.out.println("查询到一个符合的固定号码：" + tel);
        }
        return tels;
    }

    /**
     * The permission result arrives in onNext: true opens the confirm dialog for tel, and false
     * shows the rejection toast. Completion and errors do nothing.
     */
    public void callPhone(final String tel) {
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            pupNoRealDialog2Notification(tel);
                        } else {
                            DToast.showShort(DialogOrderHistoryProcess.this.mContext.getString(R.string.reject_call_permission));
                        }
                    }
                });
    }

    /**
     * Alert that shows the number as its message. The positive button starts ACTION_DIAL with a
     * tel: URI, which opens the dialer with the number filled in instead of placing the call. The
     * negative button only closes the alert.
     */
    public void pupNoRealDialog2Notification(final String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("拨打");
        builder.setMessage(tel);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    @Override
    public void show() {
        // Skips showing while the owning activity is finishing. The cast requires mContext to be
        // an Activity.
        if (!((Activity) mContext).isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated calls, such as from the close icon,
        // harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
