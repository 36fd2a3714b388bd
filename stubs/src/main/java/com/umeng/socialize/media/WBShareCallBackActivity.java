// Stand-in for Umeng Share (com.umeng.socialize.media): WBShareCallBackActivity, where the Weibo client returns after a
// share. The stand-in talks to no Weibo client: the activity closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
