package com.dorrefen.foreoasianapp.bean;

import android.graphics.Rect;
import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A picture handed to the image preview: its url and the bounds of the thumbnail it opens from.
 */
public class ThumbViewBean implements IThumbViewInfo {

    private String url;
    private Rect bounds;

    public ThumbViewBean(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
