/*
 * Shows a bottom-anchored dialog with two options that share a web link to a WeChat chat or to
 * WeChat Moments through the Umeng share library. The link is built from a ShareEntity's link,
 * title, description and small icon. onCreateView inflates the layout and wires the close targets,
 * setUiBeforShow wires the two options, and shareListener forwards the library's callbacks to an
 * optional ShareDialogListener.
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

public class ShareDialogTwoOption extends BaseDialog<ShareDialogTwoOption> {

    private Activity context;
    private ShareEntity shareEntity;
    private LinearLayout llShareWeChatCycle;//微信好友圈分享
    private LinearLayout llShareWeChatFriend;//微信好友分享

    private View view;

    private ShareDialogListener listener;
    private ImageView iv_share;

    public interface ShareDialogListener{
        void shareStart();
        void shareSuccess();
        void shareCancel();
    }


    /**
     * Leaves shareEntity null; in that case both share methods return at once and no callback
     * fires.
     */
    public ShareDialogTwoOption(Activity context) {
        super(context);
        this.context = context;
    }

    public ShareDialogTwoOption(Activity context, ShareEntity shareEntity) {
        super(context);
        this.context = context;
        this.shareEntity = shareEntity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The top container fills the window and its content is pinned to the bottom, so the
        // layout covers the screen with the options at the bottom.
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
        view = View.inflate(mContext, R.layout.layout_share_youmeng_dialog, null);
        llShareWeChatCycle = view.findViewById(R.id.llFriendCircle);
        llShareWeChatFriend = view.findViewById(R.id.llWeixin);
        // A tap on the outer container closes the dialog; the null listener on rll_bottom still
        // makes it clickable, so taps there are consumed instead of closing it.
        view.findViewById(R.id.prl_container).setOnClickListener(view -> {
            dismiss();
        });
        view.findViewById(R.id.rll_bottom).setOnClickListener(null);
        iv_share = view.findViewById(R.id.iv_share);
        // 拦截点击, 避免点击图片时关闭对话框
        iv_share.setOnClickListener(v -> {

        });
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        llShareWeChatCycle.setOnClickListener(v1 -> { //分享到朋友圈
            shareWeiXinFriendCycle();
        });
        llShareWeChatFriend.setOnClickListener(v -> { //微信
            shareWeiXinFriend();
        });
    }
    public  void shareWeiXinFriend() {
        // Without an entity, nothing is shared and the listener hears nothing.
        if (shareEntity == null) {
            return;
        }
        // The entity's small icon becomes the link's thumbnail, and title and description are
        // attached to the UMWeb before sharing.
        UMImage thumbUmImage = new UMImage(context, shareEntity.getShareSmallIcon());
        UMWeb web = new UMWeb(shareEntity.getShareLink());
        web.setTitle(shareEntity.getShareTitle());//标题
        web.setThumb(thumbUmImage);  //缩略图
        web.setDescription(shareEntity.getShareDescription());//描述
        new ShareAction(context)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                .setCallback(shareListener).share();
    }
    /**
     * Works the same as shareWeiXinFriend; only the target platform differs, WeChat Moments.
     */
    public  void shareWeiXinFriendCycle() {
        if (shareEntity == null) {
            return;
        }
        UMImage thumbUmImage = new UMImage(context, shareEntity.getShareSmallIcon());
        UMWeb web = new UMWeb(shareEntity.getShareLink());
        web.setTitle(shareEntity.getShareTitle());//标题
        web.setThumb(thumbUmImage);  //缩略图
        web.setDescription(shareEntity.getShareDescription());//描述
        new ShareAction(context)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .setCallback(shareListener).share();
    }

    /**
     * An error and a cancel both map to shareCancel; an error also shows the throwable's message
     * as a toast.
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
                listener.shareCancel();;
            }
            DToast.showShort(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if(listener!=null){
                listener.shareCancel();;
            }
        }
    };

    /**
     * 设置分享回调
     */
    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Shows only while the owning Activity is not finishing; mContext must be an Activity for
        // the cast.
        if(!((Activity)mContext).isFinishing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismisses only while showing, so extra calls do nothing.
        if(isShowing()){
            super.dismiss();
        }
    }
}
