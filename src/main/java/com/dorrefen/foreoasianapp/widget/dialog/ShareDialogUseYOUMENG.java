/*
 * Shows an image preview in a bottom-anchored dialog and shares that image through the Umeng
 * ShareAction to either the SHARE_MEDIA.WEIXIN or SHARE_MEDIA.WEIXIN_CIRCLE platform. onCreateView
 * inflates the layout and loads imgUrl into the preview with Glide, and setUiBeforShow then
 * connects the two share rows to the share methods. Each share method downloads the image file
 * through Glide, decodes it into a bitmap and hands it to ShareAction with shareListener.
 * shareListener and notifyDownloadFailed pass results on to an optional ShareDialogListener.
 * imgUrl is shared state: it comes from the constructor or from setImgUrl, and every load reads
 * it.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ShareDialogUseYOUMENG extends BaseDialog<ShareDialogUseYOUMENG> {

    /**
     * Kept as an Activity rather than a plain Context because show checks isFinishing, the failure
     * path posts through runOnUiThread, and ShareAction is built from it.
     */
    private Activity context;
    private View view;
    /**
     * Stays null when the one-argument constructor is used and setImgUrl is never called. In that
     * case onCreateView skips the preview, but both share methods still pass the value to Glide.
     */
    private String imgUrl;
    private ImageView iv_share;
    private LinearLayout llShareWeChatCycle, llShareWeChatFriend;
    private ShareDialogListener listener;

    /**
     * Turns share SDK callbacks into ShareDialogListener calls, checking for a null listener on
     * each one. Errors and user cancels both arrive as shareCancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareStart();
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareSuccess();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media,  Throwable throwable) {
            if (listener != null) {
                listener.shareCancel();
            }
                // The toast appears on every share error, whether or not a listener is set.
                DToast.showShort("未安装微信");
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareCancel();
            }

        }
    };

    public ShareDialogUseYOUMENG(Activity context) {
        super(context);
        this.context = context;
    }

    public ShareDialogUseYOUMENG(Activity context, String imgUrl) {
        super(context);
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the base dialog's top container over the whole window. Bottom gravity on both
        // the container and the window keeps the content at the bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setUiBeforShow() {
        // onCreateView must run first, because both rows are looked up there. The friend-circle
        // row starts the WEIXIN_CIRCLE share and the other row starts the WEIXIN share.
        llShareWeChatCycle.setOnClickListener(v -> shareWeiXinFriendCycle());
        llShareWeChatFriend.setOnClickListener(v -> shareWeiXinFriend());
    }

    @Override
    public View onCreateView() {
        view = View.inflate(mContext, R.layout.layout_share_youmeng_dialog, null);
        llShareWeChatCycle = view.findViewById(R.id.llFriendCircle);
        llShareWeChatFriend = view.findViewById(R.id.llWeixin);
        // Tapping the outer container closes the dialog.
        view.findViewById(R.id.prl_container).setOnClickListener(v ->  dismiss());
        // setOnClickListener marks a view clickable even when the listener is null or empty. So
        // rll_bottom here, and iv_share below, take their own taps and do not pass them to an
        // enclosing view.
        view.findViewById(R.id.rll_bottom).setOnClickListener(null);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(v ->  {
        });
        view.findViewById(R.id.iv_cancle).setOnClickListener(v ->  dismiss());
        // The preview loads here only if a URL is already known. Otherwise setImgUrl loads it
        // later.
        if (imgUrl != null) {
            Glide.with(context)
                    .load(imgUrl)
                    .into(iv_share);
        }
        return view;
    }

    /**
     * Description:分享微信朋友
     */
    public void shareWeiXinFriend() {
        // Glide's get() blocks, so the download runs on an IO thread. On interrupt or execution
        // failure an error is emitted, no share starts and the listener gets shareCancel. The
        // share call also runs on an IO thread.
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File cacheFile = Glide.with(context)
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    subscriber.onNext(cacheFile);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(file -> {
                    // A null file ends the chain quietly: no share starts and the listener is not
                    // called.
                    if (file == null) return;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    // The decoded bitmap also serves as its own thumbnail.
                    UMImage image = new UMImage(getContext(), bitmap);//bitmap文件
                    image.setThumb(image);
                    // shareListener receives the SDK result for this share. A failed download
                    // never reaches this point; it goes to the error consumer, which posts
                    // notifyDownloadFailed to the UI thread.
                    new ShareAction(context).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                            .setCallback(shareListener)
                            .share();
                }, throwable -> context.runOnUiThread(this::notifyDownloadFailed));
    }

    /**
     * Description:分享微信朋友圈
     */
    public void shareWeiXinFriendCycle() {
        // Repeats every step of shareWeiXinFriend, including the IO-thread download, and differs
        // only in the WEIXIN_CIRCLE platform given to ShareAction.
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File cacheFile = Glide.with(context)
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    subscriber.onNext(cacheFile);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(file -> {
                    if (file == null) return;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    UMImage image = new UMImage(getContext(), bitmap);//bitmap文件
                    image.setThumb(image);
                    new ShareAction(context).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                            .setCallback(shareListener)
                            .share();
                }, throwable -> context.runOnUiThread(this::notifyDownloadFailed));
    }

    /**
     * Reports a failed download as a cancel, so callers get the same signal as for a user cancel
     * or a share error.
     */
    private void notifyDownloadFailed() {
        if (listener != null) {
            listener.shareCancel();
        }
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        // Runs onCreateView only when the views do not exist yet; otherwise the image loads into
        // the iv_share of the created dialog.
        if (iv_share == null) {
            onCreateView();
        }
        Glide.with(context)
                .load(imgUrl)
                .into(iv_share);
    }

    @Override
    public void show() {
        // Shows the dialog only while the host Activity is not finishing; otherwise the call
        // returns without showing it.
        if (!context.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismisses only a dialog that is showing, so the several close paths can fire more than
        // once with no further effect.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Callbacks for share progress. shareCancel covers a user cancel, a share error and a failed
     * download alike.
     */
    public interface ShareDialogListener {
        void shareStart();

        void shareSuccess();

        void shareCancel();
    }
}
