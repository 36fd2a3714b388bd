// Stand-in for KToast (com.logan.ktoast.config): KToastConfig, how a toast looks and where it sits: text colour and
// size (sp), background colour, gravity and vertical offset (px), and optionally a ContentFactory that makes the whole
// toast view. KToast.config sets the defaults; each toast call can change its own copy.
package com.logan.ktoast.config;

import android.graphics.Color;
import android.view.Gravity;

public class KToastConfig {
    private int textColor = Color.WHITE;
    private int backgroundColor = 0xCC000000;
    private float textSize = 14f;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int yOffset;
    private ContentFactory contentFactory;

    public KToastConfig copy() {
        KToastConfig c = new KToastConfig();
        c.textColor = textColor;
        c.backgroundColor = backgroundColor;
        c.textSize = textSize;
        c.gravity = gravity;
        c.yOffset = yOffset;
        c.contentFactory = contentFactory;
        return c;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public ContentFactory getContentFactory() {
        return contentFactory;
    }

    public void setContentFactory(ContentFactory contentFactory) {
        this.contentFactory = contentFactory;
    }
}
