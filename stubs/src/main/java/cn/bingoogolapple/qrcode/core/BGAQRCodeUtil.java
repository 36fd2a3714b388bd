// Stand-in for BGAQRCode-Android's core (cn.bingoogolapple.qrcode.core), the version whose camera
// preview has the touch-focus loop: BGAQRCodeUtil, orientation, dp conversion and debug logging.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.util.TypedValue;

public class BGAQRCodeUtil {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static void d(String message) {
        Log.d("BGAQRCode", message);
    }
}
