/*
 * Holds a min, max and progress snapshot that KBubbleSeekBar hands out and reads back in config();
 * max() changes the stored maximum and returns the builder for chaining.
 */
package com.dorrefen.foreoasianapp.widget.kbubble;

/**
 * KBubbleSeekBar的配置：由getConfigBuilder()取出当前配置，修改后交给config()生效
 */
public class KBubbleConfigBuilder {

    int min;
    int max;
    int progress;

    KBubbleConfigBuilder(int min, int max, int progress) {
        this.min = min;
        this.max = max;
        this.progress = progress;
    }

    public KBubbleConfigBuilder max(int max) {
        this.max = max;
        return this;
    }
}
