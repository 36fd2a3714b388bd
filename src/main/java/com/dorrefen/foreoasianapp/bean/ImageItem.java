package com.dorrefen.foreoasianapp.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * One picture of an upload list: either one picked on the phone (setUri) or one already stored on
 * the server (setServiceUrl). Serializable because the upload lists are copied by serialization.
 */
public class ImageItem implements Serializable {

    private String path;
    private String serviceUrl;

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setUri(Uri uri) {
        this.path = uri == null ? null : uri.toString();
    }

    /**
     * The server url when the picture is stored there, else the picked picture's uri as text.
     */
    public String getUrlOrPath() {
        return serviceUrl != null ? serviceUrl : path;
    }
}
