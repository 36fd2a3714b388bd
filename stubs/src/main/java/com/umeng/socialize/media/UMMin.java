// Stand-in for Umeng Share (com.umeng.socialize.media): UMMin, a WeChat mini program page to share (with the web page
// for clients without mini programs).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private final String mWebUrl;
    private String mPath;
    private String mUserName;

    public UMMin(String webUrl) {
        mWebUrl = webUrl;
    }

    /** The page path inside the mini program. */
    public void setPath(String path) {
        mPath = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        mUserName = userName;
    }
}
