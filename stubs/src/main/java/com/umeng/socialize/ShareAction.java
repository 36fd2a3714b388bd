// Stand-in for Umeng Share (com.umeng.socialize): ShareAction, one share of a media to a platform. No share client is
// reached: the listener is told the share started and then that it was cancelled, unless a test has set another
// outcome with setOutcomeForTest.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    /** How shares end. */
    public enum Outcome {
        RESULT, ERROR, CANCEL
    }

    private static volatile Outcome sOutcome = Outcome.CANCEL;

    private final Activity mActivity;
    private BaseMediaObject mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    /** For tests only: how the following shares end (CANCEL unless set). */
    public static void setOutcomeForTest(Outcome outcome) {
        sOutcome = outcome;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        UMShareListener listener = mListener;
        SHARE_MEDIA platform = mPlatform;
        Outcome outcome = sOutcome;
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            switch (outcome) {
                case RESULT:
                    listener.onResult(platform);
                    break;
                case ERROR:
                    listener.onError(platform, new IllegalStateException("share client not available"));
                    break;
                default:
                    listener.onCancel(platform);
            }
        });
    }
}
