// Stand-in for Umeng Share (com.umeng.socialize): UMShareAPI, the third-party sign-in (getPlatformInfo) and the hand-back
// of the platform client's result. No platform client is reached: a sign-in is reported as failed, unless a test has
// set the profile the platform returns with setPlatformInfoForTest.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code of getPlatformInfo as reported to the listener. */
    public static final int ACTION_GET_PROFILE = 2;

    /**
     * Present in the SDK versions the served common library (9.x) works with; its UMConfigure.init looks the field up
     * on this class and, missing, shows a toast that the SDK version is not supported.
     */
    private static final boolean isZyb = true;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> sPlatformInfo;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the profile the next sign-ins return (null: they fail). */
    public static void setPlatformInfoForTest(Map<String, String> platformInfo) {
        sPlatformInfo = platformInfo;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> info = sPlatformInfo;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (info != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
            } else {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new IllegalStateException(platform + " client not available"));
            }
        });
    }

    /** The platform client answers through here; the stand-in reaches none, so there is nothing to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
