package com.dorrefen.foreoasianapp.widget.waveview;

/**
 * 波浪动画的辅助类型。我的页面只声明了这个类型的字段，动画由MyWaveView自己的start/stop驱动
 */
public class WaveHelper {
}
