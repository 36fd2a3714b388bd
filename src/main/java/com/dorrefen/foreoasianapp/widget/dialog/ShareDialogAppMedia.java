/*
 * A bottom-anchored dialog that shares a picture card to WeChat, either to a friend or to the
 * moments feed. onCreateView fills the card with an image loaded from url, a description, and
 * today's date. The date is written as year/month, day, English month, and Chinese and English
 * weekday. A share tap renders the card view fv_share_content into a bitmap on the main thread and
 * hides the card. On an io thread, the bitmap is then passed as a UMImage to Umeng's ShareAction,
 * whose outcome reaches the optional listener through shareListener. Each tap also logs a Share
 * analytics event, and setImgUrl can change the image before or after the views exist.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareDialogAppMedia extends BaseDialog<ShareDialogAppMedia> {



    private LinearLayout llShareWeChatCycle;
    private LinearLayout llShareWeChatFriend;
    private View view;
    private ShareDialogListener listener;
    private Activity context;
    private ImageView iv_share;
    private TextView  tv_mediaDescription;
    private FrameLayout    fv_share_content;
    private String mediaDescription;
    private String url;
    private Bitmap shareBitmap;

  private TextView tv_year_month;
  private TextView tv_day;
  private TextView tv_eng_month;
  private TextView tv_week;
  private TextView tv_eng_week;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Every error is reported to the listener as a cancel and shown with the same fixed
            // toast text, whatever the throwable says.
            if (listener != null) {
                listener.shareCancel();
            }
            DToast.showShort("未安装微信");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareCancel();
            }
        }
    };

    public ShareDialogAppMedia(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * With the one-argument constructor, url and mediaDescription stay null, so the description is
     * blank and no image loads until setImgUrl is called.
     */
    public ShareDialogAppMedia(Activity context,String url,String mediaDescription) {
        super(context);
        this.context = context;
        this.url=url;
        this.mediaDescription=mediaDescription;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 让弹窗在底部弹出并且全屏
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public View onCreateView() {
        view = View.inflate(mContext, R.layout.layout_media_share_youmeng_dialog, null);
        llShareWeChatCycle = view.findViewById(R.id.llFriendCircle);
        llShareWeChatFriend = view.findViewById(R.id.llWeixin);
         tv_mediaDescription = view.findViewById(R.id.tv_mediaDescription);
         fv_share_content = view.findViewById(R.id.fv_share_content);

        tv_year_month = view.findViewById(R.id.tv_year_month);
        tv_day = view.findViewById(R.id.tv_day);
        tv_eng_month = view.findViewById(R.id.tv_eng_month);
        tv_week = view.findViewById(R.id.tv_week);
        tv_eng_week = view.findViewById(R.id.tv_eng_week);

        view.findViewById(R.id.prl_container).setOnClickListener(view -> {
            dismiss();
        });
        // Setting a null listener still marks the bottom panel clickable, so taps on it are
        // consumed there instead of reaching a parent's click handler.
        view.findViewById(R.id.rll_bottom).setOnClickListener(null);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(view -> {
        });
        view.findViewById(R.id.iv_cancle).setOnClickListener(view -> dismiss());
        // A null description clears the text rather than leaving whatever the layout held.
        if (mediaDescription != null) {
            tv_mediaDescription.setText(mediaDescription);
        }else {
            tv_mediaDescription.setText("");
        }

        if (url != null) {
            Glide.with(context).load(url).into(iv_share);
        }



        // The date is read once, when the view is built, from the device clock in the default time
        // zone, so a dialog kept open past midnight still shows the earlier day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 gives 1 to 6 for Monday
        // to Saturday and Sunday is passed as 7; Wednesday gives 4 - 1 = 3.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String monthResult = getMonthResult(month);
        int weekDay = week == Calendar.SUNDAY ? 7 : week - 1;
        String engDayOfWeek = getEngDayOfWeek(weekDay);
        String cnDayOfWeek = getCnDayOfWeek(weekDay);

        // Single-digit values get a leading zero: month 3 is written as /03 after the year and day
        // 7 as 07, while 11 stays 11.
        if (("" + month).length() == 1) {
            tv_year_month.setText(year+ "/"+"0" + month);
        }else {
            tv_year_month.setText(year+ "/"+month);
        }

        if (("" + day).length() == 1) {
            tv_day.setText("0" + day);
        }else {
            tv_day.setText(day+"");
        }



        tv_eng_month.setText(monthResult);
        tv_week.setText(cnDayOfWeek);
        tv_eng_week.setText(engDayOfWeek);

        return view;
    }

    /**
     * Maps 1 to 12 to an English abbreviation and returns an empty string for any other value.
     * Months six, seven and nine use longer forms than the rest.
     */
    private String getMonthResult(int month) {
        String monthResult = "";
        switch (month) {
            case 1:
                monthResult = "JAN.";
                break;
            case 2:
                monthResult = "FEB.";
                break;
            case 3:
                monthResult = "MAR.";
                break;
            case 4:
                monthResult = "APR.";
                break;
            case 5:
                monthResult = "MAY.";
                break;
            case 6:
                monthResult = "JUNE.";
                break;
            case 7:
                monthResult = "JULY.";
                break;
            case 8:
                monthResult = "AUG.";
                break;
            case 9:
                monthResult= "SEPT.";
                break;
            case 10:
                monthResult = "OCT.";
                break;
            case 11:
                monthResult = "NOV.";
                break;
            case 12:
                monthResult = "DEC.";
                break;
        }
        return monthResult;
    }


    /**
     * Takes Monday as 1 through Sunday as 7, the numbering built in onCreateView, and returns an
     * empty string outside that range.
     */
    private String getEngDayOfWeek(int week) {
        String engDayOfWeek = "";
        switch (week) {
            case 1:
                engDayOfWeek = "MONDAY";
                break;
            case 2:
                engDayOfWeek = "TUESDAY ";
                break;
            case 3:
                engDayOfWeek = "WEDNESDAY";
                break;
            case 4:
                engDayOfWeek = "THURSDAY";
                break;
            case 5:
                engDayOfWeek = "FRIDAY";
                break;
            case 6:
                engDayOfWeek = "SATURDAY";
                break;
            case 7:
                engDayOfWeek = "SUNDAY";
                break;
        }
        return engDayOfWeek;
    }

    /**
     * Uses the same 1-to-7 numbering as getEngDayOfWeek and returns the Chinese weekday name, or
     * an empty string.
     */
    private String getCnDayOfWeek(int week) {
        String cnDayOfWeek = "";
        switch (week) {
            case 1:
                cnDayOfWeek = "星期一";
                break;
            case 2:
                cnDayOfWeek = "星期二";
                break;
            case 3:
                cnDayOfWeek = "星期三";
                break;
            case 4:
                cnDayOfWeek = "星期四";
                break;
            case 5:
                cnDayOfWeek = "星期五";
                break;
            case 6:
                cnDayOfWeek = "星期六";
                break;
            case 7:
                cnDayOfWeek = "星期日";
                break;
        }
        return cnDayOfWeek;
    }

    /**
     * Needs a view that has been measured and laid out. A width or height of 0 makes createBitmap
     * throw, the share methods catch that, and nothing is shared.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        // The view is first laid out at the origin with its own size, so its content is drawn
        // inside the bitmap rather than shifted by its position in the parent.
        view.draw(c);
        return bmp;
    }

    @Override
    public void setUiBeforShow() {
        // The analytics event is sent on the tap itself, so it counts taps whether or not the
        // share later completes.
        llShareWeChatCycle.setOnClickListener(view -> {
            shareWeiXinFriendCycle();

            Map<String, String> map = new HashMap<>();
            map.put("shareWay", "朋友圈");
            map.put("shareContent", "分享社交图");
            MobclickAgent.onEvent(context, "Share", map);
        });
        llShareWeChatFriend.setOnClickListener(view ->{
            shareWeiXinFriend();

            Map<String, String> map = new HashMap<>();
            map.put("shareWay", "好友");
            map.put("shareContent", "分享社交图");
            MobclickAgent.onEvent(context, "Share", map);
        });

    }

    public void shareWeiXinFriend() {
        // Capture is scheduled on the main thread, where the views are touched, and observeOn
        // moves the share to an io thread. An exception during capture is only printed, so no
        // bitmap is emitted and no listener callback fires.
        Observable.<Bitmap>create(subscriber -> {
            try {
                Bitmap resImage = loadBitmapFromView(fv_share_content);

                // No code in this class makes the card visible again after this, so it stays
                // hidden after a share has been captured.
                fv_share_content.setVisibility(View.INVISIBLE);
                subscriber.onNext(resImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe((Action1<Bitmap>) bitmap -> {
                    if (bitmap == null) {
                        return;
                    }
                    UMImage image1 = new UMImage(getContext(), bitmap);
                    // The captured bitmap doubles as its own thumbnail.
                    image1.setThumb(image1);
                    new ShareAction(context).withMedia(image1).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform).setCallback(shareListener).share();
                });



    }


    public void shareWeiXinFriendCycle() {
        // Identical to shareWeiXinFriend, except that the image goes to WEIXIN_CIRCLE.
        Observable.<Bitmap>create(subscriber -> {
            try {
                Bitmap resImage = loadBitmapFromView(fv_share_content);

                fv_share_content.setVisibility(View.INVISIBLE);
                subscriber.onNext(resImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe((Action1<Bitmap>) bitmap -> {
                    if (bitmap == null) {
                        return;
                    }
                    UMImage image1 = new UMImage(getContext(), bitmap);
                    image1.setThumb(image1);
                    new ShareAction(context).withMedia(image1).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform).setCallback(shareListener).share();
                });


    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public void setImgUrl(String url) {
        this.url = url;
        // Before the dialog has built its views, onCreateView inflates a layout so iv_share exists;
        // once built, the shown views are kept and the image below loads into them.
        if (iv_share == null) {
            onCreateView();
        }
        RoundedCorners roundedCorners = new RoundedCorners(6);
        Glide.with(context).load(url).into(iv_share);

    }

    @Override
    public void show() {
        // Skipped while the activity is finishing; dismiss below acts only while the dialog is
        // showing.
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
     * The callbacks mirror Umeng's: start becomes shareStart, result becomes shareSuccess, and
     * both error and cancel become shareCancel.
     */
    public interface ShareDialogListener {
        void shareSuccess();

        void shareCancel();

        void shareStart();


    }
}
