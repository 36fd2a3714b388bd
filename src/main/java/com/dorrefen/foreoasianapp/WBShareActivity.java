/*
 * Extends WBShareCallBackActivity without overrides, so all behavior comes from the parent
 * activity.
 */
package com.dorrefen.foreoasianapp;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
