// Stand-in for Umeng Push's Meizu channel (org.android.agoo.mezu): MeizuPushReceiver, which takes the Meizu push
// service's broadcasts. The Meizu service is not part of the stand-in: its broadcasts are ignored.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
