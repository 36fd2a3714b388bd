// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener): GSYVideoProgressListener, the playback progress while
// playing: percentages played and buffered, position and duration in milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
