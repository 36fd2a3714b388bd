/*
 * A bottom-anchored dialog that shares one web link to WeChat, either to a friend or to the
 * moments feed. The link, title, description and thumbnail come from the ShareEntity given at
 * construction. setUiBeforShow copies them into fields and binds the two share rows, so it relies
 * on onCreateView having found those rows first and on shareEntity being set. Each share builds a
 * UMWeb card and hands it to Umeng's ShareAction. The outcome comes back through shareListener and
 * is passed on to the optional ShareDialogListener. Tapping the container or the cancel icon
 * closes the dialog.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.ShareEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialogAllOption extends BaseDialog<ShareDialogAllOption> {

    private LinearLayout llShareWeChatCycle;
    private LinearLayout llShareWeChatFriend;
    private View view;
    private ShareDialogListener listener;
    private Activity context;
    private ImageView iv_share;
    private ShareEntity shareEntity;
    private String shareSmallIcon;
    private String shareLink;
    private String shareTitle;
    private String shareDescription;

    /**
     * Forwards Umeng's share callbacks to the listener when one is set. An error is reported to
     * the listener as a cancel, and its message is also shown as a short toast.
     */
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
            if (listener != null) {
                listener.shareCancel();
            }
            DToast.showShort(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.shareCancel();
            }
        }
    };

    public ShareDialogAllOption(Activity context) {
        super(context);
        this.context = context;
    }

    public ShareDialogAllOption(Activity context, ShareEntity shareEntity) {
        super(context);
        this.context = context;
        this.shareEntity = shareEntity;

    }

    @Override
    protected void onStart() {
        super.onStart();

        // 让弹窗在底部弹出并且全屏
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // mLlTop is the base dialog's outer container. It is stretched to the whole window with
        // its content pushed to the bottom, and the window itself is also anchored to the bottom.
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
        view = View.inflate(mContext, R.layout.layout_share_youmeng_dialog_all_option, null);
        llShareWeChatCycle = view.findViewById(R.id.llFriendCircle);
        llShareWeChatFriend = view.findViewById(R.id.llWeixin);

        view.findViewById(R.id.prl_container).setOnClickListener(view -> {
            dismiss();
        });
        // Setting even a null listener marks the bottom panel clickable, so taps on the panel are
        // consumed there instead of reaching a parent's click handler.
        view.findViewById(R.id.rll_bottom).setOnClickListener(null);
        iv_share = view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(view -> {
        });
        view.findViewById(R.id.iv_cancle).setOnClickListener(view -> dismiss());
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // shareEntity must be non-null here, and only the two-argument constructor sets it.
        shareSmallIcon = shareEntity.getShareSmallIcon();
        shareLink = shareEntity.getShareLink();
        shareTitle = shareEntity.getShareTitle();
        shareDescription = shareEntity.getShareDescription();

        llShareWeChatCycle.setOnClickListener(view -> shareWeiXinFriendCycle());
        llShareWeChatFriend.setOnClickListener(view -> shareWeiXinFriend());

    }

    public void shareWeiXinFriend() {
        // The thumbnail is built from the shareSmallIcon string, and the card opens shareLink with
        // the title and description. shareWeiXinFriendCycle builds the same card and differs only
        // in targeting WEIXIN_CIRCLE instead of WEIXIN.
        UMImage imagelocal = new UMImage(context, shareSmallIcon);
        UMWeb web = new UMWeb(shareLink);
        web.setTitle(shareTitle);
        web.setThumb(imagelocal);
        web.setDescription(shareDescription);
        new ShareAction(context).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform).setCallback(shareListener).share();
    }


    public void shareWeiXinFriendCycle() {

        UMImage imagelocal = new UMImage(context, shareSmallIcon);
        UMWeb web = new UMWeb(shareLink);
        web.setTitle(shareTitle);
        web.setThumb(imagelocal);
        web.setDescription(shareDescription);
        new ShareAction(context).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform).setCallback(shareListener).share();

    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Skipped when the activity is finishing; dismiss below likewise does nothing if the
        // dialog is not showing.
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

    public interface ShareDialogListener {
        void shareSuccess();

        void shareCancel();

        void shareStart();


    }
}
