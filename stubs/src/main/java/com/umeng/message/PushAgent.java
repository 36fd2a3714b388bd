// Stand-in for Umeng Push (com.umeng.message): PushAgent, the app's link to the push service. No push service is reached:
// turning push on or off is kept on the device and succeeds; binding or removing an alias, which needs the service,
// is reported as failed.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushSettingCallback;

public class PushAgent {

    /**
     * Present in the SDK versions the served common library (9.x) works with; its UMConfigure.init looks the field up
     * on this class and, missing, shows a toast that the SDK version is not supported.
     */
    private static final boolean isZyb = true;

    private static final PushAgent INSTANCE = new PushAgent();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Whether push is on, as the app last set it. */
    private volatile boolean enabled = true;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** Counts an app start for the push statistics; there is no service to count it. */
    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        mainHandler.post(() -> callback.onMessage(false, "push service not available"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        mainHandler.post(() -> callback.onMessage(false, "push service not available"));
    }

    public void enable(UPushSettingCallback callback) {
        enabled = true;
        mainHandler.post(callback::onSuccess);
    }

    public void disable(UPushSettingCallback callback) {
        enabled = false;
        mainHandler.post(callback::onSuccess);
    }
}
