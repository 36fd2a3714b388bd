// Stand-in for Umeng Share (com.umeng.socialize.media): UMWeb, a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String mUrl;

    public UMWeb(String url) {
        mUrl = url;
    }
}
