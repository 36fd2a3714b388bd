// Stand-in for Umeng Share (com.umeng.socialize.bean): SHARE_MEDIA, the platforms a share or sign-in goes to.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA;

    /** The share-board entry of this platform. */
    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
