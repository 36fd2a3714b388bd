/*
 * Shows a bottom-anchored dialog with a skin-care check-in card filled from one plan entity, and
 * lets the user send that card as an image to a WeChat chat or to Moments, or save it to the
 * gallery. onCreateView builds the card and fills it from the entity; setUiBeforShow then wires
 * the three options, and each option runs its action and logs two analytics events. Sharing draws
 * the card view fv_share_content onto a bitmap on the main thread and passes it to the Umeng share
 * library on an io thread. Saving asks for storage permissions first. Results reach the caller
 * through the optional ShareDialogListener set by setListener.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.BeautySkinPlanContentByBspIdEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDialogSkinCareYOUMENG extends BaseDialog<ShareDialogSkinCareYOUMENG> {

    /**
     * The same Activity passed to the base dialog; used for image loading, analytics, permission
     * requests, the gallery query and as the share source.
     */
    private Activity context;
    private FrameLayout fv_share_content;
    private LinearLayout llShareWeChatCycle;//微信好友圈分享
    private LinearLayout llShareWeChatFriend;//微信好友分享
    private LinearLayout llSave_album;//保存到相册
    private View view;

    private ShareDialogListener listener;
    /**
     * Supplies the card image choice, the two day counts shown on the card, and the plan id and
     * day count logged by each option. It must be non-null when onCreateView runs, because it is
     * read there directly.
     */
    private BeautySkinPlanContentByBspIdEntity.DataBean beautySkinPlanContentByBspIdEntity;
    private TextView tv_charm_value_count,tv_charm_value_desc,tv_charm_value_desc_tian;
    private TextView tv_charm_value_count2,tv_charm_value_desc2,tv_charm_value_desc_tian2;
    private ImageView iv_share;
    private TextView tv_cancel;


    /**
     * Only stores the Activity and the entity; the views are built later in onCreateView.
     */
    public ShareDialogSkinCareYOUMENG(Activity context, BeautySkinPlanContentByBspIdEntity.DataBean beautySkinPlanContentByBspIdEntity) {
        super(context);
        this.context = context;
        this.beautySkinPlanContentByBspIdEntity = beautySkinPlanContentByBspIdEntity;

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the base dialog's top container over the whole window and pins its content to
        // the bottom, so the inflated layout fills the screen with the card and buttons at the
        // bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(lp);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    public View onCreateView() {
        view = View.inflate(mContext, R.layout.layout_share_youmeng_skin_care_dialog, null);
        llShareWeChatCycle = view.findViewById(R.id.llFriendCircle);
        llShareWeChatFriend = view.findViewById(R.id.llWeixin);
        llSave_album = view.findViewById(R.id.llSave_album);
        fv_share_content = view.findViewById(R.id.fv_share_content);
        tv_charm_value_desc = view.findViewById(R.id.tv_charm_value_desc); //您已累计美肤
        tv_charm_value_count = view.findViewById(R.id.tv_charm_value_count);
        tv_charm_value_desc_tian = view.findViewById(R.id.tv_charm_value_desc_tian); //天

        tv_charm_value_desc2 = view.findViewById(R.id.tv_charm_value_desc2); //本周已坚持
        tv_charm_value_count2 = view.findViewById(R.id.tv_charm_value_count2);
        tv_charm_value_desc_tian2 = view.findViewById(R.id.tv_charm_value_desc_tian2); //天

        tv_cancel = view.findViewById(R.id.tv_cancel); //取消
        iv_share = view.findViewById(R.id.iv_share); //完成打卡图
        // A tap on the surrounding container closes the dialog without notifying the listener.
        view.findViewById(R.id.prl_container).setOnClickListener(view -> {
            dismiss();
        });
        // Setting a null listener still marks these views clickable, so taps on the card or the
        // bottom bar are consumed there and do not fall through to prl_container and close the
        // dialog.
        view.findViewById(R.id.fv_share_content).setOnClickListener(null);
        view.findViewById(R.id.rll_bottom).setOnClickListener(null);

        // findViewById on tv_cancel with its own id returns tv_cancel itself. Of the three close
        // targets, only this one reports onCancel to the listener; prl_container and iv_cancle
        // close silently.
        tv_cancel.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
            if(listener!=null){
                listener.onCancel();
            }
        });
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            dismiss();
        });

        // Picks one of two bundled drawables for the card image, depending on whether the user has
        // checked in today.
        if (beautySkinPlanContentByBspIdEntity.isIsClockToday()) {
            GlideUtils.loadUrlImgAndGIF(context, R.drawable.icon_share_skin_care_content,iv_share);
        }else {
            GlideUtils.loadUrlImgAndGIF(context,R.drawable.icon_skincare_first_desc, iv_share);
        }

        // Counts arrive as strings and are compared with the literal "0". For "0" the card shows
        // an invitation line and blanks the number and unit; for "12" it reads 您已累计美肤 12 天.
        if ("0".equals(beautySkinPlanContentByBspIdEntity.getBspClockCount())) {
            tv_charm_value_desc.setText("快来唤醒肌肤活力吧");
            tv_charm_value_count.setText("");
            tv_charm_value_desc_tian.setText("");
        }else {
            tv_charm_value_desc.setText("您已累计美肤 ");
            tv_charm_value_count.setText(beautySkinPlanContentByBspIdEntity.getBspClockCount());
            tv_charm_value_desc_tian.setText(" 天");
        }

        // A weekly count of "0" blanks all three weekly fields rather than showing a zero; "3"
        // gives 本周已坚持3天.
        if ("0".equals(beautySkinPlanContentByBspIdEntity.getWeekClockCount())) {
            tv_charm_value_desc2.setText("");
            tv_charm_value_count2.setText("");
            tv_charm_value_desc_tian2.setText("");
        }else {
            tv_charm_value_desc2.setText("本周已坚持");
            tv_charm_value_count2.setText(beautySkinPlanContentByBspIdEntity.getWeekClockCount());
            tv_charm_value_desc_tian2.setText("天");
        }

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Each option starts its action and then logs the same two events: SkincarePlan.Share,
        // with plan name, plan id, channel and total day count, and a general Share event, with
        // channel and content. Only the shareWay value differs between the three handlers. Logging
        // happens right after the action starts, before any share or save result is known.
        llShareWeChatCycle.setOnClickListener(v1 -> { //分享到朋友圈
            shareWeiXinFriendCycle();
            Map<String,String> map = new HashMap<>();
            map.put("planName","标准美肤计划");
            map.put("planId",beautySkinPlanContentByBspIdEntity.getBeautySkinPlanContentDto().getBeautySkinId());
            map.put("shareWay","朋友圈");
            map.put("dayCount",beautySkinPlanContentByBspIdEntity.getBspClockCount());
            UmAnalyzeUtils.logEvent(context,"SkincarePlan.Share",map);

            Map<String,String> map2 = new HashMap<>();
            map2.put("shareWay","朋友圈");
            map2.put("shareContent","标准美肤计划");
            UmAnalyzeUtils.logEvent(context,"Share",map2);
        });

        llShareWeChatFriend.setOnClickListener(v -> { //微信
            shareWeiXinFriend();
            Map<String,String> map = new HashMap<>();
            map.put("planName","标准美肤计划");
            map.put("planId",beautySkinPlanContentByBspIdEntity.getBeautySkinPlanContentDto().getBeautySkinId());
            map.put("shareWay","好友");
            map.put("dayCount",beautySkinPlanContentByBspIdEntity.getBspClockCount());
            UmAnalyzeUtils.logEvent(context,"SkincarePlan.Share",map);

            Map<String,String> map2 = new HashMap<>();
            map2.put("shareWay","好友");
            map2.put("shareContent","标准美肤计划");
            UmAnalyzeUtils.logEvent(context,"Share",map2);
        });

        llSave_album.setOnClickListener(v -> { // 图片
            saveAlbum();
            Map<String,String> map = new HashMap<>();
            map.put("planName","标准美肤计划");
            map.put("planId",beautySkinPlanContentByBspIdEntity.getBeautySkinPlanContentDto().getBeautySkinId());
            map.put("shareWay","图片");
            map.put("dayCount",beautySkinPlanContentByBspIdEntity.getBspClockCount());
            UmAnalyzeUtils.logEvent(context,"SkincarePlan.Share",map);

            Map<String,String> map2 = new HashMap<>();
            map2.put("shareWay","图片");
            map2.put("shareContent","标准美肤计划");
            UmAnalyzeUtils.logEvent(context,"Share",map2);
        });
    }
    /**
     * Sends the card as an image to a single WeChat chat. Observable.create runs on the main
     * thread so the view can be drawn there, and the bitmap is observed on an io thread where the
     * UMImage and ShareAction are built. If the capture throws, the exception is only printed,
     * nothing is emitted and no share starts. After capture the card is set invisible.
     */
    public  void shareWeiXinFriend() {
        Observable.create(subscriber -> {
            try {
                Bitmap bitmap = null;
                    bitmap = loadBitmapFromView(fv_share_content);
                    fv_share_content.setVisibility(View.INVISIBLE);
                subscriber.onNext(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .subscribe(content -> {
                    if (content == null) {
                        return;
                    }
                    // The image serves as its own thumbnail; the share result comes back through
                    // shareListener.
                    UMImage image = new UMImage(getContext(), (Bitmap) content);
                    image.setThumb(image);
                    new ShareAction(context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                            .setCallback(shareListener).share();
                });

    }
    /**
     * Follows the same flow as shareWeiXinFriend; only the target platform differs, WeChat
     * Moments.
     */
    public  void shareWeiXinFriendCycle() {
        Observable.create(subscriber -> {
            try {
                Bitmap bitmap = null;
                    bitmap = loadBitmapFromView(fv_share_content);
                    fv_share_content.setVisibility(View.INVISIBLE);
                subscriber.onNext(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .subscribe(content -> {
                    if (content == null) {
                        return;
                    }
                    UMImage image = new UMImage(getContext(), (Bitmap) content);
                    image.setThumb(image);
                    new ShareAction(context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                            .setCallback(shareListener).share();
                });

    }

    /**
     * Draws the view onto a white ARGB_8888 bitmap of the view's current size, at 4 bytes per
     * pixel, so a 720 by 1080 card takes 3,110,400 bytes. The view must already be laid out with a
     * non-zero width and height, because createBitmap rejects a zero size. Laying it out again at
     * 0,0 makes it draw from the bitmap's top-left corner wherever it sits in its parent.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Turns share library callbacks into ShareDialogListener calls. An error and a user cancel are
     * both reported as onCancel, and an error also shows the same fixed toast whatever its cause.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if(listener!=null){
                listener.shareStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if(listener!=null){
                listener.shareSuccess();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(listener!=null){
                listener.onCancel();;
            }
            DToast.showShort("未安装微信");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if(listener!=null){
                listener.onCancel();;
            }
        }
    };

    /**
     * shareStart and shareSuccess come from the share library. onCancel comes from the cancel
     * text, a share error or cancel, or an exception during a save. saveAlbumSuccess comes only
     * from a completed save.
     */
    public interface ShareDialogListener{
        void shareStart();
        void shareSuccess();
        void onCancel();
        void saveAlbumSuccess();
    }
    /**
     * 设置分享回调
     */
    public void setListener(ShareDialogListener listener) {
        // May be left null or replaced at any time; every notifying call site checks it for null
        // first.
        this.listener = listener;
    }


    @Override
    public void show() {
        // Skips showing while the owning Activity is finishing; mContext must be an Activity for
        // this cast.
        if(!((Activity)mContext).isFinishing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismisses only while showing, so repeated calls do nothing, for example when a save
        // finishes after the user has already closed the dialog.
        if(isShowing()){
            super.dismiss();
        }
    }

    /**
     * When the result is granted, draws the card and saves it. A refusal shows a toast and leaves
     * the dialog open, and errors from the request go to the empty onError.
     */
    public void saveAlbum(){
        // From API 33, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading images. The
        // card is saved only if every requested permission is granted. WRITE_EXTERNAL_STORAGE is
        // requested only below API 33, where it can still be granted.
        String permission = android.os.Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        RxPermissions.getInstance(context)
                .request(android.os.Build.VERSION.SDK_INT >= 33 ? new String[]{permission} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",permission})
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean event) {
                        if (event) {
                            Bitmap bitmap = loadBitmapFromView(fv_share_content);
                            saveImageToGallery(context,bitmap);
                        }else{
                            //请求失败
                            DToast.showShort(context.getString(R.string.reject_permission_write_read_sd));
                        }
                    }
                });
    }

    /**
     * 保存并且刷新手机相册的方法
     *
     * @param context 上下文
     * @param bmp   bitmap
     */
    public void saveImageToGallery(final Context context, final Bitmap bmp) {
        // 首先保存图片
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, nothing is saved, no callback fires and the dialog
        // stays open.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The current time in milliseconds becomes the image title, so separate saves get
            // different titles.
            String fileName = System.currentTimeMillis() + ".jpg";
            try {
                // insertImage writes the bitmap into the MediaStore and returns the new item's
                // content URI as a string.
                String savePath = MediaStore.Images.Media.insertImage(context
                                .getContentResolver(), bmp, fileName,
                        null);

                //扫描SD卡通知手机系统更新相册
                String imgFileName = "";
                String[] STORE_IMAGES = {MediaStore.Images.Media.DATA};

                // Looks up the file path of the inserted item through the Activity's managed
                // cursor, so context must be an Activity.
                Cursor cursor = ((Activity) context).managedQuery(Uri.parse(savePath),
                        STORE_IMAGES, null, null, null);

                // Without a cursor, the scan broadcast is sent with the content URI. With a
                // cursor, the file path from the DATA column is passed to MediaScannerConnection.
                if (cursor == null) {
                    //发送广播通知系统进行更新相册操作
                    context.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .parse(savePath)));

                } else {

                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();


                    // 查询出图片路径
                    imgFileName = cursor.getString(column_index);

                    // 模拟Android 扫描文件夹
                    MediaScannerConnection.scanFile(context, new String[]{imgFileName},
                            null, null);
                }
                // Success closes the dialog before notifying. An exception in the insert, the
                // query or the scan also closes it but reports onCancel instead.
                dismiss();
                if(listener!=null){
                    listener.saveAlbumSuccess();
                }
            } catch (Exception e) {
                dismiss();
                if(listener!=null){
                    listener.onCancel();
                }
            }

        }
    }

}
