// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): GSYVideoType, the app-wide way videos are fitted into
// their players. The default keeps the video's aspect ratio; any other type stretches it over the player.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }
}
